/*
 * Serves a fixed list of prebuilt ProgressRemoteView items to an AdapterView, returning the stored
 * instance for each position rather than inflating a view or reusing convertView. A positive
 * progress value is applied to each image as corner radius along with a thin border. Tapping an
 * item's placeholder reports that item's position to the ImageAddCallback. The list is held by
 * reference, so the adapter sees any change made to it and relies on the usual BaseAdapter
 * notification to redraw.
 */
package com.sankuai.moviepro.views.adapter.headline;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.image.ImageAddCallback;
import com.sankuai.moviepro.mvp.views.ProgressRemoteView;

import java.util.ArrayList;

public class ProgressViewAdapter extends BaseAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used as the image corner radius; zero or a negative value leaves the radius and border as
     * they were.
     */
    public int progress;

    public ArrayList<ProgressRemoteView> views;
    public ImageAddCallback callback;

    public ProgressViewAdapter(int progress, ArrayList<ProgressRemoteView> views, ImageAddCallback callback) {
        Object[] objArr = {Integer.valueOf(progress), views, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4570287)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4570287);
            return;
        }
        this.callback = callback;
        this.views = views;
        this.progress = progress;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Object[] objArr = {Integer.valueOf(position), convertView, parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2174350)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2174350);
        }
        // convertView is not used; each position always maps to its stored view, so the list must
        // hold exactly one view per row.
        ProgressRemoteView view = views.get(position);
        if (progress > 0) {
            view.roundImageView.setRadius(progress);
            view.roundImageView.setBorderRes(R.color.g7, 0.5f);
        }
        view.placeholderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback the tap does nothing; the position reported is the one
                // passed to this getView call.
                if (callback != null) {
                    callback.onImageRemoved(position);
                }
            }
        });
        // Returns the same instance that was just configured above.
        return views.get(position);
    }

    @Override
    public int getCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4210164)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4210164)).intValue();
        }
        return views.size();
    }

    @Override
    public Object getItem(int position) {
        Object[] objArr = {Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11119994)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11119994);
        }
        return views.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever an earlier item is removed.
        return position;
    }
}
