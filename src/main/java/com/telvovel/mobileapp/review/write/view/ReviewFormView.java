/*
 * Builds the write-a-review form from an inflated layout and turns its inputs into an OpReview.
 * The host supplies country and state lists and listeners, then calls setAuthor for a signed-in or
 * unknown author, or setGuestAuthor to restore a guest's earlier review. Those calls store mAuthor
 * and isCustomer, and updateCountryFields and updateNameFields use them to decide which location
 * and name inputs are visible. validate marks bad fields and returns a scroll offset, and
 * getReview builds the review from the inputs that are visible. Typing in the pros, cons and
 * best-used-for boxes asks the suggestions listener for matches, and detaching the view ends those
 * subscriptions.
 */
package com.telvovel.mobileapp.review.write.view;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.app.telvovel.R;
import com.app.telvovel.views.AbstractTextWatcher;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.app.telvovel.views.dropdown.CountriesSpinnerView;
import com.app.telvovel.views.dropdown.StatesSpinnerView;
import com.app.opticsplanet.views.review.ReviewAutoSuggestView;
import com.telvovel.mobileapp.cart.views.ForgivingMovementMethod;
import com.telvovel.mobileapp.internal.view.form.label.TextLabel;
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm;
import com.telvovel.mobileapp.internal.view.form.text.TextField;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.android.base.manager.impl.SubscriptionsManagerImpl;
import com.telvovel.opcart.commons.domain.model.OpReview;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;
import com.telvovel.opcart.commons.legacy.models.rawmodels.State;
import com.telvovel.opcart.commons.legacy.models.review.Author;
import com.telvovel.opcart.commons.legacy.models.review.ReviewSuggest;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

public class ReviewFormView extends FrameLayout {

    @BindView(R.id.canada_provinces)
    StatesSpinnerView mCanadaProvinces;
    @BindView(R.id.tl_first_name)
    TextLabel mFirstNameLabel;
    @BindView(R.id.tf_first_name)
    TextField mFirstName;
    @BindView(R.id.tl_last_name)
    TextLabel mLastNameLabel;
    @BindView(R.id.tf_last_name)
    TextField mLastName;
    @BindView(R.id.tl_nickname)
    TextLabel mNicknameLabel;
    @BindView(R.id.tl_guest_email)
    TextLabel mGuestEmailLabel;
    @BindView(R.id.tf_guest_email)
    TextField mGuestEmail;
    @BindView(R.id.tf_nickname)
    TextField mNickname;
    @BindView(R.id.real_name_checkbox)
    OpCheckBox mRealNameCheckbox;
    @BindView(R.id.tl_country)
    TextLabel mCountryLabel;
    @BindView(R.id.country)
    CountriesSpinnerView mCountry;
    @BindView(R.id.tl_state_province)
    TextLabel mStateProvinceLabel;
    @BindView(R.id.tf_province)
    TextField mOtherProvince;
    @BindView(R.id.state)
    StatesSpinnerView mState;
    @BindView(R.id.yes)
    RadioButton mYes;
    @BindView(R.id.no)
    RadioButton mNo;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.rating)
    RatingBar mRating;
    @BindView(R.id.tf_review_title)
    TextField mReviewTitle;
    @BindView(R.id.title_reverse_counter)
    TextView mTitleReverseCounter;
    @BindView(R.id.tf_review)
    TextField mReview;
    @BindView(R.id.review_reverse_counter)
    TextView mReviewReverseCounter;
    @BindView(R.id.i_accept)
    TextView mIAccept;
    @BindView(R.id.pros)
    ReviewAutoSuggestView mPros;
    @BindView(R.id.cons)
    ReviewAutoSuggestView mCons;
    @BindView(R.id.best_used_for)
    ReviewAutoSuggestView mBestUsedFor;
    @BindView(R.id.ll_guest_fields)
    LinearLayout mGuestFields;
    @BindView(R.id.tv_listed_as)
    TextView mListedAs;
    @BindView(R.id.tff_write_review_container)
    TextFieldForm mContainer;
    @BindView(R.id.subscribe_email)
    OpCheckBox mSubscribeEmail;

    /**
     * Author the form was filled from; getReview copies it and overrides only the fields whose
     * inputs are visible, so it must be set by setAuthor or setGuestAuthor before getReview is
     * called.
     */
    private Author mAuthor;
    private SuggestionsListener mSuggestionsListener;
    private EditProfileListener mProfileListener;
    private InfoListener mInfoListener;
    private SubscriptionsManager mSubscriptionsManager;
    /**
     * True only after setAuthor gets a non-null author; setGuestAuthor and setAuthor(null) leave
     * it false, which switches updateNameFields to the guest layout.
     */
    private boolean isCustomer;

    public ReviewFormView(Context context) {
        this(context, null, 0);
    }

    public ReviewFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReviewFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor, so all the listeners below are wired once, when the view is
     * built.
     */
    public void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        addView(inflater.inflate(R.layout.layout_review_form_view, this, false));

        // Binding must follow the inflate, because every @BindView field is looked up in the child
        // views just added.
        ButterKnife.bind(this);

        mSubscriptionsManager = new SubscriptionsManagerImpl();

        mTitleReverseCounter.setText(getContext().getString(R.string.characters_left, 100));
        mReviewTitle.addTextChangedListener(new AbstractTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Caps the title at 100 characters. For example, pasting to 103 gives charsLeft
                // -3, so the text is cut to its first 100 characters and the cursor moves to the
                // end. setText fires this watcher again with 100 characters, and that second pass
                // shows a count of 0.
                int charsLeft = 100 - s.length();
                if (charsLeft < 0) {
                    mReviewTitle.setText(s.subSequence(0, 100).toString());
                    mReviewTitle.setSelection(mReviewTitle.getString().length());
                } else {
                    mTitleReverseCounter.setText(getContext().getString(R.string.characters_left, charsLeft));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        mReviewReverseCounter.setText(getContext().getString(R.string.characters_left, 5000));
        mReview.addTextChangedListener(new AbstractTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The same cap for the review body, at 5000 characters: only the call that follows
                // a truncation updates the counter.
                int charsLeft = 5000 - s.length();
                if (charsLeft < 0) {
                    mReview.setText(s.subSequence(0, 5000).toString());
                    mReview.setSelection(mReview.getString().length());
                } else {
                    mReviewReverseCounter.setText(getContext().getString(R.string.characters_left, charsLeft));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Picking a country re-runs the state/province switch, so the right spinner or text box
        // shows at once.
        mCountry.setOnCountryListener(country -> updateCountryFields());

        mRating.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Rounds user touches up to a whole star, for example 3.5 to 4. Changes made in code
            // pass through unchanged, and that includes this setRating call itself, because
            // fromUser is false for it. Any change clears the rating error.
            if (fromUser)
                mRating.setRating((float) Math.ceil(rating));
            mContainer.setErrorText(mRating, null);
        });

        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> mContainer.setErrorText(mRadioGroup, null));

        // The two policy phrases inside the acceptance sentence become links. mInfoListener is
        // read only on a tap, so it can be set after construction, but it must be set before the
        // user taps.
        SpannableString str = new SpannableString(getContext().getString(R.string.review_i_accept_review));
        SpanUtil.setClickableSpan(str, getContext().getString(R.string.review_user_content_policy), getContext(),
                () -> mInfoListener.info("http://www.store.example/user-content-policy.html"));
        SpanUtil.setClickableSpan(str, getContext().getString(R.string.review_editorial_guidelines), getContext(),
                () -> mInfoListener.info("http://www.store.example/editorial-guidelines.html"));
        mIAccept.setText(str);
        // A movement method is needed for the clickable spans in a TextView to get touch events.
        mIAccept.setMovementMethod(ForgivingMovementMethod.getInstance());

        SpannableString pros = new SpannableString(getContext().getString(R.string.review_pros_optional));
        SpannableString cons = new SpannableString(getContext().getString(R.string.review_cons_optional));
        SpannableString bestUsage = new SpannableString(getContext().getString(R.string.review_best_used_for_optional));
        // Only the "optional" part of each heading is drawn in the tertiary text colour.
        SpanUtil.colorize(pros, getContext().getString(R.string.review_optional), ContextCompat.getColor(getContext(), R.color.third_text_color));
        SpanUtil.colorize(cons, getContext().getString(R.string.review_optional), ContextCompat.getColor(getContext(), R.color.third_text_color));
        SpanUtil.colorize(bestUsage, getContext().getString(R.string.review_optional), ContextCompat.getColor(getContext(), R.color.third_text_color));

        mPros.setTitle(pros);
        mCons.setTitle(cons);
        mBestUsedFor.setTitle(bestUsage);

        // Layout previews skip the subscriptions. At runtime each text change in a suggestion box
        // calls mSuggestionsListener with the type "pros", "cons" or "best", and the matches it
        // returns go back to the same box.
        if (!isInEditMode()) {
            mSubscriptionsManager.subscribe(mPros.onTextChanged(),
                    (String s) -> mSuggestionsListener.loadSuggestions(s, "pros", mPros::setSuggestList));
            mSubscriptionsManager.subscribe(mCons.onTextChanged(),
                    (String s) -> mSuggestionsListener.loadSuggestions(s, "cons", mCons::setSuggestList));
            mSubscriptionsManager.subscribe(mBestUsedFor.onTextChanged(),
                    (String s) -> mSuggestionsListener.loadSuggestions(s, "best", mBestUsedFor::setSuggestList));
        }

        // Runs during construction, before setAuthor or setGuestAuthor can change isCustomer, so
        // the field's default of false applies here.
        mSubscribeEmail.setVisibility(isCustomer ? GONE : VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the suggestion subscriptions. They are made in init, not on attach, so a view that
        // is reattached gets no new ones.
        mSubscriptionsManager.unsubscribe();
    }

    public OpReview getReview() {
        // Works on a copy so that reading the form does not change the stored author. A location
        // input that is hidden, for example because the author already has a country and state,
        // leaves the copied value in place.
        Author author = mAuthor.copy();

        author.setUseRealName(mRealNameCheckbox.isChecked());

        // updateCountryFields shows at most one of the three state inputs, so at most one of these
        // three writes wins.
        if (mOtherProvince.getVisibility() == VISIBLE) {
            State state = new State(mOtherProvince.getString());
            author.setState(state);
        }

        if (mState.getVisibility() == VISIBLE)
            author.setState(mState.getValue());

        if (mCanadaProvinces.getVisibility() == VISIBLE)
            author.setState(mCanadaProvinces.getValue());

        if (mCountry.getVisibility() == VISIBLE)
            author.setCountry(mCountry.getValue());

        if (mLastName.getVisibility() == VISIBLE)
            author.setLastName(mLastName.getString());

        if (mFirstName.getVisibility() == VISIBLE)
            author.setFirstName(mFirstName.getString());

        if (mNickname.getVisibility() == VISIBLE)
            author.setNickname(mNickname.getString());

        // The email is taken from the guest container's visibility, not from the email field's
        // own.
        if (mGuestFields.getVisibility() == VISIBLE)
            author.setEmail(mGuestEmail.getString());

        OpReview review = new OpReview();
        // The rating bar holds whole stars after the ceiling above, and rounding turns the float
        // into the review's integer rating.
        review.setRating(Math.round(mRating.getRating()));
        review.setText(mReview.getString());
        review.setTitle(mReviewTitle.getString());
        review.setBestUsedFor(Arrays.asList(mBestUsedFor.getSuggestList()));
        review.setCons(Arrays.asList(mCons.getSuggestList()));
        review.setPros(Arrays.asList(mPros.getSuggestList()));
        review.setAuthor(author);
        // Only an explicit yes counts: a "no" answer, and no answer at all, both store false.
        review.setRecommend(mRadioGroup.getCheckedRadioButtonId() == R.id.yes);
        // A hidden checkbox leaves the subscribe flag at whatever new OpReview() gives.
        if (mSubscribeEmail.getVisibility() == VISIBLE)
            review.setSubscribe(mSubscribeEmail.isChecked());

        return review;
    }

    /**
     * Chooses the name inputs from isCustomer and mAuthor. A customer whose author is empty picks
     * between real name and nickname with the checkbox. A customer with a known author has the
     * name and guest inputs hidden. A guest gets email and nickname but no real name.
     */
    private void updateNameFields() {
        if (isCustomer) {
            mGuestEmailLabel.setVisibility(View.GONE);
            mGuestEmail.setVisibility(View.GONE);
            // mAuthor is never null here, because both setters assign it before calling this
            // method.
            if (mAuthor.isEmpty()) {
                mRealNameCheckbox.setVisibility(View.VISIBLE);
                boolean isChecked = mRealNameCheckbox.isChecked();
                mFirstNameLabel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mFirstName.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mLastNameLabel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mLastName.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mNicknameLabel.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                mNickname.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            } else {
                mGuestFields.setVisibility(View.GONE);
                mNickname.setVisibility(View.GONE);
                mFirstName.setVisibility(View.GONE);
                mLastName.setVisibility(View.GONE);
            }
        } else {
            mGuestFields.setVisibility(VISIBLE);
            mFirstNameLabel.setVisibility(View.GONE);
            mFirstName.setVisibility(View.GONE);
            mLastNameLabel.setVisibility(View.GONE);
            mLastName.setVisibility(View.GONE);
            mGuestEmailLabel.setVisibility(View.VISIBLE);
            mGuestEmail.setVisibility(View.VISIBLE);
            mNicknameLabel.setVisibility(View.VISIBLE);
            mNickname.setVisibility(View.VISIBLE);
        }
    }

    private void updateCountryFields() {
        // USA and Canada get their own required spinners, and any other country gets an optional
        // free-text province. The error on a spinner being hidden is cleared, so a stale message
        // does not stay attached to it.
        if (Country.USA.equals(mCountry.getValue())) {
            mStateProvinceLabel.setLabel(R.string.state);
            mStateProvinceLabel.setRequired(true);
            mState.setVisibility(View.VISIBLE);
            mContainer.setErrorText(mCanadaProvinces, null);
            mCanadaProvinces.setVisibility(View.GONE);
            mOtherProvince.setVisibility(View.GONE);
        } else if (Country.CANADA.equals(mCountry.getValue())) {
            mStateProvinceLabel.setLabel(R.string.province);
            mStateProvinceLabel.setRequired(true);
            mState.setVisibility(View.GONE);
            mContainer.setErrorText(mState, null);
            mCanadaProvinces.setVisibility(View.VISIBLE);
            mOtherProvince.setVisibility(View.GONE);
        } else {
            mStateProvinceLabel.setLabel(R.string.province);
            mStateProvinceLabel.setRequired(false);
            mState.setVisibility(View.GONE);
            mCanadaProvinces.setVisibility(View.GONE);
            mOtherProvince.setVisibility(View.VISIBLE);
        }

        // An author who already has both a country and a state is not asked again, so every
        // location input is hidden, whichever branch ran above.
        if (mAuthor != null && mAuthor.getCountry() != null && mAuthor.getState() != null) {
            mCountryLabel.setVisibility(View.GONE);
            mCountry.setVisibility(View.GONE);
            mStateProvinceLabel.setVisibility(View.GONE);
            mState.setVisibility(View.GONE);
            mCanadaProvinces.setVisibility(View.GONE);
            mOtherProvince.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the vertical offset to scroll to for a failing field, or null when all checks pass.
     * Each failure overwrites needScroll, so the last failing check in this order wins. The rating
     * check, which comes last, takes priority, then the recommend answer, then the title, the
     * review and the guest fields.
     */
    public Integer validate() {
        Integer needScroll = null;

        boolean isCorrect;
        // Location and name checks run only while the guest container is shown. The field's top is
        // added to the container's top to give the offset returned.
        if (mGuestFields.getVisibility() == VISIBLE && mState.getVisibility() == VISIBLE) {
            isCorrect = mState.validate();
            mContainer.setErrorText(mState, !isCorrect ? getContext().getString(R.string.provide_state) : null);
            if (!isCorrect) {
                needScroll = mGuestFields.getTop() + mState.getTop();
            }
        }
        if (mGuestFields.getVisibility() == VISIBLE && mCanadaProvinces.getVisibility() == VISIBLE) {
            isCorrect = mCanadaProvinces.validate();
            mContainer.setErrorText(mCanadaProvinces, !isCorrect ? getContext().getString(R.string.provide_province) : null);
            if (!isCorrect) {
                needScroll = mGuestFields.getTop() + mCanadaProvinces.getTop();
            }
        }

        if (mGuestFields.getVisibility() == VISIBLE && mCountry.getVisibility() == VISIBLE && !mCountry.validate()) {
            needScroll = mGuestFields.getTop() + mCountry.getTop();
        }
        if (mGuestFields.getVisibility() == VISIBLE && mLastName.getVisibility() == VISIBLE && !mLastName.validate()) {
            needScroll = mGuestFields.getTop() + mLastName.getTop();
        }
        if (mGuestFields.getVisibility() == VISIBLE && mFirstName.getVisibility() == VISIBLE && !mFirstName.validate()) {
            needScroll = mGuestFields.getTop() + mFirstName.getTop();
        }
        if (mGuestFields.getVisibility() == VISIBLE && mNickname.getVisibility() == VISIBLE && !mNickname.validate()) {
            needScroll = mGuestFields.getTop() + mNickname.getTop();
        }
        if (mGuestFields.getVisibility() == VISIBLE && mGuestEmail.getVisibility() == VISIBLE && !mGuestEmail.validate()) {
            needScroll = mGuestFields.getTop() + mGuestEmail.getTop();
        }

        // Besides the field's own check, the body needs at least 200 characters and the title at
        // least 10. The watchers above cap them at 5000 and 100.
        if (!mReview.validate() || mReview.getString().length() < 200) {
            needScroll = mReview.getTop();
        }
        if (!mReviewTitle.validate() || mReviewTitle.getString().length() < 10) {
            needScroll = mReviewTitle.getTop();
        }

        // Neither radio button checked means the recommend question was not answered.
        if (mRadioGroup.getCheckedRadioButtonId() != R.id.yes && mRadioGroup.getCheckedRadioButtonId() != R.id.no) {
            needScroll = mRadioGroup.getTop();
            mContainer.setErrorText(mRadioGroup, getContext().getString(R.string.review_let_us_know_if_you_would_recommend));
        }

        // Accepts rounded ratings of 1 to 5 only. An untouched bar rounds to 0 and fails.
        if ((Math.round(mRating.getRating()) <= 0) || (Math.round(mRating.getRating()) >= 6)) {
            needScroll = mRating.getTop();
            mContainer.setErrorText(mRating, getContext().getString(R.string.review_please_rate_this_product));
        }

        return needScroll;
    }

    /**
     * Restores a guest's earlier review: the author is always treated as a guest, and a null
     * review changes nothing.
     */
    public void setGuestAuthor(OpReview review) {
        if (review == null)
            return;

        mAuthor = review.getAuthor();
        isCustomer = false;

        if (!TextUtils.isEmpty(mAuthor.getNickname()))
            mNickname.setText(mAuthor.getNickname());
        if (!TextUtils.isEmpty(mAuthor.getEmail()))
            mGuestEmail.setText(mAuthor.getEmail());

        // The stored country id picks the spinner, and the same id then decides which input gets
        // the state id. An id that is neither USA nor Canada puts the raw state id into the
        // free-text province.
        mCountry.setValue(mAuthor.getCountryId().intValue());

        String state = mAuthor.getStateId();
        if (Country.USA.getCountryId() == mAuthor.getCountryId().intValue())
            mState.setValue(state);
        else if (Country.CANADA.getCountryId() == mAuthor.getCountryId().intValue())
            mCanadaProvinces.setValue(state);
        else mOtherProvince.setText(state);
        mSubscribeEmail.setChecked(review.isSubscribe());
        // The "listed as" summary is only for signed-in authors.
        mListedAs.setVisibility(GONE);

        // Country fields are updated first. Both helpers read mAuthor and isCustomer, which must
        // already be set above.
        updateCountryFields();
        updateNameFields();
    }

    /**
     * A null author means a guest: an empty Author is used, so later reads of mAuthor need no null
     * checks.
     */
    public void setAuthor(Author author) {
        mAuthor = author == null ? new Author() : author;
        isCustomer = (author != null);

        // Without a stored country, the spinner keeps its current value, and the state routing
        // below follows that value.
        if (mAuthor.getCountry() != null)
            mCountry.setValue(mAuthor.getCountry());
        if (Country.USA.equals(mCountry.getValue())) {
            mState.setValue(mAuthor.getState());
        } else if (Country.CANADA.equals(mCountry.getValue())) {
            mCanadaProvinces.setValue(mAuthor.getState());
        } else
            mOtherProvince.setText(mAuthor.getStateId());

        mRealNameCheckbox.setChecked(mAuthor.isUseRealName());
        mNickname.setText(mAuthor.getNickname());
        mFirstName.setText(mAuthor.getFirstName());
        mLastName.setText(mAuthor.getLastName());

        // Builds the listed-as line from the real full name or the nickname, then the country and,
        // only when there is a country, the state. For example, nickname "Alex" with country
        // "Canada" and state "Ontario" gives "Alex, from Canada, Ontario", and with no country
        // just "Alex".
        if (author != null && !author.isEmpty()) {
            String name = mAuthor.isUseRealName() ? mAuthor.getFullName() : mAuthor.getNickname();
            String country = mAuthor.getCountry() == null ? "" : mAuthor.getCountry().getName();
            String state = mAuthor.getState() == null ? "" : mAuthor.getState().getName();
            StringBuilder builder = new StringBuilder(name);
            if (!TextUtilities.isEmpty(country)) {
                builder.append(", from ").append(country);
                if (!TextUtilities.isEmpty(state))
                    builder.append(", ").append(state);
            }

            String text = getContext().getString(R.string.review_your_review_will_be_listed_as, builder);
            mListedAs.setText(text);
            // mProfileListener::edit is bound at this point, so a null listener makes Java throw
            // here: setProfileListener must come before setAuthor for any non-empty author.
            SpanUtil.setClickableText(mListedAs, R.string.review_edit_your_profile, mProfileListener::edit);
        }
        mListedAs.setVisibility(author == null || author.isEmpty() ? GONE : VISIBLE);

        // Country fields first, then name fields, as in setGuestAuthor.
        updateCountryFields();
        updateNameFields();
    }

    public void setCountries(List<Country> countries) {
        mCountry.setCountries(countries);
    }

    public void setUsaStates(List<State> states) {
        mState.setValues(states);
        // Picking a state re-runs its validation, so an earlier "provide state" error can clear.
        mState.setOnStateListener(state -> mState.validate());
    }

    public void setCanadaProvinces(List<State> states) {
        mCanadaProvinces.setValues(states);
        // Same for Canadian provinces.
        mCanadaProvinces.setOnStateListener(state -> mCanadaProvinces.validate());
    }

    public void setSuggestionsListener(SuggestionsListener suggestionsListener) {
        mSuggestionsListener = suggestionsListener;
    }

    public void setProfileListener(EditProfileListener profileListener) {
        mProfileListener = profileListener;
    }

    public void setInfoListener(InfoListener infoListener) {
        mInfoListener = infoListener;
    }

    /**
     * Toggling the real-name box swaps the name inputs. Errors on the old inputs are cleared
     * first, and validation is then posted to a later main-thread message. Its scroll result is
     * dropped, so it runs only for the error texts its checks set.
     */
    @OnCheckedChanged(R.id.real_name_checkbox)
    void useRealNameChecked() {
        mContainer.setErrorText(mFirstName, null);
        mContainer.setErrorText(mLastName, null);
        mContainer.setErrorText(mNickname, null);
        updateNameFields();

        post(this::validate);
    }

    public boolean isCustomer() {
        return isCustomer;
    }

    /**
     * type is "pros", "cons" or "best". The implementation hands the matches to listener, which
     * fills the matching suggestion box.
     */
    public interface SuggestionsListener {
        void loadSuggestions(String text, String type, Action1<ReviewSuggest> listener);
    }

    public interface EditProfileListener {
        void edit();
    }

    /**
     * Called with the link address when a policy link in the acceptance text is tapped.
     */
    public interface InfoListener {
        void info(String url);
    }
}
