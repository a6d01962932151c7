/*
 * Binds each section name to a row. Subclasses decide through getChecked whether a row is a
 * switch, and through getSummary what text sits under a list section. Taps on any row go out
 * through onItemSelected as the section name. updateData swaps items, facets and filter together
 * and redraws every row, so all three always come from the same update.
 */
package com.telvovel.mobileapp.catalog.product.list.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.catalog.product.list.FilterData;
import com.telvovel.opcart.commons.domain.model.catalog.Facet;
import com.telvovel.opcart.commons.domain.model.catalog.FacetsContainer;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The rows of the filter screen: one a facet section, with what the filter candidate chose in it
 * below the section's name. A tap hands on the section's name.
 */
abstract class FacetsSectionsAdapter extends RecyclerView.Adapter<FacetsSectionsAdapter.SectionViewHolder> {

    protected final Context mContext;
    /**
     * Section names in display order; null is allowed and shows no rows.
     */
    protected List<String> mItems;
    protected FacetsContainer mFacets;
    protected FilterData mFilter;

    /**
     * One subject for the adapter's whole life; it survives updateData, so subscribers keep
     * receiving taps.
     */
    private final PublishSubject<String> mOnItemSelected = PublishSubject.create();

    FacetsSectionsAdapter(Context context, List<String> items, FacetsContainer facets, FilterData filter) {
        mContext = context;
        mItems = items;
        mFacets = facets;
        mFilter = filter;
    }

    public void updateData(List<String> items, FacetsContainer facets, FilterData filter) {
        mItems = items;
        mFacets = facets;
        mFilter = filter;
        notifyDataSetChanged();
    }

    public Observable<String> onItemSelected() {
        return mOnItemSelected.asObservable();
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_facet_section, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        String section = mItems.get(position);
        holder.title.setText(section);

        // A non-null value makes the row a switch: the checkbox shows with that state, and no
        // summary is asked for.
        Boolean checked = getChecked(section);
        holder.checkBox.setVisibility(checked == null ? View.GONE : View.VISIBLE);
        if (checked != null) {
            holder.checkBox.setChecked(checked);
        }

        // Summaries are asked for only on list sections and are rendered through Html.fromHtml. A
        // null or empty summary hides the subtitle, and a null one also clears its text.
        String summary = checked == null ? getSummary(section) : null;
        holder.subTitle.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
        holder.subTitle.setText(summary == null ? "" : Html.fromHtml(summary));

        // The listener is set on every bind, so a recycled row reports the section it shows now.
        holder.itemView.setOnClickListener(v -> mOnItemSelected.onNext(section));
    }

    @Override
    public int getItemCount() {
        // Null items count as an empty list.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Whether a section that is an on/off switch is on; null for a section that opens a list.
     */
    protected Boolean getChecked(String section) {
        return null;
    }

    /**
     * What the filter chose in the section, or null when nothing is chosen.
     */
    protected abstract String getSummary(String section);

    /**
     * The names of the chosen facets, in the facets' order, joined by commas.
     */
    protected static String chosenNames(List<Facet> facets, List<String> chosenSlugs) {
        // Nothing chosen, or no facets to name, means no summary.
        if (facets == null || chosenSlugs == null || chosenSlugs.isEmpty()) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (Facet facet : facets) {
            // Chosen slugs are matched against the facets, so a slug with no facet is dropped and
            // the names follow the facets' order. For example, facets A(a), B(b), C(c) with chosen
            // [c, a] give "A, C".
            if (chosenSlugs.contains(facet.getSlug())) {
                names.add(facet.getName());
            }
        }
        // Also null when none of the chosen slugs names a facet.
        return names.isEmpty() ? null : TextUtils.join(", ", names);
    }

    /**
     * Holds the row's title, subtitle and checkbox, looked up once when the row is created.
     */
    static class SectionViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subTitle;
        final CheckBox checkBox;

        SectionViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            subTitle = itemView.findViewById(R.id.sub_title);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
