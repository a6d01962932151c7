/*
 * Wires ReportAbuseDialogFragment to its layout with ButterKnife. The constructor looks up the
 * description, counter and comment views and stores them in the fragment's fields. It then
 * attaches click listeners that call close for the cancel and close buttons and confirm for the
 * report button. unbind reverses this once, clearing the fields and listeners so the fragment no
 * longer refers to the views.
 */
package com.telvovel.mobileapp.review.list.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class ReportAbuseDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ReportAbuseDialogFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View cancelReportAbuseView;

  private View closeReportAbuseView;

  private View reportAbuseButtonView;

  @UiThread
  public ReportAbuseDialogFragment_ViewBinding(final ReportAbuseDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type, and the quoted
    // name appears in that error.
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.report_abuse_description, "field 'mDescription'", TextView.class);
    target.mReverseCounter = Utils.findRequiredViewAsType(source, R.id.reverse_counter, "field 'mReverseCounter'", TextView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.report_abuse_comment, "field 'mComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_report_abuse, "method 'close'");
    cancelReportAbuseView = view;
    // DebouncingOnClickListener drops a click that comes too soon after one already handled, so a
    // double tap does not run close or confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_report_abuse, "method 'close'");
    closeReportAbuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.report_abuse_button, "method 'confirm'");
    reportAbuseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAbuseDialogFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;
    target.mReverseCounter = null;
    target.mComment = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the fragment.
    cancelReportAbuseView.setOnClickListener(null);
    cancelReportAbuseView = null;
    closeReportAbuseView.setOnClickListener(null);
    closeReportAbuseView = null;
    reportAbuseButtonView.setOnClickListener(null);
    reportAbuseButtonView = null;
  }
}
