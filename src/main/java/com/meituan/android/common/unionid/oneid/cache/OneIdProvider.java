/*
 * Serves this app's one ID to other callers through a content provider on the authority of the
 * package name plus ".OneIdProvider". getUri builds a "/query" or "/save" URI for a given package.
 * onCreate registers those two paths on the static matcher, so query and update can only route
 * after it has run. A query URI reads the ID from OneIdSharePref and returns it as a one-row
 * cursor. An update on the save URI writes the "oneid" value back through the same store, while
 * insert, delete and getType do nothing.
 */
package com.meituan.android.common.unionid.oneid.cache;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OneIdProvider extends ContentProvider {

    private static final String TAG = "OneIdProvider";

    public static final String SCHEME = "content://";
    public static final String AUTHORITY = ".OneIdProvider";

    /**
     * These codes are both the type argument of getUri and the values mUriMatcher returns for the
     * matching paths.
     */
    public static final int TYPE_QUERY_ONE_ID = 0;
    public static final int TYPE_SAVE_ONE_ID = 1;

    /**
     * Static and shared by every PatchProxy check in this class; each method below first asks
     * PatchProxy with it and returns the dispatched result instead of running its own body when
     * supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static, so all instances share it, and it stays empty until onCreate adds the two paths; an
     * unregistered URI matches NO_MATCH and falls into the throwing default branches.
     */
    private static final UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);;
    private String mThisPackageName = null;
    private Context mContext = null;

    public OneIdProvider() {}

    /**
     * A type other than the two codes leaves the path empty, giving a bare authority URI that
     * query and update reject.
     */
    public static final Uri getUri(String packageName, int type) {
        if(PatchProxy.isSupport(new Object[]{packageName, new Integer(type)}, null, changeQuickRedirect, true, 1170, new Class[]{String.class, int.class}, Uri.class)){
            return (Uri) PatchProxy.accessDispatch(new Object[]{packageName, new Integer(type)}, null, changeQuickRedirect, true, 1170, new Class[]{String.class, int.class}, Uri.class);
        }else{
            String path = "";
            switch (type) {
                case TYPE_QUERY_ONE_ID:
                    path = "/query";
                    break;
                case TYPE_SAVE_ONE_ID:
                    path = "/save";
                    break;
                default:
                    break;
            }
            return Uri.parse(SCHEME + packageName + AUTHORITY + path);
        }
    }

    @Override
    public boolean onCreate() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1171, new Class[0], boolean.class)){
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1171, new Class[0], boolean.class)).booleanValue();
        }else{
            // This application context is the one query and update hand to
            // OneIdSharePref.getInstance.
            mContext = getContext().getApplicationContext();
            mThisPackageName = getContext().getPackageName();
            // The authority uses the runtime package name, so only URIs built by getUri with this
            // same package name match; paths are registered without a leading slash, as UriMatcher
            // expects.
            mUriMatcher.addURI(mThisPackageName+AUTHORITY, "query", TYPE_QUERY_ONE_ID);
            mUriMatcher.addURI(mThisPackageName+AUTHORITY, "save", TYPE_SAVE_ONE_ID);
            return true;
        }
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        if(PatchProxy.isSupport(new Object[]{uri, projection, selection, selectionArgs, sortOrder}, this, changeQuickRedirect, false, 1172, new Class[]{Uri.class, String[].class, String.class, String[].class, String.class}, Cursor.class)){
            return (Cursor) PatchProxy.accessDispatch(new Object[]{uri, projection, selection, selectionArgs, sortOrder}, this, changeQuickRedirect, false, 1172, new Class[]{Uri.class, String[].class, String.class, String[].class, String.class}, Cursor.class);
        }else{
            Cursor cursor = null;
            // Only the query path is answered here; the save path and anything unmatched throw
            // IllegalArgumentException.
            switch (mUriMatcher.match(uri)) {
                case TYPE_QUERY_ONE_ID:
                    try {
                        String oneId =
                                OneIdSharePref.getInstance(mContext).getOneId();
                        // A null or empty stored ID yields a null cursor, not an empty one, so
                        // callers must check for null.
                        if (!TextUtils.isEmpty(oneId)) {
                            cursor = createCursor(oneId);
                        }
                    } catch (Exception e) {
                        // Any failure reading the store is only logged, and the method still
                        // returns null.
                        Log.e(TAG, "query: ", e);
                    }
                    break;
                default:
                    throw new IllegalArgumentException("unknown URI " + uri);
            }
            return cursor;
        }
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // No MIME type is reported for either URI.
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        // Inserts are ignored and return null; writes go through update on the save URI instead.
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        if(PatchProxy.isSupport(new Object[]{uri, values, selection, selectionArgs}, this, changeQuickRedirect, false, 1173, new Class[]{Uri.class, ContentValues.class, String.class, String[].class}, Integer.TYPE)){
            return ((Integer) PatchProxy.accessDispatch(new Object[]{uri, values, selection, selectionArgs}, this, changeQuickRedirect, false, 1173, new Class[]{Uri.class, ContentValues.class, String.class, String[].class}, Integer.TYPE)).intValue();
        }else{
            // Used as the changed-row count: 1 only when a non-empty ID was stored without an
            // exception, otherwise 0.
            int match = 0;
            switch (mUriMatcher.match(uri)) {
                case TYPE_SAVE_ONE_ID:
                    // Reads the same "oneid" key that createCursor uses as its column name; a null
                    // values argument throws NullPointerException here.
                    String oneID = values.getAsString("oneid");
                    if (!TextUtils.isEmpty(oneID)) {
                        try {
                            OneIdSharePref.getInstance(mContext).setOneId(oneID);
                            match = 1;
                        } catch (Exception e) {
                            Log.e(TAG, "update: ", e);
                        }
                    }
                    break;
                default:
                    // The query URI is rejected here just like an unknown one.
                    throw new IllegalArgumentException("Unknown URI: " + uri);
            }

            return match;
        }
    }

    private Cursor createCursor(String oneId) {
        if(PatchProxy.isSupport(new Object[]{oneId}, this, changeQuickRedirect, false, 1174, new Class[]{String.class}, Cursor.class)){
            return (Cursor) PatchProxy.accessDispatch(new Object[]{oneId}, this, changeQuickRedirect, false, 1174, new Class[]{String.class}, Cursor.class);
        }else{
            // Builds a one-column, one-row in-memory cursor, so a caller reads the ID from column
            // "oneid" of the first row.
            String[] columns = {"oneid"};
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{oneId});
            return cursor;
        }
    }
}
