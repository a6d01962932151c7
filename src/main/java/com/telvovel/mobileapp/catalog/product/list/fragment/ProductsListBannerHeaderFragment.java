/*
 * Shows the header above a product list. Once the fragment starts, it reads page details from an
 * activity-scoped ProductListViewModel and fills in the title, banner image, optional block,
 * read-more control and an "ends in" line. Each time the banner reports a new height, the text
 * holder is resized to match and the parent layout is made visible. Read-more taps leave the
 * fragment only through the onReadMoreClicked stream.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.catalog.product.list.view.OptionalBlockView;
import com.telvovel.mobileapp.catalog.product.list.viewmodel.ProductListViewModel;
import com.telvovel.mobileapp.catalog.product.list.viewmodel.ProductListViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingResizableImageView;
import com.telvovel.opcart.android.base.view.loadingimageview.ResizableImageView;
import com.telvovel.opcart.commons.domain.model.catalog.PageDetails;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ProductsListBannerHeaderFragment extends OpProgressFragment
{
	public static final String TAG = "ProductsListBannerHeaderFragment";

	/**
	 * Used only off phones. Once the text is parsed as HTML, each &nbsp; becomes a non-breaking
	 * space, so a count stays on the same line as its word. With title Sale, 1234 products and 56
	 * models, the text reads Sale — 1,234 products / 56 models.
	 */
	private static final String TITLE_PATTERN = "%1$s \u2014&nbsp;%2$s&nbsp;products / %3$s&nbsp;models";
	/**
	 * A month counts as 31 days, so 62 days show as 2 months and 61 days as 1 month.
	 */
	private static final int DAYS_IN_ONE_MONTH = 31;
	/**
	 * Milliseconds in one day, 86,400,000, used to turn a time difference into whole days.
	 */
	private static final long ONE_DAY = 24 * 60 * 60 * 1000L;

	@Inject
	ProductListViewModelFactory mViewModelFactory;
	@BindView(R.id.title)
	TextView titleTextView;
	@BindView(R.id.parent_layout)
	View parentLayout;
	@BindView(R.id.vOptionalBlock)
	OptionalBlockView mOptionalBlock;
	@BindView(R.id.ends_in_text)
	TextView endsInTextView;
	@BindView(R.id.text_holder)
	View textHolder;
	@BindView(R.id.banner_image)
	LoadingResizableImageView bannerImage;
	@BindView(R.id.read_more)
	View readMoreView;
	@BindView(R.id.arrow_down)
	ImageView arrowDown;

	/**
	 * The US locale is fixed, so the counts are grouped with commas, as in 1,234, whatever the
	 * device locale.
	 */
	private final NumberFormat mFormatter = NumberFormat.getIntegerInstance(Locale.US);
	private ProductListViewModel mViewModel;
	/**
	 * Each tap emits true. Only subscribers already attached when a tap happens receive it, and
	 * nothing is replayed.
	 */
	private final PublishSubject<Boolean> mOnReadMoreClicked = PublishSubject.create();

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setContentView(R.layout.fragment_products_list_banner_header);
	}

	@Override
	public void onStart() {
		super.onStart();
		// This runs on every start, so the view model is looked up and pageDetails is subscribed
		// again each time the fragment starts.
		setupViewModel();
	}

	private void setupViewModel() {
		mViewModel = ViewModelProviders.of(getProgressActivity(), mViewModelFactory).get(ProductListViewModel.class);
		// mViewModel is assigned before subscribing because setTitle reads the product and variant
		// totals from it when a PageDetails arrives.
		subscribe(mViewModel.pageDetails(), this::setupViews);
	}

	private void setupViews(PageDetails pageDetails) {
		// Read-more is offered only when the description is neither null nor empty.
		boolean shouldShowMore = !TextUtils.isEmpty(pageDetails.getDescription());
		setTitle(pageDetails);
		bannerImage.getImageView().setAdjustViewBounds(true);
		bannerImage.getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
		((ResizableImageView) bannerImage.getImageView()).setOnHeightChangedListener(height -> {
			// The cast has to match the text holder's parent layout: ConstraintLayout params on
			// phones and LinearLayout params otherwise. The wrong type throws ClassCastException.
			if(getProgressActivity().isPhone()) {
				ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) textHolder.getLayoutParams();
				layoutParams.height = height;
				textHolder.setLayoutParams(layoutParams);
			} else {
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textHolder.getLayoutParams();
				layoutParams.height = height;
				textHolder.setLayoutParams(layoutParams);
			}
			// The header appears only after the banner has reported a height, so it is not shown
			// with an unsized text area.
			parentLayout.setVisibility(View.VISIBLE);
		});
		mPicturesManager.loadProductsListBannerImage(bannerImage, pageDetails.getBannerImage(),
				getProgressActivity().isPhone());
		// INVISIBLE rather than GONE keeps the control's space in the layout when there is no
		// description.
		readMoreView.setVisibility(shouldShowMore ? View.VISIBLE : View.INVISIBLE);
		if(shouldShowMore) {
			arrowDown.setImageResource(R.drawable.down_icon_white);
			readMoreView.setOnClickListener(view -> mOnReadMoreClicked.onNext(true));
		}
		setupEndDate(pageDetails.getExpirationDate());
		loadSiteWideBanner(pageDetails.getUrl());
		// The block needs both an optional title and optional text; if either is missing, it is
		// removed with GONE.
		if(!TextUtils.isEmpty(pageDetails.getOptionalTitle()) && !TextUtils.isEmpty(pageDetails.getOptionalText())) {
			mOptionalBlock.setOptionalInfo(pageDetails.getOptionalTitle(), pageDetails.getOptionalText(),
					getProgressActivity().getNavigationController());
			mOptionalBlock.setVisibility(View.VISIBLE);
		} else {
			mOptionalBlock.setVisibility(View.GONE);
		}
	}

	public Observable<Boolean> onReadMoreClicked() {
		return mOnReadMoreClicked.asObservable();
	}

	private void setTitle(PageDetails details) {
		Spanned pageTitle = DeprecationManager.fromHtml(details.getPageTitle());
		if(getProgressActivity().isPhone()) {
			titleTextView.setText(pageTitle);
		} else {
			// The %s conversion calls toString on the parsed title, so its spans are dropped and
			// only its plain text goes into the pattern.
			Spanned full = DeprecationManager.fromHtml(String.format(TITLE_PATTERN, pageTitle,
					mFormatter.format(mViewModel.getTotalProducts()), mFormatter.format(mViewModel.getTotalVariants())));
			SpannableString formattedTitle = new SpannableString(DeprecationManager.fromHtml(full.toString()));
			// Grey runs from the end of the title to the end of the text. In the Sale example it
			// starts at index 4 and covers the dash and both counts.
			formattedTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.default_grey)),
				pageTitle.length(), full.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			titleTextView.setText(formattedTitle);
		}
	}

	private void setupEndDate(Date endDate) {
		if(endDate != null) {
			Calendar currentDate = Calendar.getInstance();
			// Integer division truncates toward zero: 20 hours left give 0 and 36 hours give 1. A
			// past date gives zero or a negative number.
			long timeInDays = (endDate.getTime() - currentDate.getTimeInMillis()) / ONE_DAY;
			String daysToEndString;
			// More than 31 days switches to months. For example, 40 days give 40 / 31 = 1 month.
			if(timeInDays > DAYS_IN_ONE_MONTH) {
				long monthLeft = timeInDays / DAYS_IN_ONE_MONTH;
				daysToEndString = "in " + monthLeft + " " + getResources().getQuantityString(R.plurals.months, (int) monthLeft);
			} else if(timeInDays > 0) {
				daysToEndString = "in " + timeInDays + " " + getResources().getQuantityString(R.plurals.days, (int) timeInDays);
			} else {
				// Zero or negative days, including an end date already past, show as today.
				daysToEndString = getString(R.string.today);
			}
			endsInTextView.setText(getString(R.string.ends_in_something, daysToEndString));
			endsInTextView.setVisibility(View.VISIBLE);
		} else {
			// With no expiration date, the line is removed from the layout.
			endsInTextView.setVisibility(View.GONE);
		}
	}
}
