/*
 * Shows each VariantDeal as a row with an HTML badge, an optional icon chosen by deal type and an
 * optional second line of text. The adapter starts from an empty list passed to the base adapter.
 * onBindViewHolder reads mShowAdditionalText each time a row is bound, so the setting applies to
 * rows bound after it changes.
 */
package com.telvovel.mobileapp.catalog.product.detail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.commons.domain.model.catalog.VariantDeal;

import java.util.Collections;

public class VariantDealAdapter extends BaseAdapter<VariantDeal, VariantDealAdapter.DealViewHolder> {

    private Context mContext;
    /**
     * Defaults to false, so the second text line is hidden until showAdditionalText(true) is
     * called.
     */
    private boolean mShowAdditionalText = false;

    public VariantDealAdapter(final Context context) {
        super(Collections.<VariantDeal>emptyList());
        mContext = context;
    }

    /**
     * Takes effect only when rows are next bound; rows already on screen keep their current text
     * and visibility until they are rebound.
     */
    public void showAdditionalText(boolean show) {
        mShowAdditionalText = show;
    }

    @Override
    public DealViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new DealViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.row_variant_deal, parent, false));
    }

    @Override
    public void onBindViewHolder(final DealViewHolder holder, int position) {
        final VariantDeal deal = get(position);

        // The badge string is parsed as HTML, so markup in it is rendered as styled text rather
        // than shown literally.
        holder.mDealText.setText(DeprecationManager.fromHtml(deal.getBadge()));

        if (mShowAdditionalText) {
            holder.mDealAdditionalText.setText(deal.getText());
        } else {
            // Hidden with GONE, so the row collapses the space this line would take rather than
            // leaving a blank gap.
            holder.mDealAdditionalText.setVisibility(View.GONE);
        }

        setIcon(holder, deal);

        // Each colour is applied only when the deal supplies one; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, such as one without a leading
        // '#'.
        if (deal.getBadgeColor() != null)
            holder.mDealText.setBackgroundColor(Color.parseColor(deal.getBadgeColor()));
        if (deal.getTextColor() != null)
            holder.mDealText.setTextColor(Color.parseColor(deal.getTextColor()));
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * For every listed type, the type's drawable is placed to the left of the badge text (the
     * arguments are left, top, right, bottom). Any other type leaves the text's compound drawables
     * as they are.
     */
    private void setIcon(DealViewHolder holder, VariantDeal deal) {
        switch (deal.getType()) {
            case HazMat:
            case Coupon:
            case FreeGift:
            case MailInRebate:
            case InstantRebate:
            case ExtraCashback:
            case Sale:
            case New:
            case Clearance:
            case Outlet:
            case TwoDayAir:
            case FinalSale:
            case BestRated:
            case Shed:
            case Marketing:
                holder.mDealText.setCompoundDrawablesWithIntrinsicBounds(deal.getType().drawable, 0, 0, 0);
                break;
            default:
                //Do Nothing
        }
    }

    class DealViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.tv_deal_text)
        TextView mDealText;
        @BindView(R.id.deal_badge_container)
        View mDealBadgeContainer;
        @BindView(R.id.tv_deal_additional_text)
        TextView mDealAdditionalText;

        DealViewHolder(View itemView) {
            super(itemView);
        }
    }

}
