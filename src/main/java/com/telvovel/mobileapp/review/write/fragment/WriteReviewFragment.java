/*
 * Shows a review form for one product, taking the product id and title from the hosting activity's
 * intent and submitting the finished review through an activity-scoped WriteReviewViewModel.
 * onViewCreated reads the intent extras, and onStart first obtains the view model and then wires
 * the form, so mViewModel must be set before setupViews runs. The view model's author, country and
 * region streams fill the form, and its error and loading streams drive the host's error and
 * progress display. A successful submission pushes the returned Coupon into mSuccess for whoever
 * subscribed through onSuccess, while profile edits go to a separate screen whose result returns
 * in onActivityResult.
 */
package com.telvovel.mobileapp.review.write.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.review.write.view.ReviewFormView;
import com.telvovel.mobileapp.review.write.viewmodel.WriteReviewViewModel;
import com.telvovel.mobileapp.review.write.viewmodel.WriteReviewViewModelFactory;
import com.telvovel.opcart.commons.domain.model.OpReview;
import com.telvovel.opcart.commons.legacy.models.review.Author;
import com.telvovel.opcart.commons.legacy.models.review.Coupon;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observable;
import rx.subjects.PublishSubject;

public class WriteReviewFragment extends OpProgressFragment {

    public static final String TAG = "WriteReviewFragment";

    /**
     * Passed to aboutMe and matched again in onActivityResult, so both places must use this same
     * constant; REVIEW_EDIT_PROFILE is the extra key the returned Author is read from.
     */
    private static final int REVIEW_EDIT_PROFILE_REQUEST_CODE = 0x2711;
    private static final String REVIEW_EDIT_PROFILE = "edit-profile";

    @BindView(R.id.sv_fragment_container)
    ScrollView mFragmentContainer;

    @BindView(R.id.tv_write_review_title)
    TextView mTitle;

    @BindView(R.id.rf_review_form)
    ReviewFormView mReviewForm;

    /**
     * Emits the coupon of each successful submission; as a PublishSubject it reaches only
     * subscribers present at that moment, so onSuccess must be subscribed before a review is
     * submitted.
     */
    private final PublishSubject<Coupon> mSuccess = PublishSubject.create();

    @Inject
    WriteReviewViewModelFactory viewModelFactory;
    private WriteReviewViewModel mViewModel;

    @Inject
    NavigationController mNavigationController;

    private String mProductId;
    private String mProductTitle;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setContentView(R.layout.fragment_review_write);

        setupParams();
    }

    @Override
    public void onStart() {
        super.onStart();

        setupViewModel();

        setupViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REVIEW_EDIT_PROFILE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Only an OK result of the edit-profile request is handled; a cancelled result or
                // any other request code leaves the form unchanged. The extra holds a
                // Parceler-wrapped Author that is unwrapped back to its own type.
                Author author = (Author) Parcels.unwrap(
                        data.getParcelableExtra(REVIEW_EDIT_PROFILE));

                mReviewForm.setAuthor(author);
            }
        }
    }

    private void setupParams() {
        // Without an attached activity both fields stay null; getStringExtra also yields null for
        // a missing extra, and that null reaches the title text and submitReview.
        if (getActivity() == null) return;

        mProductId = getActivity().getIntent().getStringExtra("review_product_id");
        mProductTitle = getActivity().getIntent().getStringExtra("review_product_title");
    }

    private void setupViews() {
        if (getProgressActivity().isPhone()) {
            mTitle.setText(getString(R.string.reviews_write_a_review_for, mProductTitle));
        } else {
            mTitle.setVisibility(View.GONE);
        }

        mReviewForm.setSuggestionsListener((text, type, action) -> mViewModel.loadSuggest(text, type, action));

        mReviewForm.setInfoListener(mNavigationController::launchBrowserAddingBaseUrl);

        mReviewForm.setProfileListener(() -> mNavigationController.aboutMe(REVIEW_EDIT_PROFILE_REQUEST_CODE));

        // The callback receives author, countries, states and provinces together; when the author
        // is null but a guest author was saved, the saved guest details fill the form, otherwise
        // setAuthor gets the author even if it is null.
        subscribe(mViewModel.author(), mViewModel.countries(), mViewModel.usaStates(),
                mViewModel.canadaProvinces(),
                (author, countries, states, provinces) -> {
                    OpReview guestAuthor = mViewModel.getGuestAuthor();
                    if (author == null && guestAuthor != null) {
                        mReviewForm.setGuestAuthor(guestAuthor);
                    } else {
                        mReviewForm.setAuthor(author);
                    }
                    mReviewForm.setCountries(countries);
                    mReviewForm.setUsaStates(states);
                    mReviewForm.setCanadaProvinces(provinces);
                });

        // Repeats the same author choice on its own, so an author emission updates only the author
        // part of the form without resetting the location lists.
        subscribe(mViewModel.author(), author -> {
            OpReview guestAuthor = mViewModel.getGuestAuthor();
            if (author == null && guestAuthor != null) {
                mReviewForm.setGuestAuthor(guestAuthor);
            } else {
                mReviewForm.setAuthor(author);
            }
        });

        mFragmentContainer.post(() -> mFragmentContainer.setVisibility(View.VISIBLE));

        if (getProgressActivity().isPhone()) {
            loadSiteWideBanner("/reviews/");
        }

        initFooterView();
    }

    private void setupViewModel() {
        // Scoped to the activity, so this fragment shares the instance with anything else
        // requesting it from that activity, and the instance outlives re-creation of the fragment.
        mViewModel = ViewModelProviders.of(getProgressActivity(), viewModelFactory)
                .get(WriteReviewViewModel.class);

        subscribe(mViewModel.error(), this::showError);
        subscribe(mViewModel.loading(), getProgressActivity()::setLoadingVisible);
    }

    @OnClick(R.id.tv_submit_review)
    void submitReview() {
        mReviewForm.clearFocus();

        // validate returns null for a valid form, otherwise the offset of the first problem inside
        // the form; adding the form's top turns it into a container scroll position, e.g. form top
        // 300 plus offset 120 scrolls to 420.
        Integer scrollViewTop = mReviewForm.validate();
        if (scrollViewTop != null) {
            mFragmentContainer.smoothScrollTo(0, mReviewForm.getTop() + scrollViewTop);
            return;
        }

        getKeyboardManager().hideKeyboard();

        OpReview review = mReviewForm.getReview();

        // Guest entries are handed to the view model; getGuestAuthor is what the author
        // subscriptions read to refill the form when the author is null.
        if (!mReviewForm.isCustomer()) {
            mViewModel.saveGuestAuthor(review);
        }

        mViewModel.submitReview(review, mProductId,
                isCustomerLoggedIn(), coupon -> mSuccess.onNext(coupon));
    }

    /**
     * Callers get a read-only view of mSuccess that cannot push coupons, and coupons arriving
     * faster than the subscriber requests them are dropped.
     */
    public Observable<Coupon> onSuccess() {
        return mSuccess.onBackpressureDrop().asObservable();
    }

}
