/*
 * Feeds an ExpandableListView with a single fixed group. The group view shows the title in bold
 * with an up or down arrow, and the only child shows the description. Both views share the same
 * movement method for link taps.
 */
package com.telvovel.mobileapp.catalog.product.detail.adapter.description;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.telvovel.R;
import com.app.telvovel.utils.ProductDescLinkMovementMethod;

/**
 * The product's "can't be ordered" flag: one group, the reason's title, whose one child is the
 * reason's description (HTML, its links opened through the movement method).
 */
public class ErrorFlagAdapter extends BaseExpandableListAdapter {

    private final ProductDescLinkMovementMethod mMovementMethod;
    private final String mTitle;
    private final String mDescription;

    public ErrorFlagAdapter(ProductDescLinkMovementMethod movementMethod, String title, String description) {
        mMovementMethod = movementMethod;
        mTitle = title;
        mDescription = description;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // With no description the group has no children, so the arrow is hidden and there is
        // nothing to expand.
        return mDescription == null || mDescription.isEmpty() ? 0 : 1;
    }

    @Override
    public String getGroup(int groupPosition) {
        return mTitle;
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return mDescription;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, and hasStableIds returns false to match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view is reused; every view below is set again, so nothing carries over from
        // earlier use.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.flag_parent_layout, parent, false);
        }
        TextView title = convertView.findViewById(R.id.name);
        ImageView arrow = convertView.findViewById(R.id.flag_parent_arrow);
        // The title is wrapped in a bold tag and parsed as HTML, so any markup in the title is
        // rendered too.
        title.setText(Html.fromHtml("<b>" + mTitle + "</b>"));
        title.setMovementMethod(mMovementMethod);
        // The parent layout has a bonus logo slot that this flag never uses, so it is always
        // hidden.
        convertView.findViewById(R.id.bonus_logo).setVisibility(View.GONE);
        arrow.setVisibility(getChildrenCount(groupPosition) > 0 ? View.VISIBLE : View.GONE);
        // The icon follows the expanded state given by the list, not any state kept here.
        arrow.setImageResource(isExpanded ? R.drawable.up_icon : R.drawable.down_icon);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.flag_child_layout, parent, false);
        }
        // The child layout also has a header and a free-gift list; this flag shows only the
        // description.
        convertView.findViewById(R.id.header).setVisibility(View.GONE);
        convertView.findViewById(R.id.free_gift_recycler_view).setVisibility(View.GONE);
        TextView description = convertView.findViewById(R.id.description);
        description.setText(Html.fromHtml(mDescription));
        // Links in the description stay tappable even though the child row itself is not
        // selectable.
        description.setMovementMethod(mMovementMethod);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
