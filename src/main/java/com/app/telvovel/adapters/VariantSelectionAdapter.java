/*
 * Shows product variants as selectable rows and filters them. onBindViewHolder fills each row from
 * a Variant: image, old, current and savings prices, optional code, MPN and UPC details,
 * availability text or a check-availability link, a selection radio, cashback text, specification
 * rows and deal badges. applyFilter rebuilds the shown items from the list captured at
 * construction and publishes the result on onFilter. Cashback taps go out on onCashbackClicked,
 * while check-availability and final-sale deal taps go to a listener and an action the caller
 * sets. The selection is one adapter position shared by the adapter and its holders.
 */
package com.app.telvovel.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.modul.VariantFilter;
import com.app.telvovel.views.buttons.OpRadioButtonBlue;
import com.telvovel.mobileapp.catalog.product.detail.view.VariantDealsBadgeView;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.url.handling.text.util.UrlMovementMethod;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.android.base.delegate.SnackBarDelegate;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.domain.model.catalog.VariantDeal;
import com.telvovel.opcart.commons.legacy.models.product.CouponData;
import com.telvovel.opcart.commons.legacy.models.product.Specification;
import com.telvovel.opcart.commons.legacy.models.product.Value;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.utility.SpannableUtil;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.subjects.PublishSubject;

public class VariantSelectionAdapter extends BaseAdapter<Variant, VariantSelectionAdapter.ViewHolder> {

    private final Context mContext;
    private final PicturesManager mPicturesManager;
	/**
	 * Emits each list produced by applyFilter; callers receive it through onFilter.
	 */
	private final PublishSubject<List<Variant>> mOnFilter = PublishSubject.create();
	private final PublishSubject<CouponData> mOnCouponClicked = PublishSubject.create();

	/**
	 * Emits the variant whose cashback text was tapped.
	 */
	private final PublishSubject<Variant> mOnCashback = PublishSubject.create();

    /**
     * When true, the coupon-copied snack bar is anchored to the row view; when false it uses the
     * context's default placement.
     */
    private boolean mIsDialog = true;
    private boolean mIsDetailed;
	private UrlMovementMethod mUrlMovementMethod;
    private LayoutInflater mInflater;
    /**
     * Adapter position of the checked row, or -1 for none, since positions start at 0.
     */
    private int mSelectedItem;
	private Action0 mOnFinalSaleDealAction;
	/**
	 * Unfiltered variants. applyFilter always starts from this list, so each new filter replaces
	 * the last one instead of narrowing its result.
	 */
	private List<Variant> mOriginalList;
	private boolean mShowRadioButton = true;
	/**
	 * Passed to the current-price formatter and fixed for the adapter's lifetime.
	 */
	private final boolean mUseRequestQuote;

	private OnCheckAvailabilityListener mListener;

	public VariantSelectionAdapter(Context context, List<Variant> items, PicturesManager picturesManager, NavigationController navigationController, boolean useRequestQuote) {
        super(items);
        mContext = context;
	    // Copied so that adding to or removing from the caller's list later does not change what
	    // applyFilter searches.
	    mOriginalList = new ArrayList<>(items);
        mPicturesManager = picturesManager;
        mInflater = LayoutInflater.from(context);
        mSelectedItem = -1;
	    mUrlMovementMethod = new UrlMovementMethod(navigationController);
		mUseRequestQuote = useRequestQuote;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the detailed layout, whatever the view type.
            return new ViewHolder(mInflater.inflate(R.layout.variant_row_detailed, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the variant at the holder's current adapter position, not at the position
        // argument.
        final Variant variant = get(holder.getAdapterPosition());
        // A variant without an image gets the placeholder directly, with no load request.
        if(variant.getImage() != null) {
	        mPicturesManager.loadSmallImage(holder.image, variant.getImage(), R.drawable.placeholder, false, false);
        } else {
            holder.image.setImageResource(R.drawable.placeholder);
        }
        holder.title.setText(variant.getName());
        final String oldPrice = PriceFormattersKt.getOldPrice(variant);
        final String currentPrice = PriceFormattersKt.getCurrentPrice(variant, mContext, mUseRequestQuote);
        final String save = PriceFormattersKt.getSavings(variant, mContext);
        final String priceUom = PriceFormattersKt.getFormattedPricePerUom(variant);
        final SpannableUtil oldPriceText = new SpannableUtil(oldPrice);
        // Only an old price that starts with "$" is struck through; any other text is shown plain.
        if(!oldPrice.isEmpty() && oldPrice.startsWith("$")) {
            oldPriceText.strike(oldPrice);
        }
        // With a per-unit price, the savings move into parentheses after the old price, because
        // the save view below holds the unit price. For example, "$10.00" and "Save $2" give
        // "$10.00 (Save $2)", with only the "$10.00" struck.
        if(!priceUom.isEmpty() && !save.isEmpty()) {
            oldPriceText.append(" (").append(save).append(")");
        }
        holder.oldPrice.setText(oldPriceText);
        holder.price.setText(currentPrice);
        // Without a unit price, the save view shows the savings and is hidden when they are empty
        // or the segment sale price is hidden. With a unit price, it always shows that price.
        if(priceUom.isEmpty()) {
            holder.save.setText(save);
            holder.save.setVisibility(!save.isEmpty() && !variant.isSegmentSalePriceHidden() ? View.VISIBLE : View.GONE);
        } else {
            holder.save.setText(priceUom);
            holder.save.setVisibility(View.VISIBLE);
        }

        // A hidden segment sale price shrinks the price text and turns the save line red. The
        // other branch restores the normal size and color, which a reused holder needs.
        if(variant.isSegmentSalePriceHidden()) {
	        holder.price.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.small_size));
	        holder.save.setTextColor(mContext.getResources().getColor(R.color.price_red));
        } else {
	        holder.price.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.product_price_size));
	        holder.save.setTextColor(mContext.getResources().getColor(R.color.third_text_color));
        }

		// Details are built from whichever of code, MPN and UPC are non-empty. MPN goes on its own
		// line on phones and on the same line elsewhere, and UPC always starts a new line. For
		// example, code "A1" and UPC "123" give "Code: A1\nUPC: 123".
		if (mIsDetailed) {
			holder.code.setVisibility(View.VISIBLE);
			String code = variant.getCode();
			String manufacturerCode = variant.getManufacturerCode();
			String upc = variant.getUpc();
			boolean isPhone = mContext.getResources().getBoolean(R.bool.is_phone);
			StringBuilder details = new StringBuilder();

			if (!TextUtils.isEmpty(code)) {
				details.append("Code: ").append(variant.getCode());
			}

			if (!TextUtils.isEmpty(manufacturerCode)) {
				details.append(isPhone ? "\n" : " ").append("MPN: ").append(variant.getManufacturerCode());
			}

			if (!TextUtils.isEmpty(upc)) {
				details.append("\nUPC: ").append(variant.getUpc());
			}

			holder.code.setText(details);
        } else {
            holder.code.setVisibility(View.GONE);
        }

	    // An empty message falls back to the extended-backorder text; otherwise the message is
	    // parsed as HTML. The movement method makes links in it tappable through the navigation
	    // controller.
	    final CharSequence info = TextUtils.isEmpty(variant.getAvailabilityMessage()) ? mContext.getString(R.string.extended_backorder) : DeprecationManager.fromHtml(variant.getAvailabilityMessage());
	    holder.availabilityInfo.setText(info);
	    holder.availabilityInfo.setMovementMethod(mUrlMovementMethod);

	    // An empty message or a call-to-order variant shows the check-availability link instead of
	    // the availability text, so exactly one of the two containers is visible.
	    if (TextUtils.isEmpty(variant.getAvailabilityMessage()) || variant.isCallToOrder()) {
		    holder.mAvailabilityContainer.setVisibility(View.GONE);
		    holder.mCheckAvailabilityContainer.setVisibility(View.VISIBLE);
	    } else {
		    holder.mAvailabilityContainer.setVisibility(View.VISIBLE);
		    holder.mCheckAvailabilityContainer.setVisibility(View.GONE);
	    }

	    if (holder.madeInUsa != null) {
	    	holder.madeInUsa.setVisibility(variant.isMadeInUSA() ? View.VISIBLE : View.GONE);
	    }

		// Selection is compared against the holder's current position, so it follows the row if
		// items shift.
		final boolean isSelected = holder.getAdapterPosition() == mSelectedItem;
	    holder.itemView.setSelected(isSelected);
	    holder.radio.setChecked(isSelected);
		holder.radio.setVisibility(mShowRadioButton ? View.VISIBLE : View.GONE);
		holder.mRadioDivider.setVisibility(mShowRadioButton ? View.VISIBLE : View.GONE);

		String cashback = PriceFormattersKt.getCashback(variant, mContext);
		if (!cashback.isEmpty()) {
		    // The cashback amount is inserted into the get_bucks string, and only that substring
		    // is colored green and made bold.
		    SpannableString cashbackSpan = new SpannableString(mContext.getString(R.string.get_bucks, cashback));
			SpanUtil.colorize(cashbackSpan, cashback, ContextCompat.getColor(mContext, R.color.green));
			SpanUtil.setTextStyle(cashbackSpan, cashback, Typeface.BOLD);
			holder.mCashback.setText(cashbackSpan);
			holder.mCashback.setVisibility(View.VISIBLE);
		} else {
			holder.mCashback.setVisibility(View.GONE);
		}

		setVariantSpecs(holder, variant.getSpecs());
		setVariantDeals(holder, variant.getVariantDeals());
    }

    /**
     * Redraws every row, since code visibility is decided at bind time.
     */
    public void setIsDetailed(boolean isDetailed){
        mIsDetailed = isDetailed;
        notifyDataSetChanged();
    }

	/**
	 * Filter results that arrive while a subscriber has no pending demand are dropped.
	 */
	public Observable<List<Variant>> onFilter() {
		return mOnFilter.asObservable().onBackpressureDrop();
	}

	public Observable<CouponData> onCouponClicked() {
		return mOnCouponClicked.asObservable().onBackpressureDrop();
	}

	/**
	 * Unlike the other streams, this keeps the most recent tap when the subscriber lags.
	 */
	public Observable<Variant> onCashbackClicked() {
		return mOnCashback.asObservable().onBackpressureLatest();
	}

	/**
	 * Passing -1 clears the selection; every row is rebound so the radios update.
	 */
	public void setSelectedItem(int pos){
	    mSelectedItem = pos;
        notifyDataSetChanged();
    }

    /**
     * Read when a coupon code is copied, so it applies at once to rows already bound.
     */
    public void setIsDialog(boolean isDialog) {
	    mIsDialog = isDialog;
    }

	/**
	 * Triggers no refresh, so rows on screen keep their radio visibility until they are rebound.
	 */
	public void setShowRadioButton(boolean showRadioButton) {
		mShowRadioButton = showRadioButton;
	}

	public void setOnCheckAvailabilityListener(OnCheckAvailabilityListener listener) {
		mListener = listener;
	}

	public void setOnFinalSaleDealAction(Action0 action) {
		mOnFinalSaleDealAction = action;
	}

    public interface OnCheckAvailabilityListener {
        void onCheckAvailabilityClicked();
    }

	/**
	 * Each specification becomes one TextView reading "Name: v1, v2" with the name part bold. For
	 * example, "Color" with Red and Blue renders "Color: Red, Blue". Nothing is added when the row
	 * has no container or the variant has no specs.
	 */
	private void setVariantSpecs(ViewHolder holder, List<Specification> specs) {
		if (holder.descriptionContainer != null && specs != null) {
			for (Specification spec : specs) {
				String name = spec.getSpecificationName() + ": ";
				StringBuilder sb = new StringBuilder();

				List<Value> values = spec.getValues();
				// A spec with null values still gets a row showing just its name and colon.
				if (values != null) {
					for (int i = 0; i < values.size(); i++) {
						if (i > 0) sb.append(", ");
						Value value = values.get(i);
						sb.append(value.getValue());
					}
				}

				TextView tv = new TextView(mContext);
				tv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
				SpannableString spanString = new SpannableString(name + sb.toString());
				spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				tv.setText(spanString);

				holder.descriptionContainer.addView(tv);
			}
			holder.descriptionContainer.setVisibility(View.VISIBLE);
			// Spec rows are added dynamically, so this holder must not be reused for another variant
			holder.setIsRecyclable(false);
		}
	}

	private void setVariantDeals(ViewHolder holder, List<VariantDeal> variantDeals) {
		// Null or empty deals hide the badge view; otherwise the view gets the deals and two tap
		// listeners.
		if (variantDeals == null || variantDeals.isEmpty()) {
			holder.mVariantDeals.setVisibility(View.GONE);
		} else {
			holder.mVariantDeals.setVisibility(View.VISIBLE);
			holder.mVariantDeals.setDeals(variantDeals);
			// The context must implement SnackBarDelegate, or this cast throws when a code is
			// copied.
			holder.mVariantDeals.setOnCouponCodeListener(couponCode -> {
				if (mIsDialog) {
					((SnackBarDelegate) mContext).makeSnack(R.string.coupon_code_copied_message, holder.itemView);
				} else {
					((SnackBarDelegate) mContext).makeSnack(R.string.coupon_code_copied_message);
				}
			});
			// A final-deal tap runs the caller's action only if one has been set.
			holder.mVariantDeals.setOnFinalDealListener(() -> {
				if (mOnFinalSaleDealAction != null) {
					mOnFinalSaleDealAction.call();
				}
			});
		}
	}

	/**
	 * Keeps a variant when filter.fit accepts it and, if a query is set, when the lower-cased
	 * query appears in its lower-cased name, SKU, MPN, code or UPC. Null fields never match. For
	 * example, the query "AB" matches the SKU "xab-1".
	 */
	public void applyFilter(VariantFilter filter) {
		List<Variant> filteredList = new ArrayList<>();

		for (Variant variant : mOriginalList) {
		    boolean isFit = filter.fit(variant);

		    if (!TextUtilities.isEmpty(filter.getQuery())) {
			    String searchText = filter.getQuery().toString().toLowerCase();
			    isFit &= (variant.getName() != null && variant.getName().toLowerCase().contains(searchText)) ||
					    (variant.getSku() != null && variant.getSku().toLowerCase().contains(searchText)) ||
					    (variant.getManufacturerCode() != null && variant.getManufacturerCode().toLowerCase().contains(searchText)) ||
					    (variant.getCode() != null && variant.getCode().toLowerCase().contains(searchText)) ||
					    (variant.getUpc() != null && variant.getUpc().toLowerCase().contains(searchText));
		    }

		    if (isFit) {
				filteredList.add(variant);
		    }
		}

		// Items are replaced before the emission, so subscribers see an adapter that already holds
		// the filtered list.
		setItems(filteredList);
		mOnFilter.onNext(filteredList);
	}

	/**
	 * The binding class fills these fields; descriptionContainer is the only one that may be null.
	 */
	class ViewHolder extends BaseAdapter.ViewHolder {

		@BindView(R.id.image)
		LoadingImageView image;

		@BindView(R.id.text)
		TextView title;

		@BindView(R.id.old_price)
		TextView oldPrice;

		@BindView(R.id.price)
		TextView price;

		@BindView(R.id.save)
		TextView save;

        @BindView(R.id.made_in_usa)
        RelativeLayout madeInUsa;

        @BindView(R.id.ll_availability)
        LinearLayout mAvailabilityContainer;

        @BindView(R.id.info)
        TextView availabilityInfo;

        @BindView(R.id.ll_check_availability)
        LinearLayout mCheckAvailabilityContainer;

        @BindView(R.id.v_radio_divider)
        View mRadioDivider;

	    @BindView(R.id.radio_blue)
		OpRadioButtonBlue radio;

        @BindView(R.id.code)
        TextView code;

	    @BindView(R.id.rv_variant_deals)
	    VariantDealsBadgeView mVariantDeals;

	    @BindView(R.id.tv_cashback)
		TextView mCashback;

		@Nullable
	    @BindView(R.id.description_container)
		LinearLayout descriptionContainer;

		public ViewHolder(View itemView) {
			super(itemView);
		}

		@OnClick(R.id.ll_check_availability)
		void onCheckAvailabilityClicked() {
            // Taps are ignored while no listener is set.
            if (mListener != null) {
                mListener.onCheckAvailabilityClicked();
            }
		}

		@OnClick(R.id.tv_cashback)
		void onCashbackClicked() {
			// A holder being removed reports NO_POSITION, and the tap is then ignored instead of
			// reading an invalid index.
			int position = getAdapterPosition();
			if (position != RecyclerView.NO_POSITION) {
				mOnCashback.onNext(get(position));
			}
		}

		@Override
		public void onClick(View v) {
			// The new position is stored before the base class handles the click. No rows are
			// rebound here, so radios refresh only on a later bind.
			mSelectedItem = getAdapterPosition();
			super.onClick(v);
		}

	}
}
