/*
 * Adds nothing to Call: it only passes the Application on, so its requests behave exactly as
 * Call's do.
 */
package com.telvovel.opcart.commons.legacy.network.adapter;

import android.app.Application;

/**
 * The client MainFacade keeps for address auto-completion; it builds its service like Call.
 */
public class GoogleAutoCompleteCall extends Call {

    public GoogleAutoCompleteCall(Application application) {
        super(application);
    }
}
