// Stand-in for the maker's Titans image picker: the grid's photos and the selected ones; a tap
// toggles an item unless the check listener vetoes it.
package com.sankuai.titans.widget.imagepicker.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.sankuai.titans.widget.imagepicker.entity.Photo;
import com.sankuai.titans.widget.imagepicker.event.OnItemCheckListener;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {
    private final List<Photo> photos = new ArrayList<>();
    private final List<String> selectedPhotos = new ArrayList<>();
    private OnItemCheckListener onItemCheckListener;

    public PhotoGridAdapter(List<String> originalPhotos) {
        if (originalPhotos != null) {
            selectedPhotos.addAll(originalPhotos);
        }
    }

    public void setPhotos(List<Photo> list) {
        photos.clear();
        photos.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        onItemCheckListener = listener;
    }

    /** The selected paths, live: a caller may clear it. */
    public List<String> getSelectedPhotos() {
        return selectedPhotos;
    }

    public ArrayList<String> getSelectedPhotoPaths() {
        return new ArrayList<>(selectedPhotos);
    }

    /** Toggles the item at position, asking the listener first with the count it would give. */
    public void toggle(int position) {
        Photo photo = photos.get(position);
        boolean selected = selectedPhotos.contains(photo.getPath());
        int count = selectedPhotos.size() + (selected ? -1 : 1);
        if (onItemCheckListener != null && !onItemCheckListener.onItemCheck(position, photo, count)) {
            return;
        }
        if (selected) {
            selectedPhotos.remove(photo.getPath());
        } else {
            selectedPhotos.add(photo.getPath());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Photo getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return photos.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckBox item = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(parent.getContext());
        Photo photo = photos.get(position);
        item.setText(new java.io.File(photo.getPath()).getName());
        item.setChecked(selectedPhotos.contains(photo.getPath()));
        item.setClickable(false);
        return item;
    }
}
