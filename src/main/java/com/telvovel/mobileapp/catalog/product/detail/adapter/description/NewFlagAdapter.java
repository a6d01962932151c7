/*
 * Feeds an expandable list on a product detail screen with one of four sections of a ProductInfo,
 * picked by the type given to the constructor: promotions plus an optional RAD coupon, special
 * messages, PDF documents, or after-option warnings. The count and item methods switch on that
 * type to decide how many groups and children exist and which model object each position maps to.
 * The view methods then call back into getGroup and getChild to fetch that object before binding
 * it. Rows of a section share layouts, so each bind resets the visibility of every optional part
 * that a recycled row may still show, and links in the bound HTML go to the shared movement
 * method.
 */
package com.telvovel.mobileapp.catalog.product.detail.adapter.description;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.app.telvovel.utils.ProductDescLinkMovementMethod;
import com.app.telvovel.views.SvgImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.legacy.models.PdfItem;
import com.telvovel.opcart.commons.legacy.models.deals.DealType;
import com.telvovel.opcart.commons.legacy.models.deals.Promo;
import com.telvovel.opcart.commons.legacy.models.deals.SpecialField;
import com.telvovel.opcart.commons.legacy.models.image.Image;
import com.telvovel.opcart.commons.legacy.models.product.AfterOption;
import com.telvovel.opcart.commons.legacy.models.product.RadCoupon;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewFlagAdapter extends BaseExpandableListAdapter {

    /**
     * Section selectors for mType. Any other value gives zero groups, zero children and null items
     * and views.
     */
    public static final int TYPE_INFO = 2;
    public static final int TYPE_PROMOS = 1;
    public static final int TYPE_DOCUMENTS = 3;
    public static final int TYPE_WARNING = 4;

    /**
     * Maps a promo type string, as returned by Promo.getType(), to its badge drawable.
     * setPromoIcon also looks up "CN" directly for the RAD coupon row, so that key must stay in
     * the map.
     */
    private static final Map<String, Integer> promoIcons = new HashMap<String, Integer>() {{
        put("FG", R.drawable.free_gift_purchase_deals_icon);
        put("RM", R.drawable.mail_in_rebate_deals_icon);
        put("RI", R.drawable.instant_rebate_deals_icon);
        put("is_sale", R.drawable.on_sale_deals_icon);
        put("is_clearance", R.drawable.clearence_deals_icon);
        put("is_second_day_air", R.drawable.free_express_shipping_deals_icon);
        put("MK", R.drawable.seasonal_promotions_deals_icon);
        put("KD", R.drawable.ic_killer_deal);
        put("is_best_rated", R.drawable.best_rated_deals_icon);
        put("CN", R.drawable.coupons_badge_deals_icon);
        put("is_new", R.drawable.new_product_deals_icon);
    }};

    private Context mContext;
    private ProductInfo mProduct;
    private ProductDescLinkMovementMethod mMovementMethod;
    /**
     * Fixed at construction and never changed, so one adapter instance serves exactly one section.
     */
    private int mType;

    private PicturesManager mPicturesManager;

    public NewFlagAdapter(Context context, ProductDescLinkMovementMethod mMovementMethod, ProductInfo product,
                          int type,
                          PicturesManager mPicturesManager) {
        mContext = context;
        mProduct = product;
        mType = type;
        this.mMovementMethod = mMovementMethod;
        this.mPicturesManager = mPicturesManager;
    }

    /**
     * Promotions give one group per app promotion plus one for an eligible RAD coupon. Info and
     * documents always give a single group, and warnings give one group per after option, or zero
     * when that list is null.
     */
    @Override
    public int getGroupCount() {
        int count = 0;
        switch (mType) {
            case TYPE_PROMOS:
                return getPromoSize();
            case TYPE_INFO:
            case TYPE_DOCUMENTS:
                return 1;
            case TYPE_WARNING:
                if (mProduct.getAfterOptions() != null) {
                    count += mProduct.getAfterOptions().size();
                }
                return count;
        }
        return 0;
    }

    /**
     * Promotion and warning groups each hold one child that shows the same object as its group.
     * The single info group holds one child per special message, and the single documents group
     * holds one child per document.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        switch (mType) {
            case TYPE_PROMOS:
            case TYPE_WARNING:
                return 1;
            case TYPE_INFO:
                return mProduct.getSpecialMessages().size();
            case TYPE_DOCUMENTS:
                return mProduct.getDocuments().size();
        }
        return 0;
    }

    /**
     * For info the whole message list is returned. For documents the group position, always 0
     * here, picks the first document.
     */
    @Override
    public Object getGroup(int groupPosition) {
        switch (mType) {
            case TYPE_PROMOS:
                return getPromo(groupPosition);
            case TYPE_INFO:
                return mProduct.getSpecialMessages();
            case TYPE_DOCUMENTS:
                return mProduct.getDocuments().get(groupPosition);
            case TYPE_WARNING:
                return mProduct.getAfterOptions().get(groupPosition);
        }
        return null;
    }

    /**
     * Promotions and warnings index by group because each group has one child. Info and documents
     * index by child because all their children sit under group 0.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        switch (mType) {
            case TYPE_PROMOS:
                return getPromo(groupPosition);
            case TYPE_INFO:
                return mProduct.getSpecialMessages().get(childPosition);
            case TYPE_DOCUMENTS:
                return mProduct.getDocuments().get(childPosition);
            case TYPE_WARNING:
                return mProduct.getAfterOptions().get(groupPosition);
        }
        return null;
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

    /**
     * A promotion position can resolve to either a Promo or a RadCoupon, and getPromo decides
     * which. Both row kinds inflate the same parent layout, so a recycled row can arrive from the
     * other kind.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        switch (mType) {
            case TYPE_PROMOS:
                return getPromo(groupPosition) instanceof RadCoupon
                        ? getRadCouponParentView(groupPosition, isExpanded, convertView, parent)
                        : getPromoParentView(groupPosition, isExpanded, convertView, parent);
            case TYPE_INFO:
                return getInfoParentView(isExpanded, convertView, parent);
            case TYPE_DOCUMENTS:
                return getDocumentsParentView(isExpanded, convertView, parent);
            case TYPE_WARNING:
                return getWarningParentView(isExpanded, convertView, parent);
        }
        return null;
    }

    /**
     * Hides sub_container, which only the RAD coupon row shows, so a row recycled from a coupon
     * does not keep its code and value lines.
     */
    private View getPromoParentView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.flag_parent_layout, parent, false);
        }
        TextView title = convertView.findViewById(R.id.name);
        SvgImageView logo = convertView.findViewById(R.id.bonus_logo);
        ImageView arrow = convertView.findViewById(R.id.flag_parent_arrow);

        Promo promo = (Promo) getGroup(groupPosition);
        String promoTitle = getTitle(promo);
        convertView.findViewById(R.id.sub_container).setVisibility(View.GONE);

        // Without a title, the row falls back to the anchor text, or to the description if that is
        // empty, wrapped in bold. The movement method is set so any links in that HTML respond to
        // taps.
        if (!TextUtilities.isEmpty(promoTitle)) {
            title.setText(promoTitle);

        } else {
            String anchorText = promo.getAnchorText();
            title.setText(Html.fromHtml("<b>"
                    + (TextUtils.isEmpty(anchorText) ? promo.getDescription().replaceAll("<a href=\"", " <a href=\"") : anchorText)
                    + "</b>"));
            title.setMovementMethod(mMovementMethod);

        }

        setPromoIcon(logo, promo.getType());
        // The arrow image mirrors the group's expanded state and is set on every bind, since
        // recycled rows carry the previous state.
        if (isExpanded) {
            arrow.setImageResource(R.drawable.up_icon);
        } else {
            arrow.setImageResource(R.drawable.down_icon);
        }
        return convertView;
    }

    /**
     * Shows a fixed short title, then the coupon code on the left and a formatted value string on
     * the right inside sub_container. It borrows the "CN" promo icon for the badge.
     */
    private View getRadCouponParentView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.flag_parent_layout, parent, false);
        }
        TextView title = convertView.findViewById(R.id.name);
        View subContainer = convertView.findViewById(R.id.sub_container);
        TextView subTitleLeft = convertView.findViewById(R.id.sub_title_left);
        TextView subTitleRight = convertView.findViewById(R.id.sub_title_right);
        SvgImageView logo = convertView.findViewById(R.id.bonus_logo);
        ImageView arrow = convertView.findViewById(R.id.flag_parent_arrow);

        RadCoupon coupon = (RadCoupon) getGroup(groupPosition);
        title.setText(mContext.getString(R.string.rad_coupon_title_short));
        subContainer.setVisibility(View.VISIBLE);
        subTitleLeft.setText(coupon.getCode());
        subTitleRight.setText(mContext.getString(R.string.rad_coupon_description_small, coupon.getValue()));

        setPromoIcon(logo, "CN");
        if (isExpanded) {
            arrow.setImageResource(R.drawable.up_icon);
        } else {
            arrow.setImageResource(R.drawable.down_icon);
        }
        return convertView;
    }

    /**
     * Every after-option group shows the same restrictions title and warning icon. The option's
     * own title and image appear only in the child row.
     */
    private View getWarningParentView(boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.flag_parent_layout, parent, false);
        }
        TextView title = convertView.findViewById(R.id.name);
        SvgImageView logo = convertView.findViewById(R.id.bonus_logo);
        ImageView arrow = convertView.findViewById(R.id.flag_parent_arrow);

        title.setText(R.string.purchase_restrictions);
        logo.setVisibility(View.VISIBLE);
        logo.setImage(R.drawable.warning_logo);
        if (isExpanded) {
            arrow.setImageResource(R.drawable.up_icon);
        } else {
            arrow.setImageResource(R.drawable.down_icon);
        }
        return convertView;
    }

    private View getInfoParentView(boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.flag_parent_layout, parent, false);
        }
        TextView title = convertView.findViewById(R.id.name);
        SvgImageView logo = convertView.findViewById(R.id.bonus_logo);
        ImageView arrow = convertView.findViewById(R.id.flag_parent_arrow);

        title.setText(R.string.important_information);
        logo.setVisibility(View.VISIBLE);
        logo.setImage(R.drawable.info_logo);
        if (isExpanded) {
            arrow.setImageResource(R.drawable.up_icon);
        } else {
            arrow.setImageResource(R.drawable.down_icon);
        }
        return convertView;
    }

    /**
     * The documents header has no badge, so the logo is hidden rather than left with whatever a
     * recycled row held.
     */
    private View getDocumentsParentView(boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.flag_parent_layout, parent, false);
        }
        TextView title = convertView.findViewById(R.id.name);
        SvgImageView logo = convertView.findViewById(R.id.bonus_logo);
        ImageView arrow = convertView.findViewById(R.id.flag_parent_arrow);

        title.setText(R.string.documents);
        logo.setVisibility(View.GONE);
        if (isExpanded) {
            arrow.setImageResource(R.drawable.up_icon);
        } else {
            arrow.setImageResource(R.drawable.down_icon);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        switch (mType) {
            case TYPE_PROMOS:
                return getPromo(groupPosition) instanceof RadCoupon
                        ? getRadCouponChildView(groupPosition, convertView, parent)
                        : getPromoChildView(groupPosition, childPosition, convertView, parent);
            case TYPE_INFO:
                return getInfoChildView(groupPosition, childPosition, convertView, parent);
            case TYPE_DOCUMENTS:
                return getDocumentsChildView(groupPosition, childPosition, convertView, parent);
            case TYPE_WARNING:
                return getWarningChildView(groupPosition, childPosition, convertView, parent);
        }

        return null;
    }

    /**
     * Builds the promotion body from its description, or from getTitle when the description is
     * empty. Any coupon code found in that text is cut out and replaced with a styled, tappable
     * span. Free gift images, when present for an "FG" promo, are listed in the nested
     * RecyclerView.
     */
    private View getPromoChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        View resultView;
        if (convertView == null) {
            resultView = LayoutInflater.from(mContext).inflate(R.layout.flag_child_layout, parent, false);
        } else {
            resultView = convertView;
        }
        RecyclerView freeGiftRecyclerView = resultView.findViewById(R.id.free_gift_recycler_view);
        TextView freeGiftTitle = resultView.findViewById(R.id.header);
        TextView description = resultView.findViewById(R.id.description);
        Promo promo = (Promo) getChild(groupPosition, childPosition);

        freeGiftTitle.setVisibility(View.GONE);
        String originalText;

        if (TextUtilities.isEmpty(promo.getDescription())) {
            originalText = getTitle(promo);
        } else {
            originalText = promo.getDescription();
        }

        SpecialField special = promo.getSpecialField();

        // The rebate form placeholder is replaced only when the promo's special field carries a
        // rebate form. The inserted link is built from that form's url value plus a fixed prefix
        // and a ".pdf" suffix.
        if (!TextUtils.isEmpty(originalText) && special != null && special.getRebateForm() != null) {
            originalText = originalText.replace(
                    "%rebate_form_url_placeholder%",
                    "http://images1.telvovel.com/pdf/" + special.getRebateForm().getUrl() + ".pdf"
            );
        }

        String codeText = null;
        int codeIndex = -1;
        if (special != null && special.getCouponCode() != null) {
            codeText = special.getCouponCode();
            // The search is case-sensitive against the raw text. When the code is absent,
            // codeIndex stays -1 and the whole text is rendered plainly.
            codeIndex = originalText.indexOf(codeText);
        }
        String firstPart;
        String secondPart;
        SpannableString couponCodeWrapper = null;
        if (codeIndex == -1) {
            firstPart = originalText;
            secondPart = "";
        } else {
            firstPart = originalText.substring(0, codeIndex);
            // Example: text "Use save10 now" with code "save10" gives codeIndex 4 and firstPart
            // "Use ". textToCopy becomes " SAVE10 ", the wrapper " SAVE10  " gets one extra
            // trailing space, and secondPart is " now".
            String textToCopy = " " + codeText.toUpperCase() + " ";
            String textWithRightPad = textToCopy + " ";
            couponCodeWrapper = new SpannableString(textWithRightPad);
            // Tapping the highlighted coupon code copies it to the clipboard
            SpanUtil.setClickableSpanNotHyperlink(couponCodeWrapper, textToCopy, () -> {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    ClipData clip = ClipData.newPlainText(mContext.getString(R.string.optics_planet_coupon), textToCopy.trim());
                    clipboard.setPrimaryClip(clip);
                    ((OpProgressActivity) mContext).makeSnack(R.string.coupon_code_copied_message);
                }
            });
            // These styling calls all target textToCopy inside the wrapper, giving the code bold
            // white text on red at 1.1 times the base size.
            SpanUtil.setTextStyle(couponCodeWrapper, textToCopy, Typeface.BOLD);
            SpanUtil.background(couponCodeWrapper, textToCopy, ContextCompat.getColor(mContext, R.color.red));
            SpanUtil.colorize(couponCodeWrapper, textToCopy, ContextCompat.getColor(mContext, R.color.white));
            SpanUtil.setRelativeSize(couponCodeWrapper, textToCopy, 1.1f);

            // Skips past the code's length in the original text, so casing differences in the
            // displayed copy do not shift the split.
            secondPart = originalText.substring(codeIndex + codeText.length());
        }

        if (!TextUtils.isEmpty(originalText)) {
            description.setVisibility(View.VISIBLE);
            // The two HTML halves are parsed separately around the span. Without that, fromHtml
            // would flatten the span; the trailing space is appended after the second half.
            description.setText(Html.fromHtml(firstPart));
            if (couponCodeWrapper != null) {
                description.append(couponCodeWrapper);
                description.append(Html.fromHtml(secondPart));
                description.append(" ");
            }

            description.setMovementMethod(mMovementMethod);
        } else {
            description.setVisibility(View.GONE);
        }

        List<Image> freeGiftImages = promo.getImages();
        // The type check ignores case, and an empty or null image list hides the recycler. A fresh
        // adapter and layout manager are attached on each bind, so recycled rows never show the
        // previous promo's gifts.
        if ("FG".equalsIgnoreCase(promo.getType()) && freeGiftImages != null && !freeGiftImages.isEmpty()) {
            FreeGiftsRecyclerAdapter freeGiftsAdapter = new FreeGiftsRecyclerAdapter(mContext, freeGiftImages,
                    mPicturesManager);
            freeGiftRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            freeGiftRecyclerView.setAdapter(freeGiftsAdapter);
            freeGiftRecyclerView.setVisibility(View.VISIBLE);
            freeGiftTitle.setVisibility(View.GONE);
        } else {
            freeGiftRecyclerView.setVisibility(View.GONE);
        }

        return resultView;
    }

    /**
     * The header shows a formatted big title with the coupon value. The body starts with the code,
     * padded by two spaces on each side, in white on red, followed by the long description string.
     */
    private View getRadCouponChildView(int rootIndex, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.flag_child_layout, parent, false);
        }
        TextView couponTitle = convertView.findViewById(R.id.header);
        TextView description = convertView.findViewById(R.id.description);
        RadCoupon coupon = (RadCoupon) getChild(rootIndex, 0);
        convertView.findViewById(R.id.free_gift_recycler_view).setVisibility(View.GONE);

        couponTitle.setVisibility(View.VISIBLE);
        couponTitle.setText(Html.fromHtml(mContext.getString(R.string.rad_coupon_title_big, coupon.getValue())));

        SpannableString couponCodeWrapper = new SpannableString(Html.fromHtml("<a style=\"text-decoration:line-through;\"\">  " + coupon.getCode() + "  </a>"));

        BackgroundColorSpan backgroundColor = new BackgroundColorSpan((ContextCompat.getColor(mContext, R.color.red)));
        ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.white));

        // The red background stops one character before the end, while the white foreground covers
        // the whole code span.
        couponCodeWrapper.setSpan(backgroundColor, 0, couponCodeWrapper.length() - 1, 0);
        couponCodeWrapper.setSpan(fcs, 0, couponCodeWrapper.length(), 0);

        description.setVisibility(View.VISIBLE);
        description.setText(couponCodeWrapper);
        description.append(mContext.getString(R.string.rad_coupon_description_big, coupon.getValue()));

        description.setMovementMethod(mMovementMethod);
        return convertView;
    }

    private View getInfoChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.flag_child_layout, parent, false);
        }
        RecyclerView freeGiftRecyclerView = convertView.findViewById(R.id.free_gift_recycler_view);
        TextView freeGiftTitle = convertView.findViewById(R.id.header);
        TextView description = convertView.findViewById(R.id.description);
        String infoMessage = (String) getChild(groupPosition, childPosition);
        freeGiftRecyclerView.setVisibility(View.GONE);
        freeGiftTitle.setVisibility(View.GONE);
        // A leading paragraph tag is removed along with the last four characters, e.g. "<p>Hi</p>"
        // becomes "Hi". This keeps fromHtml from adding paragraph spacing around the message.
        if (infoMessage.startsWith("<p>")) {
            infoMessage = infoMessage.substring(3, infoMessage.length() - 4);
        }
        description.setText(Html.fromHtml(infoMessage));
        description.setMovementMethod(mMovementMethod);
        return convertView;
    }

    /**
     * Fills the header with the option's bold title and optional icon, hides the gift list and
     * renders the option message as HTML with clickable links.
     */
    private View getWarningChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.flag_child_layout, parent, false);
        }
        RecyclerView freeGiftRecyclerView = convertView.findViewById(R.id.free_gift_recycler_view);
        TextView freeGiftHeader = convertView.findViewById(R.id.header);
        TextView description = convertView.findViewById(R.id.description);
        AfterOption afterOption = (AfterOption) getChild(groupPosition, childPosition);

        fillWarningChildViewHeader(freeGiftHeader, afterOption.getTitle(), afterOption.getImagePathFull());

        freeGiftRecyclerView.setVisibility(View.GONE);

        description.setText(Html.fromHtml(afterOption.getMessage()));
        description.setMovementMethod(mMovementMethod);
        return convertView;
    }

    /**
     * Each document is rendered as a single anchor whose href is the item's full URL. Tapping the
     * title is handled by the movement method instead of a row click.
     */
    private View getDocumentsChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.product_description_document_child_layout, parent, false);
        }
        TextView description = convertView.findViewById(R.id.description);
        PdfItem item = (PdfItem) getChild(groupPosition, childPosition);
        description.setText(Html.fromHtml("<a href=\"" + item.getFullUrl() + "\">  " + item.getTitle() + "  </a>"));
        description.setMovementMethod(mMovementMethod);
        return convertView;
    }


    /**
     * Child rows are never selectable as list items, so interaction happens only through links and
     * spans inside their text.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    /**
     * The header is first set to plain bold text. When the image path is not blank, Glide loads it
     * at an 18 dp square target, and the header is then replaced with an icon-prefixed version.
     */
    private void fillWarningChildViewHeader(TextView header, String headerText, String imagePathFull) {
        header.setVisibility(View.VISIBLE);

        CharSequence text = Html.fromHtml("<strong>" + headerText + "</strong>");
        header.setText(text);

        if (imagePathFull != null && !imagePathFull.trim().isEmpty()) {
            int width = PixelUtil.dpToPx(mContext, 18);
            int height = width;

            Glide.with(mContext).load(imagePathFull).into(new CustomTarget<Drawable>(width, height) {

                @Override
                public void onResourceReady(@NonNull Drawable image, @Nullable Transition<? super Drawable> transition) {
                    // Bounds use the drawable's intrinsic size, which the 18 dp target size given
                    // to Glide determines, because ImageSpan draws with the bounds set here.
                    image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());

                    // Two leading spaces are prepended and the ImageSpan covers only the first
                    // character, so the icon replaces that character and the second space
                    // separates it from the title.
                    SpannableStringBuilder related_builder = new SpannableStringBuilder("  ");
                    related_builder.append(text);

                    ImageSpan leftImage = new ImageSpan(image);
                    related_builder.setSpan(leftImage, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    header.setText(related_builder);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // When Glide clears the target, the header falls back to the plain bold text,
                    // so it never keeps a drawable that has been released.
                    header.setText(text);
                }
            });
        }
    }

    /**
     * Free-gift deals without a description get a fixed string resource as their title. Every
     * other promo uses its H1 name, which may itself be empty.
     */
    private String getTitle(Promo promo) {
        if (promo.getDealType() == DealType.FreeGift && TextUtilities.isEmpty(promo.getDescription())) {
            return mContext.getString(R.string.free_gifts_with_purchase);
        } else {
            return promo.getH1Name();
        }

    }

    /**
     * Example: three app promotions and an eligible coupon give 4, while a null or empty promotion
     * list with no eligible coupon gives 0.
     */
    private int getPromoSize() {
        int size = 0;
        if (mProduct.getAppPromotions() != null && !mProduct.getAppPromotions().isEmpty()) {
            size += mProduct.getAppPromotions().size();
        }
        if (mProduct.getRadCoupon() != null && mProduct.isRadEligible()) {
            size++;
        }
        return size;
    }

    // Positions past the app promotions fall back to the RAD coupon, if eligible
    private Object getPromo(int position) {
        Object promo = null;
        if (mProduct.getAppPromotions() != null && !mProduct.getAppPromotions().isEmpty() && position < mProduct.getAppPromotions().size()) {
            promo = mProduct.getAppPromotions().get(position);
        }
        if (promo == null && mProduct.getRadCoupon() != null && mProduct.isRadEligible()) {
            promo = mProduct.getRadCoupon();
        }
        return promo;
    }

    /**
     * Unknown types keep the logo INVISIBLE instead of GONE, so the title keeps the same indent as
     * rows that do have an icon.
     */
    private void setPromoIcon(SvgImageView logo, String type) {
        @DrawableRes Integer imageId = promoIcons.get(type);
        if (imageId != null) {
            logo.setImage(imageId);
        }
        logo.setVisibility(imageId == null ? View.INVISIBLE : View.VISIBLE);
    }

}
