/*
 * Shows a dialog offering a phone call or a live chat, with both targets read from remote
 * configuration each time the fragment starts. updateData fills the chat link and phone number
 * fields and the call button's label, then a nested boolean lookup shows or hides the chat button
 * together with the "or" separator. Tapping call opens the dialer with the number filled in, a
 * long press copies the number to the clipboard, and tapping chat opens the link. The permission
 * callback runs callClicked again when request code 10 is granted.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.rad;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.DividedButtonWithImage;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;

import javax.inject.Inject;

public class SpecialOfferDialogFragment extends OpDialogFragment {

	/**
	 * Request code that onRequestPermissionsResult checks before retrying the call.
	 */
	private static final int CALL_REQUEST = 10;

	@BindView(R.id.button_call) DividedButtonWithImage callButton;
	@BindView(R.id.button_live_chat) DividedButtonWithImage chatButton;
	@BindView(R.id.textview_or) TextView orTextView;

	@Inject OpConfigurationRepository configurationRepository;

	/**
	 * Both start empty, so a tap before the config arrives dials "tel:" with no number, while a
	 * chat tap does nothing.
	 */
	private String mChatLink = "";
	private String mPhoneNumber = "";

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setContentView(R.layout.rad_special_offer_dialog_layout);
	}

	@Override
	public void onStart() {
		super.onStart();
		updateData();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first grant result is checked, so an empty result array or a denial leaves the
		// dialer closed.
		if (requestCode == CALL_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			callClicked();
		}
	}

	@OnClick({R.id.button_close, R.id.button_close_cross})
	void closeClicked() {
		dismiss();
	}

	@OnClick(R.id.button_call)
	void callClicked() {
		// ACTION_DIAL opens the dialer with the number filled in and leaves the user to place the
		// call.
		Intent callIntent = new Intent(Intent.ACTION_DIAL);
		callIntent.setData(Uri.parse("tel:" + mPhoneNumber));
		startActivity(callIntent);
	}

	@OnLongClick(R.id.button_call)
	boolean callLongClick() {
		// Copies the number as plain text under a fixed label; returning true consumes the long
		// press so the click handler does not also run.
		ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("Telvovel", mPhoneNumber);
		clipboard.setPrimaryClip(clip);
		Toast.makeText(getContext(), R.string.number_copied, Toast.LENGTH_SHORT).show();
		return true;
	}

	@OnClick(R.id.button_live_chat)
	void chatClicked() {
		if (mChatLink.isEmpty()) {
			return;
		}
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mChatLink)));
	}

	private void updateData() {
		// Both remote values reach the lambda together; its parameters shadow the fields, which is
		// why the assignments use this. The chat-enabled flag is requested only after the pair
		// arrives, so the chat and separator visibility is set after the call label.
		execute(configurationRepository.getRemoteConfig("rad_chat_link"),
				configurationRepository.getRemoteConfig("rad_phone_number"), (mChatLink, mPhoneNumber) -> {
					this.mChatLink = mChatLink;
					this.mPhoneNumber = mPhoneNumber;
					callButton.setText(mPhoneNumber);
					execute(configurationRepository.getBoolConfig("rad_chat_enabled"), enabled -> {
						chatButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
						orTextView.setVisibility(enabled ? View.VISIBLE : View.GONE);
					});
				});
	}
}
