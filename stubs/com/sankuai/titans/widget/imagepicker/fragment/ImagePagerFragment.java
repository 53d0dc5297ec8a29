// Stand-in for the maker's Titans image picker: a pager over pictures given by path, one page each.
package com.sankuai.titans.widget.imagepicker.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePagerFragment extends Fragment {
    private final ArrayList<String> paths = new ArrayList<>();
    private ViewPager viewPager;
    private int currentItem;

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            String path = paths.get(position);
            image.setImageURI(path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path));
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    };

    public void setPhotos(List<String> list, int current) {
        paths.clear();
        if (list != null) {
            paths.addAll(list);
        }
        currentItem = current;
        if (viewPager != null) {
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(current);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewPager = new ViewPager(inflater.getContext());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentItem);
        return viewPager;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public ArrayList<String> getPaths() {
        return paths;
    }

    /** The paths the pager shows, for the picker's done button. */
    public ArrayList<String> getCurrentPaths() {
        return new ArrayList<>(paths);
    }
}
