/*
 * Shows the departments followed by a fixed footer and turns taps into two event streams.
 * Positions below the department count are department rows (view type 0, row_department); the rest
 * index FOOTER_ITEMS (view type 1, row_department_more). Each holder handles its own click and
 * emits through the matching subject, and callers subscribe through onItemSelected and
 * onFooterItem.
 */
package com.telvovel.mobileapp.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.telvovel.opcart.commons.legacy.models.departments.Department;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Departments of the older home screen, followed by two footer rows, "View all categories…" and
 * "View all brands…": a department row reaches onItemSelected, a footer row onFooterItem with
 * "categories" or "brands".
 */
public class HomeDepartmentsAdapter extends RecyclerView.Adapter<HomeDepartmentsAdapter.ItemViewHolder> {

    /**
     * The array's order is the footer's order, and its strings are both what onBindViewHolder
     * compares and what onFooterItem emits.
     */
    private static final String[] FOOTER_ITEMS = {"categories", "brands"};

    private final Context mContext;
    private final List<Department> mDepartments;
    /**
     * Subjects emit only to current subscribers, so clicks made before anyone subscribes are lost.
     */
    private final PublishSubject<Department> mOnItemSelected = PublishSubject.create();
    private final PublishSubject<String> mOnFooterItem = PublishSubject.create();

    public HomeDepartmentsAdapter(Context context, List<Department> departments) {
        mContext = context;
        mDepartments = departments;
    }

    public Observable<Department> onItemSelected() {
        return mOnItemSelected.asObservable();
    }

    public Observable<String> onFooterItem() {
        return mOnFooterItem.asObservable();
    }

    @Override
    public int getItemCount() {
        // With 5 departments there are 7 rows, and positions 5 and 6 are the footer.
        return mDepartments.size() + FOOTER_ITEMS.length;
    }

    @Override
    public int getItemViewType(int position) {
        return position < mDepartments.size() ? 0 : 1;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.row_department : R.layout.row_department_more;
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (position < mDepartments.size()) {
            holder.mTitle.setText(mDepartments.get(position).getShortName());
        } else if ("categories".equals(FOOTER_ITEMS[position - mDepartments.size()])) {
            holder.mTitle.setText(R.string.view_all_categories_ellipsis);
        } else {
            holder.mTitle.setText(R.string.view_all_brands_ellipsis);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView mTitle;

        ItemViewHolder(View view) {
            super(view);
            mTitle = view.findViewById(R.id.title);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder not yet laid out reports a negative position, and such a click is ignored.
            int position = getLayoutPosition();
            if (position < 0) return;
            if (position < mDepartments.size()) {
                mOnItemSelected.onNext(mDepartments.get(position));
            } else {
                // Uses the same position split as onBindViewHolder, so the emitted string matches
                // the row's label.
                mOnFooterItem.onNext(FOOTER_ITEMS[position - mDepartments.size()]);
            }
        }
    }
}
