package com.oplus.romupdate;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import provider.ReadOnlyProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the ROM update service's provider (content://com.oplus.romupdate.provider.db/update_list):
 * one row (filtername, version, xml) per config handed in with put; empty otherwise. Install it
 * under AUTHORITY, e.g. with Robolectric's ShadowContentResolver.registerProviderInternal.
 */
public final class RomUpdateProvider extends ReadOnlyProvider {
    public static final String AUTHORITY = "com.oplus.romupdate.provider.db";
    private static final Map<String, String> configs = new ConcurrentHashMap<>();

    /** Serves the config's content under its name; a null content removes it. */
    public static void put(String name, String content) {
        if (content == null) {
            configs.remove(name);
        } else {
            configs.put(name, content);
        }
    }

    /** Rows whose filtername is the one selection argument (all rows without one), with the asked columns. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{"filtername", "version", "xml"};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map.Entry<String, String> config : configs.entrySet()) {
            if (selectionArgs != null && selectionArgs.length > 0 && !selectionArgs[0].equals(config.getKey())) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = "filtername".equals(columns[i]) ? config.getKey() : "xml".equals(columns[i]) ? config.getValue() : "version".equals(columns[i]) ? 1 : null;
            }
            cursor.addRow(row);
        }
        return cursor;
    }
}
