/*
 * Expandable list of coupons in which each coupon is a group with exactly one child, and both rows
 * use the same coupon. The group row shows the code in a red, bold, tappable block followed by the
 * offer text. The child row adds the offer's end time, read as US Central time. Tapping the code
 * in either row copies it to the clipboard and shows a snackbar, which needs the Context to be an
 * OpProgressActivity.
 */
package com.telvovel.mobileapp.catalog.product.list.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.catalog.product.list.view.ClickThroughLinkMovementMethod;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.opcart.commons.domain.model.catalog.GridCoupon;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class GridCouponsAdapter extends BaseExpandableListAdapter {
    /**
     * The two spaces on each side of the code let the child's highlight take in one space before
     * and one after the code.
     */
    private static final String COUPON_TEXT_PATTERN = "Use coupon code  %s  to get %s\n";
    private ClipboardManager mClipboardManager;
    /**
     * Prints two-digit month, day and year, then "at", the hour from 0 to 11, the minutes, AM or
     * PM, and the zone.
     */
    private SimpleDateFormat mDf = new SimpleDateFormat("MM/dd/yy 'at' KK:mm a z", Locale.US);
    private List<GridCoupon> mItems;
    private Context mContext;

    public GridCouponsAdapter(List<GridCoupon> items, Context context) {
        mItems = items;
        mContext = context;
        mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public int getGroupCount() {
        return mItems.size();
    }

    @Override
    public GridCoupon getGroup(int groupPosition) {
        return mItems.get(groupPosition);
    }

    @Override
    public GridCoupon getChild(int groupPosition, int childPosition) {
        // The child's data is the same coupon as its group, because the child row only shows more
        // detail for that coupon.
        return mItems.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition,
                             boolean isExpanded,
                             View convertView,
                             ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(mContext)
                    .inflate(R.layout.products_list_coupons_group_view, parent, false);
        } else {
            view = convertView;
        }

        TextView couponCodeView = view.findViewById(R.id.coupon_code);
        ImageView bonusLogoView = view.findViewById(R.id.bonus_logo);
        ImageView arrowView = view.findViewById(R.id.flag_parent_arrow);
        GridCoupon gridCouponModel = getGroup(groupPosition);
        final String couponCode = gridCouponModel.getCouponCode();
        String couponText = gridCouponModel.getCouponText();

        // A trailing "*" is removed because the format below adds its own non-breaking space and
        // "*".
        if (couponText.endsWith("*")) {
            couponText = couponText.substring(0, couponText.length() - 1);
        }

        // For the code "save10", this builds a leading space, "SAVE10", the to-get text, the offer
        // text, a non-breaking space and "*".
        String couponString =
                String.format(" %s %s%s\u00A0*",
                        couponCode.toUpperCase(),
                        mContext.getString(R.string._to_get_),
                        couponText);

        SpannableString couponStringSpanned = new SpannableString(couponString);
        // This is the first place the offer text appears, and bold runs from there to the end.
        int offerTextPosition = couponString.indexOf(couponText);
        int endPosition = couponString.length();

        ClickableSpan couponCodeSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                copyCouponCode(couponCode);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // The range from 0 to length+2 covers the leading space, the code and the first character
        // after it. For a 6-character code that is 0 to 8.
        couponStringSpanned
                .setSpan(couponCodeSpan, 0, couponCode.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        couponStringSpanned
                .setSpan(new ForegroundColorSpan(mContext.getResources()
                                .getColor(R.color.white)), 0, couponCode.length() + 2,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        couponStringSpanned.setSpan(new BackgroundColorSpan(
                        mContext.getResources().getColor(R.color.red)), 0, couponCode.length() + 2,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        couponStringSpanned.setSpan(new StyleSpan(Typeface.BOLD), 0, couponCode.length() + 2,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The last two characters, the non-breaking space and the "*", are drawn in red.
        couponStringSpanned
                .setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red)),
                        endPosition - 2, endPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        couponStringSpanned.setSpan(new StyleSpan(Typeface.BOLD), offerTextPosition, endPosition,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        bonusLogoView.setImageResource(R.drawable.coupons_badge_deals_icon);
        couponCodeView.setText(couponStringSpanned);

        ClickThroughLinkMovementMethod movementMethod = new ClickThroughLinkMovementMethod();
        // Touches on this text and its spans go to ClickThroughLinkMovementMethod, and a new one
        // is made on each bind.
        couponCodeView.setOnTouchListener((v, event) -> movementMethod
                .onTouchEvent((TextView) v, couponStringSpanned, event));

        if (isExpanded) {
            arrowView.setImageResource(R.drawable.up_icon);
        } else {
            arrowView.setImageResource(R.drawable.down_icon);
        }

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(mContext)
                    .inflate(R.layout.products_list_coupons_child_view, parent, false);
        } else {
            view = convertView;
        }

        TextView headerView = view.findViewById(R.id.header);
        TextView descriptionView = view.findViewById(R.id.description);

        GridCoupon gridCouponModel = getChild(groupPosition, childPosition);
        final String couponCode = gridCouponModel.getCouponCode();
        String couponText = gridCouponModel.getCouponText();

        if (couponText.endsWith("*")) {
            couponText = couponText.substring(0, couponText.length() - 1);
        }

        headerView.setText(R.string.coupon_details);
        String expirationDatetime = gridCouponModel.getExpirationDatetime();
        // The value must look like "Y-M-D h:m:s" with a single space between date and time. Any
        // other shape throws an index or number-format exception.
        String strDateData[] = expirationDatetime.split(" ");
        String expDate[] = strDateData[0].split("-");
        String expTime[] = strDateData[1].split(":");

        // The date and time fields are read as US Central time.
        Calendar calExpDate = Calendar.getInstance(TimeZone.getTimeZone("CST6CDT"));

        // Calendar months count from 0, so 1 is taken from the month. Milliseconds are not set
        // here and keep the current time's value.
        calExpDate.set(Integer.parseInt(expDate[0]),
                Integer.parseInt(expDate[1]) - 1,
                Integer.parseInt(expDate[2]),
                Integer.parseInt(expTime[0]),
                Integer.parseInt(expTime[1]),
                Integer.parseInt(expTime[2])
        );

        // An expiration exactly on the 12-hour boundary is shown one minute earlier
        if (calExpDate.get(Calendar.HOUR) == 0
                && calExpDate.get(Calendar.MINUTE) == 0
                && calExpDate.get(Calendar.SECOND) == 0) {

            // HOUR is the 12-hour field, so both midnight and noon count. An expiry of 00:00:00 is
            // shown as 11:59 PM on the day before.
            calExpDate.add(Calendar.MINUTE, -1);

        }

        // The formatter uses the same zone the fields were read in, so the printed time matches
        // the stored one.
        mDf.setTimeZone(TimeZone.getTimeZone("CST6CDT"));

        String couponString = String.format(COUPON_TEXT_PATTERN,
                couponCode.toUpperCase(),
                couponText);

        // The offer_ends_at string must contain one %s, which receives the formatted end time.
        couponString += String.format(mContext.getString(R.string.offer_ends_at),
                mDf.format(calExpDate.getTime()));


        SpannableString couponStringSpanned = new SpannableString(couponString);
        // codeStart is the space just before the uppercased code. "Use coupon code" has 15
        // characters, so the code begins at 17 and codeStart is 16. With a 6-character code,
        // endCodePos is 24, which takes in one space on each side.
        int codeStart = couponString.indexOf(couponCode.toUpperCase()) - 1;
        int endCodePos = couponCode.length() + codeStart + 2;

        ClickableSpan couponCodeSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                copyCouponCode(couponCode);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        couponStringSpanned
                .setSpan(couponCodeSpan, codeStart, endCodePos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        couponStringSpanned
                .setSpan(new ForegroundColorSpan(mContext.getResources()
                        .getColor(R.color.white)), codeStart, endCodePos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        couponStringSpanned
                .setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.red)),
                        codeStart, endCodePos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        couponStringSpanned
                .setSpan(new StyleSpan(Typeface.BOLD), codeStart, endCodePos, Spanned
                        .SPAN_INCLUSIVE_INCLUSIVE);

        descriptionView.setText(couponStringSpanned);
        // Without LinkMovementMethod the ClickableSpan would not respond to taps.
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    /**
     * Any Context that is not an OpProgressActivity causes a ClassCastException here, after the
     * code has already been copied to the clipboard.
     */
    private void copyCouponCode(String couponCode) {
        ClipData clipData = ClipData
                .newPlainText(mContext.getString(R.string.optics_planet_coupon), couponCode);
        mClipboardManager.setPrimaryClip(clipData);
        ((OpProgressActivity) mContext).makeSnack(R.string.coupon_code_copied_message);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected, so their only interactive part is the tappable code.
        return false;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every coupon has exactly one detail row.
        return 1;
    }
}
