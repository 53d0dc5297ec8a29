/*
 * Loads the media bucket list through loader -1, passes the cursor to the view, and keeps the
 * picker-wide selection. That selection is an ordered list of selected uris plus a count of
 * selected items per bucket. The loader starts only when both storage permissions are granted, and
 * it is destroyed after each result so a later setLoading can start it again. As a
 * SelectionListener it receives changes from AlbumImagesPresenter, adds each uri only once and
 * adjusts the bucket counts.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.permission.PermissionChecker;
import com.sankuai.moviepro.views.base.MvpActivity;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;

public class ImagePickerPresenter extends BasePresenter<DataView<Cursor>> implements LoaderManager.LoaderCallbacks<Cursor>,
        AlbumImagesPresenter.SelectionListener {

    public MvpActivity host;
    public ArrayMap<String, Integer> bucketCounts;
    public boolean videoOnly;
    public ArrayList<Uri> selectedUris;

    public ImagePickerPresenter(MvpActivity host, boolean videoOnly) {
        super();
        this.host = host;
        this.selectedUris = new ArrayList<>();
        this.bucketCounts = new ArrayMap<>();
        this.videoOnly = videoOnly;
    }

    @Override
    public void setLoading(boolean loading) {
        String[] permissions = {
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
        };
        // Because a loader -1 that still exists skips the call, repeated calls do nothing until
        // onLoadFinished destroys it.
        if (PermissionChecker.areAllPermissionsGranted(permissions)
                && LoaderManager.getInstance(host).getLoader(-1) == null)
            LoaderManager.getInstance(host).initLoader(-1, null, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (host != null)
            LoaderManager.getInstance(host).destroyLoader(-1);
    }

    @Override
    @SuppressFBWarnings("NP_NONNULL_RETURN_VIOLATION")
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == -1) {
            return MediaStoreQuery.createLoader(host, videoOnly);
        }
        return null;
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // A null cursor ends the picker: an attached view that is an Activity is finished and the
        // loader destroyed.
        if (cursor == null) {
            DataView<Cursor> view = getView();
            if (this.isViewAttached() && view instanceof Activity) {
                ((Activity) view).finish();
            }
            if (host != null)
                LoaderManager.getInstance(host).destroyLoader(-1);
            return;
        }
        int id = loader.getId();
        if (id == -1) {
            if (this.isViewAttached()) {
                DataView<Cursor> view = getView();
                if (view != null)
                    view.setData(cursor);
            }
            if (cursor.getCount() <= 0)
                return;
            // Each row's column 1 string becomes a key with count 0, so a reload resets the counts
            // of keys already present.
            cursor.moveToFirst();
            do {
                bucketCounts.put(cursor.getString(1), 0);
            } while (cursor.moveToNext());
        }
        // Destroying the loader here lets the next setLoading create a fresh one.
        if (host != null)
            LoaderManager.getInstance(host).destroyLoader(-1);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        int id = loader.getId();
        if (id == -1) {
            DataView<Cursor> view = getView();
            if (view != null)
                view.setData(null);
        }
    }

    @Override
    public void onSelectionChanged(String bucketId, String bucketName, Uri item, boolean add) {
        // Changes without a bucket id update neither the list nor the counts.
        if (TextUtils.isEmpty(bucketId))
            return;
        // The list keeps insertion order and holds each uri at most once.
        if (add && !selectedUris.contains(item)) {
            selectedUris.add(item);
        } else if (!add && selectedUris.contains(item)) {
            selectedUris.remove(item);
        }
        if (add) {
            if (TextUtils.isEmpty(bucketName))
                return;
            if (bucketCounts == null) {
                bucketCounts = new ArrayMap<>();
            }
            Integer count = bucketCounts.get(bucketName);
            int c = 0;
            // A missing key starts from 0, so the first selection in a new bucket stores 1.
            if (bucketCounts.containsKey(bucketName) && count != null) {
                c = count;
            }
            bucketCounts.put(bucketName, c + 1);
        } else {
            if (TextUtils.isEmpty(bucketName))
                return;
            // Counts drop only for buckets already tracked and never go below 0: a count of 0
            // stays 0.
            if (bucketCounts != null && bucketCounts.containsKey(bucketName)) {
                Integer count = bucketCounts.get(bucketName);
                int c = count == null ? 0 : count.intValue();
                c = Math.max(c - 1, 0);
                bucketCounts.put(bucketName, c);
            }
        }
    }
}
