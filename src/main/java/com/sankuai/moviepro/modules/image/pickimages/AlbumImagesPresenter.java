/*
 * Loads the media rows of one album bucket through cursor loader -2 and hands them to the attached
 * ImageCursorView, and reports selection changes to a SelectionListener. Callers set bucketId, and
 * bucketName, before calling setLoading. setLoading restarts the loader, onCreateLoader builds the
 * MediaStore query for that bucket, and onLoadFinished delivers the cursor. notifySelection tags
 * each change with the current bucket, which ImagePickerPresenter, as a SelectionListener, uses to
 * keep its selected list and per-bucket counts.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.views.base.MvpActivity;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;

public class AlbumImagesPresenter extends BasePresenter<ImageCursorView> implements LoaderManager.LoaderCallbacks<Cursor> {

    public MvpActivity host;
    public String bucketId;
    public String bucketName;
    public boolean videoOnly;
    public ArrayList<Uri> selectedUris;
    public Uri lastUri = null;

    public AlbumImagesPresenter(MvpActivity host, boolean videoOnly) {
        super();
        this.host = host;
        this.videoOnly = videoOnly;
    }

    @Override
    @SuppressFBWarnings("NP_NONNULL_RETURN_VIOLATION")
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only loader id -2, the one setLoading restarts, is served; any other id gets null.
        if (id == -2) {
            String[] projections;
            // Video queries also fetch the duration column so items can show their length; images
            // need only id, data and size.
            if(videoOnly){
                projections = new String[] {
                        MediaStoreQuery.getIdColumn(videoOnly), MediaStoreQuery.getDataColumn(videoOnly),
                        MediaStoreQuery.getSizeColumn(videoOnly),MediaStoreQuery.getDurationColumn()
                };
            }else {
                projections = new String[] {
                        MediaStoreQuery.getIdColumn(videoOnly), MediaStoreQuery.getDataColumn(videoOnly),
                        MediaStoreQuery.getSizeColumn(videoOnly)
                };
            }

            // The bucket id is bound to the single ? placeholder, and rows come back with the
            // highest id first.
            return new ImageCursorLoader(host, MediaStoreQuery.getContentUri(videoOnly), projections,
                    MediaStoreQuery.getBucketIdColumn(videoOnly) + "=? AND " + MediaStoreQuery.getDataColumn(videoOnly) + ">'/0'", new String[] {
                    bucketId
            }, MediaStoreQuery.getIdColumn(videoOnly) + " DESC");
        }
        return null;
    }

    @Override
    public void setLoading(boolean loading) {
        if (TextUtils.isEmpty(bucketId))
            return;
        // restartLoader discards any previous cursor, so each call re-queries with the current
        // bucketId.
        host.getSupportLoaderManager().restartLoader(-2, null, this);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        int id = loader.getId();
        // Cursors from other loader ids, or that arrive after the view detached, are dropped.
        if (this.isViewAttached() && id == -2) {
            ImageCursorView view = getView();
            if (view != null)
                view.setData(cursor);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (this.isViewAttached()) {
            ImageCursorView view = getView();
            if (view != null)
                view.onDataEmpty();
        }
    }

    public void notifySelection(boolean add, Uri item) {
        // With no listener registered, the change is ignored.
        if (listener != null) {
            listener.onSelectionChanged(bucketId, bucketName, item, add);
        }
    }

    public interface SelectionListener {
        public void onSelectionChanged(String bucketId, String bucketName, Uri item, boolean selected);
    }

    public SelectionListener listener;

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }
}
