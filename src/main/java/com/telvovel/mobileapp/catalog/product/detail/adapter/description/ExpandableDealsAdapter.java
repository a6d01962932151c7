/*
 * Shows each VariantDeal as a collapsible row with a type logo and title, plus a hidden area
 * holding the deal's description. The description is built from an optional bold header and HTML
 * text whose parameter keys are filled in: link parameters become coloured links, and coupon-code
 * parameters become red clickable labels. Tapping a coupon label reports it through
 * CouponClickListener. The row at position 0 is opened on every bind, and any row can be opened or
 * closed by tapping its toggle area.
 */
package com.telvovel.mobileapp.catalog.product.detail.adapter.description;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.utils.ProductDescLinkMovementMethod;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.android.base.util.AnimUtils;
import com.telvovel.opcart.commons.domain.model.catalog.VariantDeal;
import com.telvovel.opcart.commons.legacy.utility.SpannableUtil;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;

import java.util.List;

public class ExpandableDealsAdapter extends BaseAdapter<VariantDeal, ExpandableDealsAdapter.ExpandableViewHolder> {

    private final Context mContext;
    private final CouponClickListener mClickListener;
    /**
     * Set on every description view so that the link and coupon spans respond to taps.
     */
    private final ProductDescLinkMovementMethod mMovementMethod;

    public ExpandableDealsAdapter(
            Context context,
            List<VariantDeal> items,
            ProductDescLinkMovementMethod productDescLinkMovementMethod,
            CouponClickListener listener
    ) {
        super(items);
        mContext = context;
        mMovementMethod = productDescLinkMovementMethod;
        mClickListener = listener;
    }

    @Override
    public ExpandableViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new ExpandableViewHolder(LayoutInflater
                                                .from(getContext())
                                                .inflate(R.layout.expandable_deal_group_default_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ExpandableViewHolder holder, int position) {
        // Content is bound before the row is expanded, so the first row opens already showing its
        // description.
        holder.bind(get(position));

        // Only the first deal is opened here; other rows are left in whatever state their view
        // already has.
        if (position == 0) {
            holder.expand();
        }
    }

    public Context getContext() {
        return mContext;
    }


    class ExpandableViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.deal_type_logo)
        ImageView dealTypeLogo;

        @BindView(R.id.tv_deal_title)
        TextView dealTitle;

        @BindView(R.id.expand_state_arrow)
        ImageView expandState;

        @BindView(R.id.fl_expand_area)
        FrameLayout expandArea;

        @BindView(R.id.tv_deal_description)
        TextView descriptionText;

        ExpandableViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        void bind(VariantDeal deal) {
            // A drawable id of 0 means the type has no logo, so only positive ids are loaded.
            if (deal.getType().drawable > 0) {
                dealTypeLogo.setImageDrawable(ContextCompat.getDrawable(getContext(), deal.getType().drawable));
            }
            dealTitle.setText(deal.getText());

            SpannableUtil content = new SpannableUtil();

            // When a header exists, it is added in bold with a newline, followed by a newline at
            // 30% size to leave a small gap before the description. For example, header "Save"
            // gives a bold "Save\n" and then a short "\n".
            if (!TextUtilities.isEmpty(deal.getHeader())) {
                content
                        .append(new SpannableUtil(deal.getHeader())
                                        .append("\n").bold()
                        ).append(new SpannableUtil("\n").relativeSize(0.3f));
            }

            content.append(formattedDescription(deal));

            descriptionText.setText(content);
            descriptionText.setMovementMethod(mMovementMethod);
        }

        /**
         * Parses the description as compact-mode HTML, then passes each parameter's key and its
         * styled value to replace, in the order getParameters returns them. Parameters that are
         * neither links nor coupon codes are passed as plain text.
         */
        private CharSequence formattedDescription(VariantDeal deal) {
            SpannableUtil description =
                    new SpannableUtil(HtmlCompat
                                              .fromHtml(deal.getDescription(),
                                                        HtmlCompat.FROM_HTML_MODE_COMPACT));
            for (VariantDeal.Parameter param : deal.getParameters()) {
                SpannableUtil paramValue = new SpannableUtil(param.getText());

                if (VariantDeal.Parameter.Type.Link == param.getType()) {

                    paramValue.link(param.getUrl())
                            .foregroundColor(ContextCompat.getColor(getContext(), R.color.hyper_link));

                } else if (VariantDeal.Parameter.Type.CouponCode == param.getType()) {

                    // An empty parameter text falls back to the deal's own coupon code.
                    final CharSequence coupon = TextUtilities.isEmpty(paramValue) ? deal.getCouponCode() : paramValue;

                    paramValue = new SpannableUtil("\u00A0")
                            .append(new SpannableUtil(coupon))
                            .append("\u00A0")
                            .onClick(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull final View widget) {
                                    // Passes the captured coupon text without the padding spaces.
                                    mClickListener.onCouponClicked(coupon);
                                }
                            })
                            .backgroundColor(ContextCompat.getColor(getContext(), R.color.red))
                            .foregroundColor(ContextCompat.getColor(getContext(), R.color.white));
                }

                description.replace(param.getParameterKey(), paramValue);
            }

            return description;
        }

        @OnClick(R.id.fl_expand_toggle)
        void onToggle() {
            // A visible area becomes GONE; a GONE or INVISIBLE area becomes VISIBLE. The arrow
            // animation follows the new state.
            boolean expand = expandArea.getVisibility() != View.VISIBLE;
            expandArea.setVisibility(expand ? View.VISIBLE : View.GONE);
            expandState
                    .startAnimation(AnimUtils.rotationAnimation(
                            getContext(),
                            expand,
                            0.5f,
                            0.5f
                            , false));
        }

        /**
         * Unlike onToggle, this always opens the area and plays the opening animation, even when
         * the area is already visible.
         */
        public void expand() {
            expandArea.setVisibility(View.VISIBLE);
            expandState.startAnimation(AnimUtils.rotationAnimation(
                    getContext(),
                    true,
                    0.5f,
                    0.5f,
                    false));
        }
    }

    /**
     * Called with the coupon text when a coupon label in a description is tapped.
     */
    public interface CouponClickListener {
        void onCouponClicked(CharSequence coupon);
    }
}
