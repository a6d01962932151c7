/*
 * Draws a divider drawable as a frame of lines around each row of a vertical list, plus connector
 * lines that tie bundle rows together in the cart and saved-for-later lists. getItemOffsets
 * reserves a gap one divider-height tall above every row after the first, and onDrawOver later
 * paints over the children into those gaps and along each row's sides. For every visible child,
 * onDrawOver works out the row's vertical span and passes it to drawLines. drawLines asks the
 * attached adapter what the row holds, which decides the bundle connectors and how far the top
 * line is indented.
 */
package com.telvovel.mobileapp.cart.views;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovel.mobileapp.cart.adapter.CartItemsAdapter;
import com.telvovel.mobileapp.cart.adapter.SavedForLaterItemsAdapter;
import com.telvovel.mobileapp.cart.adapter.SflAdapter;
import com.telvovel.opcart.commons.domain.model.cart.SavedForLaterItem;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;

public class BundleItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Null turns the decoration off: no offsets are added, and onDrawOver only defers to the
     * superclass.
     */
    private Drawable mDivider;

    public BundleItemDecoration(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (mDivider == null) {
            return;
        }

        // getChildAdapterPosition returns NO_POSITION (-1) for a view without a current adapter
        // position. The < 1 test therefore skips both that case and the first row, leaving them
        // without a top gap.
        if (parent.getChildAdapterPosition(view) < 1) {
            return;
        }

        // Example: a divider 2px high gives every row from position 1 onward a 2px strip above it,
        // which onDrawOver fills with that row's top line.
        outRect.top = mDivider.getIntrinsicHeight();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            super.onDrawOver(c, parent, state);
            return;
        }

        int childCount = parent.getChildCount();
        int height = mDivider.getIntrinsicHeight();
        int otherViewTopOffsets, otherViewBottomOffsets;

        int left = parent.getPaddingLeft();
        // Lines span the padded inner width of the list, so they stop at the left and right
        // padding.
        int right = parent.getWidth() - parent.getPaddingRight();

        // A first child at adapter position 0 gets no "- height" because getItemOffsets reserved
        // no top gap for it.
        if (childCount > 0) {
            View child = parent.getChildAt(0);
            int firstPosition = parent.getChildAdapterPosition(child);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            otherViewTopOffsets = child.getTop() - params.topMargin - (firstPosition < 1 ? 0 : height);
            otherViewBottomOffsets = child.getBottom() + params.bottomMargin;
            drawLines(parent, firstPosition, c, left, otherViewTopOffsets, right, otherViewBottomOffsets, height);
        }

        // Starts at 1 because the first child was handled above with its own top rule.
        for (int i = 1; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: with a 2px divider, a child top of 100 and a topMargin of 0, the top is 98,
            // so the line covers exactly the gap getItemOffsets reserved above the row.
            otherViewTopOffsets = child.getTop() - params.topMargin - height;
            otherViewBottomOffsets = child.getBottom() + params.bottomMargin;
            drawLines(parent, parent.getChildAdapterPosition(child), c, left, otherViewTopOffsets, right, otherViewBottomOffsets, height);
        }

        // The last visible child gets its lines drawn once more. A horizontal line is then drawn
        // along the inside of its bottom edge, from bottom - height to bottom, which closes the
        // frame below the final row.
        if (childCount > 0) {
            int pos = childCount - 1;
            View child = parent.getChildAt(pos);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            otherViewTopOffsets = child.getTop() - params.topMargin - height;
            otherViewBottomOffsets = child.getBottom() + params.bottomMargin;
            drawLines(parent, parent.getChildAdapterPosition(child), c, left, otherViewTopOffsets, right, otherViewBottomOffsets, height);

            draw(c, left, otherViewBottomOffsets - height, right, otherViewBottomOffsets);
        }
    }

    /**
     * Draws one row's frame. When the adapter reports an item row that belongs to a bundle, the
     * bundle connector lines come first. Then come a top line indented by startingPadding and
     * full-height lines on the left and right edges. If the adapter's item at the position is
     * null, the method returns before drawing anything, frame included.
     */
    private void drawLines(RecyclerView parent, int position, Canvas c, int left, int top, int right, int bottom, int height) {
        int startingPadding = 0;
        if (position != RecyclerView.NO_POSITION && parent.getAdapter() instanceof CartItemsAdapter) {
            CartItemsAdapter adapter = (CartItemsAdapter)parent.getAdapter();
            if (adapter.getItemViewType(position) == CartItemsAdapter.VIEW_TYPE_ITEM) {
                Variant item = adapter.get(position);
                if (item == null) {
                    return;
                }
                // Connector geometry in dp: the vertical connector sits 6dp in from the left edge,
                // its horizontal tick is 7dp long, and the tick is drawn 56dp below the row's top
                // whatever the row's real height.
                int leftSpacer = left + PixelUtil.dpToPx(parent.getContext(), 6);
                int innerLeftSpacer = leftSpacer + PixelUtil.dpToPx(parent.getContext(), 7);
                int centerSpacer = top + PixelUtil.dpToPx(parent.getContext(), 56);

                startingPadding = 0;
                // A null next variant counts as not a bundle child, so the row is then treated as
                // the last child of its bundle.
                Variant nextVariant = adapter.get(position + 1);
                boolean nextIsBundleChild = nextVariant != null && nextVariant.isBundleChild();
                boolean isSingle = item.isBundleChild() && !nextIsBundleChild;

                // A parent's connector runs from the tick down to the row's bottom. A last child's
                // runs from the top down to the tick, and any other child's spans the whole row,
                // so the pieces join into one line down the bundle.
                if (item.isBundleParent()) {
                    draw(c, leftSpacer, centerSpacer, leftSpacer + height, bottom);
                    draw(c, leftSpacer, centerSpacer, innerLeftSpacer, centerSpacer + height);
                } else if (isSingle) {
                    draw(c, leftSpacer, top, leftSpacer + height, centerSpacer);
                    draw(c, leftSpacer, centerSpacer, innerLeftSpacer, centerSpacer + height);
                } else if (item.isBundleChild()) {
                    draw(c, leftSpacer, top, leftSpacer + height, bottom);
                    draw(c, leftSpacer, centerSpacer, innerLeftSpacer, centerSpacer + height);
                }
                if (item.isBundleChild()) {
                    // Bundle children, and below the bundle-savings rows, indent their top line by
                    // 116dp. This leaves the strip from the left edge to that point without a top
                    // line, so only the connector and the left line appear there.
                    startingPadding = PixelUtil.dpToPx(parent.getContext(), 116);
                }
            } else if (adapter.getItemViewType(position) == CartItemsAdapter.VIEW_TYPE_BUNDLE_SAVINGS) {
                startingPadding = PixelUtil.dpToPx(parent.getContext(), 116);
            }
        } else if (position != RecyclerView.NO_POSITION && (parent.getAdapter() instanceof SavedForLaterItemsAdapter || parent.getAdapter() instanceof SflAdapter)) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            // The row counts as an item if its type matches the VIEW_TYPE_ITEM constant of either
            // adapter, whichever adapter is attached.
            boolean isItem = adapter.getItemViewType(position) == SavedForLaterItemsAdapter.VIEW_TYPE_ITEM || adapter.getItemViewType(position) == SflAdapter.VIEW_TYPE_ITEM;
            SavedForLaterItem item = null;
            SavedForLaterItem nextItem = null;
            if (adapter instanceof SavedForLaterItemsAdapter) {
                SavedForLaterItemsAdapter sflAdapter = ((SavedForLaterItemsAdapter) adapter);
                item = sflAdapter.get(position);
                nextItem = sflAdapter.get(position + 1);
            } else if (adapter instanceof SflAdapter) {
                SflAdapter sflAdapter = (SflAdapter)adapter;
                item = sflAdapter.getItems().get(position);
                // SflAdapter's list is read directly, so the bound check keeps position + 1 inside
                // it; at the last row nextItem stays null.
                if (position + 1 < sflAdapter.getItemCount()) {
                    nextItem = sflAdapter.getItems().get(position + 1);
                }
            }

            // Follows the same connector and indent rules as the cart branch. Rows that are not
            // items get neither a connector nor an indent.
            if (isItem) {
                if (item == null) {
                    return;
                }
                int leftSpacer = left + PixelUtil.dpToPx(parent.getContext(), 6);
                int innerLeftSpacer = leftSpacer + PixelUtil.dpToPx(parent.getContext(), 7);
                int centerSpacer = top + PixelUtil.dpToPx(parent.getContext(), 56);

                startingPadding = 0;
                boolean nextIsBundleChild = nextItem != null && nextItem.isBundleChild();
                boolean isSingle = item.isBundleChild() && !nextIsBundleChild;

                if (item.isBundleParent()) {
                    draw(c, leftSpacer, centerSpacer, leftSpacer + height, bottom);
                    draw(c, leftSpacer, centerSpacer, innerLeftSpacer, centerSpacer + height);
                } else if (isSingle) {
                    draw(c, leftSpacer, top, leftSpacer + height, centerSpacer);
                    draw(c, leftSpacer, centerSpacer, innerLeftSpacer, centerSpacer + height);
                } else if (item.isBundleChild()) {
                    draw(c, leftSpacer, top, leftSpacer + height, bottom);
                    draw(c, leftSpacer, centerSpacer, innerLeftSpacer, centerSpacer + height);
                }
                if (item.isBundleChild()) {
                    startingPadding = PixelUtil.dpToPx(parent.getContext(), 116);
                }
            }
        }

        // Every row with a position gets this frame: a top line from the indent to the right edge,
        // then left and right lines as wide as the divider is high.
        draw(c, left + startingPadding, top, right, top + height);
        draw(c, left, top, left + height, bottom);
        draw(c, right - height, top, right, bottom);
    }

    /**
     * The bounds are reset on every call because one drawable is shared by every line.
     */
    private void draw(Canvas c, int left, int top, int right, int bottom){
        mDivider.setBounds(left, top, right, bottom);
        mDivider.draw(c);
    }
}
