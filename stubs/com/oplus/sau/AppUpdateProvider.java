package com.oplus.sau;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stands in for the older system updater's (SAU) provider of app updates (content://com.valberen.sau.provider/update_info):
 * a table of the updates offered, one row per package, that a test inserts through the resolver; empty
 * otherwise. Queries and updates run on it as given. Install it under AUTHORITY, e.g. with
 * Robolectric.setupContentProvider.
 */
public final class AppUpdateProvider extends ContentProvider {
    public static final String AUTHORITY = "com.valberen.sau.provider";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE update_info (_id INTEGER PRIMARY KEY, pkg_name TEXT, type INTEGER, new_version_code INTEGER,"
                + " new_version_name TEXT, description TEXT, can_use_old INTEGER, md5_patch TEXT, md5_all TEXT, url TEXT,"
                + " size INTEGER, all_size INTEGER, file_name TEXT, old_file_dir TEXT, download_finished INTEGER,"
                + " patch_finished INTEGER, install_finished INTEGER, status_updating INTEGER DEFAULT 0)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("update_info", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("update_info", null, values)));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("update_info", values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("update_info", selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
