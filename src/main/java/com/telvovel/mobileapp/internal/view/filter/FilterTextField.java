/*
 * A search-style EditText that shows a focus-tinted search icon at its start and an erase icon at
 * its end while it holds text, and clears itself when the end area is tapped. init wires the
 * drawables, padding, a text watcher, an underline tint, keyboard options and a touch listener.
 * The watcher and the touch listener both work through the compound drawable slots. The watcher
 * fills the end slot only for non-empty text, and the touch listener acts only when that slot is
 * filled. So an empty field has no erase zone.
 */
package com.telvovel.mobileapp.internal.view.filter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.app.telvovel.R;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;

public class FilterTextField extends AppCompatEditText {

    private Drawable mSearchDrawable;
    private Drawable mEraseDrawable;

    public FilterTextField(Context context) {
        super(context);

        init();
    }

    public FilterTextField(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public FilterTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * setupDrawables must run first so that both drawable fields are set before the watcher can
     * ever fire and use them.
     */
    private void init() {
        setupDrawables();
        setupPadding();
        setupEraseWatcher();
        setupBackground();
        setupKeyboard();
        setupClearEvent();
    }

    private void setupClearEvent() {
        setOnTouchListener((view, motionEvent) -> {
            // index 2 holds the end (right) compound drawable, i.e. the erase icon
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {

                // The tap zone is the field's height capped at 60dp. For example, a 48dp-high
                // field gets a 48dp zone, while an 80dp-high field gets 60dp.
                int imgWidth = Math.min(getBottom() - getTop(), PixelUtil.dpToPx(getContext(), 60));

                // The view-local X is compared with the field's width, so the zone lines up
                // wherever the parent sits on screen.
                if (motionEvent.getX() >= (getWidth() - imgWidth)) {
                    // Emptying the text fires the watcher, which removes the erase icon again.
                    clear();

                    // The tap is reported as a click. The event counts as consumed only if a click
                    // listener ran, since that is what performClick returns.
                    return view.performClick();
                }
            }

            // Returning false lets the EditText handle the touch itself, for example to place the
            // cursor or take focus.
            return false;
        });
    }

    private void clear() {
        setText("");
    }

    private void setupKeyboard() {
        // Shows a Done action on the keyboard, and turns off suggestions for plain text input.
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    private void setupBackground() {
        // The first state set that matches wins. Focused gives light blue, and the wildcard
        // catches every other state as gray. Putting the wildcard first would make it match
        // always.
        setBackgroundTintList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, StateSet.WILD_CARD},
                new int[]{ContextCompat.getColor(getContext(), R.color.light_blue),
                        ContextCompat.getColor(getContext(), R.color.separator_gray)}));
    }

    private void setupDrawables() {
        StateListDrawable searchDrawable = new StateListDrawable();
        // As with the tint, the focused entry must come before the wildcard, or the blue icon
        // would never be picked.
        searchDrawable.addState(new int[]{android.R.attr.state_focused}, ContextCompat.getDrawable(getContext(), R.drawable.search_icon_small_blue));
        searchDrawable.addState(StateSet.WILD_CARD, ContextCompat.getDrawable(getContext(), R.drawable.search_icon_small_gray));

        mSearchDrawable = searchDrawable;
        mEraseDrawable = ContextCompat.getDrawable(getContext(), R.drawable.erase_icon);

        // The search icon sits in the start slot only. The end slot stays empty until text is
        // entered.
        setCompoundDrawablesRelativeWithIntrinsicBounds(mSearchDrawable, null, null, null);
    }

    private void setupPadding() {
        // The same 10dp goes on all four sides and in the gap between the icons and the text.
        int padding = PixelUtil.dpToPx(getContext(), 10);

        setPaddingRelative(padding, padding, padding, padding);
        setCompoundDrawablePadding(padding);
    }

    private void setupEraseWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The relative setter replaces all four slots. That is why the search icon is
                // passed again in both branches.
                if (charSequence.length() > 0) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(mSearchDrawable, null, mEraseDrawable, null);
                } else
                    setCompoundDrawablesRelativeWithIntrinsicBounds(mSearchDrawable, null, null, null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
}
