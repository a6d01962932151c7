/*
 * A titled auto-complete drop-down built from dropdown_layout and configured from awesomeedit
 * attributes: title, hint, link, error text, required marker, backgrounds and full width. Tapping
 * the text hides the error and opens the suggestion list at the last chosen position mPos.
 * Choosing an item updates the adapter's selection, mPos and the item listener. setList creates
 * the adapter, so it must run before the list is opened or setSelected is called. getTextValue
 * reads the plain edit field when it is visible, and the auto-complete text otherwise.
 */
package com.app.telvovel.views.dropdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.telvovel.R;
import com.app.telvovel.adapters.DropDownAdapter;
import com.app.telvovel.views.textviews.HtmlAutoCompleteTextView;
import com.evernote.android.state.StateSaver;

import java.util.List;

public class DropDownView extends FrameLayout {

    @BindView(R.id.auto_text)
    HtmlAutoCompleteTextView mAutoText;
    @BindView(R.id.link)
    TextView mLink;
    @BindView(R.id.awesome_title)
    TextView mAwesomeTitle;
    @BindView(R.id.disabled_overlay)
    View mDisabledOverlay;
    @BindView(R.id.error_message)
    TextView errorMessageView;
    @BindView(R.id.iv_error_triangle)
    View errorTriangleView;
    @BindView(R.id.editable_text)
    EditText editableText;
    @BindView(R.id.editTextLayout)
    RelativeLayout editTextLayout;

    private DropDownAdapter mAdapter;
    /**
     * The default does nothing, so the click handler can call it without a null check.
     */
    private AdapterView.OnItemClickListener mItemListener = (parent, view, position, id) -> {};
    private List mList;


    /**
     * Holds the index of the last chosen item. Reopening the list selects this index, and
     * setSelected updates it.
     */
    int mPos = 0;

    public DropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.awesomeedit, 0, 0);


        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dropdown_layout, null);
        addView(view);
        // Binding must come before setListeners and the attribute handling, because both use the
        // bound views.
        ButterKnife.bind(this, view);

        setListeners();

        try {
            Drawable view_background = a.getDrawable(R.styleable.awesomeedit_aeBackground);
            int text_background = a.getInt(R.styleable.awesomeedit_aeTextBackground, 0);
            String title = a.getString(R.styleable.awesomeedit_aeName);
            String hint = a.getString(R.styleable.awesomeedit_aeHint);
            String link = a.getString(R.styleable.awesomeedit_aeLink);
            String error = a.getString(R.styleable.awesomeedit_aeErrorMsg);
            boolean isRequired = a.getBoolean(R.styleable.awesomeedit_aeRequired, false);
            boolean fullWidth = a.getBoolean(R.styleable.awesomeedit_aeFullWidth, false);

            // New params replace the ones from the layout file. The field gets full width and
            // wrapped height, but any margins or layout rules set in the file are dropped.
            if(fullWidth){
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                editTextLayout.setLayoutParams(layoutParams);
            }

            // Backgrounds are applied only when a drawable and a non-zero text colour are both
            // given. A missing colour reads as 0 and skips both backgrounds.
            if (view_background != null && text_background != 0) {
                editTextLayout.setBackground(view_background);
                mAutoText.setBackgroundColor(text_background);
            }

            if (title == null) {
                mAwesomeTitle.setVisibility(View.GONE);
            } else {
                mAwesomeTitle.setVisibility(View.VISIBLE);
                mAwesomeTitle.setText(Html.fromHtml(title));
            }

            // The marker is added after the title is set, because setIsRequired returns early when
            // the title is empty.
            if (isRequired) {
                setIsRequired();
            }

            setHint(hint);
            setLink(link);

            // If the error attribute is missing or empty, the error text from the layout stays in
            // place.
            if (!TextUtils.isEmpty(error)) {
                errorMessageView.setText(error);
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * This appends to the title each time it runs, so two calls add two asterisks.
     */
    public void setIsRequired() {
        if (mAwesomeTitle.getText().toString().isEmpty()) {
            return;
        }
        Spannable asterisk;
        asterisk = new SpannableString(" *");
        asterisk.setSpan( new ForegroundColorSpan(getResources().getColor(R.color.red)), 0,  asterisk.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAwesomeTitle.append(asterisk);
    }

    public void setHint(String hint) {
        mAutoText.setHint(hint);
    }

    private void setLink(String link){
        if(link == null){
            return;
        }
        mLink.setVisibility(VISIBLE);
        mLink.setText(link);
    }

    private void setListeners() {
        mAutoText.setOnTouchListener((view1, event) -> {
            // The listener acts only when the finger lifts, and it returns false, so the text
            // view's own touch handling (focus, cursor) still runs.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setErrorVisibility(false);
                mAutoText.showDropDown();
                mAutoText.setListSelection(mPos);
            }
            return false;
        });

        mAutoText.setOnItemClickListener((parent, view, position, id) -> {
            mAdapter.setSelection(position);
            mPos = position;
            mItemListener.onItemClick(parent, view, position, id);
        });

    }

    public void setList(List<String> list) {
        mList = list;
        mAdapter = new DropDownAdapter<>(getContext(), mList);
        mAutoText.setAdapter(mAdapter);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public String getTextValue() {
        // The plain edit field wins whenever it is visible.
        if (editableText.getVisibility() == VISIBLE) {
            return editableText.getText().toString();
        }
        return mAutoText.getText().toString();
    }

    public void setSelected(int pos) {
        mPos = pos;
        // Detaching the adapter while the text is set stops AutoCompleteTextView from filtering on
        // the new text and popping up suggestions. The adapter is then reattached, and the popup
        // is closed to be safe. pos must be a valid adapter index.
        mAutoText.setAdapter(null);
        mAutoText.setText(mAdapter.getItem(pos).toString());
        mAutoText.setAdapter(mAdapter);
        mAdapter.setSelection(pos);
        mAutoText.dismissDropDown();
    }


    public void setErrorVisibility(boolean isVisible) {
        if (isVisible) {
            errorMessageView.setVisibility(VISIBLE);
            errorTriangleView.setVisibility(VISIBLE);
        } else {
            errorMessageView.setVisibility(GONE);
            errorTriangleView.setVisibility(GONE);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The super state is wrapped in StateSaver's saved fields. Restoring unwraps them first
        // and then hands the inner state back to the super class.
        return StateSaver.saveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(StateSaver.restoreInstanceState(this, state));
    }
}
