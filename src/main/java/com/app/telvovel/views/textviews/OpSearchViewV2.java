/*
 * Variant of the search field that inflates search_view_v2 and picks its focus borders once, at
 * construction, from the is_phone boolean resource: rounded borders on phones and white-filled
 * ones otherwise.
 */
package com.app.telvovel.views.textviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.app.telvovel.R;

public class OpSearchViewV2 extends OpSearchView {

    private Drawable mBlueBorder;
    private Drawable mGrayBorder;

    public OpSearchViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        boolean isPhone = context.getResources().getBoolean(R.bool.is_phone);

        if (isPhone) {
            mBlueBorder = getResources().getDrawable(R.drawable.border_blue_no_padding_nop_round);
            mGrayBorder = getResources().getDrawable(R.drawable.border_gray_solid_gray_nop_round);
        } else {
            mBlueBorder = getResources().getDrawable(R.drawable.border_blue_solid_white_no_padding);
            mGrayBorder = getResources().getDrawable(R.drawable.border_gray_solid_white);
        }
    }

    /**
     * Reuses the same two cached Drawable instances on every focus change instead of loading new
     * ones each time.
     */
    protected void showFocusSquare(BOXFOCUS whatBox) {
        switch (whatBox) {
            case NORMAL:
                mSearch.setImage(R.drawable.search_icon_small_gray);
                mSearchParent.setBackground(mGrayBorder);
                break;
            case FOCUSED:
                mSearch.setImage(R.drawable.search_icon_small_blue);
                mSearchParent.setBackground(mBlueBorder);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.search_view_v2;
    }
}
