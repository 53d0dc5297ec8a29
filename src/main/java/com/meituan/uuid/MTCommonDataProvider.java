/*
 * Serves a device UUID to this and other apps through a content provider whose authority is the
 * host package name plus .UUIDprovider. onCreate registers path codes in the shared static
 * matcher, and getUri builds the matching URIs for callers. query resolves a UUID by code and
 * returns it as a one-row cursor, while update stores a UUID sent by a caller that passes
 * validation. The matcher starts empty, so nothing matches until onCreate has run. On the register
 * and delegate paths, each UUID found is saved to the current app before it is returned.
 */
package com.meituan.uuid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MTCommonDataProvider extends ContentProvider {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String AUTHORITY = ".UUIDprovider";
    /**
     * Static, so entries added by onCreate persist for the process; NO_MATCH is the result for any
     * URI not registered.
     */
    public static final UriMatcher mUriMatcher;

    static {
        mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    }

    public static final Uri getUri(String packageName, int type) {
        if (PatchProxy.isSupport(new Object[]{packageName, type}, null, changeQuickRedirect, true, "620b6c0fb9048c66872d53357bc109b2", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{packageName, type}, null, changeQuickRedirect, true, "620b6c0fb9048c66872d53357bc109b2");
        }
        String path;
        switch (type) {
            case 3:
                path = "/saveself";
                break;
            case 4:
                path = "/saveall";
                break;
            case 2:
                path = "/save";
                break;
            case 0:
                path = "/uuid";
                break;
            case 10:
                path = "/delegate";
                break;
            case 6:
                path = "/uuid_new";
                break;
            case 1:
            default:
                path = "/query";
        }
        return Uri.parse("content://" + packageName + AUTHORITY + path);
    }

    /**
     * Wraps one value in a cursor with a single column named uuid and exactly one row, the shape
     * of every successful query.
     */
    public static Cursor createCursor(String uuid) {
        if (PatchProxy.isSupport(new Object[]{uuid}, null, changeQuickRedirect, true, "09dfacf3fe11894ab860931d9384616d", 4611686018427387904L)) {
            return (Cursor) PatchProxy.accessDispatch(new Object[]{uuid}, null, changeQuickRedirect, true, "09dfacf3fe11894ab860931d9384616d");
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"uuid"});
        cursor.addRow(new Object[]{uuid});
        return cursor;
    }

    @Override
    public boolean onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0577d163b537cc41bfb1d93fd003af06", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0577d163b537cc41bfb1d93fd003af06");
        }
        boolean result = false;
        // The authority is built from the hosting app's own package, matching what getUri produces
        // for that package name.
        String callingPackage = getContext().getPackageName();

        try {
            mUriMatcher.addURI(callingPackage + AUTHORITY, "uuid_new", 6);
            mUriMatcher.addURI(callingPackage + AUTHORITY, "uuid", 0);
            mUriMatcher.addURI(callingPackage + AUTHORITY, "query", 1);
            mUriMatcher.addURI(callingPackage + AUTHORITY, "save", 2);
            mUriMatcher.addURI(callingPackage + AUTHORITY, "saveself", 3);
            mUriMatcher.addURI(callingPackage + AUTHORITY, "saveall", 4);
            mUriMatcher.addURI(callingPackage + AUTHORITY, "register", 5);

            mUriMatcher.addURI(callingPackage + AUTHORITY, "delegate", 10);

            // Reached only if every addURI call succeeded; an exception leaves result false and
            // the matcher possibly partly filled.
            result = true;
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * synchronized serialises queries on this instance, so the delegate chain with its server
     * calls never runs twice at once here. A failure while matching returns null to the caller
     * rather than throwing.
     */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (PatchProxy.isSupport(new Object[]{uri, projection, selection, selectionArgs, sortOrder}, this, changeQuickRedirect, false, "1db2709461faf1dcd45a24fb2179b2e7", 4611686018427387904L)) {
            return (Cursor) PatchProxy.accessDispatch(new Object[]{uri, projection, selection, selectionArgs, sortOrder}, this, changeQuickRedirect, false, "1db2709461faf1dcd45a24fb2179b2e7");
        }
        Context currentApp = UUIDUtils.getAppContext(getContext());

        String uuid = "";
        int match;
        try {
            match = mUriMatcher.match(uri);
        } catch (Exception e) {
            return null;
        }
        switch (match) {
            case 0:
            case 1:
            case 6:
                //检查本地缓存的uuid
                uuid = UUIDHelper.getUUIDFromLocal(currentApp);
                // An empty local value falls through to the final null, so codes 0, 1 and 6 never
                // try any other source.
                if (!TextUtils.isEmpty(uuid)) {
                    return createCursor(uuid);
                }
                break;
            case 5:
                // Only the first element of the pair is used, and only when it is non-empty.
                Pair<String, String> pair = UUIDHelper.registerFromServer(currentApp, null);
                if (pair != null && !TextUtils.isEmpty(pair.first)) {
                    UUIDSaveManager.getInstance().saveToCurrentApp(currentApp, pair.first);
                    return createCursor(pair.first);
                }
                break;
            case 10:
                // The delegate chain tries sources in a fixed order and stops at the first value
                // that passes checkUUIDValid: preferences, this package's global file, other
                // packages' global files, other apps' providers, the encrypted sdcard copy, then
                // the server.
                uuid = UUIDHelper.getFromPreference(currentApp);
                if (UUIDHelper.checkUUIDValid(uuid)) {
                    UUIDSaveManager.getInstance().saveToCurrentApp(currentApp, uuid);
                    return createCursor(uuid);
                }
                uuid = UUIDHelper.getFromGlobalReadOnlyFile(getContext().getPackageName());
                if (UUIDHelper.checkUUIDValid(uuid)) {
                    UUIDSaveManager.getInstance().saveToCurrentApp(currentApp, uuid);
                    return createCursor(uuid);
                }

                // Candidates are ordered by priority, and the own package is removed so it is not
                // asked again. If nothing is left, DEFAULT_PACKAGES is used instead, again minus
                // the own package.
                List<String> packageList = PackageHelper.sortPackagesByPriority(currentApp, PackageHelper.getPackageNameList(getContext()));
                String callingPackage = currentApp.getPackageName();
                packageList.remove(callingPackage);
                if (packageList.size() == 0) {
                    packageList.addAll(PackageHelper.DEFAULT_PACKAGES);
                    //preventing self
                    packageList.remove(callingPackage);
                }

                for (String pkgItem : packageList) {
                    uuid = UUIDHelper.getFromGlobalReadOnlyFile(pkgItem);
                    if (UUIDHelper.checkUUIDValid(uuid)) {
                        UUIDSaveManager.getInstance().saveToCurrentApp(currentApp, uuid);
                        return createCursor(uuid);
                    }
                }

                // Every package's global file is read before any provider is queried, so a file
                // hit in a lower-priority package wins over a provider hit in a higher one.
                for (String pkgItem : packageList) {
                    uuid = UUIDHelper.getFromOtherAppByContentProvider(currentApp, pkgItem);
                    if (UUIDHelper.checkUUIDValid(uuid)) {
                        UUIDSaveManager.getInstance().saveToCurrentApp(currentApp, uuid);
                        return createCursor(uuid);
                    }
                }
                uuid = UUIDHelper.getFromSdcardEncrypted(currentApp);
                if (UUIDHelper.checkUUIDValid(uuid)) {
                    UUIDSaveManager.getInstance().saveToCurrentApp(currentApp, uuid);
                    return createCursor(uuid);
                }

                Pair<String, String> pair1 = UUIDHelper.registerFromServer(currentApp, null);
                if (pair1 != null && UUIDHelper.checkUUIDValid(pair1.first)) {
                    UUIDSaveManager.getInstance().saveToCurrentApp(currentApp, pair1.first);
                    return createCursor(pair1.first);
                }
                // A second registration runs if the first fails or returns an invalid value, and
                // this one only needs a non-empty first element.
                Pair<String, String> pair2 = UUIDHelper.registerFromServer(currentApp, null);
                if (pair2 != null && !TextUtils.isEmpty(pair2.first)) {
                    UUIDSaveManager.getInstance().saveToCurrentApp(currentApp, pair2.first);
                    return createCursor(pair2.first);
                }
                break;
            default:
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null; // not supported
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null; // not supported
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0; // not supported
    }

    /**
     * Only codes 3 and 4 write anything: 3 saves to this app alone and 4 to all. Either one writes
     * only when the uuid key holds a value that passes checkUUIDValid and the caller passes
     * checkCallingPackageValid, returning 1, otherwise 0. Code 2, though registered, falls to
     * default here and in query.
     */
    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        if (PatchProxy.isSupport(new Object[]{uri, contentValues, selection, selectionArgs}, this, changeQuickRedirect, false, "650e1193967349d2a2932ceeb41dfda9", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{uri, contentValues, selection, selectionArgs}, this, changeQuickRedirect, false, "650e1193967349d2a2932ceeb41dfda9");
        }
        int result = 0;
        Context currentApp = UUIDUtils.getAppContext(getContext());

        String uuid = "";

        switch (mUriMatcher.match(uri)) {
            case 3:
                uuid = contentValues.getAsString("uuid");
                if (UUIDHelper.checkUUIDValid(uuid)) {
                    if (UUIDHelper.checkCallingPackageValid(this)) {
                        UUIDHelper.saveToSelf(currentApp, uuid);
                        result = 1;
                    }
                }
                break;
            case 4:
                uuid = contentValues.getAsString("uuid");
                if (UUIDHelper.checkUUIDValid(uuid)) {
                    if (UUIDHelper.checkCallingPackageValid(this)) {
                        UUIDHelper.saveToAll(currentApp, uuid);
                        result = 1;
                    }
                }
                break;
            default:
        }

        return result;
    }

}
