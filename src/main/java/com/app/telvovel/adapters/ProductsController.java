/*
 * Binds a Product, or a ProductInfo turned into one with toProduct, into a TextImageHolder row:
 * image, HTML name, star rating, variant count, promotional flag, price rows and an optional block
 * of top specifications. Every overload ends in the four-argument set, which calls setFlags and
 * reads its price strings from PriceFormatter and PriceFormattersKt before it decides which price
 * views show and how they look. Later visibility assignments in set overwrite earlier ones, so the
 * order of the steps decides the final state of the save and old-price views. formatPrice builds a
 * single price or a min-to-max range and does not touch any holder.
 */
package com.app.telvovel.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.app.telvovel.R;
import com.app.opticsplanet.adapters.holders.Holders;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.legacy.models.product.Product;
import com.telvovel.opcart.commons.legacy.models.product.Specification;
import com.telvovel.opcart.commons.legacy.models.product.Value;
import com.telvovel.opcart.commons.legacy.utility.PriceFormatter;
import com.telvovel.opcart.commons.legacy.utility.SpannableUtil;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;
import com.telvovel.opcart.commons.utility.StaticRemoteConfig;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class ProductsController {
    private final Context context;
    private final PicturesManager mPicturesManager;

    @Inject
    public ProductsController(@ActivityContext Context context, PicturesManager picturesManager) {
        mPicturesManager = picturesManager;
        this.context = context;
    }

    /**
     * Shortcut with top specifications hidden and request-quote pricing off.
     */
    public void set(Product item, Holders.TextImageHolder holder) {
        this.set(item, holder, false, false);
    }

    public void setWithRequestQuote(Product item, Holders.TextImageHolder holder, boolean isRequestQuote) {
        this.set(item, holder, false, isRequestQuote);
    }
    /**
     * Converts the ProductInfo first; request-quote pricing is always off on this path.
     */
    public void set(ProductInfo productInfo, Holders.TextImageHolder holder, boolean isTopSpecificationVisible) {
        set(productInfo.toProduct(), holder, isTopSpecificationVisible, false);
    }

    public void setWithRequestQuote(ProductInfo productInfo, Holders.TextImageHolder holder, boolean isRequestQuote) {
        set(productInfo.toProduct(), holder, false, isRequestQuote);
    }

    /**
     * Holders are reused, so each view this touches is set on both branches of every choice.
     * isRequestQuote only reaches PriceFormatter.formatPrice, and isTopSpecificationVisible only
     * matters when the holder has a specsHolder.
     */
    public void set(Product item, Holders.TextImageHolder holder, boolean isTopSpecificationVisible, boolean isRequestQuote) {
        // set image
        if (item.getPrimaryImage() != null && !item.getPrimaryImage().isEmpty()) {
            mPicturesManager.loadProductGridImage(holder.image, item.getPrimaryImage(), R.drawable.placeholder, false, false);
        } else {
            holder.image.setImageResource(R.drawable.placeholder);
        }

        holder.text.setText(Html.fromHtml(item.getFullName()));
        holder.star.setRating(item.getReviewRating());
        holder.star.setCount(item.getReviewCount());
        // Double.MIN_VALUE is the smallest positive double, so the stars hide for a rating of zero
        // or below and show for any positive rating.
        if (item.getReviewRating() < Double.MIN_VALUE) {
            holder.star.setVisibility(View.INVISIBLE);
        } else {
            holder.star.setVisibility(View.VISIBLE);
        }

        // Only more than one variant gets a label, and the count is joined straight onto the
        // models string: 3 variants give "3" followed by that string, while 0 or 1 clears the
        // text.
        if (item.getVariantCount() > 1)
            holder.models.setText(item.getVariantCount() + context.getString(R.string.models));
        else
            holder.models.setText(null);
        setFlags(item, holder);

        String listPriceStr = PriceFormatter.formatListPrice(context, item);
        String pricePerUomStr = PriceFormattersKt.getFormattedPricePerUom(item);
        String saveStr = PriceFormatter.formatSavings(context, item);

        SpannableUtil oldPriceStr = new SpannableUtil(listPriceStr);

        // Strikes the list price inside the spannable only when it is a non-empty dollar amount.
        if (!listPriceStr.isEmpty() && listPriceStr.startsWith("$")) {
            oldPriceStr.strike(listPriceStr);
        }
        // When a per-unit price exists it takes the save row below, so the savings text moves here
        // in parentheses next to the old price.
        if (!pricePerUomStr.isEmpty() && !saveStr.isEmpty()) {
            oldPriceStr.append(" (").append(saveStr).append(")");
        }

        holder.oldPrice.setText(oldPriceStr);
        holder.price.setText(PriceFormatter.formatPrice(context, item, isRequestQuote));

        if (pricePerUomStr.isEmpty()) {
            holder.save.setText(saveStr);
            holder.save.setVisibility(saveStr.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            holder.save.setText(pricePerUomStr);
            holder.save.setVisibility(View.VISIBLE);
        }

        holder.oldPrice.setVisibility(item.shouldShowAsLowAs() || item.hasListPrice() || item.hasMailInRebateFlag() ? View.VISIBLE : View.GONE);
        // This replaces the visibility chosen just above: from here only a non-empty savings
        // string keeps the save row visible, and the next branch can still force it either way.
        holder.save.setVisibility(!saveStr.isEmpty() ? View.VISIBLE : View.GONE);

        // Call-to-order items, and items whose segment sale price is shown, keep the normal price
        // size and secondary colour and show the save row. Otherwise the save row is hidden, the
        // price shrinks to the small size and the save colour turns red.
        if (item.isCallToOrder() || !item.isSegmentSalePriceHidden()) {
            holder.save.setVisibility(View.VISIBLE);
            holder.price.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.product_price_size));
            holder.save.setTextColor(context.getResources().getColor(R.color.third_text_color));
        } else {
            holder.save.setVisibility(View.GONE);
            holder.price.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.getResources().getDimension(R.dimen.small_size));
            holder.save.setTextColor(context.getResources().getColor(R.color.price_red));
        }

        // Strike-through is set on the whole old-price view, but cleared for mail-in rebate and
        // as-low-as items. Bit masks change only that one flag and leave the other paint flags as
        // they were.
        holder.oldPrice.setPaintFlags(item.hasMailInRebateFlag() || item.shouldShowAsLowAs() ? holder.oldPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG : holder.oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if (holder.specsHolder != null && isTopSpecificationVisible) {
            holder.specsHolder.removeAllViews();
            // The name text is cleared while specifications are shown, so the spec rows take its
            // place.
            holder.text.setText(null);

            List<Specification> specification = item.getTopSpecifications();
            // At most five specifications are considered.
            int fragmentSpecLength = Math.min(5, specification.size());
            if (fragmentSpecLength > 0) {
                holder.specsHolder.setVisibility(View.VISIBLE);
                // Names already shown are skipped, so a repeated specification name yields no
                // second row.
                Set<String> uniqueTitle = new HashSet<>();
                int availableHeightForText = context.getResources().getDimensionPixelSize(R.dimen._176sdp);
                int paddingTextView = context.getResources().getDimensionPixelSize(R.dimen._4sdp) * 2;
                int width = context.getResources().getDimensionPixelSize(R.dimen._180sdp);
                int spec_max = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
                int spec_wrap = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                // Usable height is the _176sdp box minus _4sdp of padding on top and _4sdp on the
                // bottom.
                availableHeightForText = availableHeightForText - paddingTextView;
                int measuredHeight = 0;

                for (int i = 0; i < fragmentSpecLength; i++) {
                    TextView viewSpec = ((TextView) TextView.inflate(context, R.layout.specs_row, null));

                    Specification spec = specification.get(i);
                    List<Value> values = spec.getValues();
                    StringBuilder desc = new StringBuilder();

                    String key = spec.getName();
                    if (!uniqueTitle.contains(key)) {
                        uniqueTitle.add(key);
                        // Builds "name: v1, v2". For example, name Magnification with values 4x
                        // and 8x gives "Magnification: 4x, 8x".
                        desc.append(key).append(": ");
                        for (int j = 0; j < values.size(); j++) {
                            desc.append(values.get(j).getValue());
                            if (j < values.size() - 1) {
                                desc.append(", ");
                            }
                        }

                        SpannableStringBuilder str = new SpannableStringBuilder(desc);
                        // The name is black; the colon, the space and the values are middle gray.
                        str.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 0, key.length(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        str.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.middle_gray)), key.length(), desc.length(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        viewSpec.setText(str);
                        // Measured at up to _180sdp wide with unconstrained height, so wrapped
                        // lines count toward the total.
                        viewSpec.measure(spec_max, spec_wrap);
                        // The total grows even for rows that are not added, so once one row
                        // overflows the box every later row is dropped too.
                        measuredHeight += viewSpec.getMeasuredHeight();

                        if (availableHeightForText >= measuredHeight) {
                            holder.specsHolder.addView(viewSpec);
                        }
                    }
                }
            } else {
                holder.specsHolder.setVisibility(View.GONE);
            }
        } else {
            // Specifications not requested, or the holder has no container for them: hide it if it
            // exists.
            if (holder.specsHolder != null) {
                holder.specsHolder.setVisibility(View.GONE);
            }
        }
        // The made-in-USA badge is optional in the layout, so it is toggled only where present.
        if (holder.madeInUSAImage != null)
            holder.madeInUSAImage.setVisibility(item.isMadeInUSA() ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows at most one promotional label, chosen by the first matching check in this fixed order;
     * an item that is both on clearance and on sale shows Clearance. flagType 1 paints the label
     * blue, 2 red, and anything else gray.
     */
    @Deprecated
    public void setFlags(Product item, Holders.TextImageHolder holder) {
        int flagType;
        String value = null;
        if (item.isMailInRebate()) {
            value = "Mail-in Rebate";
            flagType = 1;
        } else if (item.isInstantRebate()) {
            value = StaticRemoteConfig.getInstantRebateText();
            flagType = 0;
        } else if (item.isCouponInGrid()) {
            value = "Coupon Available";
            flagType = 2;
        } else if (item.isSecondDayAir()) {
            value = "Free 2 Day Shipping";
            flagType = 1;
        } else if (item.isClearance()) {
            value = "Clearance";
            flagType = 2;
        } else if (item.isSale()) {
            value = "On Sale";
            flagType = 1;
        } else if (item.hasFreeGifts()) {
            value = "Free Gift";
            flagType = 0;
        } else if (item.isBest()) {
            value = "Best Rated";
            flagType = 0;
        } else if (item.isNew()) {
            value = "New";
            flagType = 0;
        } else {
            flagType = 0;
        }
        // When no condition matches, value stays null and the flag is hidden.
        if (value == null) {
            holder.flag.setVisibility(View.GONE);
        } else {
            holder.flag.setVisibility(View.VISIBLE);
            holder.flag.setText(value);
            switch (flagType) {
                case 1:
                    holder.flag.setBlue();
                    break;
                case 2:
                    holder.flag.setRed();
                    break;
                default:
                    holder.flag.setGray();
                    break;
            }
        }
    }

    public String formatPrice(ProductInfo productInfo) {
        return formatPrice(productInfo.toProduct());
    }

    /**
     * Returns one formatted price, or a range such as formatPrice(10) + " - " + formatPrice(25)
     * when the minimum and maximum sale prices differ by more than Double.MIN_VALUE.
     */
    public String formatPrice(Product item) {
        double min = item.getMinSalePrice();
        double max = item.getMaxSalePrice();

        if (Math.abs(max - min) > Double.MIN_VALUE) {
            return PriceFormatter.formatPrice(min) + " - " + PriceFormatter.formatPrice(max);
        } else {
            return PriceFormatter.formatPrice(min);
        }
    }

}
