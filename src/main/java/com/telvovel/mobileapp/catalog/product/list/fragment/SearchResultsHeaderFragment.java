/*
 * Builds the search results header: a title with the quoted query in bold, an optional " in
 * <group>" part and a product count, plus an optional spelling-correction sentence. On start it
 * gets the ProductListViewModel scoped to the hosting progress activity and subscribes to its
 * products stream. On each emission it copies the query, corrected query, group name and total
 * from the view model into fields and rebuilds both text views. The option to search the entire
 * store appears as a separate holder view on phones and as a clickable link appended to the title
 * on other devices; both call the view model's searchEntireStore.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.catalog.product.list.viewmodel.ProductListViewModel;
import com.telvovel.mobileapp.catalog.product.list.viewmodel.ProductListViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.opcart.android.DeprecationManager;

import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;

public class SearchResultsHeaderFragment extends OpProgressFragment {
	public static final String TAG = "SearchResultsHeaderFragment";
	/**
	 * Example:
	 * Search Results for "binoculars" in Recreation (209 products)
	 */
	private static final String TITLE_PATTERN = "Search Results for %1$s%2$s (%3$s products)";
	/**
	 * Example:
	 * "binoculars"
	 */
	private static final String SEARCHED_PATTERN = "\"%1$s\"";
	/**
	 * Example:
	 * in Recreation
	 */
	private static final String IN_PATTERN = " in %1$s";
	/**
	 * Example:
	 * No results were found for your search query "binoculrs". The following are results for a similar search "binoculars".
	 */
	private static final String NO_RESULTS_PATTERN = "No results were found for your search query \"%1$s\". The following are results for a similar search \"%2$s\".";
	/**
	 * Uses US grouping for the count, so 1209 is shown as "1,209" whatever the device locale.
	 */
	private final NumberFormat mFormatter = NumberFormat.getIntegerInstance(Locale.US);
	/**
	 * These four fields are written together in the products subscription and read only by
	 * setTitle, which runs right after they are set.
	 */
	private String correctedQuery;
	private String searchedQuery;
	private String departmentOrCategory;
	private int productsCount;

	@BindView(R.id.title) TextView titleTextView;
	@BindView(R.id.correction) TextView correctionTextView;
	@BindView(R.id.search_entire_store_holder) View searchEntireStoreHolder;
	@Inject ProductListViewModelFactory mViewModelFactory;
	private ProductListViewModel mViewModel;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setContentView(R.layout.fragment_search_results_header);
	}

	@Override
	public void onStart() {
		super.onStart();
		setupViewModel();
	}

	/**
	 * Reached both from the holder view's click listener and from the title's ClickableSpan on
	 * non-phone layouts.
	 */
	@OnClick(R.id.search_entire_store_holder) void searchEntireStore() {
	    mViewModel.searchEntireStore();
    }

    private void setupViewModel() {
		// Scoping to the activity returns the same ViewModel instance that other fragments of that
		// activity get from this factory.
		mViewModel = ViewModelProviders.of(
				getProgressActivity(), mViewModelFactory)
				.get(ProductListViewModel.class);

		// The emitted list itself is ignored; each emission only prompts a re-read of the view
		// model's current getters and a full redraw of the header.
		subscribe(mViewModel.products(), products -> {
			searchedQuery = mViewModel.getIdentifier();
			correctedQuery = mViewModel.getCorrectedSearchQuery();
            departmentOrCategory = mViewModel.getGroupName();
			productsCount = mViewModel.getTotalProducts();
			setTitle();
		});
    }

	private void setTitle() {
		// The group counts as absent when it is null, empty or equal to the entire_store string
		// ignoring case, so "Entire Store" and "entire store" both suppress the " in ..." part.
		boolean hasDepartment = !TextUtils.isEmpty(departmentOrCategory) && !getString(R.string.entire_store).equalsIgnoreCase(departmentOrCategory);
        boolean isPhone = getProgressActivity().isPhone();

        String departmentOrCategoryString = hasDepartment ? String.format(IN_PATTERN, departmentOrCategory) : "";
        // The holder is shown only on phones with a group; on larger layouts the same action
        // becomes a link inside the title instead.
        searchEntireStoreHolder.setVisibility(hasDepartment && isPhone? View.VISIBLE: View.GONE);

		String searched = String.format(SEARCHED_PATTERN, searchedQuery);
		// For "binoculars", group "Recreation" and 209 products this gives: Search Results for
		// "binoculars" in Recreation (209 products).
		String title = String.format(TITLE_PATTERN, searched, departmentOrCategoryString, mFormatter.format(productsCount));
		// The prefix from converting "&nbsp;" keeps the link text apart from the closing
		// parenthesis; its length is skipped again when the clickable span is placed.
		String searchEntireStore = DeprecationManager.fromHtml("&nbsp;") + getString(R.string.search_entire_store);

        if (hasDepartment && !isPhone) {
			title += searchEntireStore;
		}
		SpannableString titleText = new SpannableString(title);

		// The fixed prefix "Search Results for " is 19 characters and holds no quote mark, so the
		// quoted query starts at 19; "\"binoculars\"" is 12 characters, so the bold span covers 19
		// to 31, quotes included.
		int indexOfSearched = title.indexOf(searched);
		titleText.setSpan(new StyleSpan(Typeface.BOLD), indexOfSearched, indexOfSearched + searched.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		int searchedEndIndex = indexOfSearched + searched.length();
		// The grey span runs from the end of the quoted query to the end of the title, stopping
		// before the appended link when there is one, so it covers " in Recreation (209
		// products)".
		int endValue = title.length() - (hasDepartment && !isPhone ? searchEntireStore.length() : 0);
		titleText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.third_text_color)), searchedEndIndex, endValue, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		if (hasDepartment && !isPhone) {
			// Adding back the prefix length starts the clickable span after the separator, so only
			// the link text itself responds to taps.
			int start = title.length() - searchEntireStore.length() + DeprecationManager.fromHtml("&nbsp;").length();
			titleText.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
				    searchEntireStore();
				}
			}, start, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			titleText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hyper_link)), start, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

			// Without LinkMovementMethod a ClickableSpan inside a TextView receives no taps.
			titleTextView.setMovementMethod(LinkMovementMethod.getInstance());
		}
		titleTextView.setText(titleText);

		// The correction sentence is shown only when the view model reports a non-empty corrected
		// query.
		if (!TextUtils.isEmpty(correctedQuery)) {
			String correction = String.format(NO_RESULTS_PATTERN, searchedQuery, correctedQuery);
			SpannableString correctionText = new SpannableString(correction);
			// The link covers the first occurrence of the raw query, which with "binoculrs" is the
			// misspelled word inside the first pair of quotes.
			int indexOfCorrected = correction.indexOf(searchedQuery);
			int correctionEndIndex = indexOfCorrected + searchedQuery.length();
			correctionText.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					// Hands the original, uncorrected query back to the view model's
					// searchNoSpell.
					mViewModel.searchNoSpell(searchedQuery);
				}
			}, indexOfCorrected, correctionEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			correctionText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hyper_link)), indexOfCorrected, correctionEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			correctionTextView.setText(correctionText);
			correctionTextView.setMovementMethod(LinkMovementMethod.getInstance());
			correctionTextView.setVisibility(View.VISIBLE);
		} else {
			// A null or empty corrected query hides the sentence completely, including any text
			// left over from an earlier emission.
			correctionTextView.setVisibility(View.GONE);
		}
	}
}
