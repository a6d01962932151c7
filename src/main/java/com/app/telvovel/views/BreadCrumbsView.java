/*
 * Rebuilds its children on each initializeBreadCrumbsView call. It makes one FlowLayout row per
 * non-empty trail, stacked vertically, each holding crumb links and grey separators that share one
 * padding. Each link's listener captures its own crumb and passes that crumb's url to the shared
 * action.
 */
package com.app.telvovel.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.opticsplanet.views.flowlayout.FlowLayout;
import com.app.telvovel.R;
import com.telvovel.opcart.commons.legacy.models.product.BreadCrumb;

import java.util.List;

import rx.functions.Action1;

/**
 * Shows a product's breadcrumb trails, one wrapped row per trail: each crumb is a link that hands
 * its url to the click action, with a ">" between crumbs.
 */
public class BreadCrumbsView extends LinearLayout {

    public BreadCrumbsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initializeBreadCrumbsView(List<List<BreadCrumb>> breadCrumbs, Action1<String> onBreadCrumbClicked) {
        // Clearing first makes a repeated call replace the trails instead of adding to them.
        removeAllViews();
        // 4dp converted to pixels and truncated to int: at density 1.5 this is 6, and at 2.0 it is
        // 8.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (List<BreadCrumb> trail : breadCrumbs) {
            // A null or empty trail adds no row at all.
            if (trail == null || trail.isEmpty()) {
                continue;
            }
            FlowLayout row = new FlowLayout(getContext());
            for (int i = 0; i < trail.size(); i++) {
                BreadCrumb crumb = trail.get(i);
                // A separator goes before every crumb but the first, so a trail of three crumbs
                // adds five views: crumb, separator, crumb, separator, crumb.
                if (i > 0) {
                    row.addView(crumbText(getContext().getString(R.string.breadcrumb_separator), R.color.default_grey, padding));
                }
                // Titles are parsed as HTML, and a null title becomes an empty link.
                TextView link = crumbText(Html.fromHtml(crumb.getTitle() == null ? "" : crumb.getTitle()), R.color.hyper_link, padding);
                // crumb is a new variable on each pass of the loop, so each listener keeps its own
                // crumb's url.
                link.setOnClickListener(v -> onBreadCrumbClicked.call(crumb.getUrl()));
                row.addView(link);
            }
            addView(row);
        }
    }

    /**
     * Builds one crumb or separator view with equal padding on all four sides; colorRes is a color
     * resource id.
     */
    private TextView crumbText(CharSequence text, int colorRes, int padding) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return textView;
    }
}
