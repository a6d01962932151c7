/*
 * View model holding two ints, where giveLayoutToInflate hands out footerLayout as the layout to
 * inflate.
 */
package com.telvovel.opcart.commons.legacy.models;

import com.telvovel.opcart.commons.legacy.models.view.ViewModel;

public class Section implements ViewModel {
    /**
     * Both fields default to 0, so giveLayoutToInflate returns 0 until setFooterLayout is called;
     * additionalInfo is only reached through its own accessors.
     */
    private int additionalInfo;
    private int footerLayout;

    @Override
    public int giveLayoutToInflate() {
        return footerLayout;
    }

    public void setFooterLayout(int footerLayout) {
        this.footerLayout = footerLayout;
    }

    public int getFooterLayout() {
        return footerLayout;
    }


    public int getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(int additionalInfo) {
        this.additionalInfo = additionalInfo;
    }
}
