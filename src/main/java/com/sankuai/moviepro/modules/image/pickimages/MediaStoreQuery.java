/*
 * Builds MediaStore queries for a media picker, using the video table when the flag is true and
 * the images table otherwise. createLoader lists folders by bucket id and name, and
 * createItemsLoader lists the id and file path of every item in one bucket, so a bucket id read
 * from the first cursor is what the second expects. The column getters give fixed MediaStore
 * column names for reading those cursors.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.Loader;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MediaStoreQuery {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SuppressLint({"NewApi"})
    public static Loader<Cursor> createLoader(Activity activity, boolean z) {
        Object[] objArr = {activity, Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport accepts the argument array, the body is skipped and the
        // dispatched value is returned instead; the same guard recurs across these files.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13601758)) {
            return (Loader) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13601758);
        }
        if (z) {
            // The distinct=true parameter rides on the URI rather than in a selection, and the
            // projection holds only bucket_id and bucket_display_name, so the rows describe
            // folders rather than single files.
            Uri build = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendQueryParameter("distinct", "true").build();
            return new ImageCursorLoader(activity, build, new String[]{"bucket_id", "bucket_display_name"}, null, null, null);
        }
        // Same folder query on the images table; the two branches differ only in the base URI.
        Uri build = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendQueryParameter("distinct", "true").build();
        return new ImageCursorLoader(activity, build, new String[]{"bucket_id", "bucket_display_name"}, null, null, null);
    }

    @SuppressLint({"NewApi"})
    public static Loader<Cursor> createItemsLoader(Activity activity, boolean z, String str) {
        Object[] objArr = {activity, Byte.valueOf(z ? (byte) 1 : 0), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9690369)) {
            return (Loader) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9690369);
        }
        if (z) {
            // The bucket id in str is bound to the ? placeholder, not concatenated. _data>'/0' is
            // a SQL string comparison, so a path such as /storage/x passes because 's' sorts after
            // '0', while a row whose _data is null compares as null and is left out.
            return new ImageCursorLoader(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data"}, "bucket_id=? AND _data>'/0'", new String[]{str}, null);
        }
        return new ImageCursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data"}, "bucket_id=? AND _data>'/0'", new String[]{str}, null);
    }

    @SuppressLint({"NewApi"})
    public static Uri getContentUri(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1518669)) {
            return (Uri) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1518669);
        }
        return z ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @SuppressLint({"NewApi"})
    public static String getBucketIdColumn(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The flag only travels in the dispatch arguments; the fallback is bucket_id for images
        // and video alike, and the _data, _id and _size getters below behave the same way.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 755647) ? (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 755647) : "bucket_id";
    }

    @SuppressLint({"NewApi"})
    public static String getDataColumn(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6904681) ? (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6904681) : "_data";
    }

    @SuppressLint({"NewApi"})
    public static String getIdColumn(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5067138) ? (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5067138) : "_id";
    }

    @SuppressLint({"NewApi"})
    public static String getDurationColumn() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15183407) ? (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15183407) : "duration";
    }

    @SuppressLint({"NewApi"})
    public static String getSizeColumn(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6495427) ? (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6495427) : "_size";
    }
}
