/*
 * Fills the review section of a product page from the product published by a ViewModel shared with
 * the hosting activity. Each time a product arrives, setReviewMap collects the most helpful
 * positive and negative reviews under string-resource titles, and when neither exists it asks the
 * repository for reviews and adds the first as the most recent. setAdapterList then shows either
 * the list with a "view all" count or the empty container, and attaches listeners for voting,
 * reporting, navigation and writing a review. mProduct and mReviewMap are the state these steps
 * share, so setProduct must assign mProduct before calling them.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.review;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.DialogCloseButton;
import com.app.opticsplanet.views.recycleview.VerticalRecycleView;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModel;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModelFactory;
import com.telvovel.mobileapp.catalog.product.review.adapter.ProductPageReviewsAdapter;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.review.list.dialog.ReportAbuseDialogFragment;
import com.telvovel.mobileapp.review.list.dialog.ReportAbuseDialogFragmentBuilder;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.domain.repository.OpReviewRepository;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;
import com.telvovel.opcart.commons.legacy.models.product.Reviews;
import com.telvovel.opcart.commons.legacy.models.product.ReviewsStatistics;
import com.telvovel.opcart.commons.legacy.models.review.ReviewAuthor;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ProductReviewFragment extends OpProgressFragment {

    @BindView(R.id.cl_no_review_container)
    ConstraintLayout mContainer;

    @BindView(R.id.tv_write_a_review)
    TextView mWriteReviewFooter;

    @BindView(R.id.tv_view_all)
    TextView mViewAll;

    @BindView(R.id.rv_reviews_list)
    VerticalRecycleView mReviewsList;

    @Inject
    ProductDetailViewModelFactory mViewModelFactory;

    @Inject
    NavigationController mNavigationController;

    @Inject
    AuthorizationManager mAuthorizationManager;

    @Inject
    OpReviewRepository mReviewRepository;

    /**
     * Maps a review title to its review; rebuilt for each product in setReviewMap and reassigned
     * by the fallback callback in requestReviews.
     */
    private HashMap<String, ReviewResource> mReviewMap;

    private ProductDetailViewModel mViewModel;

    private ProductInfo mProduct;

    private ProductPageReviewsAdapter mAdapter;

    private String mTitle;

    private String mProductId;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.catalog_product_details_review_fragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each return to the fragment subscribes to the product stream
        // again.
        setupViewModel();
    }

    private void setupViewModel() {
        // Scoped to the progress activity, so this fragment gets the same ProductDetailViewModel
        // instance as other fragments of that activity.
        mViewModel = ViewModelProviders.of(getProgressActivity(), mViewModelFactory).get(ProductDetailViewModel.class);
        subscribe(mViewModel.product(), this::setProduct);
    }

    private void setProduct(ProductInfo productInfo) {
        mProduct = productInfo;
        setReviewMap();
        setAdapterList();
        // Nested scrolling is turned off so the list moves with the surrounding page instead of
        // scrolling on its own.
        mReviewsList.setNestedScrollingEnabled(false);
    }

    private void setReviewMap() {
        HashMap<String, ReviewResource> reviewMap = new HashMap<>();

        if (mProduct.getHelpfulPositive() != null)
            reviewMap.put(getString(R.string.most_helful_positive_review), mProduct.getHelpfulPositive());

        if (mProduct.getHelpfulNegative() != null)
            reviewMap.put(getString(R.string.most_helful_negative_review), mProduct.getHelpfulNegative());

        // No helpful reviews: load the most recent one instead
        if (reviewMap.isEmpty()) {
            requestReviews(reviewMap);
        }

        // If the fallback request has not answered yet, this stores a still-empty map and the
        // first setAdapterList shows the empty container; the callback later puts the review into
        // this same map object and calls setAdapterList again.
        mReviewMap = reviewMap;
    }

    private void requestReviews(HashMap<String, ReviewResource> reviewMap) {
        // Requests reviews for the product URL with the listed sub-resources expanded; only the
        // first returned review is used.
        Observable<Reviews> reviewsObservable = mReviewRepository
                .getReviews(mProduct.getUrl(),
                        "pros,cons,bestUsedFor,author,myFeedbackReport", null, 1, null);

        Action1<Reviews> onReviewsLoaded = reviews -> {
            // A null response, a null list or an empty list leaves the map empty, so the
            // empty-state container stays visible.
            if (reviews != null && reviews.getReviewResources() != null && !reviews.getReviewResources().isEmpty()) {
                reviewMap.put(getString(R.string.most_recent_review), reviews.getReviewResources().get(0));
                mReviewMap = reviewMap;
                setAdapterList();
            }
        };

        // The ViewModel's isHostActivity flag chooses which lifecycle helper runs the request;
        // either way results reach the same callback.
        if (mViewModel.isHostActivity()) {
            execute(reviewsObservable, onReviewsLoaded);
        } else {
            subscribe(reviewsObservable, onReviewsLoaded);
        }
    }

    private void setAdapterList() {
        mTitle = mProduct.getFullName();
        mProductId = mProduct.getId();
        ReviewsStatistics reviewsStatistics = mProduct.getReviewsStatistics();
        // Prices are formatted once here and captured by every navigation listener below, so those
        // listeners use the values from this call.
        String oldPrice = PriceFormattersKt.getOldPrice(mProduct, getContext());
        String newPrice = PriceFormattersKt.getCurrentPriceForCarousel(mProduct, getContext(), true);
        String savings = PriceFormattersKt.getSavings(mProduct, getContext());

        // The list needs both statistics and at least one review; for example, a product with
        // statistics but no helpful review and no recent review takes the else branch.
        if (reviewsStatistics != null && !mReviewMap.isEmpty()) {

            mContainer.setVisibility(View.GONE);
            mViewAll.setVisibility(View.VISIBLE);
            mReviewsList.setVisibility(View.VISIBLE);
            setViewAllCount(mViewAll, reviewsStatistics.getTotalReviewCount());

            // An adapter already on the list is reused, keeping the constructor arguments from
            // when it was first built; only its listener is replaced below.
            mAdapter = (ProductPageReviewsAdapter) mReviewsList.getAdapter();
            if (mAdapter == null) {
                mAdapter = new ProductPageReviewsAdapter(
                        getProgressActivity(),
                        mReviewMap,
                        mAuthorizationManager,
                        reviewsStatistics.getTotalReviewCount(),
                        reviewsStatistics.getAverageRating());
                mReviewsList.setAdapter(mAdapter);
            }
            mAdapter.setReviewActionsListener(new ProductPageReviewsAdapter.ReviewActionsListener() {
                @Override
                public void vote(ReviewResource review, int vote) {
                    // A vote of 0 removes the user's feedback; 1 posts positive feedback and any
                    // other value posts negative, since the flag is vote == 1 (for example, -1
                    // gives false). Results and errors are ignored.
                    if (vote == 0) {
                        subscribe(mReviewRepository.deleteReviewFeedback(review.getReviewId()), feedbackResponse -> {
                        }, throwable -> {
                        });
                    } else {
                        subscribe(mReviewRepository.postReviewFeedback(review.getReviewId(), vote == 1), feedback -> {

                        }, throwable -> {
                        });
                    }
                }

                @Override
                public void report(ReviewResource review) {
                    ReportAbuseDialogFragment fragment = new ReportAbuseDialogFragmentBuilder(review.getReviewId()).build();
                    // The dialog's close stream tells whether the review was reported; a true
                    // value adds the review id to the adapter's reported list.
                    fragment.onCloseDialog().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(reported -> {
                                if (reported) {
                                    mAdapter.addToReportedList(review.getReviewId());
                                }
                            })
                            .subscribe();
                    fragment.show(getProgressActivity().getSupportFragmentManager(), ReportAbuseDialogFragment.TAG);
                }

                @Override
                public void viewAll() {
                    mNavigationController.reviews(
                            mProduct.getFullName(),
                            mProduct.getId(),
                            mProduct.getPrimaryImage(),
                            oldPrice,
                            newPrice,
                            savings,
                            mProduct.getReviewsStatistics());
                }

                @Override
                public void navigateToWriteReview() {
                    mNavigationController.writeReview(mProductId, mTitle,
                            mProduct.getPrimaryImage(), oldPrice, newPrice, savings);
                }

                @Override
                public void navigateToAuthor(ReviewAuthor author) {
                    mNavigationController.authorsReviewsList(author);
                }
            });

            mViewAll.setOnClickListener(view -> mNavigationController.reviews(
                    mProduct.getFullName(),
                    mProduct.getId(),
                    mProduct.getPrimaryImage(),
                    oldPrice,
                    newPrice,
                    savings,
                    mProduct.getReviewsStatistics()));
        } else {
            mContainer.setVisibility(View.VISIBLE);
            mViewAll.setVisibility(View.GONE);
            mReviewsList.setVisibility(View.GONE);
        }

        // Set on both branches, so writing a review stays reachable when no reviews are shown. A
        // logged-out customer gets a dialog offering register, sign in, guest or close; each
        // choice except close leads to the same writeReview navigation.
        mWriteReviewFooter.setOnClickListener(view -> {
            if (!isCustomerLoggedIn()) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext());
                View dialogView = LayoutInflater.from(view.getContext())
                        .inflate(R.layout.review_login_checker_layout, null);
                dialogBuilder.setView(dialogView);
                AlertDialog alertDialog = dialogBuilder.create();

                GradientDrawable gd = new GradientDrawable();
                gd.setColor(ContextCompat.getColor(getProgressActivity(), R.color.white));
                // GradientDrawable takes this radius in pixels.
                gd.setCornerRadius(10);
                dialogView.setBackground(gd);

                alertDialog.show();

                TextView register = dialogView.findViewById(R.id.register);
                register.setOnClickListener(view1 -> {
                    alertDialog.dismiss();
                    mAuthorizationManager.createAccount(getProgressActivity().getSupportFragmentManager(),
                            session -> mNavigationController.writeReview(mProductId, mTitle, mProduct.getPrimaryImage(),
                                    oldPrice, newPrice, savings));
                });

                TextView login = dialogView.findViewById(R.id.sign_in);
                login.setOnClickListener(view2 -> mAuthorizationManager.login(getProgressActivity(),
                        () -> mNavigationController.writeReview(mProductId, mTitle, mProduct.getPrimaryImage(),
                                oldPrice, newPrice, savings)));

                TextView continueAsGuest = dialogView.findViewById(R.id.continue_as_guest);
                continueAsGuest.setOnClickListener(view1 -> {
                    alertDialog.dismiss();
                    mNavigationController.writeReview(mProductId, mTitle, mProduct.getPrimaryImage(),
                            oldPrice, newPrice, savings);
                });

                DialogCloseButton close = dialogView.findViewById(R.id.close);
                close.setOnClickListener(view1 -> alertDialog.dismiss());
            } else {
                mNavigationController.writeReview(mProductId, mTitle, mProduct.getPrimaryImage(),
                        oldPrice, newPrice, savings);
            }
        });
    }

    private void setViewAllCount(TextView viewAll, int count) {
        // For count 12 the text reads the view-all string followed by "(12)" in grey; setText
        // replaces the earlier text first, so repeated calls do not stack counts.
        String text = "(" + count + ")";
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getProgressActivity(), R.color.old_gray)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewAll.setText(getString(R.string.view_all_));
        viewAll.append(spannable);
    }
}
