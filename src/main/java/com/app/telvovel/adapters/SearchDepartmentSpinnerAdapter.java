/*
 * An adapter over a fixed department list with two pieces of state: an optional category item and
 * a selected index. The closed view picks its text in a fixed order: the category item first, then
 * the selected department, then the department at the row's own position. The open list colors
 * only the row whose position equals the selected index. Every setter calls notifyDataSetChanged
 * so the spinner redraws.
 */
package com.app.telvovel.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.telvovel.R;
import com.telvovel.opcart.commons.legacy.models.departments.Department;

import java.util.List;

/**
 * Departments to search in. The closed spinner shows the chosen department, or the category item
 * when one is set (a category reached from a suggestion is no entry of the list); the open list
 * marks the selected department.
 */
public class SearchDepartmentSpinnerAdapter extends BaseAdapter {
    private final List<Department> mDepartments;
    private final Context mContext;
    private Department mCategoryItem;
    /**
     * Starts at 0, so the first department counts as selected until a setter changes it.
     */
    private int mSelected = 0;

    public SearchDepartmentSpinnerAdapter(List<Department> departments, Context context) {
        mDepartments = departments;
        mContext = context;
    }

    public void setCategoryItem(Department categoryItem) {
        mCategoryItem = categoryItem;
        notifyDataSetChanged();
    }

    /**
     * position -1 selects none of the list (the category item shows instead).
     */
    public void setSelected(int position) {
        mSelected = position;
        notifyDataSetChanged();
    }

    /**
     * Selects the department with this id; an unknown id leaves the selection as it is.
     */
    public void setSelected(String departmentId) {
        for (int i = 0; i < mDepartments.size(); i++) {
            // A null id never matches, so it changes nothing.
            if (departmentId != null && departmentId.equals(mDepartments.get(i).getDepartmentId())) {
                // The category item is cleared first, because getView shows it ahead of any
                // selection.
                mCategoryItem = null;
                setSelected(i);
                return;
            }
        }
    }

    @Override
    public int getCount() {
        return mDepartments.size();
    }

    @Override
    public Department getItem(int position) {
        return mDepartments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.simple_spinner_item, parent, false);
        }
        // Example: with three departments, no category item and mSelected -1, the view at position
        // 2 shows the third department. With mSelected 1, every closed view shows the second
        // department, whatever its position.
        Department shown = mCategoryItem != null ? mCategoryItem
                : getItem(mSelected >= 0 && mSelected < getCount() ? mSelected : position);
        ((TextView) convertView.findViewById(R.id.text)).setText(Html.fromHtml(String.valueOf(shown.getShortName())));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.simple_spinner_dropdown_item, parent, false);
        }
        TextView text = convertView.findViewById(R.id.text);
        text.setText(Html.fromHtml(String.valueOf(getItem(position).getShortName())));
        // With mSelected -1 or out of range, no row gets the link color.
        text.setTextColor(ContextCompat.getColor(mContext, position == mSelected ? R.color.hyper_link : R.color.black));
        return convertView;
    }
}
