/*
 * Collects or completes the author details needed before a question or answer is posted, and
 * reports back through OnSubmitAuthorListener. In onCreate the builder's Bundle fills the mode
 * flags and prefilled values; onViewCreated then shows either the guest fields or the name fields,
 * and loads the country list for guests. On submit, a guest's entries are only checked and handed
 * to the listener. A customer's entries are written to the profile through the customer
 * repository, and the listener is called from that save's result callback.
 */
package com.telvovel.mobileapp.qna.auth.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Asks for the details a question or answer is shown with. A guest gives a display name, e-mail,
 * country and state; a customer whose profile lacks the shown name gives the first and last name
 * (useName) or a nickname, which is saved to the profile before the post goes on.
 */
public class QnAAuthorDetailsDialogFragment extends OpDialogFragment {

    public static final String TAG = "QnAAuthorDetailsDialogFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the builder's arguments into the fields.
        FragmentArgs.inject(this);
    }

    /** Called once the author's details are complete. */
    public interface OnSubmitAuthorListener {
        void onGuestAuthorDone(String displayName, String email, int countryId, String state);

        void onUserAuthorDone();
    }

    /**
     * Argument fields are package-visible so the builder can set them. mIsGuest picks the guest
     * form, mUseName (customers only) picks first and last name over nickname, and mSubmitAnswer
     * picks the title. The strings prefill the inputs, and mCountryId preselects a country, with 0
     * meaning none given.
     */
    boolean mIsGuest;
    boolean mSubmitAnswer;
    boolean mUseName;
    String mNickname;
    String mEmail;
    int mCountryId;
    String mState;
    String mFirstName;
    String mLastName;

    @Inject
    OpCustomerRepository mCustomerRepository;
    @Inject
    OpStaticRepository mStaticRepository;

    @BindView(R.id.tv_dialog_title)
    TextView mTitle;
    @BindView(R.id.et_first_name)
    EditText mFirstNameText;
    @BindView(R.id.et_last_name)
    EditText mLastNameText;
    @BindView(R.id.et_nickname)
    EditText mNicknameText;
    @BindView(R.id.et_email)
    EditText mEmailText;
    @BindView(R.id.sp_country)
    Spinner mCountrySpinner;
    @BindView(R.id.et_state)
    EditText mStateText;
    @BindView(R.id.tv_error)
    TextView mError;

    /**
     * This listener is optional. When it is null, submits still save and dismiss, and only the
     * callback is skipped.
     */
    private OnSubmitAuthorListener mOnSubmitListener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_qna_author_details);

        mTitle.setText(mSubmitAnswer ? R.string.submit_your_answer : R.string.submit_your_question);

        // The name fields show only for a customer with mUseName. A guest always gets the nickname
        // box, which serves as the display name, as its hint shows.
        boolean names = !mIsGuest && mUseName;
        mFirstNameText.setVisibility(names ? View.VISIBLE : View.GONE);
        mLastNameText.setVisibility(names ? View.VISIBLE : View.GONE);
        mNicknameText.setVisibility(names ? View.GONE : View.VISIBLE);
        mNicknameText.setHint(mIsGuest ? R.string.display_name : R.string.nickname);
        mEmailText.setVisibility(mIsGuest ? View.VISIBLE : View.GONE);
        mCountrySpinner.setVisibility(mIsGuest ? View.VISIBLE : View.GONE);
        mStateText.setVisibility(mIsGuest ? View.VISIBLE : View.GONE);

        mFirstNameText.setText(mFirstName);
        mLastNameText.setText(mLastName);
        mNicknameText.setText(mNickname);
        mEmailText.setText(mEmail);
        mStateText.setText(mState);

        // Only the guest form loads countries. Until showCountries sets an adapter, the spinner's
        // selected item is null, so a submit before then is refused.
        if (mIsGuest) {
            execute(mStaticRepository.countries(), this::showCountries);
        }
    }

    public void setOnSubmitListener(OnSubmitAuthorListener onSubmitListener) {
        mOnSubmitListener = onSubmitListener;
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClicked() {
        String nickname = mNicknameText.getText().toString().trim();
        if (mIsGuest) {
            String email = mEmailText.getText().toString().trim();
            Country country = (Country) mCountrySpinner.getSelectedItem();
            // A guest needs a non-blank display name, an e-mail containing '@' and a selected
            // country; the state may be blank. Any of these missing shows one shared message and
            // keeps the dialog open.
            if (TextUtils.isEmpty(nickname) || !email.contains("@") || country == null) {
                showError(R.string.q_n_a_enter_name_and_email);
                return;
            }
            // The guest's values go to the listener trimmed, but nothing is saved here, and the
            // dialog is dismissed first.
            dismiss();
            if (mOnSubmitListener != null) {
                mOnSubmitListener.onGuestAuthorDone(nickname, email, country.getCountryId(),
                        mStateText.getText().toString().trim());
            }
            return;
        }

        String firstName = mFirstNameText.getText().toString().trim();
        String lastName = mLastNameText.getText().toString().trim();
        // For a customer, only one field is required: the first name with mUseName (the last name
        // may be blank), otherwise the nickname.
        if (mUseName ? TextUtils.isEmpty(firstName) : TextUtils.isEmpty(nickname)) {
            showError(mUseName ? R.string.q_n_a_enter_first_name : R.string.q_n_a_enter_nickname);
            return;
        }
        // Loads the stored author, changes only the fields of the chosen mode, and saves it.
        // Dismissal and onUserAuthorDone happen only in the callback, after updateAuthor emits.
        execute(mCustomerRepository.author().flatMap(author -> {
            if (mUseName) {
                author.setFirstName(firstName);
                author.setLastName(lastName);
            } else {
                author.setNickname(nickname);
            }
            return mCustomerRepository.updateAuthor(author);
        }), author -> {
            dismiss();
            if (mOnSubmitListener != null) {
                mOnSubmitListener.onUserAuthorDone();
            }
        });
    }

    @OnClick(R.id.close)
    void onCloseClicked() {
        dismiss();
    }

    @Override
    public boolean hasPreferredSize() {
        return true;
    }

    @Override
    public Rect dialogPreferredSize() {
        // The width is the screen width less 100 pixels, capped at 400dp in pixels. For example,
        // if 400dp comes to 1200px on a 1080px-wide screen, min(980, 1200) gives 980. The height
        // wraps the content.
        int width = Math.min(getResources().getDisplayMetrics().widthPixels - 100, PixelUtil.dpToPx(getContext(), 400));
        return new Rect(0, 0, width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void showCountries(List<Country> countries) {
        ArrayAdapter<Country> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, countries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mCountrySpinner.setAdapter(adapter);
        // Selects the country whose id equals mCountryId, or the USA when mCountryId is 0. The
        // loop does not stop at a match, so with duplicates the last one wins. With no match, the
        // spinner keeps its first item.
        for (int i = 0; i < countries.size(); i++) {
            int id = countries.get(i).getCountryId();
            if (mCountryId != 0 ? id == mCountryId : id == Country.USA.getCountryId()) {
                mCountrySpinner.setSelection(i);
            }
        }
    }

    /**
     * One error line serves every check. The shown code never hides it again, so it stays until
     * another message replaces it or the dialog closes.
     */
    private void showError(int message) {
        mError.setText(message);
        mError.setVisibility(View.VISIBLE);
    }
}
