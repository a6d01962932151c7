/*
 * Adds a heading that opens an information dialog when it is tapped. The dialog text is the free
 * shipping tooltip, and it can be followed by the free returns tooltip. The dialog is shown
 * through the hosting activity's fragment manager.
 */
package com.app.telvovel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.dialog.WebViewDialog;
import com.telvovel.mobileapp.internal.dialog.WebViewDialogBuilder;

public class InfoHeading extends FrameLayout {

  public InfoHeading(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    View view = LayoutInflater.from(context).inflate(R.layout.info_heading_layout, null);
    addView(view);
    setListeners(view);
  }

  private void setListeners(View view) {
    // The listener is set on the inflated child, so taps on the whole heading open the dialog.
    view.setOnClickListener(v -> {
      showAlertDialog(getContext());
    });
  }

  /**
   * Shows the dialog with the returns text included.
   */
  public static void showAlertDialog(Context context) {
    showAlertDialog(context, true);
  }

  /**
   * The context must be an AppCompatActivity, because it is cast to one to get the fragment
   * manager. Any other context throws ClassCastException.
   */
  public static void showAlertDialog(Context context, boolean showReturn) {
    String info = context.getString(R.string.free_shipping_tooltip);
    if (showReturn) {
      // The returns tooltip is appended directly, with no separator added here.
      info = info + context.getString(R.string.free_returns_tooltip);
    }
    new WebViewDialogBuilder(
        context.getString(R.string.add_info),
        info)
        .build()
        .show(((AppCompatActivity) context).getSupportFragmentManager(), WebViewDialog.TAG);
  }

}
