/*
 * Shows a modal prompt that offers sign-in, registration, continuing as a guest or closing, and
 * passes the chosen action to a listener supplied by the caller. Callers build it with the nested
 * Builder. Builder.show() creates the instance and sets the title through
 * AuthorizationDialogBuilder. It then copies the three listeners straight into the dialog's fields
 * and shows the dialog under TAG. Once the view exists, the layout is set and the optional title
 * is applied. ButterKnife's @BindView and @OnClick annotations tie the title text and the four
 * buttons to this class. dialogPreferredSize derives the width from the screen width, capped at
 * 400dp.
 */
package com.telvovel.mobileapp.review.write.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;

public class AuthorizationDialog extends OpDialogFragment {

    /**
     * Equals "AuthorizationDialog", the simple class name, and is the fragment tag Builder.show()
     * passes to show().
     */
    public static final String TAG = AuthorizationDialog.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView mTitleTextView;

    /**
     * Package-private and never assigned in this file; setupViews reads it, and when it is null
     * the layout's own title text is left unchanged.
     */
    CharSequence mTitle;
    /**
     * Only code inside this class, in practice Builder.show(), can assign these; they are kept in
     * fields, not in the fragment arguments.
     */
    private SignInListener mSignInListener;
    private RegisterListener mRegisterListener;
    private ContinueAsGuestListener mContinueAsGuestListener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super.onViewCreated so the base class's view work is done first; setupViews
        // comes after it because it writes to mTitleTextView.
        setContentView(R.layout.dialog_review_authorization_layout);
        setupViews();
    }

    @OnClick(R.id.tv_sign_in)
    void signIn() {
        // With no listener the click is ignored and the dialog stays open; dismiss() runs only
        // after the listener returns, and register and continueAsGuest follow the same rule.
        if (mSignInListener == null) {
            return;
        }
        mSignInListener.onSignIn();
        dismiss();
    }

    @OnClick(R.id.tv_register)
    void register() {
        if (mRegisterListener == null) {
            return;
        }
        mRegisterListener.onRegister();
        dismiss();
    }

    @OnClick(R.id.continue_as_guest)
    void continueAsGuest() {
        if (mContinueAsGuestListener == null) {
            return;
        }

        mContinueAsGuestListener.onContinueAsGuest();
        dismiss();
    }

    @OnClick(R.id.close)
    void cancel() {
        // Close always dismisses, whether or not any listener was set.
        dismiss();
    }

    private void setupViews() {
        if (mTitle != null) {
            mTitleTextView.setText(mTitle);
        }
    }

    @Override
    public Rect dialogPreferredSize() {
        // Starts at 280dp wide; bottom holds the WRAP_CONTENT flag, so the Rect carries a width
        // and a height mode rather than real coordinates.
        Rect size = new Rect(0, 0, PixelUtil.dpToPx(getContext(), 280), ViewGroup.LayoutParams.WRAP_CONTENT);

        if (getDialog().getWindow() != null) {
            int preferredDialogWidth = PixelUtil.dpToPx(getContext(), 400);
            // Screen width minus 100 raw pixels, capped at 400dp: if dpToPx gives 800 for 400 and
            // the screen is 720 pixels wide, min(620, 800) = 620, so the cap only wins on screens
            // wider than 900 pixels.
            int dialogWidth = Math.min(getResources().getDisplayMetrics().widthPixels - 100, preferredDialogWidth);
            size = new Rect(0, 0, dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        return size;
    }

    @Override
    public boolean hasPreferredSize() {
        return true;
    }

    public interface SignInListener {

        void onSignIn();

    }

    public interface RegisterListener {

        void onRegister();

    }

    public interface ContinueAsGuestListener {

        void onContinueAsGuest();

    }

    /**
     * Collects the title and listeners; any left unset stay null, which turns the matching button
     * into a no-op.
     */
    @SuppressWarnings("PMD.TooManyMethods")
    public static final class Builder {
        private CharSequence mTitle;
        private SignInListener mSignInListener;
        private RegisterListener mRegisterListener;
        private ContinueAsGuestListener mContinueAsGuestListener;

        public Builder title(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder onSignIn(SignInListener listener) {
            mSignInListener = listener;
            return this;
        }

        public Builder onRegister(RegisterListener listener) {
            mRegisterListener = listener;
            return this;
        }

        public Builder onContinueAsGuest(ContinueAsGuestListener listener) {
            mContinueAsGuestListener = listener;
            return this;
        }

        public void show(FragmentManager fragmentManager) {
            // A null FragmentManager makes show() return without creating a dialog.
            if (fragmentManager == null) {
                return;
            }

            AuthorizationDialog dialog = new AuthorizationDialogBuilder()
                    .title(mTitle)
                    .build();
            // Listeners are assigned after build() and before show(), so they are in place before
            // any button can be clicked.
            dialog.mSignInListener = mSignInListener;
            dialog.mRegisterListener = mRegisterListener;
            dialog.mContinueAsGuestListener = mContinueAsGuestListener;
            dialog.show(fragmentManager, TAG);
        }
    }
}
