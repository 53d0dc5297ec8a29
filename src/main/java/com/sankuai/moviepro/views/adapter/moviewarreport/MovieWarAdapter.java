/*
 * Supplies movie cards, each a rounded poster and a name, to an AdapterView through BaseAdapter.
 * setItems swaps the list and asks the widget to redraw. getView reuses a passed convertView
 * through the MovieViewHolder kept in its tag, then loads the poster from a URL built from the
 * item's image at the poster size. getCount and getItem treat a null list as empty, while getView
 * indexes the list directly and so relies on getCount to bound positions.
 */
package com.sankuai.moviepro.views.adapter.moviewarreport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.model.entities.warreport.MoviesWarReport;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings("SIC_INNER_SHOULD_BE_STATIC")
public class MovieWarAdapter extends BaseAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by reference as passed to setItems; null until then.
     */
    public List<MoviesWarReport.Data> items;

    public void setItems(List<MoviesWarReport.Data> data) {
        Object[] objArr = {data};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 78827)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 78827);
            return;
        }
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object[] objArr = {new Integer(position), convertView, parent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 6042995)) {
            return (View) PatchProxy.accessDispatch(objArr, this, redirect, 6042995);
        }
        MovieViewHolder viewHolder;
        // First use of a row view: inflate it without a parent, find the poster and name views
        // once, and keep them in the tag so later reuse skips findViewById.
        if (convertView == null) {
            viewHolder = new MovieViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.a0h, null);
            viewHolder.posterView = convertView.findViewById(R.id.b64);
            viewHolder.nameView = convertView.findViewById(R.id.avc);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MovieViewHolder) convertView.getTag();
        }
        // The URL is rebuilt and the image reloaded on every bind, so a recycled row's old poster
        // is replaced by the current position's image; if loading fails, the error drawable set on
        // the next line is shown.
        String url = ImageUrlBuilder.buildDefaultImageUrl(items.get(position).image, ImageSizeConfig.posterSize);
        viewHolder.posterView.setRadius(2.0F).setErrorResId(R.drawable.alq);
        viewHolder.posterView.setImageUrl(url).loadImage();
        viewHolder.nameView.setText(items.get(position).name);
        return convertView;
    }

    @Override
    public MoviesWarReport.Data getItem(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 4928337)) {
            return (MoviesWarReport.Data) PatchProxy.accessDispatch(objArr, this, redirect, 4928337);
        } else if (items == null) {
            return null;
        } else {
            return items.get(position);
        }
    }

    @Override
    public int getCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 14077192)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, 14077192)).intValue();
        } else if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 8012157)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, redirect, 8012157)).longValue();
        } else if (items != null) {
            // Returns the index of the first element equal to this item. For distinct items this
            // equals position; repeated entries share the lower index.
            return items.indexOf(getItem(position));
        } else {
            return -1;
        }
    }

    /**
     * An inner class, so each instance holds a reference to its adapter; the annotation on the
     * adapter suppresses the static-analysis warning about that.
     */
    public class MovieViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RoundImageView posterView;
        public TextView nameView;

        public MovieViewHolder() {
            Object[] objArr = {MovieWarAdapter.this};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, 6550019)) {
                PatchProxy.accessDispatch(objArr, this, redirect, 6550019);
            }
        }
    }
}
