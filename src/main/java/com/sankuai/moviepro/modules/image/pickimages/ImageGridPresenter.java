/*
 * Loads the images of one media bucket through a LoaderManager, hands the resulting cursor to an
 * ImageGridView, and forwards selection changes to a SelectionListener along with the bucket's id
 * and name. loadData restarts loader -2, which makes the LoaderManager call onCreateLoader for an
 * external-storage image query. When the load finishes, onLoadFinished passes the cursor to the
 * view, and onLoaderReset clears it. bucketId must be non-empty before loadData runs, because it
 * serves both as the load guard and as the query argument.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.views.base.MvpActivity;

import java.util.ArrayList;

public class ImageGridPresenter extends BasePresenter<ImageGridView> implements LoaderManager.LoaderCallbacks {
    public static ChangeQuickRedirect patchRedirect;
    private MvpActivity activity;

    String bucketId;
    String bucketName;
    Uri currentUri = null;

    ArrayList<Uri> selectedUris;
    private SelectionListener selectionListener;


    public ImageGridPresenter(MvpActivity activity) {
        this.activity = activity;
    }


    @Override
    public void loadData(boolean force) {
        if (PatchProxy.isSupport(new Object[]{new Byte(force ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12814, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(force ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12814, new Class[]{boolean.class}, void.class);
            return;
        }
        // The force flag is ignored; restartLoader discards any earlier load for id -2, so each
        // call runs the query again with the current bucketId.
        if (!TextUtils.isEmpty(bucketId))
            activity.getSupportLoaderManager().restartLoader(-2, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        if (PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, patchRedirect, false, 12815, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, patchRedirect, false, 12815, new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        }
        if (id == -2) { //列出图库中的文件
            // Only the row id and the file path columns are fetched.
            final String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};

            // Selects rows whose BUCKET_ID equals bucketId and whose DATA path compares greater
            // than '/0' as a string, newest ids first because of the descending _ID sort.
            return new HotfixCursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Images.Media.BUCKET_ID + "=? AND " + MediaStore.Images.Media.DATA + ">'/0'",
                    new String[]{bucketId}, MediaStore.Images.Media._ID + " DESC");
        }
        // Any other loader id gets no loader.
        return null;
    }

    public void onCursorLoaded(Loader<Cursor> loader, Cursor data) {

        if (PatchProxy.isSupport(new Object[]{loader, data}, this, patchRedirect, false, 12816, new Class[]{Loader.class, Cursor.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{loader, data}, this, patchRedirect, false, 12816, new Class[]{Loader.class, Cursor.class}, void.class);
            return;
        }
        int loaderId = loader.getId();
        // The cursor reaches the view only for loader -2 and only while a view is attached;
        // otherwise it is not passed on.
        if (isViewAttached() && loaderId == -2) {
            ((ImageGridView) getView()).setData(data);
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The raw LoaderCallbacks signature passes Object, so the data is cast to Cursor here.
        onCursorLoaded(loader, (Cursor) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        if (PatchProxy.isSupport(new Object[]{loader}, this, patchRedirect, false, 12817, new Class[]{Loader.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{loader}, this, patchRedirect, false, 12817, new Class[]{Loader.class}, void.class);
            return;
        }
        // On reset the view drops its data, since the cursor it held is no longer usable.
        if (isViewAttached())
            ((ImageGridView) getView()).clearData();
    }

    public void notifySelection(boolean selected, Uri data) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0), data}, this, patchRedirect, false, 12818, new Class[]{boolean.class, Uri.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0), data}, this, patchRedirect, false, 12818, new Class[]{boolean.class, Uri.class}, void.class);
            return;
        }
        // The current bucketId and bucketName are attached so the listener can tell which bucket
        // the URI came from.
        if (selectionListener != null)
            selectionListener.onSelectionChanged(bucketId, bucketName, data, selected);
    }

    public void setSelectionListener(SelectionListener l) {
        this.selectionListener = l;
    }

    /**
     * Implemented by ImagePickPresenter, which keeps the overall selection list and the per-bucket
     * counts.
     */
    public static interface SelectionListener {
        void onSelectionChanged(String bucketId, String bucketName, Uri data, boolean selected);
    }
}
