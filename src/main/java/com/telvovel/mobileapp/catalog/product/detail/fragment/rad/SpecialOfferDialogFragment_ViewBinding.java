/*
 * Connects SpecialOfferDialogFragment to its inflated views. The constructor looks up each
 * required view by id, stores the call button, the chat button and the separator text in the
 * fragment's fields, and attaches click and long-click listeners that forward to the fragment's
 * handler methods. The view references held here exist so that unbind can detach those listeners.
 * unbind may run once; after it the fragment's view fields are null.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.rad;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.DividedButtonWithImage;

public class SpecialOfferDialogFragment_ViewBinding implements Unbinder {
	private SpecialOfferDialogFragment target;

	private View callButtonView;
	private View chatButtonView;
	private View closeButtonView;
	private View closeCrossButtonView;

	@UiThread
	public SpecialOfferDialogFragment_ViewBinding(final SpecialOfferDialogFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails when the id is absent from source, and the message names every
		// field and method that depends on this view.
		view = Utils.findRequiredView(source, R.id.button_call, "field 'callButton', method 'callClicked', and method 'callLongClick'");
		target.callButton = Utils.castView(view, R.id.button_call, "field 'callButton'", DividedButtonWithImage.class);
		callButtonView = view;
		// The debouncing listener ignores further clicks until the current one has been handled,
		// so a quick double tap opens the dialer only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.callClicked();
			}
		});
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View p0) {
				return target.callLongClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.button_live_chat, "field 'chatButton' and method 'chatClicked'");
		target.chatButton = Utils.castView(view, R.id.button_live_chat, "field 'chatButton'", DividedButtonWithImage.class);
		chatButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.chatClicked();
			}
		});
		target.orTextView = Utils.findRequiredViewAsType(source, R.id.textview_or, "field 'orTextView'", TextView.class);
		// Both close ids route to the same closeClicked; neither is stored in a fragment field,
		// only kept here so it can be detached.
		view = Utils.findRequiredView(source, R.id.button_close, "method 'closeClicked'");
		closeButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.closeClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.button_close_cross, "method 'closeClicked'");
		closeCrossButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.closeClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SpecialOfferDialogFragment target = this.target;
		// Clearing target first makes a second unbind throw rather than detach listeners from
		// views a second time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.callButton = null;
		target.chatButton = null;
		target.orTextView = null;

		// Removing the listeners stops the views from holding references back to the fragment
		// through the anonymous listener classes.
		callButtonView.setOnClickListener(null);
		callButtonView.setOnLongClickListener(null);
		callButtonView = null;
		chatButtonView.setOnClickListener(null);
		chatButtonView = null;
		closeButtonView.setOnClickListener(null);
		closeButtonView = null;
		closeCrossButtonView.setOnClickListener(null);
		closeCrossButtonView = null;
	}
}
