package com.telvovel.opcart.android.base.delegate;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

/**
 * Gives access to the fragment manager that the dialogs and fragments of a screen are shown with.
 */
public interface FragmentManagerDelegate {
    /**
     * Null while there is none, e.g. for a fragment that is not attached.
     */
    @Nullable
    FragmentManager getFragmentsManager();
}
