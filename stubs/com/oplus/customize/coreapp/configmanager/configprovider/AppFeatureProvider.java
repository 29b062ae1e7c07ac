package com.oplus.customize.coreapp.configmanager.configprovider;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import provider.ReadOnlyProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the platform's app feature provider (content://AUTHORITY/app_feature): one row (_id, featurename,
 * parameters, lists) per feature handed in with put, parameters being "type:value" chunks joined by ';'. Install it
 * under AUTHORITY, e.g. with Robolectric.setupContentProvider.
 */
public final class AppFeatureProvider extends ReadOnlyProvider {
    public static final String AUTHORITY = "com.oplus.customize.coreapp.configmanager.configprovider.AppFeatureProvider";
    private static final Map<String, String> features = new ConcurrentHashMap<>();

    /** Serves the feature with these parameters; null parameters remove it. */
    public static void put(String featureName, String parameters) {
        if (parameters == null) {
            features.remove(featureName);
        } else {
            features.put(featureName, parameters);
        }
    }

    /** The rows whose featurename is the one selection argument (all rows without one). */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "featurename", "parameters", "lists"});
        int id = 0;
        for (Map.Entry<String, String> feature : features.entrySet()) {
            if (selectionArgs == null || selectionArgs.length == 0 || selectionArgs[0].equals(feature.getKey())) {
                cursor.addRow(new Object[]{++id, feature.getKey(), feature.getValue(), null});
            }
        }
        return cursor;
    }
}
