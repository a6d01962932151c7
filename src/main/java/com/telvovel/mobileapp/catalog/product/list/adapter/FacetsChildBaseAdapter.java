/*
 * Base adapter shared by the facet lists. It holds the full item list, the list currently shown,
 * the FilterData being edited and a subject that row taps emit into. Subclasses must assign the
 * filter, and the filter's results replace the list shown.
 */
package com.telvovel.mobileapp.catalog.product.list.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.telvovel.R;
import com.app.opticsplanet.views.selection.CheckboxRow;
import com.telvovel.mobileapp.catalog.product.list.FilterData;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public abstract class FacetsChildBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<VH> {
    final static String COUNT_MODEL = "(%d)";
    /**
     * This list stays the full one, while items is replaced by the filter's results.
     */
    List<T> originalItems;
    /**
     * At first this is the same list object as originalItems, and getItemCount reads it.
     */
    List<T> items;
    BaseFilter filter;
    Context context;
    /**
     * Subscribers get only the emissions made after they subscribe.
     */
    PublishSubject<FilterData> onItemClicked = PublishSubject.create();
    FilterData filterData;

    FacetsChildBaseAdapter(Context context, FilterData filterData, List<T> items) {
        this.context = context;
        this.originalItems = items;
        this.items = items;
        this.filterData = filterData;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The subject is exposed as a plain Observable, so callers can subscribe to it but cannot emit
     * into it.
     */
    public Observable<FilterData> onItemClicked() {
        return onItemClicked.asObservable();
    }

    public BaseFilter getFilter() {
        return filter;
    }

    /**
     * All rows are rebound, so their checked states are worked out again from the new FilterData.
     */
    public void updateData(FilterData filters) {
        this.filterData = filters;
        notifyDataSetChanged();
    }

    public abstract class BaseFilter extends Filter {

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast is unchecked, so results.values must hold a List<T>.
            FacetsChildBaseAdapter.this.items = (List<T>) results.values;
            FacetsChildBaseAdapter.this.notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox_row)
        CheckboxRow row;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // By default a tap emits the FilterData without changing it.
            row.onCheckBoxRowClicked(row -> onItemClicked.onNext(filterData));
        }
    }
}
