/*
 * Shows a single review, passed in the launching intent as a Parceler-wrapped extra under
 * KEY_REVIEW. onCreate unwraps it, and onStart fills every view from it on each start through
 * setReview, setReviewProduct, updateReviewFeedback and formatAuthorName. On non-phone layouts a
 * product picture fragment is found by tag or newly added. Its prices come from a catalog request,
 * and the write-review action stays inert until that full product has loaded. Phone layouts
 * instead offer optional view-product and write-review buttons, which use the product embedded in
 * the review.
 */
package com.telvovel.mobileapp.review.single.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.app.telvovel.R;
import com.app.telvovel.views.StarRating;
import com.app.telvovel.views.textviews.TextLeadingMarginSpan;
import com.telvovel.mobileapp.cart.views.ForgivingMovementMethod;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.review.list.fragment.ReviewProductPictureFragment;
import com.telvovel.mobileapp.review.list.fragment.ReviewProductPictureFragmentBuilder;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.legacy.models.product.MyFeedbackReport;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;
import com.telvovel.opcart.commons.legacy.models.review.ReviewAuthor;
import com.telvovel.opcart.commons.legacy.models.review.ReviewLink;
import com.telvovel.opcart.commons.legacy.utility.IntegerFormatter;
import com.telvovel.opcart.commons.legacy.utility.OpDateUtils;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class SingleReviewActivity extends OpProgressActivity {
	public static final String KEY_REVIEW = "review";

	@BindView(R.id.tv_title) TextView mTitle;
	@BindView(R.id.tv_review_title) TextView mReviewTitle;
	@BindView(R.id.tv_review_text) TextView mReviewText;
	@BindView(R.id.sr_rating) StarRating mRating;
	@BindView(R.id.tv_pros) TextView mPros;
	@BindView(R.id.tv_cons) TextView mCons;
	@BindView(R.id.tv_best_used_for) TextView mBestUsedFor;
	@BindView(R.id.tv_author) TextView mAuthor;
	@BindView(R.id.tv_would_recommend) TextView mWouldRecommend;
	@BindView(R.id.tv_expert_review) TextView mExpertReview;
	@BindView(R.id.iv_vote_up) TextView mUpVote;
	@BindView(R.id.iv_vote_down) TextView mDownVote;
	@BindView(R.id.iv_report_flag) View mReportFlag;
	@BindView(R.id.tv_helpful_label) TextView mHelpfulLabel;
	@BindView(R.id.tv_review_for) TextView mProductTitle;

	@BindView(R.id.ll_product_title_container) View mProductTitleContainer;
	@BindView(R.id.iv_product_image) LoadingImageView mProductImage;


	@Inject PicturesManager mPicturesManager;
	@Inject NavigationController mNavigationController;
	@Inject OpCatalogRepository mCatalogRepository;

	private ReviewResource mReview;
	private ProductInfo mProduct;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_review);
		// Every later setup step dereferences mReview without a null check, so the extra must be
		// present.
		mReview = Parcels.unwrap(getIntent().getParcelableExtra(KEY_REVIEW));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so views are refilled and, on non-phone layouts, the catalog
		// request is issued again each time.
		setupViews();
	}

	/**
	 * Optional lets the binding succeed in layouts that lack this button.
	 */
	@Optional
	@OnClick(R.id.btn_view_product)
	void onViewProduct() {
		mNavigationController.productDetails(mReview.getProduct().getId());
	}

	@Optional
	@OnClick(R.id.btn_write_review)
	void onWriteReview() {
		// Prices here come from the review's embedded product, not from the catalog product loaded
		// for the fragment.
		final ProductInfo product = mReview.getProduct();

		final String oldPrice = PriceFormattersKt.getOldPrice(product, this);
		final String fullPrice = PriceFormattersKt.getCurrentPrice(product, this, true);
		final String savings = PriceFormattersKt.getSavings(product, this);
		mNavigationController.writeReview(product.getId(), product.getFullName(),
				product.getPrimaryImage(), oldPrice, fullPrice, savings);
	}

	private void setupViews() {
		// An absent author yields an empty name in the title.
		mTitle.setText(getString(R.string.someones_review_of_something, mReview.getAuthor() != null ? mReview.getAuthor().getName() : "", mReview.getProduct().getFullName()));
		setReview();
		if (!isPhone()) {
			// Looking the fragment up by tag lets one that already exists be reused instead of
			// adding a second copy; the listener is set on either one.
			ReviewProductPictureFragment fragment = (ReviewProductPictureFragment) getSupportFragmentManager()
					.findFragmentByTag(ReviewProductPictureFragment.TAG);
			boolean isNewFragment = false;
			if (fragment == null) {
				isNewFragment = true;
			}
			ProductInfo product = mReview.getProduct();
			if (isNewFragment) {
				fragment = new ReviewProductPictureFragmentBuilder(product.getFullName(), true)
						.pictureUrl(product.getPrimaryImage())
						.build();
			}
			fragment.setOnActionsListener(new ReviewProductPictureFragment.OnActionsListener() {
				@Override
				public void onViewProduct() {
					mNavigationController.productDetails(mReview.getProduct().getId());
				}

				@Override
				public void onWriteReview() {
					// Ignored until the catalog product has arrived in mProduct.
					if (mProduct != null) {
						final String oldPrice = PriceFormattersKt.getOldPrice(mProduct, SingleReviewActivity.this);
						final String fullPrice = PriceFormattersKt.getCurrentPrice(mProduct, SingleReviewActivity.this, true);
						final String savings = PriceFormattersKt.getSavings(mProduct, SingleReviewActivity.this);

						// Id, name and image come from the review's product, while the three
						// prices come from the fetched catalog product.
						mNavigationController.writeReview(product.getId(), product.getFullName(),
								product.getPrimaryImage(), oldPrice, fullPrice, savings);
					}
				}
			});
			if (isNewFragment) {
				addFragment(R.id.fl_review_picture_container, fragment, ReviewProductPictureFragment.TAG, false);
			}
			// A final alias so the lambda below can capture the fragment.
			final ReviewProductPictureFragment pictureFragment = fragment;
			subscribe(mCatalogRepository.product(product.getId()), (fullProduct) -> {
				mProduct = fullProduct;
				pictureFragment.updatePrices(PriceFormattersKt.getOldPrice(fullProduct, this),
						PriceFormattersKt.getCurrentPrice(mProduct, this, true),
						PriceFormattersKt.getSavings(mProduct, this));
			});
		}

		loadSiteWideBanner("/my-account/account-reviews");
	}

	public void setReview() {
		String helpfulYes = IntegerFormatter.format(mReview.getHelpfulYes());
		String helpfulTotal = IntegerFormatter.format(mReview.getHelpfulTotal());

		// Hides the helpful line when nobody has voted yet.
		mHelpfulLabel.setVisibility(mReview.getHelpfulTotal() == 0 ? View.GONE : View.VISIBLE);

		final ReviewAuthor author = mReview.getAuthor();

		// The author line is hidden only when there is neither an author nor a positive timestamp.
		mAuthor.setVisibility(author == null && mReview.getAddedAt() <= 0 ? View.GONE : View.VISIBLE);
		mPros.setVisibility(mReview.getPros() == null || mReview.getPros().isEmpty() ? View.GONE : View.VISIBLE);
		mCons.setVisibility(mReview.getCons() == null || mReview.getCons().isEmpty() ? View.GONE : View.VISIBLE);
		mBestUsedFor.setVisibility(mReview.getBestUsedFor() == null || mReview.getBestUsedFor().isEmpty() ? View.GONE : View.VISIBLE);

		mHelpfulLabel.setText(getResources().getString(R.string.people_found_this_helpful, helpfulYes, helpfulTotal));
		mReviewTitle.setText(mReview.getTitle());
		mReviewText.setText(mReview.getText());
		mRating.setRating(mReview.getRating());

		// Lists are joined with ", ", so ["light", "fast"] becomes "light, fast" inside the
		// formatted string.
		final SpannableString pros = new SpannableString(getString(R.string.review_pros, TextUtilities.join(", ", mReview.getPros())));
		final SpannableString cons = new SpannableString(getString(R.string.review_cons, TextUtilities.join(", ", mReview.getCons())));
		final SpannableString bestUsedFor = new SpannableString(getString(R.string.review_best_used_for, TextUtilities.join(", ", mReview.getBestUsedFor())));
		final SpannableString wouldRecommend = new SpannableString(getString(R.string.review_would_recommend, getString(mReview.isRecommend() ? R.string.yes : R.string.no)));

		// Colours the label portion of each line with third_text_color.
		SpanUtil.colorize(pros, getString(R.string.pros), ContextCompat.getColor(this, R.color.third_text_color));
		SpanUtil.colorize(cons, getString(R.string.cons), ContextCompat.getColor(this, R.color.third_text_color));
		SpanUtil.colorize(bestUsedFor, getString(R.string.best_used_for), ContextCompat.getColor(this, R.color.third_text_color));
		SpanUtil.colorize(wouldRecommend, getString(R.string.would_recommend), ContextCompat.getColor(this, R.color.third_text_color));

		mPros.setText(pros);
		mCons.setText(cons);
		mBestUsedFor.setText(bestUsedFor);
		mWouldRecommend.setText(wouldRecommend);

		// Measuring with UNSPECIFIED gives the stars' natural width before layout. The gutter is
		// that width plus 2dp, applied as a leading-margin span over the whole author text.
		mRating.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		final int gutter = mRating.getMeasuredWidth() + PixelUtil.dpToPx(this, 2);

		SpannableString formattedAuthor = new SpannableString(formatAuthorName());
		formattedAuthor.setSpan(new TextLeadingMarginSpan(1, gutter), 0, formattedAuthor.length(), 0);
		if (author != null) {
			final List<ReviewLink> links = author.getLinks();
			if (links != null && !links.isEmpty()) {
				// The name becomes a link to the author's review list only when the author has
				// links. LinkMovementMethod is what lets the ClickableSpan receive taps.
				SpanUtil.setClickableSpan(formattedAuthor, author.getName(), this, () -> mNavigationController.authorsReviewsList(author));
				mAuthor.setMovementMethod(LinkMovementMethod.getInstance());
			}
		}

		mAuthor.setText(formattedAuthor);

		mExpertReview.setVisibility(mReview.isExpertReview() ? View.VISIBLE : View.GONE);
		updateReviewFeedback();
		setReviewProduct();
	}

	private void setReviewProduct() {
		final ProductInfo productInfo = mReview.getProduct();
		// A review without a product hides both the image and the title row.
		if (productInfo == null) {
			mProductImage.setVisibility(View.GONE);
			mProductTitleContainer.setVisibility(View.GONE);
			return;
		}

		mProductImage.setVisibility(View.VISIBLE);
		mProductTitleContainer.setVisibility(View.VISIBLE);

		if (isPhone()) {
			mPicturesManager.loadSquareImage(mProductImage, productInfo.getPrimaryImage(),
					R.drawable.placeholder, true, false);
		} else {
			// On non-phone layouts the picture fragment shows the image, so this view stays
			// hidden, though its click listener is still set below.
			mProductImage.setVisibility(View.GONE);
		}

		mProductImage.setOnClickListener(view -> mNavigationController.productDetails(productInfo.getId()));
		String productTitle = productInfo.getFullName();

		SpannableString spanText = new SpannableString(productTitle);
		// The whole product title is the clickable span, leading to product details; the movement
		// method set below lets the span handle taps.
		SpanUtil.setClickableSpan(spanText, productTitle, this,
				() -> mNavigationController.productDetails(productInfo.getId()));
		mProductTitle.setText(spanText);
		mProductTitle.setMovementMethod(new ForgivingMovementMethod());
	}

	private void updateReviewFeedback() {
		final MyFeedbackReport myFeedbackReport = mReview.getFeedbackReport();
		final String helpfulCount = String.valueOf(mReview.getHelpfulYes());
		final String totalHelpfulCount = String.valueOf(mReview.getHelpfulTotal());

		// Reviews whose status is "denied", compared case-insensitively, show no vote buttons.
		if ("denied".equalsIgnoreCase(mReview.getStatus())) {
			mUpVote.setVisibility(View.GONE);
			mDownVote.setVisibility(View.GONE);
		} else {
			// With no feedback report neither button is selected; otherwise exactly one is, by
			// isHelpful.
			mUpVote.setSelected(myFeedbackReport != null && myFeedbackReport.isHelpful());
			mDownVote.setSelected(myFeedbackReport != null && !myFeedbackReport.isHelpful());
			mUpVote.setText(helpfulCount);
			mDownVote.setText(String.valueOf(mReview.getHelpfulNo()));
		}

		// The report flag is hidden in every case.
		mReportFlag.setVisibility(View.GONE);

		mHelpfulLabel.setText(getResources().getString(R.string.people_found_this_helpful, helpfulCount, totalHelpfulCount));
	}

	private String formatAuthorName() {
		StringBuilder sb = new StringBuilder();

		// Added-at timestamp is in seconds
		String date = OpDateUtils.formatDate(new Date(mReview.getAddedAt() * 1000L));
		String name = null;
		String country = null;
		String state = null;

		final ReviewAuthor author = mReview.getAuthor();
		if (author != null) {
			name = author.getName();
			country = author.getCountry();
			state = author.getState();
		}


		// Traced: name N, date D, country C and state S give "by N, D, from C, S". With no author
		// only D remains, and a state without a country is dropped.
		if (!TextUtils.isEmpty(name)) {
			sb.append("by ").append(name).append(", ");
		}

		if (!date.isEmpty()) {
			sb.append(date);
		}

		if (!TextUtils.isEmpty(country)) {
			sb.append(", from ").append(country);
			if (!TextUtils.isEmpty(state)) {
				sb.append(", ").append(state);
			}
		}

		return sb.toString();
	}

}
