/*
 * Compound view: a title, a "view all" label and a horizontal RecyclerView inflated into this
 * FrameLayout. The constructor reads the title from the first styled attribute and binds the child
 * views with ButterKnife. It then runs init, which needs those bound views to attach a horizontal
 * LinearLayoutManager and a scroll-state listener. Most public methods pass calls straight to the
 * RecyclerView or its layout manager. setViewAllVisibility formats the label and stores the
 * listener that a label click triggers.
 */
package com.telvovel.mobileapp.internal.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.opcart.commons.legacy.utility.IntegerFormatter;

public class HorizontalRecyclerViewWithTitle extends FrameLayout {

    @BindView(R.id.tv_view_title)
    TextView mTitle;
    @BindView(R.id.tv_view_all)
    TextView mViewAll;
    @BindView(R.id.rv_horizontal)
    RecyclerView mRecyclerView;
    /**
     * Created in init during construction; the visible-position getters depend on it.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private OnViewAllClickListener mListener;
    /**
     * True while the list is dragged or settling, and false once it is idle.
     */
    private boolean mIsScrolling = false;
    /**
     * Title from the XML attribute; it is null when the attribute is absent and is applied at the
     * end of init.
     */
    private String mTitleText;

    public HorizontalRecyclerViewWithTitle(Context context) {
        this(context, null);
    }

    public HorizontalRecyclerViewWithTitle(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HorizontalRecyclerViewWithTitle(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.HorizontalRecyclerViewWithTitle, 0, 0);
        // Index 0 is the first attribute of the styleable; the array is recycled straight after
        // reading it.
        mTitleText = typedArray.getString(0);
        typedArray.recycle();

        // The layout is inflated without attaching and then added as this view's only child.
        // Binding must happen before init, because init uses mRecyclerView and mTitle.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_horizontal_recyclerview_with_title, this, false);
        ButterKnife.bind(this, view);
        addView(view);

        init();
    }

    /**
     * A label click does nothing until setViewAllVisibility has stored a listener.
     */
    @OnClick(R.id.tv_view_all)
    void onViewAllClicked() {
        if (mListener != null) {
            mListener.onClick();
        }
    }

    /**
     * The given title replaces any title set from XML.
     */
    public void setAdapter(String title, RecyclerView.Adapter<?> adapter) {
        mTitle.setText(title);
        mRecyclerView.setAdapter(adapter);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Overridden so the setting reaches the inner list rather than this wrapper.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mRecyclerView.setNestedScrollingEnabled(enabled);
    }

    public void setHasFixedSize(boolean fixed) {
        mRecyclerView.setHasFixedSize(fixed);
    }

    /**
     * Positions come from the layout manager, which returns RecyclerView.NO_POSITION (-1) when no
     * item is visible.
     */
    public int getFirstVisiblePosition() {
        return mLinearLayoutManager.findFirstVisibleItemPosition();
    }

    public int getLastVisiblePosition() {
        return mLinearLayoutManager.findLastVisibleItemPosition();
    }


    public RecyclerView.Adapter<?> getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public View getListChildAt(int index) {
        return mRecyclerView.getChildAt(index);
    }

    public void addItemDecoration(@NonNull RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    public int getItemDecorationCount() {
        return mRecyclerView.getItemDecorationCount();
    }

    public boolean isScrolling() {
        return mIsScrolling;
    }

    /**
     * With a count above zero the label reads the view-all text followed by "(count)" with the
     * count formatted. The text part gets the link colour, and the count part from text.length()
     * to the end gets the disabled colour. A count of zero or less shows the plain label. The
     * listener is stored only when the label is visible, so hiding it keeps any earlier listener.
     */
    public void setViewAllVisibility(boolean visible, int count, @Nullable OnViewAllClickListener viewAllClickListener) {
        String text = getContext().getString(R.string.view_all_);
        if (visible) {
            if (count > 0) {
                SpannableString spannableString = new SpannableString(text + "(" + IntegerFormatter.format(count) + ")");
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.hyper_link)), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_disabled)), text.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mViewAll.setText(spannableString);
            } else {
                mViewAll.setText(getContext().getString(R.string.view_all));
            }
            mListener = viewAllClickListener;
            mViewAll.setVisibility(View.VISIBLE);
        } else {
            mViewAll.setVisibility(View.GONE);
        }
    }

    public void removeRecyclerViewPadding() {
        // Start and end padding go to zero, while top and bottom padding are kept.
        mRecyclerView.setPadding(0, mRecyclerView.getPaddingTop(), 0, mRecyclerView.getPaddingBottom());
    }

    public void setMarginStartEnd(int startEnd) {
        setMarginStartEnd(startEnd, startEnd);
    }

    /**
     * The casts assume the title sits in a FrameLayout and the list in a LinearLayout inside the
     * inflated layout. The margins are changed on the existing layout params objects.
     */
    public void setMarginStartEnd(int start, int end) {
        ((FrameLayout.LayoutParams) mTitle.getLayoutParams()).setMarginStart(start);
        ((LinearLayout.LayoutParams) mRecyclerView.getLayoutParams()).setMarginEnd(end);
        ((LinearLayout.LayoutParams) mRecyclerView.getLayoutParams()).setMarginStart(start);
    }

    private void init() {
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Keeps mIsScrolling in step with the list so isScrolling can report it.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        mIsScrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        mIsScrolling = true;
                        break;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Applies the XML title after the list is set up; a later setAdapter(title, adapter)
        // replaces it.
        mTitle.setText(mTitleText);
    }

    public interface OnViewAllClickListener {
        void onClick();
    }
}
