/*
 * Dialog that shows a cancellation title and an HTML message whose links open through the app's
 * navigation. The builder supplies the title and message as fragment arguments, and the navigation
 * controller is injected before the view is set up. onViewCreated sets the layout and then wires
 * up the text and link handling. Either of the two buttons dismisses the dialog.
 */
package com.telvovel.mobileapp.account.orders.dialog;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.url.handling.text.util.UrlMovementMethod;
import com.telvovel.opcart.android.base.delegate.ErrorDelegate;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;

import javax.inject.Inject;

import kotlin.Unit;

@FragmentWithArgs
public class CancellationConfirmationDialogFragment extends OpDialogFragment {

    /**
     * Simple class name, usable as a tag when showing the dialog.
     */
    public static final String TAG = CancellationConfirmationDialogFragment.class.getSimpleName();

    @BindView(R.id.tv_cancellation_dialog_title)
    TextView mTitleTv;
    @BindView(R.id.tv_cancellation_message)
    TextView mMessageTv;
    @Arg
    String mMessage;
    @Arg
    String mTitle;
    @Inject
    NavigationController mNavigationController;

    @Override
    public boolean hasPreferredSize() {
        return true;
    }

    @Override
    public Rect dialogPreferredSize() {
        // The fallback width is 300 dp, converted by PixelUtil. It is used when the dialog has no
        // window yet.
        Rect rect = new Rect(0, 0, PixelUtil.dpToPx(getContext(), 300), WindowManager.LayoutParams.WRAP_CONTENT);
        if (getDialog().getWindow() != null) {
            int maxWidth = PixelUtil.dpToPx(getContext(), 400);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int current = displayMetrics.widthPixels;
            // Leaves a 100-pixel margin from the screen width, capped by the converted 400 dp
            // value. For example, a 1080 px wide screen gives the smaller of 980 and that cap.
            current = current - 100;
            int width = Math.min(current, maxWidth);
            rect = new Rect(0, 0, width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return rect;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_cancellation_confirmation_dialog);
        // setupViews uses the bound text views, so it must run after setContentView.
        setupViews();
    }

    /**
     * The view order status button and the close button both just dismiss the dialog.
     */
    @OnClick({R.id.pb_view_order_status, R.id.close})
    void close() {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    private void setupViews() {
        mTitleTv.setText(mTitle);
        // The message is parsed as HTML so its links become clickable spans.
        mMessageTv.setText(Html.fromHtml(mMessage));

        // A link click first shows loading. The completion callback hides it and, if an exception
        // came back, passes it to the host activity when that activity is an ErrorDelegate. Both
        // callbacks return Unit.INSTANCE to satisfy the Kotlin function types.
        UrlMovementMethod urlMovementMethod = new UrlMovementMethod(mNavigationController, () -> {
            setLoadingVisible(true);
            return Unit.INSTANCE;
        }, exception -> {
            setLoadingVisible(false);
            if (exception != null) {
                FragmentActivity activity = requireActivity();

                if (activity instanceof ErrorDelegate) {
                    ((ErrorDelegate) activity).showError(exception);
                }
            }
            return Unit.INSTANCE;
        }, false);

        mMessageTv.setMovementMethod(urlMovementMethod);
    }
}
