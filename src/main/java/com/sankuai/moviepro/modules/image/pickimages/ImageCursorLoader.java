/*
 * Runs a content query in the background through CursorLoader, but returns null instead of
 * throwing when the query fails. Stopping the loader does nothing. Each method first lets
 * PatchProxy run a registered patch in place of its own body.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImageCursorLoader extends CursorLoader {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageCursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
        if (PatchProxy.isSupport(new Object[]{context, uri, projection, selection, selectionArgs, sortOrder}, this, changeQuickRedirect, 14797364)) {
            PatchProxy.accessDispatch(new Object[]{context, uri, projection, selection, selectionArgs, sortOrder}, this, changeQuickRedirect, 14797364);
        }
    }

    @Override
    public Cursor loadInBackground() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10123804)) {
            return (Cursor) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10123804);
        }
        Cursor res = null;
        try {
            res = super.loadInBackground();
        } catch (Exception e) {
            // a failed query yields no cursor
        }
        // Callers get null when the query fails and must treat it as no data.
        return res;
    }

    /**
     * The empty body replaces CursorLoader's stop handling, which cancels the load, so stopping
     * leaves an in-flight load running.
     */
    @Override
    public void onStopLoading() {}
}
