/*
 * Feeds a RecyclerView with product rows followed by extra slots for a loading indicator, an
 * empty-state placeholder, a breadcrumb trail and a footer. The grid, list or details mode chooses
 * the row layout and decides which extra slots exist, and getItemCount and getItemViewType must
 * agree on where those slots sit after the products. Taps on rows and breadcrumbs are published
 * through Rx subjects that callers subscribe to, instead of through listener interfaces. In
 * details mode the adapter tracks the selected product and its row so a selection indicator can
 * move between rows. Changing items, breadcrumbs, loading state or mode triggers a full refresh.
 */
package com.telvovel.mobileapp.catalog.product.list.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.telvovel.R;
import com.app.telvovel.views.FlagView;
import com.app.telvovel.views.StarRating;
import com.app.telvovel.views.filter.FilterPanel;
import com.app.opticsplanet.views.footer.view.FooterView;
import com.telvovel.mobileapp.catalog.internal.model.ProductInfoRibbonDecorator;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.domain.model.catalog.Breadcrumb;
import com.telvovel.opcart.commons.domain.model.catalog.GridProduct;
import com.telvovel.opcart.commons.domain.model.catalog.ProductSpecification;
import com.telvovel.opcart.commons.domain.model.catalog.RibbonPriority;
import com.telvovel.opcart.commons.legacy.utility.SpannableUtil;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ProductsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public, unlike the other view types, so code outside the adapter can recognise the
     * placeholder row.
     */
    public static final int VIEW_TYPE_EMPTY_LIST = 4;

    private static final int VIEW_TYPE_LOADING = 1;
    private static final int VIEW_TYPE_ITEM_VERTICAL = 2;
    private static final int VIEW_TYPE_ITEM_HORIZONTAL = 3;
    private static final int VIEW_TYPE_BREADCRUMBS = 11;
    private static final int VIEW_TYPE_FOOTER_VIEW = 33;
    /**
     * Joins breadcrumbs whose separator is set to anything other than "arrow".
     */
    private static final String SEPARATOR_PLUS = " + ";
    private static final String SEPARATOR_ARROW = "  >>  ";
    /**
     * Specification values longer than this many characters are cut and given a trailing ellipsis.
     */
    private static final int SPECIFICATION_MAX_LENGTH = 43;
    protected final boolean mIsRequestQuoteEnabled;
    /**
     * Emits each product whose row is tapped, except a repeat tap on the already selected product
     * in details mode.
     */
    private PublishSubject<GridProduct> mOnItemClicked = PublishSubject.create();
    /**
     * Emits a breadcrumb's URL, or an empty string when the home icon is tapped.
     */
    private PublishSubject<String> mOnBreadcrumb = PublishSubject.create();
    protected ArrayList<GridProduct> items;
    protected Context context;
    private List<Breadcrumb> mBreadcrumbs;
    private boolean mLoadingVisible = false;
    private FilterPanel.VIEW mViewType;
    /**
     * Zero means no product has been selected yet; setItems only preselects the first product
     * while this is zero.
     */
    private int mSelectedProductId;
    /**
     * Adapter position of the row showing the selection indicator in details mode; it is refreshed
     * on every selection change.
     */
    private int mPreviousSelectedItemPosition;
    private OnResetClicked onResetClicked;
    private boolean shouldShowEmptyPlaceholder;
    private PicturesManager mPicturesManager;
    private final ProductInfoRibbonDecorator mRibbonDecorator;

    public ProductsListAdapter(Context context, PicturesManager picturesManager, boolean isRequestQuoteEnabled) {
        this.context = context;
        this.mPicturesManager = picturesManager;
        mRibbonDecorator = new ProductInfoRibbonDecorator(context);
        this.items = new ArrayList<>();
        // Grid is the starting mode until setViewType is called.
        mViewType = FilterPanel.VIEW.GRID;
        this.mIsRequestQuoteEnabled = isRequestQuoteEnabled;
    }

    /**
     * Product rows come first and the extra slots follow them. Example in grid mode with 10
     * products, breadcrumbs visible and nothing loading: the count is 12, positions 0 to 9 are
     * products, 10 is breadcrumbs and 11 is the footer. In details mode there is no footer, so
     * breadcrumbs take the last position instead. While loading, only the last position is special
     * and breadcrumbs and footer are not shown.
     */
    @Override
    public int getItemViewType(int position) {
        if (mLoadingVisible && position == getItemCount() - 1) {
            return VIEW_TYPE_LOADING;
        } else if (!mLoadingVisible && isBreadcrumbsVisible() &&
                (mViewType == FilterPanel.VIEW.DETAILS ? position == getItemCount() - 1 :
                        position == getItemCount() - 2)) {
            return VIEW_TYPE_BREADCRUMBS;
        } else if (!mLoadingVisible && position == getItemCount() - 1 && mViewType != FilterPanel.VIEW.DETAILS) {
            return VIEW_TYPE_FOOTER_VIEW;
        } else if (items.size() == 0 && shouldShowEmptyPlaceholder) {
            return VIEW_TYPE_EMPTY_LIST;
        } else if (mViewType != FilterPanel.VIEW.GRID) {
            return VIEW_TYPE_ITEM_HORIZONTAL;
        } else {
            return VIEW_TYPE_ITEM_VERTICAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM_VERTICAL) {
            View v = LayoutInflater.from(context).inflate(R.layout.product_row_vertical, parent, false);
            return new ItemViewHolder(v);
        } else if (viewType == VIEW_TYPE_ITEM_HORIZONTAL) {
            View v = LayoutInflater.from(context).inflate(R.layout.product_row_horizontal, parent, false);
            return new ItemViewHolder(v);
        } else if (viewType == VIEW_TYPE_EMPTY_LIST) {
            View v = LayoutInflater.from(context).inflate(R.layout.row_empty_list, parent, false);
            return new EmptyListMessage(v);
        } else if (viewType == VIEW_TYPE_BREADCRUMBS) {
            View v = LayoutInflater.from(context).inflate(R.layout.breadcrumbs_view, parent, false);
            return new BreadcrumbViewHolder(v);
        } else if (viewType == VIEW_TYPE_FOOTER_VIEW) {
            View v = LayoutInflater.from(context).inflate(R.layout.layout_default_footer, parent, false);
            return new BottomViewHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.row_loading_indicator, parent, false);
            return new ProgressViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderCommon, int position) {
        // Only product rows go through this branch; placeholder, loading and footer holders need
        // no binding here.
        if (position < getItemCount() && holderCommon instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) holderCommon;
            GridProduct grid = getGridProduct(position);
            // A ribbon is hidden when it has no text or an unknown priority. Other priorities set
            // its colour, and any further value keeps whatever colour the view already has.
            if (TextUtils.isEmpty(grid.getFlag()) || grid.getRibbonPriority() == RibbonPriority.UNKNOWN) {
                holder.flagView.setVisibility(View.GONE);
            } else {
                holder.flagView.setText(grid.getFlag());
                switch (grid.getRibbonPriority()) {
                    case LOW:
                        holder.flagView.setGray();
                        break;
                    case MEDIUM_LOW:
                        holder.flagView.setGreen();
                        break;
                    case MEDIUM:
                        holder.flagView.setBlue();
                        break;
                    case HIGH:
                        holder.flagView.setRed();
                        break;
                    default:
                        break;
                }
                holder.flagView.setVisibility(View.VISIBLE);
            }

            holder.madeInUsa.setVisibility(grid.isMadeInUsa() ? View.VISIBLE : View.GONE);

            // With no image URL the placeholder is set directly, so a recycled row never keeps the
            // previous product's picture.
            if (!TextUtils.isEmpty(grid.getImageUrl())) {
                mPicturesManager.loadProductGridImage(holder.image, grid.getImageUrl(), R.drawable.placeholder, true, false);
            } else {
                holder.image.setImageResource(R.drawable.placeholder);
            }

            // Details mode, and list mode on non-phone screens, force a square image of a fixed
            // width and widen the image container to match. Grid mode keeps the layout's own size.
            if (mViewType == FilterPanel.VIEW.DETAILS) {
                int width = context.getResources().getDimensionPixelSize(R.dimen.product_list_image_width);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
                params.width = width;
                params.height = width;
                holder.image.setLayoutParams(params);
                if (holder.imageHolder != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.imageHolder.getLayoutParams();
                    layoutParams.width = width;
                    holder.imageHolder.setLayoutParams(layoutParams);
                }
            } else if (mViewType == FilterPanel.VIEW.LIST && !context.getResources().getBoolean(R.bool.is_phone)) {
                int width = context.getResources().getDimensionPixelSize(R.dimen.product_list_image_width_large);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
                params.width = width;
                params.height = width;
                holder.image.setLayoutParams(params);
                if (holder.imageHolder != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.imageHolder.getLayoutParams();
                    layoutParams.width = width;
                    holder.imageHolder.setLayoutParams(layoutParams);
                }
            }


            if (grid.getVariantCount() > 1) {
                holder.models.setVisibility(View.VISIBLE);
                holder.models.setText(String.format(context.getString(R.string.amount_models), grid.getVariantCountText()));
            } else {
                holder.models.setVisibility(View.GONE);
            }

            holder.text.setText(DeprecationManager.fromHtml(grid.getName()));

            // INVISIBLE rather than GONE keeps the rating's space in the row when there are no
            // reviews.
            if (grid.getReviewCount() > 0) {
                holder.stars.setVisibility(View.VISIBLE);
                holder.stars.setCount(String.valueOf(grid.getReviewCount()));
                holder.stars.setRating(grid.getReviewRating().floatValue());
            } else {
                holder.stars.setVisibility(View.INVISIBLE);
            }

            // The three price helpers split their output: when a per-unit price exists, the
            // savings move onto the old-price line and the per-unit price takes the savings field.
            setOldPrice(holder, grid);
            setPrice(holder, grid);
            setSavings(holder, grid);

            setTopSpecifications(holder, grid);

            // The indicator shows only on the stored selected position, and only in details mode.
            if (holder.selectionIndicator != null) {
                if (mViewType == FilterPanel.VIEW.DETAILS) {
                    holder.selectionIndicator.setVisibility(holderCommon.getAdapterPosition() == mPreviousSelectedItemPosition ?
                            View.VISIBLE :
                            View.GONE);
                } else {
                    holder.selectionIndicator.setVisibility(View.GONE);
                }
            }

            // The lambda captures this bind's product, so a tap always reports the product the row
            // showed when it was last bound.
            holderCommon.itemView.setOnClickListener(v -> {
                // In details mode, tapping the product that is already selected does nothing, so
                // it is not emitted again.
                if (mViewType == FilterPanel.VIEW.DETAILS && mSelectedProductId == grid.getProductId())
                    return;

                mSelectedProductId = grid.getProductId();
                mOnItemClicked.onNext(grid);

                // The old row is refreshed first, then the stored position is updated to this row
                // and that row is refreshed, so the indicator moves from one row to the other.
                if (mViewType == FilterPanel.VIEW.DETAILS) {
                    notifyItemChanged(mPreviousSelectedItemPosition);
                    notifyItemChanged(mPreviousSelectedItemPosition = holderCommon.getAdapterPosition());
                }
            });

            // In details mode, and list mode on non-phone screens, a row more than 5 px taller
            // than the sw600 row height is clamped to it. Smaller rows keep their height.
            if (mViewType == FilterPanel.VIEW.DETAILS || mViewType == FilterPanel.VIEW.LIST && !context.getResources().getBoolean(R.bool.is_phone)) {
                int height = context.getResources().getDimensionPixelSize(R.dimen.product_row_horizontal_height_sw600);
                int layoutHeight = holderCommon.itemView.getLayoutParams().height;
                if (layoutHeight > height + 5) {
                    holderCommon.itemView.getLayoutParams().height = height;
                }
            }


        } else if (holderCommon instanceof BreadcrumbViewHolder) {
            // Built as plain text first so each title's character range can be found for the spans
            // added afterwards.
            BreadcrumbViewHolder holder = (BreadcrumbViewHolder) holderCommon;
            StringBuilder builder = new StringBuilder();
            // The leading space is replaced by the home icon below
            builder.append(" ").append(SEPARATOR_ARROW);

            // A separator goes before every crumb except the first, and only when that crumb
            // defines one. Example: crumbs A, B ("arrow") and C ("plus") give " " + "  >>  " + "A"
            // + "  >>  " + "B" + " + " + "C".
            for (int i = 0; i < mBreadcrumbs.size(); i++) {
                Breadcrumb breadcrumb = mBreadcrumbs.get(i);
                String separator = breadcrumb.getSeparator();

                if (!TextUtils.isEmpty(separator)) {
                    if (i > 0) {
                        builder.append(separator.equalsIgnoreCase("arrow") ? SEPARATOR_ARROW : SEPARATOR_PLUS);
                    }
                }
                builder.append(DeprecationManager.fromHtml(breadcrumb.getTitle()));
            }
            String breadcrumbString = builder.toString();
            SpannableString spannableString = new SpannableString(breadcrumbString);
            // The home icon replaces the single leading space at index 0 and is clickable,
            // emitting an empty string to breadcrumb subscribers.
            Drawable homeIcon = VectorDrawableCompat.create(context.getResources(), R.drawable.home_icon, context.getTheme());
            homeIcon.setBounds(0, 0, homeIcon.getIntrinsicWidth(), homeIcon.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(homeIcon, ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    mOnBreadcrumb.onNext("");
                }
            }, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Only crumbs with a URL become links. Each one's span covers the first place its
            // title text appears in the joined string and emits that crumb's URL when tapped.
            for (int i = 0; i < mBreadcrumbs.size(); i++) {
                Breadcrumb breadcrumb = mBreadcrumbs.get(i);
                if (!TextUtils.isEmpty(breadcrumb.getUrl())) {

                    String text = DeprecationManager.fromHtml(breadcrumb.getTitle()).toString();
                    int startIndex = breadcrumbString.indexOf(text);
                    int stopIndex = startIndex + text.length();
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            mOnBreadcrumb.onNext(breadcrumb.getUrl());
                        }
                    }, startIndex, stopIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.hyper_link)),
                            startIndex,
                            stopIndex,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            holder.breadcrumbHolder.setText(spannableString);
            // LinkMovementMethod is what makes the TextView forward taps to its ClickableSpans.
            holder.breadcrumbHolder.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public int getItemCount() {
        int count = items.size();

        if (!mLoadingVisible) {
            if (shouldShowEmptyPlaceholder) {
                count++;
            }

            if (isBreadcrumbsVisible()) {
                count++;
            }

            if (mViewType == FilterPanel.VIEW.DETAILS) {
                return count;
            }
        }

        // Slot for the loading indicator or the footer
        count++;
        return count;
    }

    /**
     * No refresh is triggered here; the new value takes effect at the next notify.
     */
    public void setShouldShowEmptyPlaceholder(boolean shouldShowEmptyPlaceholder) {
        this.shouldShowEmptyPlaceholder = shouldShowEmptyPlaceholder;
    }

    /**
     * Read at click time by the placeholder's reset button, so a listener set after the row exists
     * still applies.
     */
    public void setOnResetClicked(OnResetClicked onResetClicked) {
        this.onResetClicked = onResetClicked;
    }

    /**
     * Appends to the current list and refreshes everything. A null list is ignored, but the
     * refresh still happens.
     */
    public void addItems(List<GridProduct> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Starts a fresh list, so a list obtained earlier from getItems no longer reflects the
     * adapter. When nothing is selected yet, the first product and position 0 become the
     * selection.
     */
    public void setItems(List<GridProduct> items) {
        this.items = new ArrayList<>();
        if (items != null && !items.isEmpty() && mSelectedProductId == 0) {
            mSelectedProductId = (items.get(0).getProductId());
            mPreviousSelectedItemPosition = 0;
        }
        addItems(items);
    }

    /**
     * A null or empty list hides the breadcrumb row.
     */
    public void setBreadcrumbs(List<Breadcrumb> breadcrumbs) {
        this.mBreadcrumbs = breadcrumbs;
        notifyDataSetChanged();
    }

    public boolean isLoadingVisible() {
        return mLoadingVisible;
    }

    /**
     * Breadcrumbs count as visible with two or more entries, or with a single entry whose title is
     * not empty.
     */
    public boolean isBreadcrumbsVisible() {
        return mBreadcrumbs != null && !mBreadcrumbs.isEmpty() && (mBreadcrumbs.size() > 1 || (!TextUtils.isEmpty(mBreadcrumbs.get(0).getTitle())));
    }

    public void setLoadingVisible(boolean isVisible) {
        mLoadingVisible = isVisible;
        notifyDataSetChanged();
    }

    public void setViewType(FilterPanel.VIEW viewType) {
        this.mViewType = viewType;
        notifyDataSetChanged();
    }

    public Observable<GridProduct> onItemClicked() {
        return mOnItemClicked.asObservable();
    }

    public Observable<String> onBreadcrumb() {
        return mOnBreadcrumb.asObservable();
    }

    /**
     * Counts products only, without the loading, placeholder, breadcrumb or footer slots.
     */
    public int getOriginalItemCount() {
        return items.size();
    }

    public int getSelectedProductId() {
        return mSelectedProductId;
    }

    /**
     * Positions map straight to list indexes because product rows always come before the extra
     * slots.
     */
    protected GridProduct getGridProduct(int position) {
        return items.get(position);
    }

    /**
     * The old price is struck through only when it starts with "$". Savings are added in
     * parentheses only when both a per-unit price and savings text are present, which is the case
     * where setSavings shows the per-unit price instead.
     */
    private void setOldPrice(ItemViewHolder holder, GridProduct grid) {
        SpannableUtil spannableUtil = new SpannableUtil();
        String oldPrice = PriceFormattersKt.getOldPrice(grid, context);
        String savings = PriceFormattersKt.getSavings(grid, context);
        String uom = PriceFormattersKt.getFormattedPricePerUom(grid);
        if (!oldPrice.isEmpty()) {
            spannableUtil.append(oldPrice);
            if (oldPrice.startsWith("$")) {
                spannableUtil.strike();
            }
        }
        if (!uom.isEmpty() && !savings.isEmpty()) {
            spannableUtil.append(" (").append(savings).append(")");
        }
        holder.oldPrice.setText(spannableUtil);
    }

    private void setPrice(ItemViewHolder holder, GridProduct grid) {
        holder.price.setText(PriceFormattersKt.getCurrentPrice(grid, context, mIsRequestQuoteEnabled));
    }

    /**
     * Shows the per-unit price when the product has one, otherwise the savings text.
     */
    private void setSavings(ItemViewHolder holder, GridProduct grid) {
        String savings;
        if (grid.hasPricePerUom()) {
            savings = PriceFormattersKt.getFormattedPricePerUom(grid);
        } else {
            savings = PriceFormattersKt.getSavings(grid, context);
        }
        holder.save.setText(savings);
    }

    /**
     * Rows whose layout has no specifications container are skipped. Specifications are shown only
     * in list mode.
     */
    private void setTopSpecifications(ItemViewHolder holder, GridProduct grid) {
        if (holder.topSpecsHolder == null) {
            return;
        }
        List<ProductSpecification> specs = grid.getTopSpecifications();
        if (specs == null || specs.size() <= 0 || mViewType != FilterPanel.VIEW.LIST) {
            // Old views are removed first because holders are recycled, and a row would otherwise
            // keep the previous product's specifications.
            holder.topSpecsHolder.removeAllViews();
            holder.topSpecsHolder.setVisibility(View.GONE);
        } else {
            holder.topSpecsHolder.removeAllViews();

            for (ProductSpecification spec : specs) {
                // Example: a 50-character value becomes its first 43 characters plus "...", 46 in
                // all.
                String description = spec.getValue().length() > SPECIFICATION_MAX_LENGTH ? spec.getValue().substring(0, SPECIFICATION_MAX_LENGTH) + "..." : spec.getValue();
                TextView textView = new TextView(context);
                textView.setText(Html.fromHtml("<b>" + spec.getName() + "</b>: " + description));
                // Padding is in raw pixels, not density-scaled units.
                textView.setPadding(20, 2, 10, 2);
                holder.topSpecsHolder.addView(textView);
            }
            holder.topSpecsHolder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the live list, so changes made by the caller alter the adapter without any refresh.
     */
    public ArrayList<GridProduct> getItems() {
        return items;
    }

    /**
     * Implemented by the screen to clear filters when the empty-state reset button is tapped.
     */
    public interface OnResetClicked {
        void onResetClicked();
    }

    /**
     * Shared by the vertical and horizontal row layouts. Static because it needs nothing from the
     * adapter.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_holder)
        View imageHolder;
        @BindView(R.id.image)
        LoadingImageView image;
        @BindView(R.id.star)
        StarRating stars;
        @BindView(R.id.models)
        TextView models;
        @BindView(R.id.save)
        TextView save;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.oldPrice)
        TextView oldPrice;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.flag)
        FlagView flagView;
        @BindView(R.id.made_in_usa)
        View madeInUsa;
        /**
         * Null-checked during binding, like the image container and specifications container.
         */
        @BindView(R.id.indicator)
        View selectionIndicator;
        @BindView(R.id.top_specs_holder)
        LinearLayout topSpecsHolder;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inner rather than static because it reads resources through the adapter's context.
     */
    class ProgressViewHolder extends RecyclerView.ViewHolder {

        ProgressViewHolder(View itemView) {
            super(itemView);
            ProgressBar progress = itemView.findViewById(R.id.progress);
            // SRC_IN keeps the spinner's shape and alpha but replaces its colour with the grey
            // resource.
            progress.getIndeterminateDrawable().setColorFilter(
                    context.getResources().getColor(R.color.progress_indicator_grey),
                    PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Inner so its reset handler can read the adapter's current onResetClicked listener.
     */
    class EmptyListMessage extends RecyclerView.ViewHolder {
        @BindView(R.id.resetFilter)
        View resetFilter;

        public EmptyListMessage(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            resetFilter.setOnClickListener(v -> {
                if (onResetClicked != null) {
                    onResetClicked.onResetClicked();
                }
            });

        }
    }

    /**
     * Holds the single TextView that displays the whole breadcrumb trail as one spanned string.
     */
    static class BreadcrumbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.breadcrumbs_holder)
        TextView breadcrumbHolder;

        BreadcrumbViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Requires the adapter's context to be an OpProgressActivity, since it is cast to that type to
     * set up the footer.
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View itemView) {
            super(itemView);
            FooterView footerView = itemView.findViewById(R.id.view_footer);
            // When the footer's data changes, the last position, where the footer sits, is
            // rebound.
            footerView.onDataChange(() -> {
                notifyItemChanged(getItemCount() - 1);
            });
            ((OpProgressActivity) context).initFooterView(itemView);
        }
    }
}
