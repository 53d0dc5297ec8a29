/*
 * Feeds a pinned-section list of mixed items, where each String in the data is a section header
 * and every other item is a row that shows the name of a City or an
 * OpenPageForSelected.ValueObject. getItemViewType puts headers in view type 0 and rows in type 1,
 * createItemView inflates the matching layout, and convertItem binds the text and a divider. For
 * pinning, the list calls isSectionHeader, getHeaderPosition and getHeaderView to find the nearest
 * header above a position and draw a floating copy of it. That copy is styled the same way as the
 * headers inside the list.
 */
package com.sankuai.moviepro.views.adapter.movieshow;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter;
import com.sankuai.moviepro.model.entities.city.City;
import com.sankuai.moviepro.model.entities.common.OpenPageForSelected;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

public class CityGroupAdapter extends PtrBaseAdapter<Object> implements PinnedSectionAdapter {
    /**
     * When a patch redirect is set and PatchProxy.isSupport accepts the call, each method below
     * passes its arguments to PatchProxy.accessDispatch and returns that result instead of running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        Object[] args = {new Integer(viewType), parent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15630482)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, 15630482);
        } else if (viewType == 0) {
            View headerView = mLayoutInflater.inflate(R.layout.a01, parent, false);
            // In-list headers are styled once, when they are created; convertItem only sets their
            // text afterwards.
            styleHeader((TextView) headerView.findViewById(R.id.b4n));
            return headerView;
        } else {
            return mLayoutInflater.inflate(R.layout.qx, parent, false);
        }
    }

    /**
     * Gives a header text view the normal typeface and a left-to-right gradient background between
     * two colour resources, built with 3dp converted to pixels. Both the in-list headers and the
     * pinned copy use it, so they look alike.
     */
    public final void styleHeader(TextView headerView) {
        Object[] args = {headerView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 9670460)) {
            PatchProxy.accessDispatch(args, this, redirect, 9670460);
            return;
        }
        headerView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        headerView.setBackground(DrawableUtils.createGradientDrawable(mContext, GradientDrawable.Orientation.LEFT_RIGHT, DensityUtils.dpToPx(3.0f), R.color.k2, R.color.kw));
    }

    @Override
    public boolean isSectionHeader(int position) {
        Object[] args = {new Integer(position)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 8019029)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, 8019029)).booleanValue();
        }
        // position must be a valid index into getData().
        return getData().get(position) instanceof String;
    }

    @Override
    public int getHeaderPosition(int position) {
        Object[] args = {new Integer(position)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 718488)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, 718488)).intValue();
        }
        // Walks back from position to the first String item. With data ["A", cityX, cityY, "B"],
        // position 2 checks 2, 1 and 0 and returns 0. It returns -1 if no header lies at or before
        // position.
        for (int i = position; i >= 0; i--) {
            if (isSectionHeader(i)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void convertItem(QuickViewHolder holder, Object item, int position, int viewType) {
        Object[] args = {holder, item, new Integer(position), new Integer(viewType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 8735128)) {
            PatchProxy.accessDispatch(args, this, redirect, 8735128);
            return;
        }
        // Binds from getItem(position) rather than from the item argument; a null entry leaves the
        // row unbound.
        Object positionItem = getItem(position);
        if (positionItem != null) {
            switch (viewType) {
                case 0:
                    ((TextView) holder.itemView.findViewById(R.id.b4n)).setText(positionItem.toString());
                    return;
                case 1:
                    if (positionItem instanceof City) {
                        holder.setText(R.id.we, ((City) positionItem).name);
                    } else if (positionItem instanceof OpenPageForSelected.ValueObject) {
                        holder.setText(R.id.we, ((OpenPageForSelected.ValueObject) positionItem).name);
                    }
                    // Hides the divider on the last row of a section and on the last row of the
                    // list. For ["A", x, y, "B", z], row y (followed by "B") and row z (last) hide
                    // it, while row x shows it. Visibility is set in both branches because rows
                    // are recycled.
                    if (position + 1 < getData().size() && isSectionHeader(position + 1) || position == getData().size() - 1) {
                        holder.getView(R.id.y8).setVisibility(View.GONE);
                        return;
                    } else {
                        holder.getView(R.id.y8).setVisibility(View.VISIBLE);
                        return;
                    }
                default:
                    return;
            }
        }
    }

    @Override
    public int getItemViewType(int position, Object item) {
        Object[] args = {new Integer(position), item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 9362189)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, 9362189)).intValue();
        }
        // Any String, including an empty one, counts as a header.
        if (item instanceof String) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getSectionId(int position) {
        // Every position reports the same section id, 0.
        return 0;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        Object[] args = {new Integer(position), convertView, parent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 6295325)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, 6295325);
        }
        // Reuses the pinned view that the list passes back and restyles it. A non-String item
        // leaves the view's previous text in place.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.a01, parent, false);
        }
        Object item = getItem(position);
        TextView textView = (TextView) convertView.findViewById(R.id.b4n);
        styleHeader(textView);
        if (item instanceof String) {
            textView.setText((String) item);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 508174)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, 508174)).intValue();
        }
        // Reports the same size the base adapter uses, getItemCount().
        return getItemCount();
    }
}
