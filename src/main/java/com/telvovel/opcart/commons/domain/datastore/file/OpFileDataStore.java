package com.telvovel.opcart.commons.domain.datastore.file;

import rx.Observable;

/**
 * Files bundled with the app.
 */
public interface OpFileDataStore {
    /**
     * The text of a raw resource.
     */
    Observable<String> readResource(int resourceId);
}
