/*
 * Renders one personal coupon as three styled text lines inside a frame. The main line highlights
 * the code and shows the discount and minimum amount, the status line shows the expiry date, and
 * the last line is a fixed footnote. The constructor inflates the layout and binds the three
 * TextViews, so setCoupon can be called at any time after construction. A tap on the main line
 * runs the callback last given to onCouponCodeClicked; with none set, the tap does nothing.
 */
package com.telvovel.mobileapp.account.communication.preferences.parent.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.opcart.commons.domain.model.communicationpreference.PersonalCoupon;
import com.telvovel.opcart.commons.legacy.utility.OpDateUtils;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.text.DecimalFormat;

import rx.functions.Action0;

public class PersonalCouponView extends FrameLayout {

    @BindView(R.id.personal_main_information)
    TextView mMainInformation;
    @BindView(R.id.personal_status_information)
    TextView mStatusInformation;
    @BindView(R.id.personal_additional_information)
    TextView mAdditionalInformation;
    /**
     * Callback for taps on the main line. Each onCouponCodeClicked call replaces it rather than
     * adding another listener.
     */
    private Action0 mOnCouponCode;

    public PersonalCouponView(Context context) {
        this(context, null);
    }

    public PersonalCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated without a parent and then added as a child of this frame.
        // ButterKnife looks up the ids inside v, so the three fields are filled before the
        // constructor returns.
        View v = LayoutInflater.from(context).inflate(R.layout.personal_coupon_view_layout, null);
        ButterKnife.bind(this, v);
        addView(v);
    }

    @OnClick(R.id.personal_main_information)
    void couponCodeClicked() {
        if (mOnCouponCode != null) {
            mOnCouponCode.call();
        }
    }

    /**
     * Rewrites all three lines from the given coupon, so calling it again leaves no text from an
     * earlier coupon.
     */
    public void setCoupon(PersonalCoupon coupon) {

        setupMain(coupon.getCode(), coupon.getOfferValue(), coupon.getMinimumAmount());
        setupStatus(coupon.getExpirationDate());
        setupAdditional();
    }

    public void onCouponCodeClicked(Action0 call) {
        mOnCouponCode = call;
    }

    private void setupMain(String code, String offerValue, float minimumAmount) {
        // The same padded string is put into the message and passed to every span call below that
        // targets the code, so the two must stay identical.
        String codeText = " " + code + " ";
        String triggerText;

        // '#.##' keeps at most two decimals and drops trailing zeros: an offer value of "10.50"
        // becomes "10.5", "10" stays "10", and a minimum of 25.0f becomes "25".
        DecimalFormat format = new DecimalFormat("#.##");

        // offerValue arrives as text and must parse as a float; a non-numeric value throws
        // NumberFormatException here, before any text is set.
        offerValue = format.format(Float.parseFloat(offerValue));
        String minAmount = format.format(minimumAmount);
        triggerText = "$" + offerValue + " OFF";

        // The format arguments go in this order: padded code, discount text, formatted minimum.
        String text = getContext().getString(R.string.personal_copupon_message, codeText, triggerText, minAmount);

        SpannableString spannable = new SpannableString(text);
        SpanUtil.setTextStyle(spannable, codeText, Typeface.BOLD);
        SpanUtil.setRelativeSize(spannable, codeText, 1.2f);
        SpanUtil.background(spannable, codeText, ContextCompat.getColor(getContext(), R.color.red));
        SpanUtil.colorize(spannable, codeText, ContextCompat.getColor(getContext(), R.color.white));
        SpanUtil.colorize(spannable, triggerText, ContextCompat.getColor(getContext(), R.color.red));
        SpanUtil.setTextStyle(spannable, triggerText, Typeface.BOLD);
        SpanUtil.colorize(spannable, " *", ContextCompat.getColor(getContext(), R.color.red));
        mMainInformation.setText(spannable);
    }

    private void setupStatus(String expiresOn) {
        String status = getContext().getString(R.string.status);
        String active = getContext().getString(R.string.expires_on);
        String date = OpDateUtils.format(expiresOn);

        // Only the two resource labels get bold spans; the word between them is fixed text with no
        // styling.
        SpannableString spannable = new SpannableString(status + ": Active " + active + ": " + date);
        SpanUtil.setTextStyle(spannable, status, Typeface.BOLD);
        SpanUtil.setTextStyle(spannable, active, Typeface.BOLD);
        mStatusInformation.setText(spannable);
    }

    private void setupAdditional() {
        SpannableString additional = new SpannableString(getContext().getString(R.string.limited_exclutions_may_apply));
        // Colors the footnote's leading asterisk red.
        SpanUtil.colorize(additional, "* ", ContextCompat.getColor(getContext(), R.color.red));
        mAdditionalInformation.setText(additional);
    }

}
