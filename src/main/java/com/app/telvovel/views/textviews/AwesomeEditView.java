/*
 * Builds a labelled, validated text field. The constructor inflates the layout from getLayout(),
 * binds its child views, reads the awesomeedit attributes and applies the title, hint, regex,
 * length limit, required marker and input type. Focus changes and debounced text changes then
 * drive the border, the clear button and the error triangle and message. validate() and isValid()
 * check the trimmed text against the configured regular expression. Subclasses swap the layout and
 * the edited widget by overriding getLayout() and getThisText(); every text operation except
 * setEnabled and setInputType(int) goes through getThisText().
 */
package com.app.telvovel.views.textviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.telvovel.R;
import com.app.telvovel.views.SvgImageView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.telvovel.opcart.android.base.view.Validatable;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class AwesomeEditView extends FrameLayout implements Validatable {

    @BindView(R.id.awesome_title)
    TextView mAwesomeTitle;

    @BindView(R.id.awesome_x)
    SvgImageView mAwesomeX;

    @BindView(R.id.disabled_overlay)
    View mDisabledOverlay;

    @BindView(R.id.editTextLayout)
    View mEditTextLayout;

    @BindView(R.id.awesome_edit)
    EditText mAwesomeEdit;

    @BindView(R.id.errorMsg)
    TextView mErrorMsg;

    @BindView(R.id.link)
    TextView mLink;

    @BindView(R.id.triangleView)
    SvgImageView mTriangleView;

    /**
     * Holds a single callback set by addTextListener, so a later call replaces the earlier one;
     * while it is null, text changes are not forwarded.
     */
    private Action1<String> mTextChangeCallback;
    /**
     * Comes from aeRegEx; when it is null, isValid() returns true for any text.
     */
    private String checkRegEx;
    /**
     * The default is replaced only when aeErrorMsg is non-null.
     */
    private String errorMsg = "Error in field";
    private boolean email;
    private boolean password;
    private boolean number;
    private boolean numberNonDec;
    private InputMethodManager keyboard;
    /**
     * Set from aeRequired or setTitle(text, isRequired); only when it is true does losing focus
     * with invalid text leave the error visible.
     */
    private boolean mRequired;

    public AwesomeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent, it becomes this view's child only at addView below, after
        // setValues has filled in the title, hint and regex.
        View inflate = LayoutInflater.from(context).inflate(getLayout(), null);
        ButterKnife.bind(this, inflate);
        // Reads happen inside try so the TypedArray is recycled even if one throws. A value of -1
        // marks maxLength, imeOptions and inputType as unset, and the debounce defaults to 0 ms.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.awesomeedit, 0, 0);
        String name, regEx, hint, errorMsg, link;
        int maxLength, inputType, imeOptions, debounceTimeout;
        boolean doCap;
        try {
            name = ta.getString(R.styleable.awesomeedit_aeName);
            regEx = ta.getString(R.styleable.awesomeedit_aeRegEx);
            hint = ta.getString(R.styleable.awesomeedit_aeHint);
            errorMsg = ta.getString(R.styleable.awesomeedit_aeErrorMsg);
            link = ta.getString(R.styleable.awesomeedit_aeLink);
            maxLength = ta.getInteger(R.styleable.awesomeedit_aeMaxLength, -1);
            mRequired = ta.getBoolean(R.styleable.awesomeedit_aeRequired, false);
            email = ta.getBoolean(R.styleable.awesomeedit_aeEmail, false);
            password = ta.getBoolean(R.styleable.awesomeedit_aePassword, false);
            number = ta.getBoolean(R.styleable.awesomeedit_aeIsNumber, false);
            numberNonDec = ta.getBoolean(R.styleable.awesomeedit_aeNumberNonDecimal, false);
            doCap = ta.getBoolean(R.styleable.awesomeedit_aeCapitalize, false);
            imeOptions = ta.getInt(R.styleable.awesomeedit_aeImeOptions, -1);
            inputType = ta.getInt(R.styleable.awesomeedit_aeInputType, -1);
            debounceTimeout = ta.getInt(R.styleable.awesomeedit_aeDebounceTimeout, 0);
        } finally {
            ta.recycle();
        }
        setValues(name, regEx, hint, errorMsg);
        this.addView(inflate);
        setListeners(debounceTimeout);
        setLink(link);
        setMaxLength(maxLength);
        if (mRequired) setIsRequired();
        // The flag-based input type is applied first; an explicit aeInputType below overwrites it,
        // and imeOptions is applied only when the attribute was given.
        setInputType(email, password, number, numberNonDec, doCap);
        showKeyboard(context);
        if (imeOptions != -1) {
            getThisText().setImeOptions(imeOptions);
        }
        if (inputType != -1) {
            getThisText().setInputType(inputType);
        }
    }

    /**
     * Returns the current field text rather than a description of the view.
     */
    public String toString() {
        return getThisText().getText().toString();
    }

    private void showFocusSquare(BOXFOCUS whatBox) {
        switch (whatBox) {
            case ERROR:
                mEditTextLayout.setBackground(getResources().getDrawable(R.drawable.border_red_nop));
                break;
            case NORMAL:
                mEditTextLayout.setBackground(getResources().getDrawable(R.drawable.border_gray_solid_white));
                break;
            case FOCUSED:
                mEditTextLayout.setBackground(getResources().getDrawable(R.drawable.border_light_blue_solid_white));
                break;
        }
    }

    /**
     * The clear button shows only when it is not asked to hide, the field has text and this view
     * is enabled; for example, hideClear(false) on an empty field still hides it.
     */
    private void hideClear(boolean hide) {
        if (!hide && !getThisText().getText().toString().isEmpty() && isEnabled()) {
            mAwesomeX.setVisibility(View.VISIBLE);
        } else {
            mAwesomeX.setVisibility(View.GONE);
        }
    }

    public void setLinkListener(OnClickListener linkListener) {
        mLink.setOnClickListener(linkListener);
    }

    /**
     * The error is hidden when the text is valid or the field is optional, so it stays visible
     * only for a required field with invalid text.
     */
    private void validateView() {
        if (isValid() || !mRequired) {
            hideError(true);
        } else
            hideError(false);
    }

    /**
     * With true, this hides only the triangle and the message and leaves the border as it is; with
     * false, it delegates to showError, which also turns the border red.
     */
    private void hideError(boolean hide) {
        if (hide) {
            mTriangleView.setVisibility(View.GONE);
            mErrorMsg.setVisibility(View.GONE);
        } else {
            showError();
        }
    }

    /**
     * Works like showError but with the given text, and leaves the stored errorMsg unchanged for
     * later errors.
     */
    public void showCustomError(String msg) {
        mTriangleView.setVisibility(VISIBLE);
        mErrorMsg.setVisibility(VISIBLE);
        showFocusSquare(BOXFOCUS.ERROR);
        mErrorMsg.setText(msg);
    }

    public void showError() {
        mTriangleView.setVisibility(VISIBLE);
        mErrorMsg.setVisibility(VISIBLE);
        showFocusSquare(BOXFOCUS.ERROR);
        mErrorMsg.setText(errorMsg);
        invalidate();
    }

    /**
     * Trims the text and requires the whole of it to match, case-insensitively and with DOTALL.
     * For example, the regex \d+ accepts " 42 " because trimming leaves 42. The pattern is
     * compiled again on every call.
     */
    public boolean isValid() {
        String text = getThisText().getText().toString().trim();
        if (checkRegEx == null) return true;
        Pattern pattern = Pattern.compile(checkRegEx, Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
        return pattern.matcher(text).matches();
    }

    /**
     * Runs the same trimmed whole-text match against a one-off regex, but without DOTALL, so '.'
     * does not match line breaks; checkRegEx is left unchanged.
     */
    public boolean isValid(String newCheckRegEx) {
        String text = getThisText().getText().toString().trim();
        if (newCheckRegEx == null) return true;
        Pattern pattern = Pattern.compile(newCheckRegEx, Pattern.CASE_INSENSITIVE);
        return pattern.matcher(text).matches();
    }

    /**
     * Unlike the focus-loss path, this ignores mRequired. It sets a gray or red border, shows or
     * hides the message to match, and returns the result.
     */
    public boolean validate() {
        boolean isValid = isValid();
        int background = isValid ? R.drawable.border_gray_solid_white: R.drawable.border_red_nop;
        mEditTextLayout.setBackground(ContextCompat.getDrawable(getContext(), background));
        hideError(isValid);
        return isValid;
    }

    public boolean validate(String newCheckRegEx) {
        boolean isValid = isValid(newCheckRegEx);
        int background = isValid ? R.drawable.border_gray_solid_white: R.drawable.border_red_nop;
        mEditTextLayout.setBackground(ContextCompat.getDrawable(getContext(), background));
        hideError(isValid);

        return isValid;
    }

    /**
     * Only turns the border red; the triangle and message are left as they are.
     */
    public void showErrorWithoutMessage() {
        showFocusSquare(BOXFOCUS.ERROR);
    }

    /**
     * The request is posted 100 ms later on the field, so it runs after construction has returned;
     * the service is kept in a field for the Runnable to use.
     */
    private void showKeyboard(Context context) {
        keyboard = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        getEditText().postDelayed(new Runnable() {
            @Override
            public void run() {
                keyboard.showSoftInput(getEditText(), 0);
            }
        }, 100);
    }

    /**
     * A value of -1 means no limit. Any other value replaces all existing filters with a single
     * LengthFilter.
     */
    private void setMaxLength(int maxLength) {
        if (maxLength == -1)
            return;
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        getThisText().setFilters(filters);
    }

    /**
     * doCap takes priority over every other flag. Otherwise the first true flag among email,
     * password, number and numberNonDec wins. number allows signed decimals, numberNonDec allows
     * plain digits, and with no flag set the layout's input type stays.
     */
    private void setInputType(boolean email, boolean password,
                              boolean number, boolean numberNonDec, boolean doCap) {
        if (doCap) {
            getThisText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            return;
        }
        if (email) {
            getThisText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (password) {
            getThisText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else if (number) {
            getThisText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (numberNonDec) {
            getThisText().setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    /**
     * This public overload writes to the mAwesomeEdit field directly, does nothing when it is
     * null, and resets the typeface to the default after changing the type.
     */
    public void setInputType(int inputType) {
        if (mAwesomeEdit != null) {
            mAwesomeEdit.setInputType(inputType);
            mAwesomeEdit.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * A null text leaves the link hidden.
     */
    private void setLink(String text) {
        if (text == null) return;
        mLink.setVisibility(VISIBLE);
        mLink.setText(text);
    }

    /**
     * An empty or null name hides the title row entirely.
     */
    private void setValues(String name, String regEx, String hint, String errorMsg) {
        checkRegEx = regEx;
        if (!TextUtils.isEmpty(name)) {
            mAwesomeTitle.setVisibility(VISIBLE);
            mAwesomeTitle.setText(name);
        } else {
            mAwesomeTitle.setVisibility(GONE);
        }
        getThisText().setHint(hint);
        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    public void setTitle(String text) {
        mAwesomeTitle.setText(Html.fromHtml(text));
    }

    /**
     * Replaces the title with HTML-parsed text. Passing true appends the red star and makes focus
     * loss enforce validation; passing false clears mRequired but adds no star.
     */
    public void setTitle(String text, boolean isRequired) {
        mAwesomeTitle.setText(Html.fromHtml(text));
        mRequired = isRequired;
        if (isRequired) setIsRequired();
    }

    public void setText(String text) {
        getThisText().setText(text);
    }

    /**
     * Appends a red " *" to whatever the title holds, so each call adds another star.
     */
    public void setIsRequired() {
        // No need to add extra text in case it's empty
        if(mAwesomeTitle.getText().toString().isEmpty()) return;
        
        Spannable red = new SpannableString(" *");
        red.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, red.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAwesomeTitle.append(red);
    }

    /**
     * The focus and clear listeners are always installed; the text subscription is skipped only in
     * the layout editor preview.
     */
    private void setListeners(int debounceTimeout) {
        getThisText().setOnFocusChangeListener(focusListener);
        mAwesomeX.setOnClickListener(clearText);
        // Skip the text subscription in the layout editor preview
        if (isInEditMode()) return;
        // Events are debounced by debounceTimeout ms, 0 by default, and delivered on the main
        // thread.
        RxTextView.textChangeEvents(getThisText())
                .debounce(debounceTimeout, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onTextChangeEvent -> {
                    if (mTextChangeCallback != null) {
                        mTextChangeCallback.call(onTextChangeEvent.text().toString());
                    }
                    // When the field text has already moved on since this debounced event, the
                    // error is hidden; when it still matches, the error state stays.
                    if (!getThisText().getText().toString()
                            .equals(onTextChangeEvent.text().toString())) {
                        hideError(true);
                    }
                    // Refreshes the clear button after every delivered event, using the current
                    // text and enabled state.
                    hideClear(false);
                });
    }

    public void addTextListener(Action1<String> text) {
        mTextChangeCallback = text;
    }

    /**
     * Replaces any editor action listener. It fires on hardware Enter or navigate-next key events,
     * or on the IME Next or Done actions, passing the text and consuming the event; other actions
     * return false so default handling continues.
     */
    public void onEnterListener(final Action1<String> action) {
        getThisText().setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER ||
                    event.getKeyCode() == KeyEvent.KEYCODE_NAVIGATE_NEXT)) ||
                    actionId == EditorInfo.IME_ACTION_NEXT ||
                    actionId == EditorInfo.IME_ACTION_DONE) {
                action.call(v.getText().toString());
                return true;
            }
            return false;
        });
    }

    /**
     * Binds again against this view's own hierarchy, which by now contains the layout added in the
     * constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public EditText getEditText() {
        return getThisText();
    }

    protected EditText getThisText() {
        return mAwesomeEdit;
    }

    /**
     * Toggles the field directly; the clear button's visibility catches up only on the next
     * hideClear call.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mAwesomeEdit.setEnabled(enabled);
    }

    public String getText() {
        return getEditText().getText().toString();
    }

    /**
     * Unlike hideError(true), this also resets the border to the normal gray.
     */
    public void hideError() {
        showFocusSquare(BOXFOCUS.NORMAL);
        hideError(true);
    }

    /**
     * Focus changes that arrive closer than this to the last handled change are dropped while the
     * hack is enabled.
     */
    private final static int IGNORE_FOCUS_HACK_INTERVAL = 30; // in millis

    private boolean mFocusHackEnabled = false;

    /**
     * Updated only for handled changes, so dropped changes do not extend the window.
     */
    private long mLastFocusChange = 0;

    /**
     * Example with the hack on, on P or later: a change handled at t=1000 ms sets the mark, one at
     * 1020 is dropped (20 < 30), and one at 1040 is handled because it is still measured from
     * 1000.
     */
    private OnFocusChangeListener focusListener = (view, hasFocus) -> {

        // If focus hack is enabled, ignore focus changes that follow the previous one too closely
        if (mFocusHackEnabled && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) &&
                ((System.currentTimeMillis() - mLastFocusChange) < IGNORE_FOCUS_HACK_INTERVAL)) {
            return;
        }

        // Gaining focus shows the clear button, if there is text and the view is enabled, and
        // hides the error. Losing focus hides the clear button and calls showError.
        hideClear(!hasFocus);
        hideError(hasFocus);
        // On focus loss, the red border from showError is overwritten by NORMAL, and validateView
        // then hides the message or shows the error again. The net result is a red border and
        // message only for a required field with invalid text.
        if (!hasFocus) {
            showFocusSquare(BOXFOCUS.NORMAL);
            validateView();
        } else {
            showFocusSquare(BOXFOCUS.FOCUSED);
        }

        mLastFocusChange = System.currentTimeMillis();
    };

    // Enables ignoring rapid consecutive focus changes on Android P and above
    public void setFocusHackEnabled(boolean mFocusHackEnabled) {
        this.mFocusHackEnabled = mFocusHackEnabled;
    }

    private enum BOXFOCUS {
        ERROR,
        NORMAL,
        FOCUSED
    }

    /**
     * Setting the text to "" raises a text change event, which in turn updates the clear button
     * after the debounce.
     */
    private OnClickListener clearText = view -> getThisText().setText("");

    /**
     * Called from the base constructor before subclass fields are initialized, so overrides return
     * a constant layout id.
     */
    protected int getLayout() { return R.layout.awesome_edittext_layout;
    }
}
