/*
 * A content provider that serves no data: query, insert, update, delete and getType all return
 * null or zero. Its only work is in onCreate, which starts TimeChangeService using the provider's
 * context.
 */
package com.sk.protobufutil.source;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.sk.protobufutil.source.time.TimeChangeService;

public class SourceProvider extends ContentProvider {

    public SourceProvider() {
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // Providers are created as the app process starts, so the service is started without any
        // screen being opened.
        Intent intent = new Intent(getContext(), TimeChangeService.class);
        getContext().startService(intent);
        // Returning true reports that the provider loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        return 0;
    }
}
