/*
 * Backs a gallery pager that keeps page state through FragmentStatePagerAdapter. It holds the item
 * list and asks the subclass for each page's fragment, passing the whole list and the position.
 */
package com.telvovel.mobileapp.catalog.product.detail.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telvovel.opcart.commons.legacy.models.product.UrlItem;

import java.util.List;

/**
 * Pages of a product gallery, one per item (videos, YouTube items, images). The caller makes each
 * page in giveFragment. An empty list still gives one page, the placeholder.
 */
public abstract class GalleryImageAdapter extends FragmentStatePagerAdapter {

    private final List<? extends UrlItem> mItems;

    public GalleryImageAdapter(FragmentManager fragmentManager, List<? extends UrlItem> items) {
        // Only the page on screen is resumed; the other pages it keeps stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mItems = items;
    }

    public abstract Fragment giveFragment(List<? extends UrlItem> imageList, int position);

    @Override
    public Fragment getItem(int position) {
        // The subclass gets the whole list, not a single item, so it must handle a position past
        // the end when the list is empty.
        return giveFragment(mItems, position);
    }

    @Override
    public int getCount() {
        // At least one page: an empty list gives a count of 1, and giveFragment is then called
        // with position 0.
        return Math.max(1, mItems.size());
    }
}
