/*
 * Backs a pinned-section list whose data mixes String section titles (view type 0) with
 * MYComingMovie rows (view type 1), choosing the type from the item's class. Titles are inflated
 * from layout a01 with a gradient background, and movie rows are ComingMovieItemView instances.
 * Each movie row learns while binding whether the row after it is a title. For the pinned header,
 * getHeaderPosition walks back to the nearest title and getHeaderView draws it in a reused a01
 * view. Every position reports section id 0.
 */
package com.sankuai.moviepro.views.adapter.netcasting;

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
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.block.netcasting.ComingMovieItemView;

public class MovieSectionAdapter extends PtrBaseAdapter<Object> implements PinnedSectionAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void convertItem(QuickViewHolder viewHolder, Object item, int position, int type) {
        Object[] objArr = {viewHolder, item, Integer.valueOf(position), Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16135946)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16135946);
        } else if (type == 0) {
            ((TextView) viewHolder.itemView.findViewById(R.id.b4n)).setText((String) item);
        } else if (type == 1) {
            MYComingMovie movie = (MYComingMovie) item;
            ComingMovieItemView view = (ComingMovieItemView) viewHolder.itemView;
            // true when the next row is a section header
            boolean isNextLineLastMonth = false;
            // The flag stays false on the last row and whenever the lookup throws, since every
            // exception is swallowed. With the data ["A", m1, m2, "B", m3], only m2 gets true.
            try {
                if (this.mData.size() > position + 1) {
                    if (getItemViewType(position + 1, this.mData.get(position + 1)) == 0) {
                        isNextLineLastMonth = true;
                    }
                }
            } catch (Exception e) {
            }
            view.bindMovie(movie, isNextLineLastMonth);
        }
    }

    @Override
    public View createItemView(int type, ViewGroup parent) {
        Object[] objArr = {Integer.valueOf(type), parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3073816)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3073816);
        } else if (type == 0) {
            // The background is set once at creation; convertItem later changes only the text.
            View view = this.mLayoutInflater.inflate(R.layout.a01, parent, false);
            applyHeaderBackground((TextView) view.findViewById(R.id.b4n));
            return view;
        } else {
            return new ComingMovieItemView(this.mContext);
        }
    }

    /**
     * Shared by createItemView and getHeaderView so that list titles and the pinned header get the
     * same gradient background.
     */
    public final void applyHeaderBackground(TextView textView) {
        Object[] objArr = {textView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4694283)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4694283);
            return;
        }
        textView.setBackground(DrawableUtils.createGradientDrawable(this.mContext, GradientDrawable.Orientation.LEFT_RIGHT, DensityUtils.dp2px(3.0f), R.color.k2, R.color.kw));
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        Object[] objArr = {Integer.valueOf(position), convertView, parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6547545)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6547545);
        }
        // Reuses the view handed back by the list and inflates a01 only when there is none; the
        // background is applied again on every call.
        if (convertView == null) {
            convertView = this.mLayoutInflater.inflate(R.layout.a01, parent, false);
        }
        Object item = getItem(position);
        TextView textView = (TextView) convertView.findViewById(R.id.b4n);
        applyHeaderBackground(textView);
        // A non-String item leaves the previous text in place.
        if (item instanceof String) {
            textView.setText((String) item);
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position, Object item) {
        Object[] objArr = {Integer.valueOf(position), item};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 60692)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 60692)).intValue();
        } else if (item instanceof String) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public boolean isSectionHeader(int position) {
        Object[] objArr = {Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12587828)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12587828)).booleanValue();
        } else if (position >= getCount() || !(getItem(position) instanceof String) || this.mData == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int getSectionId(int position) {
        // Every position reports section 0.
        return 0;
    }

    @Override
    public int getHeaderPosition(int headerPosition) {
        Object[] objArr = {Integer.valueOf(headerPosition)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 236716)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 236716)).intValue();
        }
        // Scans backward to the nearest title at or before the given position. With ["A", m1, m2,
        // "B", m3], position 2 gives 0 and position 4 gives 3. The result is -1 only when no title
        // comes first.
        while (headerPosition >= 0) {
            if (isSectionHeader(headerPosition)) {
                return headerPosition;
            }
            headerPosition--;
        }
        return -1;
    }

    @Override
    public int getCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8832891)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8832891)).intValue();
        }
        // Delegates to getItemCount, so isSectionHeader checks bounds against the adapter's own
        // item count.
        return getItemCount();
    }
}
