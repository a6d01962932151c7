/*
 * Adds the list-spacing dimension above every row except the one at adapter position 0.
 */
package com.telvovel.mobileapp.qna.questions.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;

/**
 * Space between the rows of the question and answer lists; the first row keeps its top flush.
 */
public class QuestionsListDecoration extends RecyclerView.ItemDecoration {

    private final int mSpacing;

    public QuestionsListDecoration(Context context) {
        mSpacing = context.getResources().getDimensionPixelSize(R.dimen.q_n_a_list_spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For a view being removed, getChildAdapterPosition returns NO_POSITION (-1), so such a
        // row also gets no top space.
        int position = parent.getChildAdapterPosition(view);
        outRect.top = position > 0 ? mSpacing : 0;
    }
}
