/*
 * Binds media rows from a cursor to grid cells. newView builds a square ImagePickItemView
 * configured from the constructor's settings. bindView reads the id, file path, size and, for
 * video, duration from the row and passes them to that cell. MediaStoreQuery supplies the column
 * names according to isVideo. On Android Q and later the cell gets a content URI built from the
 * row id instead of a file URI, and rows with missing columns or a file gone from disk are not
 * bound.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cursoradapter.widget.CursorAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class ImageGridAdapter extends CursorAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Picks video or image column names and content URIs for every row.
     */
    public boolean isVideo;
    /**
     * showCheck, itemStyle, itemStyleType, showPreview and columnCount are only passed through to
     * each new ImagePickItemView.
     */
    public boolean showCheck;
    public int itemStyle;
    public AlbumImagesPresenter itemStyleType;
    /**
     * Side length, in pixels, of each square cell.
     */
    public int itemSize;
    public ImagePickItemView.PickItemListener itemListener;
    public boolean showPreview;
    public int columnCount;

    public ImageGridAdapter(Context context, Cursor cursor, boolean isVideo, boolean showCheck, int itemStyle,
                            AlbumImagesPresenter itemStyleType, int itemSize, ImagePickItemView.PickItemListener itemListener,
                            boolean showPreview, int columnCount) {
        // Passing false turns off auto-requery, so content changes reach the grid only when a new
        // cursor is swapped in.
        super(context, cursor, false);
        if (PatchProxy.isSupport(new Object[]{context, cursor, new Byte(isVideo ? (byte) 1 : (byte) 0), new Byte(showCheck ? (byte) 1 : (byte) 0), new Integer(itemStyle), itemStyleType, new Integer(itemSize), itemListener, new Byte(showPreview ? (byte) 1 : (byte) 0), new Integer(columnCount)}, this, changeQuickRedirect, 3487171)) {
            PatchProxy.accessDispatch(new Object[]{context, cursor, new Byte(isVideo ? (byte) 1 : (byte) 0), new Byte(showCheck ? (byte) 1 : (byte) 0), new Integer(itemStyle), itemStyleType, new Integer(itemSize), itemListener, new Byte(showPreview ? (byte) 1 : (byte) 0), new Integer(columnCount)}, this, changeQuickRedirect, 3487171);
            // When a patch handles construction, the fields below are not set here.
            return;
        }

        this.isVideo = isVideo;
        this.showCheck = showCheck;
        this.itemStyle = itemStyle;
        this.itemStyleType = itemStyleType;
        this.itemSize = itemSize;
        this.itemListener = itemListener;
        this.showPreview = showPreview;
        this.columnCount = columnCount;
    }

    @Override
    public void bindView(final View view, final Context context, final Cursor cursor) {
        if (PatchProxy.isSupport(new Object[]{view, context, cursor}, this, changeQuickRedirect, 10240797)) {
            PatchProxy.accessDispatch(new Object[]{view, context, cursor}, this, changeQuickRedirect, 10240797);
            return;
        }

        // If the cursor lacks the id or data column, the view is left unbound.
        int uriIndex = cursor.getColumnIndex(MediaStoreQuery.getIdColumn(isVideo));
        int dataIndex = cursor.getColumnIndex(MediaStoreQuery.getDataColumn(isVideo));
        if (uriIndex < 0 || dataIndex < 0) {
            return;
        }
        long id = cursor.getLong(uriIndex);
        String path = cursor.getString(dataIndex);
        File f = new File(path);
        // Rows whose file is gone on disk are skipped, with the recycled view hidden.
        if (!f.exists()) {
            view.setVisibility(View.INVISIBLE);
            return;
        }
        Uri uri = Uri.fromFile(f);

        int durationIdx = cursor.getColumnIndex(MediaStoreQuery.getDurationColumn());
        int sizeIdx = cursor.getColumnIndex(MediaStoreQuery.getSizeColumn(isVideo));
        // Without a size column the row is not bound, and the view keeps whatever it showed
        // before.
        if (sizeIdx < 0) {
            return;
        }
        long size = cursor.getLong(sizeIdx);
        long duration = 0;
        // Duration stays 0 for images, and for video when the duration column is absent.
        if (isVideo && durationIdx > -1) {
            duration = cursor.getLong(durationIdx);
        }
        if (view instanceof ImagePickItemView) {
            // From Android Q the cell gets a content URI from the row id; for example, id 42 gives
            // the external content URI plus "/42". For video the path is replaced by that URI
            // string, while for images it stays the file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (isVideo) {
                    uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                    path = uri.toString();
                } else {
                    uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                }
            }
            // Made visible again because a recycled view may have been hidden earlier for a
            // missing file.
            view.setVisibility(View.VISIBLE);
            ((ImagePickItemView) view).bind(cursor.getPosition(), id, uri, duration, size, path, this);
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{context, cursor, parent}, this, changeQuickRedirect, 16324623)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, cursor, parent}, this, changeQuickRedirect, 16324623);
        }

        ImagePickItemView item = new ImagePickItemView(context, itemStyle, itemStyleType, isVideo, showPreview, columnCount);
        // Applied once at creation; showCheck and itemListener are not re-applied in bindView.
        item.setCheckVisible(showCheck);
        item.setListener(itemListener);

        // When the view has no params, new ones are created. Either way, width and height both
        // become itemSize, which gives a square cell.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) item.getLayoutParams();
        if (params == null) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.height = params.width = itemSize;
        item.setLayoutParams(params);
        return item;
    }
}
