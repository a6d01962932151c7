package com.telvovel.opcart.commons.legacy.models.view;

/**
 * An item of the legacy lists that says which layout shows it.
 */
public interface ViewModel {

    /** The layout resource that shows this item; 0 for the list's default. */
    int giveLayoutToInflate();
}
