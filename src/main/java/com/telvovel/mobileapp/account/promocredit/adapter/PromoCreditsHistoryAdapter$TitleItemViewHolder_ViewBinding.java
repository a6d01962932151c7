/*
 * Wires the title row's views into the holder's fields by finding each one by id in the inflated
 * source view, and sends clicks on the question icon to the holder's onQuestionClicked through a
 * debouncing listener. unbind undoes this: it clears the fields and removes the click listener. It
 * works once only, because a second call finds target already null and throws.
 */
package com.telvovel.mobileapp.account.promocredit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class PromoCreditsHistoryAdapter$TitleItemViewHolder_ViewBinding implements Unbinder {
	private PromoCreditsHistoryAdapter.TitleItemViewHolder target;

	/**
	 * Holds the question icon so that unbind can detach the listener that was set on it.
	 */
	private View view7f0903e4;

	public PromoCreditsHistoryAdapter$TitleItemViewHolder_ViewBinding(final PromoCreditsHistoryAdapter.TitleItemViewHolder target, View source) {
		this.target = target;

		View view;
		target.storeCreditCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_store_credit_current_balance, "field 'storeCreditCurrentBalance'", TextView.class);
		target.storeCreditSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_store_credit_subtitle, "field 'storeCreditSubtitle'", TextView.class);
		target.mBanner = Utils.findRequiredView(source, R.id.sw_banner, "field 'mBanner'");
		target.mPageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mPageTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_store_credit_question, "method 'onQuestionClicked'");
		view7f0903e4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onQuestionClicked();
			}
		});
	}

	@Override
	public void unbind() {
		PromoCreditsHistoryAdapter.TitleItemViewHolder target = this.target;
		// Clearing target before the fields are reset is what makes any later call fail here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.storeCreditCurrentBalance = null;
		target.storeCreditSubtitle = null;
		target.mBanner = null;
		target.mPageTitle = null;

		view7f0903e4.setOnClickListener(null);
		view7f0903e4 = null;
	}
}
