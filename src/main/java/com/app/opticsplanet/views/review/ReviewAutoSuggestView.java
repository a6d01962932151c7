/*
 * Review input view: an autocomplete text field, a title, an add button and a list of the entries
 * added so far. Tapping add or pressing the keyboard's Done action appends the current text to the
 * list, creating the list's adapter on the first add. Typed text is debounced and re-emitted
 * through a subject that callers observe via onTextChanged(). setSuggestList() fills the dropdown,
 * and getSuggestList() reads back what was added.
 */
package com.app.opticsplanet.views.review;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.opticsplanet.adapters.AutoSuggestAdapter;
import com.app.opticsplanet.adapters.SuggestedRecAdapter;
import com.app.opticsplanet.views.recycleview.VerticalRecycleView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.telvovel.mobileapp.internal.view.form.text.AutoCompleteTextField;
import com.telvovel.opcart.commons.legacy.models.review.ReviewSuggest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class ReviewAutoSuggestView extends LinearLayout {

    @BindView(R.id.tf_review_auto_suggest)
    AutoCompleteTextField mEditSuggest;

    @BindView(R.id.tl_title)
    TextView mTitle;

    @BindView(R.id.recycler)
    VerticalRecycleView mRecycler;

    private SuggestedRecAdapter mAdapter;

    /**
     * Receives settled text from the debounce pipeline; as a PublishSubject it gives subscribers
     * only text that is emitted after they subscribe.
     */
    private PublishSubject<String> mTextChangedListener = PublishSubject.create();

    public ReviewAutoSuggestView(Context context) {
        this(context, null, 0);
    }

    public ReviewAutoSuggestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReviewAutoSuggestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The title stays "" without XML attributes; with attributes but no rasTitle, getString
        // yields null and the TextView shows nothing.
        CharSequence title = "";

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ReviewAutoSuggestView);

            title = a.getString(R.styleable.ReviewAutoSuggestView_rasTitle);

            a.recycle();

        }

        // Binding runs before setListeners() and setImeOptions() because both use mEditSuggest,
        // which stays null until bind fills it.
        View child = LayoutInflater.from(getContext()).inflate(R.layout.review_auto_suggest, null);
        ButterKnife.bind(this, child);
        addView(child);

        mTitle.setText(title);

        setListeners();

        mEditSuggest.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        mEditSuggest.requestFocus();
        return true;
    }

    @OnClick(R.id.btn_add)
    void onAddClicked() {
        // Null or empty text shows an error and adds nothing; otherwise, e.g. "lens", the first
        // add builds the adapter from ["lens"], and later adds append to getOriginalList() and
        // refresh the whole list.
        Editable text = mEditSuggest.getText();

        if (!TextUtils.isEmpty(text)) {
            List<String> list = new ArrayList<>();
            list.add(text.toString());

            if(mAdapter != null) {
                mAdapter.getOriginalList().addAll(list);
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter = new SuggestedRecAdapter(list, getContext());
                mRecycler.setAdapter(mAdapter);
            }

            // Clearing the field is itself a text change, so about 400 ms later the pipeline emits
            // "" and clears any error.
            mEditSuggest.setText("");
        } else {
            mEditSuggest.setError(getContext().getString(R.string.cant_be_empty));
        }
    }

    private void setListeners() {
        // Skipped in the layout editor preview, where no text subscription or editor listener is
        // wanted.
        if (isInEditMode()) return;

        setTextWatchers();

        // Done goes through the same path as the add button and returns true so the keyboard
        // treats the action as handled; other actions fall through.
        mEditSuggest.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onAddClicked();
                return true;
            }
            return false;
        });
    }

    private void setTextWatchers() {
        if (isInEditMode()) return;

        // Typing "abc" quickly emits only "abc", once 400 ms pass with no further change; the
        // result is delivered on the main thread so the view can be touched.
        RxTextView.textChanges(mEditSuggest)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    // Any settled edit clears the "can't be empty" error left by a failed add.
                    mEditSuggest.setError(null);
                    mTextChangedListener.onNext(charSequence.toString());

                });
    }

    public String[] getSuggestList() {
        // Stays an empty array until the first successful add creates the adapter.
        String[] arr = new String[0];
        if(mAdapter != null && mAdapter.getOriginalList()!=null) {
            List<String> list = mAdapter.getOriginalList();
            arr = list.toArray(new String[0]);
        }

        return arr;
    }

    public void setSuggestList(ReviewSuggest reviewSuggest) {
        // Each call builds a new dropdown adapter from the given suggestions and replaces the
        // previous one.
        AutoSuggestAdapter autoCompleteEntryAdapter = new AutoSuggestAdapter(getContext(), reviewSuggest.getSuggestions());
        mEditSuggest.setAdapter(autoCompleteEntryAdapter);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public Observable<String> onTextChanged() {
        // If a subscriber falls behind, only the newest text is kept, and older unread values are
        // dropped.
        return mTextChangedListener.asObservable().onBackpressureLatest();
    }
}
