/*
 * Lists the image buckets on external storage for a DataView<Cursor> and keeps track of the
 * selection made across all buckets. loadData starts loader -1 only when READ_EXTERNAL_STORAGE is
 * granted. onCreateLoader builds a distinct bucket query, and onLoadFinished hands the cursor to
 * the view and seeds a zero count for each bucket name. Acting as ImageGridPresenter's
 * SelectionListener, onSelectionChanged updates selectedUris and the per-name counts in
 * bucketCounts, which both paths share. Counts are keyed by display name, so buckets with the same
 * name share one entry.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.Manifest;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.permission.PermissionHelper;
import com.sankuai.moviepro.views.base.MvpActivity;

import java.util.ArrayList;

public class ImagePickPresenter extends BasePresenter<DataView<Cursor>> implements LoaderManager.LoaderCallbacks, ImageGridPresenter.SelectionListener {
    public static ChangeQuickRedirect patchRedirect;
    private MvpActivity activity;
    /**
     * Holds each selected URI at most once, in the order it was first selected.
     */
    ArrayList<Uri> selectedUris;
    /**
     * Maps a bucket display name to its count of selected images.
     */
    ArrayMap<String, Integer> bucketCounts = null;


    public ImagePickPresenter(MvpActivity activity) {
        this.activity = activity;
        selectedUris = new ArrayList<>();
        bucketCounts = new ArrayMap<String, Integer>();
    }

    @Override
    public void onCreate(Bundle args) {
        if (PatchProxy.isSupport(new Object[]{args}, this, patchRedirect, false, 12780, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{args}, this, patchRedirect, false, 12780, new Class[]{Bundle.class}, void.class);
            return;
        }

        super.onCreate(args);

    }

    /*
     * 装载bucket数据
     */
    @Override
    public void loadData(boolean force) {
        if (PatchProxy.isSupport(new Object[]{new Byte(force ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12781, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(force ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12781, new Class[]{boolean.class}, void.class);
            return;
        }
        if (PermissionHelper.hasPermission(MovieProApplication.getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Without the permission nothing is loaded and the view gets no data. initLoader
            // reuses an existing loader -1 and its last result instead of querying again, so the
            // force flag has no effect.
            activity.getSupportLoaderManager().initLoader(-1, null, this);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        if (PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, patchRedirect, false, 12782, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, patchRedirect, false, 12782, new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        }
        if (id == -1) { //列出图库中的bucket
            // The distinct=true query parameter asks the media provider for unique rows, so each
            // bucket appears once rather than once per image.
            final Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendQueryParameter("distinct", "true").build();

            // BUCKET_ID is aliased as _id so the cursor carries the row-id column that cursor
            // adapters expect; column 1 is the display name read in onCursorLoaded.
            final String[] projection = new String[]{
                    MediaStore.Images.Media.BUCKET_ID + " AS " + BaseColumns._ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            };
            // Passes no selection, arguments or sort order, so buckets come back in the provider's
            // default order.
            return new HotfixCursorLoader(activity, uri, projection, null,
                    null, null);
        }
        return null;
    }

    public void onCursorLoaded(Loader<Cursor> loader, Cursor data) {

        if (PatchProxy.isSupport(new Object[]{loader, data}, this, patchRedirect, false, 12783, new Class[]{Loader.class, Cursor.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{loader, data}, this, patchRedirect, false, 12783, new Class[]{Loader.class, Cursor.class}, void.class);
            return;
        }
        int loaderId = loader.getId();
        if (loaderId == -1) {
            // Only the setData call depends on an attached view; the counting loop below runs
            // either way.
            if (isViewAttached())
                getView().setData(data);

                // Each bucket name not yet in bucketCounts gets 0 and existing counts are kept, so
                // a reload does not reset selections already counted.
                if (data.getCount() > 0) {
                    data.moveToFirst();
                    do {
                        String bucketName = data.getString(1);
                        if (!this.bucketCounts.containsKey(bucketName))
                            this.bucketCounts.put(bucketName, 0);
                    } while (data.moveToNext());
                }

            }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Raw callback type; the data is cast to Cursor.
        onCursorLoaded(loader, (Cursor) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        if (PatchProxy.isSupport(new Object[]{loader}, this, patchRedirect, false, 12784, new Class[]{Loader.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{loader}, this, patchRedirect, false, 12784, new Class[]{Loader.class}, void.class);
            return;
        }

        // Only a reset of loader -1 clears the view's data.
        if (loader.getId() == -1)
            getView().setData(null);
    }

    @Override
    public void onSelectionChanged(String bucketId, String bucketName, Uri data, boolean selected) {
        if (PatchProxy.isSupport(new Object[]{bucketId, bucketName, data, new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12785, new Class[]{String.class, String.class, Uri.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bucketId, bucketName, data, new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12785, new Class[]{String.class, String.class, Uri.class, boolean.class}, void.class);
            return;
        }
        // Changes with an empty bucketId are ignored entirely and touch neither the list nor the
        // counts.
        if (!TextUtils.isEmpty(bucketId)) {
            // Adding and removing both check contains first, so the list never holds duplicates
            // and removing an absent URI does nothing.
            if (selected && !selectedUris.contains(data)) {
                selectedUris.add(data);
            } else if (!selected && selectedUris.contains(data)) {
                selectedUris.remove(data);
            }

            if (selected) {
                if (!TextUtils.isEmpty(bucketName)) {

                    if (bucketCounts == null)
                        bucketCounts = new ArrayMap<String, Integer>();

                    // A name missing from the map starts at 0; for example, selecting two images
                    // in bucket "Camera" takes its count from 0 to 1 to 2.
                    int imgCount = 0;
                    if (bucketCounts.keySet().contains(bucketName))
                        imgCount =  bucketCounts.get(bucketName);
                    bucketCounts.put(bucketName, imgCount + 1);
                }
            } else {
                if (!TextUtils.isEmpty(bucketName) && bucketCounts != null && bucketCounts.keySet().contains(bucketName)) {
                    // Decrements but stops at 0: a count of 2 becomes 1 and a count of 0 stays 0;
                    // names absent from the map are skipped rather than added.
                    int imgCount = (bucketCounts.get(bucketName) - 1 >= 0) ? bucketCounts.get(bucketName) - 1 : 0;
                    bucketCounts.put(bucketName, imgCount);
                }

            }
        }

    }
}
