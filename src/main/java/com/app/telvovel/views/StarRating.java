/*
 * Draws a star rating by widening a filled star layout in proportion to the rating, with a review
 * count beside it. Styled attributes pick the small or large layout, the count color and an
 * optional text size. The star and count views are bound only once inflation finishes, so
 * setRating and setCount depend on that. setShowFullText must be called before setCount to change
 * the count's text.
 */
package com.app.telvovel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.telvovel.R;
import com.telvovel.opcart.commons.legacy.utility.CastUtil;

public class StarRating extends FrameLayout {

    @BindView(R.id.full_star)
    LinearLayout mFullStar;

    @BindView(R.id.count)
    TextView mCount;

    private double mCurrentRating;
    private final boolean useLargeStars;
    private int mTextColor;
    private boolean mShowFullText;

    public StarRating(Context context, AttributeSet attrs) {
        super(context, attrs);


        View view = LayoutInflater.from(context).inflate(R.layout.start_layout, null);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarRating);
        this.useLargeStars = a.getBoolean(R.styleable.StarRating_srUseLargeStars, false);
        // The large layout replaces the one inflated above, so only one of the two is ever added.
        if (useLargeStars) {
            view = LayoutInflater.from(context).inflate(R.layout.start_layout_large, null);
        }
        mTextColor = a.getColor(R.styleable.StarRating_srTextColor, getContext().getResources().getColor(R.color.third_text_color));
        int textSize = a.getDimensionPixelSize(R.styleable.StarRating_srTextSize, 0);
        // A size of zero, the default when the attribute is absent, keeps the layout's own text
        // size; a positive value is applied in raw pixels.
        if (textSize > 0) {
            ((TextView) view.findViewById(R.id.count)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        a.recycle();
        this.addView(view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setRating(double rating) {
        mCurrentRating = rating;
        ViewGroup.LayoutParams params = mFullStar.getLayoutParams();
        boolean useLargeStars = this.useLargeStars;
        double width = useLargeStars ? getResources().getDimension(R.dimen.star_layout_width_large) : getResources().getDimension(R.dimen.star_layout_width);
        // The rating is taken out of five and scales the layout's full width, so a width of 100 px
        // and a rating of 3.5 give 70 px.
        params.width = (int) ((width * rating) / 5);
        mFullStar.setLayoutParams(params);
    }

    public void setCount(String count) {
        setCount(CastUtil.toInt(count));
    }

    public void setCount(int count) {

        String countFormat = getResources().getString(R.string.count_in_brackets, String.valueOf(count));
        // The full plural text applies only when the resources are not flagged as phone and full
        // text was requested.
        if (!getResources().getBoolean(R.bool.is_phone) && mShowFullText) {
            // tablets only

            countFormat = getResources().getQuantityString(R.plurals.product_review_rating_full, count, count);
            if (!useLargeStars) {
                // mTextColor is a field, so the link color set here stays for every later call.
                mTextColor = getContext().getResources().getColor(R.color.hyper_link);
            }
        }
        mCount.setText(countFormat);
        mCount.setTextColor(mTextColor);
    }

    public void setShowFullText(boolean showFullText) {
        this.mShowFullText = showFullText;
    }

    public double getCurrentRating() {
        return mCurrentRating;
    }
}
