package com.app.telvovel.views.dropdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.telvovel.R;

/**
 * A titled Spinner with an error line under it. Title, placeholder (hint) and error text come
 * from the awesomeedit styleable, at the same indices AbstractDropDownView reads.
 */
public abstract class AbstractSpinnerView<T> extends LinearLayout {

    protected Spinner mSpinner;
    protected String mDefaultValue;

    private TextView mTitle;
    private TextView mError;
    private ImageView mErrorTriangle;

    public AbstractSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.abstract_spinner_view_layout, this, true);
        mTitle = view.findViewById(R.id.tv_title);
        mSpinner = view.findViewById(R.id.spinner);
        mError = view.findViewById(R.id.tv_error);
        mErrorTriangle = view.findViewById(R.id.iv_error_triangle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.awesomeedit, 0, 0);
        try {
            String title = a.getString(13);
            mDefaultValue = a.getString(7);
            String error = a.getString(6);
            mTitle.setVisibility(title == null ? GONE : VISIBLE);
            if (title != null) {
                mTitle.setText(Html.fromHtml(title));
            }
            mError.setText(error);
        } finally {
            a.recycle();
        }
        setErrorVisibility(false);
    }

    public void setAdapter(SpinnerAdapter adapter) {
        mSpinner.setAdapter(adapter);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        mSpinner.setOnItemSelectedListener(listener);
    }

    public AdapterView.OnItemSelectedListener getOnItemSelectedListener() {
        return mSpinner.getOnItemSelectedListener();
    }

    public void setSelection(int position) {
        mSpinner.setSelection(position);
    }

    @SuppressWarnings("unchecked")
    public T getSelectedItem() {
        return (T) mSpinner.getSelectedItem();
    }

    public void setErrorText(String error) {
        mError.setText(error);
        setErrorVisibility(error != null);
    }

    /**
     * Shows or hides the error line and turns the spinner's border red while it shows.
     */
    public void setErrorVisibility(boolean visible) {
        boolean show = visible && mError.getText() != null && mError.getText().length() > 0;
        mError.setVisibility(show ? VISIBLE : GONE);
        mErrorTriangle.setVisibility(show ? VISIBLE : GONE);
        mSpinner.setBackground(ContextCompat.getDrawable(getContext(),
                visible ? R.drawable.border_red_solid_gray : R.drawable.dropdown_background));
    }

    /**
     * The base check passes and clears the error; subclasses first reject their placeholder.
     */
    public boolean validate() {
        setErrorVisibility(false);
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mSpinner.setEnabled(enabled);
    }
}
