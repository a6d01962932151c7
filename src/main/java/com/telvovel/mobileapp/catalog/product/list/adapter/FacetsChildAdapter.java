/*
 * Shows the facets of one filter group as checkbox rows, each with its name and count, and keeps
 * those rows in step with the shared FilterData. The constructor sorts the given list so facets
 * already selected in the matching FilterData list come first. Binding marks a row checked when
 * its slug is in any of the brand, category or deal lists. A tap adds the facet to, or removes it
 * from, the list named by the type string and then emits the FilterData. The name filter narrows
 * the rows by matching against the full list the adapter was built with.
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
import com.telvovel.opcart.commons.domain.model.catalog.Facet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FacetsChildAdapter extends FacetsChildBaseAdapter<Facet, FacetsChildAdapter.ViewHolder> {

    /**
     * Sorting matches this value ignoring case, but the click switch needs exactly "Brands",
     * "Categories" or "Deals" to change FilterData.
     */
    private String mType;

    public FacetsChildAdapter(Context context,
                       FilterData filterData,
                       List<Facet> items,
                       String type) {
        super(context, filterData, items);
        mType = type;
        // The base class leaves the filter unset, so getFilter would return null without this
        // line.
        filter = new FacetsFilter();
        // This runs after mType and filterData are set, since the sort reads both. It sorts the
        // caller's list in place, because items and originalItems are that same list.
        sortSelectedItems();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.facet_child_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is read from the holder rather than from the argument, and checkCheckBox
        // reads it the same way.
        final Facet facet = items.get(holder.getAdapterPosition());
        // A facet with a count of zero is shown disabled.
        holder.row.setDisabled(facet.getCount() == 0);
        // The name is parsed as HTML, so markup or entities in it are rendered instead of shown as
        // raw text.
        holder.row.setTitle(Html.fromHtml(facet.getName()));
        // With COUNT_MODEL "(%d)", a count of 12 is shown as "(12)".
        holder.row.setSubText(String.format(Locale.getDefault(), COUNT_MODEL, facet.getCount()));
        checkCheckBox(holder);
    }

    private void checkCheckBox(ViewHolder holder) {
        String modelSlug = items.get(holder.getAdapterPosition()).getSlug();
        // All three lists are checked whatever this adapter's type is, so a slug found in any of
        // them marks the row checked.
        boolean isSelected = filterData.getBrands().contains(modelSlug) ||
                filterData.getCategories().contains(modelSlug) ||
                filterData.getDeals().contains(modelSlug);
        holder.row.setChecked(isSelected);
    }

    private void sortSelectedItems() {
        // This stays null when the type matches none of the three names, and then no sorting takes
        // place.
        List<String> selectedSlugs = null;
        if (mType.equalsIgnoreCase("Brands")) {
            selectedSlugs = filterData.getBrands();
        } else if (mType.equalsIgnoreCase("Categories")) {
            selectedSlugs = filterData.getCategories();
        } else if (mType.equalsIgnoreCase("Deals")) {
            selectedSlugs = filterData.getDeals();
        }
        if (selectedSlugs != null && !selectedSlugs.isEmpty()) {
            // The lambda needs an effectively final variable, and selectedSlugs is assigned more
            // than once.
            List<String> finalList = selectedSlugs;
            // Selected facets are moved to the top of the list
            Collections.sort(items, (lhs, rhs) -> {
                // Selected facets sort before unselected ones, and any other pair compares equal.
                // Collections.sort is stable, so each group keeps its order: [A, B, C] with only C
                // selected becomes [C, A, B].
                if (finalList.contains(lhs.getSlug()) && !finalList.contains(rhs.getSlug())) {
                    return -1;
                } else if (!finalList.contains(lhs.getSlug()) && finalList.contains(rhs.getSlug())) {
                    return 1;
                }
                return 0;
            });
        }
    }

    class ViewHolder extends FacetsChildBaseAdapter.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            // The position is looked up when the tap happens. A negative value means the holder is
            // not bound to an item, so the tap is ignored.
            row.onCheckBoxRowClicked(row -> {
                int position = getAdapterPosition();
                if (position < 0) {
                    return;
                }
                Facet model = items.get(position);
                // The row's checked state at the time of the listener call decides between add and
                // remove.
                boolean isChecked = row.isChecked();
                // A type that matches no case changes nothing, but the FilterData is still emitted
                // below.
                switch (mType) {
                    case "Brands":
                        if (isChecked) {
                            filterData.addBrand(model);
                        } else {
                            filterData.removeBrand(model);
                        }
                        break;
                    case "Categories":
                        if (isChecked) {
                            filterData.addCategory(model);
                        } else {
                            filterData.removeCategory(model);
                        }
                        break;
                    case "Deals":
                        if (isChecked) {
                            filterData.addDeal(model);
                        } else {
                            filterData.removeDeal(model);
                        }
                        break;
                }
                // Subscribers receive the FilterData after it has changed.
                onItemClicked.onNext(filterData);
            });
        }
    }

    /**
     * Each search runs over originalItems and not over the current filtered list, so a shorter
     * query can bring back rows that an earlier query hid.
     */
    public class FacetsFilter extends BaseFilter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // The query is lowercased here and each name is lowercased below, so matching ignores
            // case.
            String filter = constraint.toString().toLowerCase();
            // An empty query brings back the full original list.
            if (TextUtils.isEmpty(filter)) {
                results.values = originalItems;
                results.count = originalItems.size();
                return results;
            }
            ArrayList<Facet> filteredResults = new ArrayList<>();
            for (int i = 0; i < originalItems.size(); i++) {
                Facet item = originalItems.get(i);
                // This is a substring match, so the query "sc" matches a facet named "Scopes".
                if (item.getName().toLowerCase().contains(filter)) {
                    filteredResults.add(item);
                }
            }
            results.values = filteredResults;
            results.count = filteredResults.size();
            return results;
        }
    }
}
