/*
 * Builds the file pick intent and resolves what was picked to a local path, with a check for web
 * paths. getPath handles file and content uris and gives null for anything it cannot map.
 */
package com.telvovel.opcart.commons.legacy.filechooser.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Helpers for picking a file to attach: the pick intent, and the local path of what was picked.
 */
public final class FileUtils {

    private FileUtils() {}

    /** An intent that lets the user pick any openable file. */
    public static Intent createGetContentIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * The file system path of the picked item: the path of a file: uri, or the data column of a
     * content: uri; null when the item has no local path.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        // The scheme check ignores case and also handles a null scheme, which falls through to the
        // final null.
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            // try-with-resources closes the cursor on every path; a provider that throws, for
            // example on an unknown column or a denied permission, yields null.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // A provider without a DATA column returns -1 here, which maps to null rather
                    // than an exception.
                    return index >= 0 ? cursor.getString(index) : null;
                }
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    /** True for a path on this device (not a web address). */
    public static boolean isLocal(String path) {
        return path != null && !path.startsWith("http://") && !path.startsWith("https://");
    }
}
