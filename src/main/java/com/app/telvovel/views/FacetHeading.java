/*
 * A FrameLayout holding one inflated heading layout whose views ButterKnife binds to the fields.
 * The setters change text and visibility, and onBack and onReset attach the click listeners to the
 * two click zones.
 */
package com.app.telvovel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.telvovel.R;

/**
 * Heading of the filter screens: a back (or apply/done) action on the left with an optional back
 * arrow, the title and the product count in the middle, and a reset action on the right.
 */
public class FacetHeading extends FrameLayout {
    @BindView(R.id.back)
    View mBack;
    @BindView(R.id.image)
    ImageView mBackImage;
    @BindView(R.id.left_text)
    TextView mBackText;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.count)
    TextView mCount;
    @BindView(R.id.count_reset_click_zone)
    View mReset;
    @BindView(R.id.right_text)
    TextView mResetText;

    public FacetHeading(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated without attaching, the fields are bound, and then the layout is
        // added, so the fields are usable as soon as the constructor returns.
        View view = LayoutInflater.from(context).inflate(R.layout.facet_heading_layout, this, false);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setCount(String count) {
        mCount.setText(count);
        // Null or empty text hides the count and frees its space; any other text shows it.
        mCount.setVisibility(count == null || count.isEmpty() ? GONE : VISIBLE);
    }

    public void setBackImageViewVisible(boolean visible) {
        mBackImage.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBackText(String text) {
        mBackText.setText(text);
    }

    public void showReset(boolean show) {
        // The zone is hidden with INVISIBLE rather than GONE, so it keeps its space in the layout.
        mReset.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setResetText(String text) {
        mResetText.setText(text);
    }

    public void onBack(OnClickListener listener) {
        // The listener goes on the back zone mBack as a whole, not just on the arrow or the text.
        mBack.setOnClickListener(listener);
    }

    public void onReset(OnClickListener listener) {
        // The listener goes on mReset, the same zone that showReset hides.
        mReset.setOnClickListener(listener);
    }
}
