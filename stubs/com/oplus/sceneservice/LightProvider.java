package com.oplus.sceneservice;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stands in for the scene service's light provider (content://com.oplus.sceneservice.lightprovider): the call
 * method_get_service_on_off answers get_service_on_off, "true" or "false" from serviceOn, which the start or a test
 * sets. Install it under AUTHORITY, e.g. with Robolectric.setupContentProvider.
 */
public final class LightProvider extends ContentProvider {
    public static final String AUTHORITY = "com.oplus.sceneservice.lightprovider";
    public static volatile boolean serviceOn;

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"method_get_service_on_off".equals(method)) {
            return null;
        }
        Bundle result = new Bundle();
        result.putString("get_service_on_off", String.valueOf(serviceOn));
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
