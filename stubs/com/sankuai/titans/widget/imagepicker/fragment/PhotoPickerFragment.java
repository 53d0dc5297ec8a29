// Stand-in for the maker's Titans image picker: a grid of the device's pictures (or videos) read
// from the media store; tapping one checks it through the grid adapter.
package com.sankuai.titans.widget.imagepicker.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.sankuai.titans.widget.imagepicker.adapter.PhotoGridAdapter;
import com.sankuai.titans.widget.imagepicker.entity.Photo;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickerFragment extends Fragment {
    private PhotoGridAdapter photoGridAdapter;

    public static PhotoPickerFragment newInstance(boolean showCamera, boolean showGif, boolean previewEnabled, int column,
                                                  ArrayList<String> originalPhotos, boolean videoOnly, int videoMaxDuration) {
        PhotoPickerFragment fragment = new PhotoPickerFragment();
        Bundle args = new Bundle();
        args.putBoolean("camera", showCamera);
        args.putBoolean("gif", showGif);
        args.putBoolean("PREVIEW_ENABLED", previewEnabled);
        args.putInt("column", column);
        args.putStringArrayList("origin", originalPhotos);
        args.putBoolean("SHOW_VIDEO_ONLY", videoOnly);
        args.putInt("VIDEO_MAX_DURATION", videoMaxDuration);
        fragment.setArguments(args);
        return fragment;
    }

    public PhotoGridAdapter getPhotoGridAdapter() {
        if (photoGridAdapter == null) {
            photoGridAdapter = new PhotoGridAdapter(getArguments() == null ? null : getArguments().getStringArrayList("origin"));
        }
        return photoGridAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(getArguments() == null ? 3 : getArguments().getInt("column", 3));
        grid.setAdapter(getPhotoGridAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> getPhotoGridAdapter().toggle(position));
        getPhotoGridAdapter().setPhotos(loadMedia(getArguments() != null && getArguments().getBoolean("SHOW_VIDEO_ONLY")));
        return grid;
    }

    private List<Photo> loadMedia(boolean videoOnly) {
        List<Photo> list = new ArrayList<>();
        Uri uri = videoOnly ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = requireContext().getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA}, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(new Photo(cursor.getLong(0), cursor.getString(1)));
            }
        } catch (RuntimeException e) {
            // no media store to read: an empty grid
        }
        return list;
    }
}
