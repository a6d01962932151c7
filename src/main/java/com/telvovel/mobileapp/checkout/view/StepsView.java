/*
 * Draws a three-step checkout progress bar, labelled by the email, shipping and credit-card text
 * views, and moves it only forward: goToStep records the furthest step and repaints icons,
 * connector lines and label colors for it. setElectronicOrder hides every step-two view, and
 * stepThree then draws a direct line from step one. Taps on the first two step areas become a pop
 * count for the Listener, derived from the current step. Bindings are made at construction,
 * dropped on detach and made again on attach.
 */
package com.telvovel.mobileapp.checkout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.telvovel.R;

public class StepsView extends FrameLayout {

    /**
     * Step numbers accepted by goToStep; mCurrentStep starts at 0, below all of them.
     */
    public static final int STEP_ONE = 1;
    public static final int STEP_TWO = 2;
    public static final int STEP_THREE = 3;

    @BindView(R.id.step1) ImageView mStep1;
    @BindView(R.id.step2) ImageView mStep2;
    @BindView(R.id.step3) ImageView mStep3;
    @BindView(R.id.tv_email) TextView mEmail;
    @BindView(R.id.tv_shipping) TextView mShipping;
    @BindView(R.id.tv_credit_card) TextView mCreditCard;
    @BindView(R.id.line_1_2) ImageView mLineOneTwo;
    @BindView(R.id.line_2_3) ImageView mLineTwoThree;
    @BindView(R.id.line_1_3) ImageView mLineOneThree;
    @BindView(R.id.step2_background) View mStep2Background;
    @BindView(R.id.v_step_2) View mStep2Overlay;

    private Unbinder mUnbinder;
    private Listener mListener;
    /**
     * Furthest step reached; it only grows, since goToStep ignores any step not above it.
     */
    private int mCurrentStep = 0;
    /**
     * Read only when stepThree draws its lines, so it must be set before step three is reached for
     * the lines to match.
     */
    private boolean mIsElectronicOrder;

    public StepsView(Context context) {
        this(context, null);
    }

    public StepsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs at construction, so the view already shows step one before any caller sets a
        // listener.
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view detached before was unbound; binding it again makes it usable once reattached.
        if (mUnbinder == null) {
            // Binds against the child at index 0, the same inflated root that init bound.
            mUnbinder = ButterKnife.bind(this, getChildAt(0));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The unbinder is cleared, so a later detach does not unbind again.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Tapping step one asks the listener to pop mCurrentStep - 1 entries, e.g. 2 from step three;
     * tapping step two is ignored on step one and otherwise pops mCurrentStep - 2, e.g. 1 from
     * step three. goToStep never moves back, so mCurrentStep keeps its value for these counts.
     */
    @OnClick({R.id.v_step_1, R.id.v_step_2}) void onStepClicked(View view) {
        if (view.getId() == R.id.v_step_1) {
            goToStep(StepsView.STEP_ONE);
            if (mListener != null) {
                mListener.popBackStack(mCurrentStep - 1);
            }
        } else if (mCurrentStep != STEP_ONE) {
            goToStep(StepsView.STEP_TWO);
            if (mListener != null) {
                mListener.popBackStack(mCurrentStep - 2);
            }
        }
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Ignores any step equal to or below the current one; a value above it but outside 1 to 3 is
     * still stored yet repaints nothing.
     */
    public void goToStep(int step) {
        if (mCurrentStep >= step) {
            return;
        }
        mCurrentStep = step;
        switch (step) {
            case STEP_ONE:
                stepOne();
                break;
            case STEP_TWO:
                stepTwo();
                break;
            case STEP_THREE:
                stepThree();
                break;
            default:
                break;
        }
    }

    /**
     * Only toggles visibility; the connector lines are chosen in stepThree from the flag's value
     * at that time.
     */
    public void setElectronicOrder(boolean isElectronicOrder) {
        this.mIsElectronicOrder = isElectronicOrder;
        mStep2.setVisibility(isElectronicOrder ? GONE : VISIBLE);
        mStep2Background.setVisibility(isElectronicOrder ? GONE : VISIBLE);
        mStep2Overlay.setVisibility(isElectronicOrder ? GONE : VISIBLE);
        mShipping.setVisibility(isElectronicOrder ? GONE : VISIBLE);
    }

    private void init() {
        // Inflated with this as parent for layout params but not attached, then added explicitly.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_checkout_steps, this, false);
        addView(root);
        // mUnbinder is always null on a new view, so this binds once.
        if (mUnbinder == null) {
            mUnbinder = ButterKnife.bind(this, root);
        }
        // Always true at construction, so every new view starts painted for step one.
        if (mCurrentStep == 0) {
            goToStep(STEP_ONE);
        }
    }

    /**
     * Paints step one as current: its icon highlighted, later steps empty, no connector lines, and
     * only the email label in light blue.
     */
    private void stepOne() {
        mStep1.setImageResource(R.drawable.ic_mail_white);
        mStep2.setImageResource(R.drawable.car_icon_gray);
        mStep2.setBackgroundResource(R.drawable.checkout_steps_circle_empty);
        mStep3.setImageResource(R.drawable.credit_card_icon);
        mStep3.setBackgroundResource(R.drawable.checkout_steps_circle_empty);

        mLineOneTwo.setVisibility(GONE);
        mLineOneThree.setVisibility(GONE);
        mLineTwoThree.setVisibility(GONE);

        mEmail.setTextColor(ContextCompat.getColor(getContext(), R.color.light_blue));
        mShipping.setTextColor(ContextCompat.getColor(getContext(), R.color.middle_gray));
        mCreditCard.setTextColor(ContextCompat.getColor(getContext(), R.color.middle_gray));
    }

    /**
     * Marks step one done; mLineOneThree is not touched and stays hidden from stepOne, which
     * always runs first.
     */
    private void stepTwo() {
        mStep1.setImageResource(R.drawable.ic_success_check);
        mStep2.setImageResource(R.drawable.car_icon_white_step);
        mStep2.setBackgroundResource(R.drawable.checkout_steps_circle_filled);
        mStep3.setImageResource(R.drawable.credit_card_icon);
        mStep3.setBackgroundResource(R.drawable.checkout_steps_circle_empty);

        mLineOneTwo.setVisibility(VISIBLE);
        mLineTwoThree.setVisibility(GONE);

        mEmail.setTextColor(ContextCompat.getColor(getContext(), R.color.middle_gray));
        mShipping.setTextColor(ContextCompat.getColor(getContext(), R.color.light_blue));
        mCreditCard.setTextColor(ContextCompat.getColor(getContext(), R.color.middle_gray));
    }


    /**
     * Marks steps one and two done and step three current.
     */
    private void stepThree() {
        mStep1.setImageResource(R.drawable.ic_success_check);
        mStep2.setImageResource(R.drawable.ic_success_check);
        mStep2.setBackgroundResource(R.drawable.checkout_steps_circle_filled);
        mStep3.setImageResource(R.drawable.credit_card_icon_white);
        mStep3.setBackgroundResource(R.drawable.checkout_steps_circle_filled);

        // Electronic orders skip the shipping step, so steps one and three are joined directly
        if (mIsElectronicOrder) {
            mLineOneThree.setVisibility(VISIBLE);
        } else {
            mLineOneTwo.setVisibility(VISIBLE);
            mLineTwoThree.setVisibility(VISIBLE);
        }

        mEmail.setTextColor(ContextCompat.getColor(getContext(), R.color.middle_gray));
        mShipping.setTextColor(ContextCompat.getColor(getContext(), R.color.middle_gray));
        mCreditCard.setTextColor(ContextCompat.getColor(getContext(), R.color.light_blue));
    }

    /**
     * Receives how many back-stack entries to pop when an earlier step is tapped.
     */
    public interface Listener {

        void popBackStack(int count);
    }
}
