/*
 * Shows a before value and an after value with an erase icon. Clicks on either container or on the
 * icon all go to one caller-supplied action. Views are bound once inflation finishes, so
 * setListeners and the setters rely on that having run.
 */
package com.app.telvovel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.telvovel.R;

import rx.functions.Action1;

public class USPSFormView extends FrameLayout {

    @BindView(R.id.before)
    TextView mBefore;

    @BindView(R.id.after)
    TextView mAfter;

    @BindView(R.id.erase)
    SvgImageView mErase;

    @BindView(R.id.before_container)
    LinearLayout mBeforeContainer;

    @BindView(R.id.after_container)
    LinearLayout mAfterContainer;

    public USPSFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this with attachToRoot false gives the inflated root layout params from this
        // FrameLayout before it is added by hand.
        View view = LayoutInflater.from(context).inflate(R.layout.uspn_form_layout, this, false);
        addView(view);
    }

    public void setListeners(Action1<View> listener) {
        // The action receives the clicked view, which is how the caller tells the three click
        // targets apart.
        mBeforeContainer.setOnClickListener(listener::call);
        mAfterContainer.setOnClickListener(listener::call);
        mErase.setOnClickListener(listener::call);
    }

    public void setBefore(String before) {
        mBefore.setText(before);
    }

    public void setAfter(String after) {
        mAfter.setText(after);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}
