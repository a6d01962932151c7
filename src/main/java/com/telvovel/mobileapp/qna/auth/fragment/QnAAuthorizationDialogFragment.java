/*
 * Shows a dialog that lets the user pick how to author a question or answer: continue as guest,
 * sign in, or register. Each path ends either in an author-details dialog or straight in a call to
 * mOnSubmitListener, and the details dialog's own callbacks are forwarded to that same listener.
 * mSubmitAnswer picks the title wording and is passed on to every details dialog built here.
 * mOnSubmitListener is called without a null check, so setOnSubmitListener must run before the
 * user can finish any path.
 */
package com.telvovel.mobileapp.qna.auth.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.mobileapp.qna.auth.model.QnAGuestAuthor;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.legacy.models.review.Author;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;

import javax.inject.Inject;

public class QnAAuthorizationDialogFragment extends OpDialogFragment {

	public static final String TAG = "QnAAuthorizationDialogFragment";

	/**
	 * Defaults to the question wording; when true, the title and every details dialog built here
	 * use the answer variant instead.
	 */
	boolean mSubmitAnswer = false;

	@BindView(R.id.tv_info_question_text)
	TextView mInfoText;
	@BindView(R.id.iv_arrow)
	ImageView mArrowImage;

	@BindView(R.id.tv_dialog_title)
	TextView mTitle;

	@Inject
	OpCustomerRepository mCustomerRepository;

	@Inject
	AuthorizationManager mAuthorizationManager;

	/**
	 * When non-null, its name, email, country and state prefill the guest form; when null, the
	 * guest form opens empty.
	 */
	QnAGuestAuthor mQnAGuestAuthor;

	private QnAAuthorDetailsDialogFragment.OnSubmitAuthorListener mOnSubmitListener;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setContentView(R.layout.dialog_qna_authorization);

		mTitle.setText(mSubmitAnswer ? R.string.submit_your_answer : R.string.submit_your_question);
    }

    @Override
    public Rect dialogPreferredSize() {

        // Fallback size of 280dp wide with wrap-content height, used only when the dialog has no
        // window yet.
        Rect dialogPreferredSize = new Rect(0,0, PixelUtil.dpToPx(getContext(),280), ViewGroup.LayoutParams.WRAP_CONTENT);

        if (getDialog().getWindow() != null) {
            // Takes the smaller of the screen width minus 100 px and 400dp. For example, on a 1080
            // px screen where 400dp converts to 1200 px, the width is 980 px.
            int containerWidth = Math.min(getResources().getDisplayMetrics().widthPixels - 100, PixelUtil.dpToPx(getContext(), 400));
            dialogPreferredSize = new Rect(0,0, containerWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        return dialogPreferredSize;
    }

	@OnClick(R.id.continue_as_guest)
	void continueAsGuest() {

		// This dialog is dismissed before the guest form is built and shown.
		dismiss();

		QnAAuthorDetailsDialogFragmentBuilder builder = new QnAAuthorDetailsDialogFragmentBuilder()
				.isGuest(true)
				.submitAnswer(mSubmitAnswer);

		//If we have a guest author, we want to populate its fields when showing the guest form.
		if (mQnAGuestAuthor != null) {
			builder.nickname(mQnAGuestAuthor.getDisplayName());
			builder.email(mQnAGuestAuthor.getEmail());
			builder.countryId(mQnAGuestAuthor.getCountryId());
			builder.state(mQnAGuestAuthor.getState());
		}

		QnAAuthorDetailsDialogFragment authorDetailsDialog = builder.build();
		// Forwards the guest or user result to mOnSubmitListener and dismisses this fragment.
		authorDetailsDialog.setOnSubmitListener(new QnAAuthorDetailsDialogFragment.OnSubmitAuthorListener() {
			@Override
			public void onGuestAuthorDone(String nickname, String email, int countryId, String state) {
				mOnSubmitListener.onGuestAuthorDone(nickname, email, countryId, state);
				dismiss();
			}

			@Override
			public void onUserAuthorDone() {
				mOnSubmitListener.onUserAuthorDone();
				dismiss();
			}
		});

		authorDetailsDialog.show(getFragmentManager(), QnAAuthorDetailsDialogFragment.TAG);
	}

	@OnClick(R.id.tv_sign_in)
	void signIn() {
		// Logs in first, then loads the customer's author profile; the callback decides whether
		// more details are needed.
		mAuthorizationManager.login(getProgressActivity(), () -> execute(mCustomerRepository.author(), customer -> {
		    QnAAuthorDetailsDialogFragment authorDetailsDialog = null;

		    // A details dialog is needed only when the name the customer chose to show is blank.
		    // Real-name mode with an empty first name asks for a name (useName true), and nickname
		    // mode with an empty nickname asks for a nickname. TextUtils.isEmpty treats null and
		    // "" alike.
		    if (customer.isUseRealName() && TextUtils.isEmpty(customer.getFirstName())) {
                authorDetailsDialog = new QnAAuthorDetailsDialogFragmentBuilder()
                        .submitAnswer(mSubmitAnswer)
                        .useName(true)
                        .build();
            } else if (!customer.isUseRealName() && TextUtils.isEmpty(customer.getNickname())) {
                authorDetailsDialog = new QnAAuthorDetailsDialogFragmentBuilder()
                        .submitAnswer(mSubmitAnswer)
                        .useName(false)
                        .build();
            }

		    if (authorDetailsDialog != null) {
                authorDetailsDialog.setOnSubmitListener(new QnAAuthorDetailsDialogFragment.OnSubmitAuthorListener() {
                    @Override
                    public void onGuestAuthorDone(String nickname, String email, int countryId, String state) {
                        mOnSubmitListener.onGuestAuthorDone(nickname, email, countryId, state);
                        dismiss();
                    }

                    @Override
                    public void onUserAuthorDone() {
                        mOnSubmitListener.onUserAuthorDone();
                        dismiss();
                    }
                });

                authorDetailsDialog.show(getFragmentManager(), QnAAuthorDetailsDialogFragment.TAG);
            } else {
		        mOnSubmitListener.onUserAuthorDone();
		        dismiss();
            }
        }));
	}

	@OnClick(R.id.tv_register)
	void register() {
		// After account creation, the author profile is fetched and the details dialog is always
		// shown, whatever the profile contains.
		mAuthorizationManager.createAccount(getProgressActivity().getSupportFragmentManager(), profile -> execute(
                mCustomerRepository.author(),
                this::showAuthorDetailsDialog
        ));
	}

	private void showAuthorDetailsDialog(Author author) {
		QnAAuthorDetailsDialogFragmentBuilder dialogFragmentBuilder = new QnAAuthorDetailsDialogFragmentBuilder();
		dialogFragmentBuilder.submitAnswer(mSubmitAnswer);

		// A null author leaves the name fields empty in the form.
		if (author != null) {
			dialogFragmentBuilder.firstName(author.getFirstName());
			dialogFragmentBuilder.lastName(author.getLastName());
			dialogFragmentBuilder.nickname(author.getNickname());
		}

		QnAAuthorDetailsDialogFragment authorDetailsDialog = dialogFragmentBuilder.build();
		// These callbacks do not dismiss, because this dialog is already dismissed right after the
		// details dialog is shown below.
		authorDetailsDialog.setOnSubmitListener(new QnAAuthorDetailsDialogFragment.OnSubmitAuthorListener() {
			@Override
			public void onGuestAuthorDone(String nickname, String email, int countryId, String state) {
				mOnSubmitListener.onGuestAuthorDone(nickname, email, countryId, state);
			}

			@Override
			public void onUserAuthorDone() {
				mOnSubmitListener.onUserAuthorDone();
			}
		});

		// The details dialog is shown through this fragment's manager before dismiss() runs.
		authorDetailsDialog.show(getFragmentManager(), QnAAuthorDetailsDialogFragment.TAG);
		dismiss();
	}

	@OnClick(R.id.close)
	void close() {
		dismiss();
	}

	@OnClick({R.id.tv_info_question_title, R.id.iv_arrow})
	void infoClicked() {
		// Each call flips the info text. From GONE it becomes VISIBLE with the down icon; from
		// VISIBLE it goes back to GONE with the next icon.
		boolean show = mInfoText.getVisibility() == View.GONE;
		mInfoText.setVisibility(show ? View.VISIBLE : View.GONE);
		mArrowImage.setImageResource(show ? R.drawable.down_icon : R.drawable.ic_next_small);
	}

	@Override
	public boolean hasPreferredSize() {
		// Always reports a preferred size, which pairs with dialogPreferredSize above.
		return true;
	}

	public void setOnSubmitListener(QnAAuthorDetailsDialogFragment.OnSubmitAuthorListener onSubmitListener) {
		this.mOnSubmitListener = onSubmitListener;
	}
}
