/*
 * Builds a search field with a search icon and a delete button. The constructor reads the hint and
 * imeOptions from the awesomeedit attributes, inflates getLayout(), and sets plain text input
 * without suggestions. setListeners wires typing to a caller callback, either debounced through
 * RxTextView when setRequestDelay has set a positive delay, or immediately through a TextWatcher.
 * The delay is read when setListeners runs, so setRequestDelay must be called first. Focus changes
 * switch the icon and the underline through showFocusSquare, which subclasses override.
 */
package com.app.telvovel.views.textviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.telvovel.R;
import com.app.telvovel.views.AbstractTextWatcher;
import com.app.telvovel.views.SvgImageView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class OpSearchView extends FrameLayout {
    public final static int DEFAULT_DELAY = 400;

    @BindView(R.id.text)
    EditText mText;

    @BindView(R.id.search)
    SvgImageView mSearch;

    @BindView(R.id.search_parent)
    View mSearchParent;

    @BindView(R.id.delete)
    SvgImageView mDelete;

    /**
     * Receives a null item each time the Enter key reaches the field's key listener.
     */
    private PublishSubject onEnter = PublishSubject.create();

    private View.OnFocusChangeListener focusListener = (view, hasFocus) -> onFocusChanged(hasFocus);

    /**
     * Only one watcher and one subscription are kept; each setListeners call replaces the previous
     * one of its kind.
     */
    private TextWatcher textWatcher;
    private Subscription mSubscribe;
    private final String hint;
    /**
     * Defaults to 0, which selects the immediate TextWatcher path.
     */
    private int mDelay;


    public OpSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // This shares the awesomeedit styleable; imeOptions defaults to 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.awesomeedit, 0, 0);
        String hint;
        int imeOptions;
        try {
            hint = ta.getString(R.styleable.awesomeedit_aeHint);
            // Unlike the edit field, an absent imeOptions attribute yields 0 here, and it is
            // applied unconditionally.
            imeOptions = ta.getInt(R.styleable.awesomeedit_aeImeOptions, 0);
        } finally {
            ta.recycle();
        }
        View inflate = LayoutInflater.from(context).inflate(getLayout(), null);
        ButterKnife.bind(this, inflate);
        this.hint = hint;
        setHint(hint);
        this.addView(inflate);
        mText.setImeOptions(imeOptions);
        // Plain text input with the no-suggestions flag set.
        mText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }


    /**
     * Each call installs new focus, delete and key listeners and cancels any earlier Rx
     * subscription before choosing a path.
     */
    public void setListeners(final Action1<String> onType) {
        mText.setOnFocusChangeListener(focusListener);
        // Clearing the field raises a change, so the callback receives "" and the delete button
        // hides.
        mDelete.setOnClickListener(view -> mText.setText(null));

        if (mSubscribe != null)
            mSubscribe.unsubscribe();

        if (mDelay > 0) {
            mSubscribe = RxTextView.textChangeEvents(mText)
                    .debounce(mDelay, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<TextViewTextChangeEvent>() {
                        // Completion and errors are ignored.
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        // The callback receives the text first; the delete button then follows
                        // whether that text is empty.
                        @Override
                        public void onNext(TextViewTextChangeEvent onTextChangeEvent) {
                            onType.call(onTextChangeEvent.text().toString());
                            if (onTextChangeEvent.text().toString().isEmpty()) {
                                hideClear(true);
                            } else {
                                hideClear(false);
                            }
                        }
                    });
        } else {
            // Removes the previous watcher so repeated setListeners calls do not stack callbacks.
            if (this.textWatcher != null)
                mText.removeTextChangedListener(this.textWatcher);

            this.textWatcher = new AbstractTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    onType.call(s.toString());
                    if (s.toString().isEmpty()) {
                        hideClear(true);
                    } else {
                        hideClear(false);
                    }
                }
            };

            mText.addTextChangedListener(this.textWatcher);
        }

        // Consumes the Enter key and forwards it to onEnter; all other keys return false and take
        // their normal path.
        mText.setOnKeyListener((view, keyCode, event) -> {

            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                onEnter.onNext(null);
                return true;
            }
            return false;
        });
    }

    /**
     * Replaces whichever focus listener was set last, including the one from setListeners. It
     * reports true on gaining focus and still updates the icon and underline.
     */
    public void setInitiatedListener(final Action1<Boolean> initiated) {
        mText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus)
                initiated.call(true);
            onFocusChanged(hasFocus);
        });
    }

    /**
     * Cancels only the Rx subscription; a TextWatcher stays attached to the field.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (mSubscribe != null && !mSubscribe.isUnsubscribed())
            mSubscribe.unsubscribe();

        super.onDetachedFromWindow();
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        mText.setOnEditorActionListener(listener);
    }

    public void setHint(String hint) {
        mText.setHint(hint);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Does nothing when the input method service is unavailable or inactive.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            // The keyboard is hidden for the search field's window, even when it was opened
            // explicitly.
            imm.hideSoftInputFromWindow(mText.getWindowToken(), 0);

        }
    }

    private void hideClear(boolean hide) {
        if (hide) {
            mDelete.setVisibility(GONE);
        } else {
            mDelete.setVisibility(VISIBLE);
        }
    }

    /**
     * Maps focus to the two looks: focused gets the blue icon and border, unfocused the gray ones.
     */
    private void onFocusChanged(Boolean hasFocus) {
        if (!hasFocus) {
            showFocusSquare(BOXFOCUS.NORMAL);
        } else {
            showFocusSquare(BOXFOCUS.FOCUSED);
        }
    }

    /**
     * Loads fresh drawables on each call; OpSearchViewV2 overrides this to use cached ones.
     */
    protected void showFocusSquare(BOXFOCUS whatBox) {
        switch (whatBox) {
            case NORMAL:
                mSearch.setImage(R.drawable.search_icon_small_gray);
                mSearchParent.setBackground(getResources().getDrawable(R.drawable.border_gray_bottom_nop));
                break;
            case FOCUSED:
                mSearch.setImage(R.drawable.search_icon_small_blue);
                mSearchParent.setBackground(getResources().getDrawable(R.drawable.border_blue_bottom_nop));
                break;
        }
    }

    /**
     * Takes effect at the next setListeners call, which picks the debounced or immediate path.
     */
    public void setRequestDelay(int delayMs) {
        mDelay = delayMs;
    }

    protected int getLayout() {
        return R.layout.search_view;
    }

    protected enum BOXFOCUS {
        NORMAL,
        FOCUSED
    }

    public void setText(String text) {
        mText.setText(text);
    }

    public String getText() {
        return mText.getText().toString();
    }
}
