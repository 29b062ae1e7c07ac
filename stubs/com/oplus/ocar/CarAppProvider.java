package com.oplus.ocar;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stands in for the car app's (com.oplus.ocar) two providers: OCarEntryProvider answers getUserBehaviorInfo with
 * preferredMapApp, the running-mode provider answers getRunningMode with mode (1001 car cast, 1003 fusion), each from
 * what the start or a test sets. Install it under both authorities, e.g. with Robolectric.setupContentProvider.
 */
public final class CarAppProvider extends ContentProvider {
    public static final String ENTRY_AUTHORITY = "com.oplus.ocar.OCarEntryProvider";
    public static final String MODE_AUTHORITY = "com.oplus.ocar.provider.OCarProvider";
    public static volatile String preferredMapApp;
    public static volatile int runningMode;

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        if ("getUserBehaviorInfo".equals(method)) {
            result.putString("preferredMapApp", preferredMapApp);
        } else if ("getRunningMode".equals(method)) {
            result.putInt("mode", runningMode);
        } else {
            return null;
        }
        return result;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
