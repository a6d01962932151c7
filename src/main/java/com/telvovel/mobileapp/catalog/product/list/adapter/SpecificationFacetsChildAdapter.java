/*
 * Lists the values of one specification facet, identified by mSlug, as checkbox rows showing the
 * name with its unit, the product count and a checked state taken from the facet's selected URLs
 * in the shared FilterData. Toggling a row adds or removes that value in FilterData and publishes
 * it through onItemClicked. The constructor reorders the values once so that selected and
 * non-empty ones come first. The nested filter narrows the list by a case-insensitive name match.
 */
package com.telvovel.mobileapp.catalog.product.list.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.telvovel.R;
import com.telvovel.mobileapp.catalog.product.list.FilterData;
import com.telvovel.opcart.commons.domain.model.catalog.SpecificationFacet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SpecificationFacetsChildAdapter extends FacetsChildBaseAdapter<SpecificationFacet.Value, SpecificationFacetsChildAdapter.ViewHolder> {

    /**
     * Key into FilterData's specifications map; selected values are stored there as URLs.
     */
    private String mSlug;

    public SpecificationFacetsChildAdapter(Context context, FilterData filterData, List<SpecificationFacet.Value> data, final String slug) {
        super(context, filterData, data);
        this.mSlug = slug;
        // Replaces the base filter with name matching for specification values.
        this.filter = new SpecificationFacetsFilter();
        sortItems();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.facet_child_row, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(SpecificationFacetsChildAdapter.ViewHolder holder, int position) {
        final SpecificationFacet.Value item = items.get(holder.getAdapterPosition());
        // Values with no products are shown disabled.
        holder.row.setDisabled(item.getProductCount() == 0);
        StringBuilder mainInfo = new StringBuilder();
        mainInfo.append(item.getName());
        String postfix = item.getUnitOfMeasurement();
        if (!TextUtils.isEmpty(postfix)) {
            mainInfo.append(" ").append(postfix);
        }
        // Name and unit are parsed as HTML, so markup in either is rendered rather than shown
        // literally.
        holder.row.setTitle(Html.fromHtml(mainInfo.toString()));
        holder.row.setSubText(String.format(Locale.getDefault(), "(%d)", item.getProductCount()));
        checkCheckBox(holder);
    }

    private void checkCheckBox(SpecificationFacetsChildAdapter.ViewHolder holder) {
        String url = items.get(holder.getAdapterPosition()).getUrl();
        boolean checked = false;
        // Checked when this value's URL is among the URLs stored under mSlug; a missing list means
        // nothing is checked.
        ArrayList<String> specifications = filterData.getSpecifications().get(mSlug);
        if (specifications != null && !specifications.isEmpty() && specifications.contains(url)) {
            checked = true;
        }
        holder.row.setChecked(checked);
    }


    class ViewHolder extends FacetsChildBaseAdapter.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            row.onCheckBoxRowClicked(r -> {
                int position = getAdapterPosition();
                // A negative position means the holder is not currently bound to an item, so the
                // click is ignored.
                if (position < 0) {
                    return;
                }
                SpecificationFacet.Value item = items.get(position);
                if (r.isChecked()) {
                    filterData.addSpecification(mSlug, item);
                } else {
                    filterData.removeSpecification(mSlug, item);
                }
                // Emits the same mutated FilterData instance.
                onItemClicked.onNext(filterData);
            });
        }

    }

    /**
     * Two passes: selected values first, then values with products ahead of empty ones;
     * Collections.sort is stable, so selected values stay ahead within each group. Example: A
     * (selected, 0), B (unselected, 5), C (selected, 3) become A, C, B and then C, B, A. Runs only
     * when the slug has a non-empty selection list.
     */
    private void sortItems() {
        final ArrayList<String> specifications = filterData.getSpecifications().get(mSlug);
        if (specifications != null) {
            if (!specifications.isEmpty()) {
                Collections.sort(items, (o1, o2) -> {
                    if (specifications.contains(o1.getUrl()) && !specifications.contains(o2.getUrl())) {
                        return -1;
                    } else if (!specifications.contains(o1.getUrl()) && specifications.contains(o2.getUrl())) {
                        return 1;
                    }
                    return 0;
                });
                Collections.sort(items, (o1, o2) -> {
                    if (o1.getProductCount() > 0 && o2.getProductCount() == 0) {
                        return -1;
                    } else if (o1.getProductCount() == 0 && o2.getProductCount() > 0) {
                        return 1;
                    }
                    return 0;
                });
            }
        }
    }


    public class SpecificationFacetsFilter extends BaseFilter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Both query and names are lowercased with the default locale, which makes the match
            // case-insensitive.
            final String query = constraint.toString().toLowerCase();
            if (TextUtils.isEmpty(query)) {
                // An empty query restores the full original list.
                results.values = originalItems;
                results.count = originalItems.size();
            } else {
                ArrayList<SpecificationFacet.Value> filteredResults = new ArrayList<>();
                for (int i = 0; i < originalItems.size(); i++) {
                    SpecificationFacet.Value item = originalItems.get(i);
                    if (item.getName().toLowerCase().contains(query)) {
                        filteredResults.add(item);
                    }
                }
                results.values = filteredResults;
                results.count = filteredResults.size();
            }
            return results;
        }
    }


}
