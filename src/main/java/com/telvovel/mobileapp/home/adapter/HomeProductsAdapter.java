/*
 * Fills product rows for a home-screen list from a list of ProductInfo items, using BaseAdapter as
 * the holder-based base class. onCreateViewHolder inflates a product_home_row view, and
 * onBindViewHolder hands the item at the position to the holder's setProduct. setProduct fills the
 * image, name, rating, variant count, made-in-USA icon and ribbon flag, then calls setPrices.
 * setPrices builds its text with the PriceFormattersKt helpers and styles it according to the
 * product's call-to-order and sale-price-hidden flags. The context, pictures manager, ribbon
 * decorator and request-quote flag are set once in the constructor and shared by every holder.
 */
package com.telvovel.mobileapp.home.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.app.telvovel.views.FlagView;
import com.app.telvovel.views.StarRating;
import com.telvovel.mobileapp.catalog.internal.model.ProductInfoRibbonDecorator;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.legacy.utility.SpannableUtil;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;

import java.util.List;

public class HomeProductsAdapter extends BaseAdapter<ProductInfo, HomeProductsAdapter.ItemViewHolder> {

    private final Context mContext;
    private final PicturesManager mPicturesManager;
    private final ProductInfoRibbonDecorator mRibbonDecorator;
    /**
     * Used only as an argument to getCurrentPriceForCarousel; nothing else in this class reads it.
     */
    private final boolean mUseRequestQuote;

    public HomeProductsAdapter(Context context, List<ProductInfo> products, PicturesManager mPicturesManager, boolean useRequestQuote) {
        super(products);
        this.mContext = context;
        this.mPicturesManager = mPicturesManager;
        // One decorator is built per adapter from the same context and reused for every row that
        // is bound.
        this.mRibbonDecorator = new ProductInfoRibbonDecorator(context);
        this.mUseRequestQuote = useRequestQuote;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the row gets the parent's layout params but is not added to the
        // parent, and inflate returns the row itself.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.product_home_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.setProduct(get(position));
    }

    class ItemViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.image)
        LoadingImageView mImage;
        @BindView(com.telvovel.opcart.android.R.id.text)
        TextView mText;
        @BindView(R.id.star)
        StarRating mRating;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.oldPrice)
        TextView mOldPrice;
        @BindView(R.id.save)
        TextView mSave;
        @BindView(R.id.models)
        TextView mModels;
        @BindView(R.id.flag)
        FlagView mFlag;
        @BindView(R.id.made_in_usa)
        ImageView mMadeInUsa;


        ItemViewHolder(View view) {
            super(view);
        }

        void setProduct(ProductInfo product) {
            // A null or empty primary image shows the placeholder directly and skips the pictures
            // manager; the same placeholder id is also passed as an argument to
            // loadProductGridImage.
            if (product.getPrimaryImage() == null || product.getPrimaryImage().isEmpty()) {
                mImage.setImageResource(R.drawable.placeholder);
            } else {
                mPicturesManager.loadProductGridImage(mImage, product.getPrimaryImage(), R.drawable.placeholder, false, false);
            }
            // The full name goes through fromHtml, so any markup in it is shown as styling rather
            // than as raw tags.
            mText.setText(DeprecationManager.fromHtml(product.getFullName()));
            // Ratings of 1e-9 or less, including 0, count as unrated. INVISIBLE keeps the rating's
            // space in the layout, whereas GONE would remove it.
            if (product.getReviewRating() > 1e-9) {
                mRating.setRating(product.getReviewRating());
                mRating.setCount(product.getReviewCount());
                mRating.setVisibility(View.VISIBLE);
            } else {
                mRating.setVisibility(View.INVISIBLE);
            }
            // The models line appears only for two or more variants. For example, 3 variants fills
            // amount_models with "3", while 0 or 1 variant hides the line with GONE.
            if (product.getVariantCount() > 1) {
                mModels.setVisibility(View.VISIBLE);
                mModels.setText(String.format(mContext.getString(R.string.amount_models), (String.valueOf(product.getVariantCount()))));
            } else {
                mModels.setVisibility(View.GONE);
            }
            setPrices(product);
            mMadeInUsa.setVisibility(product.isMadeInUSA() ? View.VISIBLE : View.GONE);
            mRibbonDecorator.decorate(mFlag, product);
        }

        private void setPrices(ProductInfo product) {
            // Each of the four strings is later tested with isEmpty, so any formatter returning
            // null would throw here. An empty string means there is nothing to show for that part.
            String oldPrice = PriceFormattersKt.getOldPrice(product, mContext);
            String currentPrice = PriceFormattersKt.getCurrentPriceForCarousel(product, mContext, mUseRequestQuote);
            String savings = PriceFormattersKt.getSavings(product, mContext);
            String uomPrice = PriceFormattersKt.getFormattedPricePerUom(product);

            SpannableUtil oldPriceFormatted = new SpannableUtil();
            if (!oldPrice.isEmpty()) {
                oldPriceFormatted.append(oldPrice);
                // The strike is applied only when the old price text starts with "$"; any other
                // text is shown without it.
                if (oldPrice.startsWith("$")) {
                    oldPriceFormatted.strike();
                }
            }
            // Savings are appended in parentheses only when a unit price exists, because in that
            // case the save line shows the unit price instead. For example, old "$20", savings
            // "Save $5" and unit price "$1/ft" give "$20 (Save $5)" and "$1/ft".
            if (!uomPrice.isEmpty() && !savings.isEmpty()) {
                oldPriceFormatted.append(" (")
                        .append(savings)
                        .append(")");
            }
            mOldPrice.setText(oldPriceFormatted);
            mPrice.setText(currentPrice);
            // Reuses savings as the save-line text: the unit price when there is one, otherwise
            // the savings.
            savings = uomPrice.isEmpty() ? savings : uomPrice;
            mSave.setText(savings);
            // Call-to-order products, and products whose sale price is not hidden, show the old
            // price with a normal-size price and save text in third_text_color. All others hide
            // the old price, use the small size and color the save text price_red.
            if (product.isCallToOrder() || !product.isSegmentSalePriceHidden()) {
                mOldPrice.setVisibility(View.VISIBLE);
                mPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.product_price_size));
                mSave.setTextColor(mContext.getResources().getColor(R.color.third_text_color));
            } else {
                mOldPrice.setVisibility(View.GONE);
                mPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.small_size));
                mSave.setTextColor(mContext.getResources().getColor(R.color.price_red));
            }
        }
    }
}
