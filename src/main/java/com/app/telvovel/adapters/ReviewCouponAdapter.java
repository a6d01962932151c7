/*
 * Feeds an ExpandableListView with exactly one group and one child, both backed by the single
 * Coupon given to the constructor. The group row shows the coupon code, its saving percent and an
 * arrow that follows the expanded state. The child row shows the coupon title and a description in
 * which the code is highlighted. Tapping the code in either row copies it to the clipboard and
 * shows a snackbar through the context, so that context must implement SnackBarDelegate.
 */
package com.app.telvovel.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.telvovel.R;
import com.app.telvovel.utils.ProductDescLinkMovementMethod;
import com.app.telvovel.views.SvgImageView;
import com.telvovel.opcart.android.base.delegate.SnackBarDelegate;
import com.telvovel.opcart.commons.legacy.models.review.Coupon;
import com.telvovel.opcart.commons.utility.SpanUtil;

public class ReviewCouponAdapter extends BaseExpandableListAdapter {
    private Coupon mCoupon;
    private Context mContext;
    private ProductDescLinkMovementMethod mMovementMethod;

    /**
     * movementMethod is attached to the description so that its links and the clickable code span
     * react to taps.
     */
    public ReviewCouponAdapter(Context context, Coupon coupon, ProductDescLinkMovementMethod movementMethod) {
        mContext = context;
        mCoupon = coupon;
        mMovementMethod = movementMethod;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mCoupon;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mCoupon;
    }

    /**
     * With one group and one child, the group position alone serves as a stable id for both.
     */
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given and inflates the parent layout only for a new row.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.flag_parent_layout, parent, false);
        }
        TextView name = convertView.findViewById(R.id.name);
        View subContainer = convertView.findViewById(R.id.sub_container);
        TextView subTitleLeft = convertView.findViewById(R.id.sub_title_left);
        TextView subTitleRight = convertView.findViewById(R.id.sub_title_right);
        SvgImageView bonusLogo = convertView.findViewById(R.id.bonus_logo);
        ImageView arrow = convertView.findViewById(R.id.flag_parent_arrow);
        name.setText(mContext.getString(R.string.use_coupon_code));
        subTitleLeft.setText(mCoupon.getCouponCode());
        // The copy listener is set again on every bind and reads the coupon held by the adapter.
        subTitleLeft.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(mContext.getString(R.string.optics_planet_coupon), mCoupon.getCouponCode());
            clipboard.setPrimaryClip(clip);
            ((SnackBarDelegate) mContext).makeSnack(R.string.coupon_code_copied_message);
        });
        float percent = mCoupon.getSavingPercent();
        // The saving percent is truncated, not rounded: 12.7 becomes "12% Off" after the _to_get_
        // string.
        subTitleRight.setText(mContext.getString(R.string._to_get_) + ((int) percent) + "% Off");
        subContainer.setVisibility(View.VISIBLE);
        bonusLogo.setVisibility(View.VISIBLE);
        bonusLogo.setImage(R.drawable.coupons_badge_deals_icon);
        // Up arrow while expanded, down arrow while collapsed.
        if (isExpanded) {
            arrow.setImageResource(R.drawable.up_icon);
        } else {
            arrow.setImageResource(R.drawable.down_icon);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.flag_child_layout, parent, false);
        }
        TextView header = convertView.findViewById(R.id.header);
        TextView description = convertView.findViewById(R.id.description);
        if (!TextUtils.isEmpty(mCoupon.getTitle())) {
            header.setVisibility(View.VISIBLE);
            // The title is wrapped in big and bold HTML tags, so any markup inside the title is
            // parsed as well.
            header.setText(Html.fromHtml("<big><b>" + mCoupon.getTitle() + "</b></big>"));
        } else {
            header.setVisibility(View.GONE);
        }

        String text = mCoupon.getDescription();
        String part = "";

        SpannableString spannableString = null;
        String token = "";
        int couponIndex = -1;
        String couponCode;
        // Only the first occurrence of the code in the description is found. couponIndex stays -1
        // when the code or the description is null or the code is absent, and then the whole
        // description is shown unchanged.
        if ((couponCode = mCoupon.getCouponCode()) != null && text != null) {
            token = mCoupon.getCouponCode();
            // This indexOf runs before the empty-description check below, so it is skipped when
            // the description is null.
            couponIndex = text.indexOf(token);
        }
        if (couponIndex == -1) {
            part = "";
        } else {
            // Splits around the code. Description "Use SAVE10 today" with code SAVE10 gives text
            // "Use ", part " today" and the padded token " SAVE10 ", so the highlight has a space
            // on each side.
            part = text.substring(couponIndex + token.length());
            text = text.substring(0, couponIndex);
            token = " " + token + " ";
            spannableString = new SpannableString(token + " ");
            // The padded token becomes a clickable, bold, white-on-red chip that copies the code
            // just as the header does.
            SpanUtil.setClickableSpanNotHyperlink(spannableString, token, () -> {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(mContext.getString(R.string.optics_planet_coupon), mCoupon.getCouponCode()));
                ((SnackBarDelegate) mContext).makeSnack(R.string.coupon_code_copied_message);
            });
            SpanUtil.setTextStyle(spannableString, token, Typeface.BOLD);
            SpanUtil.background(spannableString, token, ContextCompat.getColor(mContext, R.color.red));
            SpanUtil.colorize(spannableString, token, ContextCompat.getColor(mContext, R.color.white));
        }

        if (!TextUtils.isEmpty(mCoupon.getDescription())) {
            description.setVisibility(View.VISIBLE);
            // The text before the code, the chip and the text after are added separately, so each
            // HTML piece is parsed on its own; the chip and the tail are appended only when the
            // code was found.
            description.setText(Html.fromHtml(text));
            if (spannableString != null) {
                description.append(spannableString);
                description.append(Html.fromHtml(part));
            }

            description.setMovementMethod(mMovementMethod);
        } else {
            description.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * The single child row is not selectable.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
