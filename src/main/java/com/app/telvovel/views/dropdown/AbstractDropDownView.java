package com.app.telvovel.views.dropdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.telvovel.R;

/**
 * Drop-down style selector that shows the selected item.
 * Shows an error when validation fails.
 * @param <T> Type of item which can be selected
 */
public abstract class AbstractDropDownView<T> extends RelativeLayout {

    /**
     * Called from setValue whenever a value is applied, including null.
     */
    public interface OnValueChangeListener<T> {
        void valueChanged(T value);
    }

    private TextView tv_title;
    private TextView tv_button;
    private TextView tv_error;
    private ImageView iv_error_triangle;

    private OnValueChangeListener<T> onValueChangeListener;

    private T value;
    private String error;
    private boolean required;

    public AbstractDropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureView(context);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.awesomeedit, 0, 0);
        try {
            String title = a.getString(R.styleable.awesomeedit_aeName);
            String hint = a.getString(R.styleable.awesomeedit_aeHint);
            this.error = a.getString(R.styleable.awesomeedit_aeErrorMsg);
            boolean required = a.getBoolean(R.styleable.awesomeedit_aeRequired, false);
            tv_title.setVisibility(title == null ? View.GONE : View.VISIBLE);
            if (title != null) {
                tv_title.setText(Html.fromHtml(title));
            }
            if (hint != null) {
                tv_button.setHint(hint);
            }
            // Runs after the title is set, because updateTitle only adds the asterisk to a
            // non-empty title.
            setRequired(required);
        } finally {
            a.recycle();
        }
        tv_error.setText(error);
        // Starts in the valid state so no error shows before the first validate call.
        updateView(true);
    }

    /**
     * Marks that this selector is required
     */
    public void setRequired(boolean required) {
        this.required = required;
        updateTitle();
    }

    public boolean isRequired() {
        return required;
    }

    /**
     *
     * @return <code>true</code> if selected item is not null
     */
    public boolean isValid() {
        return value != null;
    }

    /**
     * @return result of {@link AbstractDropDownView#isValid()}
     */
    public boolean validate() {
        // Only validate shows the error state; setValue always clears it.
        boolean valid = isValid();
        updateView(valid);
        return valid;
    }

    /**
     * Applies new value to view and invokes listener.
     * @param value new value
     */
    public void setValue(T value) {
        this.value = value;
        // Any new value, including null, clears the error display before the listener runs.
        updateView(true);
        if (onValueChangeListener != null) {
            onValueChangeListener.valueChanged(value);
        }
    }

    /**
     *
     * @return Selected value
     */
    public T getValue() {
        return value;
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);
        tv_button.setEnabled(isEnabled);
        int color = isEnabled ? R.color.black : R.color.default_grey;
        tv_button.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * Delegates {@link TextView#setText(CharSequence)}
     * @param textview {@link TextView} of {@link AbstractDropDownView#tv_button}
     * @param value current value
     */
    public abstract void updateText(TextView textview, T value);

    /**
     * Configures {@link TextView} for title, button and error message.
     */
    private void configureView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated before attributes are read; subclasses may override getLayout, which runs here
        // during super construction, before subclass fields are set.
        View view = inflater.inflate(getLayout(), null);
        addView(view);
        tv_title = view.findViewById(R.id.tv_title);
        tv_button = view.findViewById(R.id.tv_button);
        tv_error = view.findViewById(R.id.tv_error);
        iv_error_triangle = view.findViewById(R.id.iv_error_triangle);
    }

    /**
     * Configures view based on validity.
     * Shows error message, red borders etc.
     * @param valid <code>true</code> if selected item is valid
     */
    private void updateView(boolean valid) {
        // Subclass updateText runs here, also from the base constructor, so it must cope with its
        // own fields not yet set.
        updateText(tv_button, value);
        int button_background = valid ? R.drawable.dropdown_background : R.drawable.border_red_solid_gray;
        // Grey text marks the empty state, e.g. a hint.
        int text_color = value ==  null ? R.color.default_grey : R.color.black;
        tv_button.setBackground(ContextCompat.getDrawable(getContext(), button_background));
        tv_button.setTextColor(ContextCompat.getColor(getContext(), text_color));
        // The error shows only when invalid and an error text was given in the layout attributes.
        tv_error.setVisibility(!valid && error != null ? VISIBLE : GONE);
        iv_error_triangle.setVisibility(tv_error.getVisibility());
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // Clicks go to the button text, not to the whole layout; calls made before configureView
        // are dropped.
        if (tv_button != null) {
            tv_button.setOnClickListener(onClickListener);
        }
    }

    /**
     *
     * @return Layout resource id for current view (default is <code>R.layout.simple_dropdown_layout</code>)
     */
    public int getLayout() {
        return R.layout.simple_dropdown_layout;
    }

    /**
     * Sets listener which will be called on {@link AbstractDropDownView#setValue(T)}.
     * @param listener new instance of listener
     */
    public void setOnValueChangeListener(OnValueChangeListener<T> listener) {
        this.onValueChangeListener = listener;
    }

    /**
     * Appends a red asterisk to the title if required
     */
    private void updateTitle() {
        if (tv_title.getText().toString().isEmpty()) {
            return;
        }
        if (isRequired()) {
            Spannable asterisk;
            asterisk = new SpannableString(" *");
            asterisk.setSpan( new ForegroundColorSpan(getResources().getColor(R.color.red)), 0,  asterisk.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_title.append(asterisk);
        }
    }
}
