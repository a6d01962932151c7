/*
 * A FrameLayout that only switches on state saving when it is built, and leaves all content and
 * saved fields to its subclasses.
 */
package com.app.telvovel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that keeps its saved state: a subclass inflates its content into it and may save and
 * restore its own fields through onSaveInstanceState/onRestoreInstanceState, so the view has to
 * carry an id in its layout.
 */
public class StateView extends FrameLayout {

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSaveEnabled(true);
    }
}
