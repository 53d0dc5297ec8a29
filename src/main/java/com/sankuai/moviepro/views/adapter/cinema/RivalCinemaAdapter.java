/*
 * Feeds a pinned-section list whose items are mixed objects: a String is a section header, a
 * RivalEmpty is an empty-state row, and anything else is treated as a RivalSimpleCinema.
 * getItemViewType maps those classes to types 0, 1 and 2, createItemView builds the matching view,
 * and convertItem casts the item back and fills the view, so all three must keep the same mapping.
 * The pinned-header methods find headers by testing items for String, and getHeaderView builds a
 * header from the same layout and background as the in-list header.
 */
package com.sankuai.moviepro.views.adapter.cinema;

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
import com.sankuai.moviepro.model.entities.cinema.RivalEmpty;
import com.sankuai.moviepro.model.entities.cinema.RivalSimpleCinema;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.block.cinema.RivalCinemaView;

public class RivalCinemaAdapter extends PtrBaseAdapter<Object> implements PinnedSectionAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OnCinemaClickListener clickListener;

    public interface OnCinemaClickListener {
        void onRivalCinemaClick(RivalSimpleCinema rivalSimpleCinema);
    }

    /**
     * Static accessor used by the click listener built in convertItem; the field is read at click
     * time, so a null listener just drops the click.
     */
    public static OnCinemaClickListener getClickListener(RivalCinemaAdapter rivalCinemaAdapter) {
        return rivalCinemaAdapter.clickListener;
    }

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, Object item, final int position, int viewType) {
        Object[] objArr = {quickViewHolder, item, new Integer(position), new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2090325)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2090325);
        } else if (viewType == 0) {
            ((TextView) quickViewHolder.itemView.findViewById(R.id.b4n)).setText((String) item);
        } else if (viewType == 1) {
            // A type value of 1 selects string xq; any other value selects xr.
            RivalEmpty rivalEmpty = (RivalEmpty) item;
            ((TextView) quickViewHolder.itemView.findViewById(R.id.c6m)).setText(rivalEmpty.type == 1 ? mContext.getString(R.string.xq) : mContext.getString(R.string.xr));
        } else if (viewType == 2) {
            final RivalSimpleCinema rivalSimpleCinema = (RivalSimpleCinema) item;
            // The cast relies on createItemView returning a RivalCinemaView for every type other
            // than 0 and 1. Example for the divider: with items header A, cinema, cinema, header
            // B, cinema, positions 2 and 4 pass 8 (before a header, and last) while position 1
            // passes 0.
            RivalCinemaView rivalCinemaView = (RivalCinemaView) quickViewHolder.itemView;
            // nextPosition is the next position. The bounds check comes first so getItem never reads past
            // the end. The values 8 and 0 are View.GONE and View.VISIBLE.
            int nextPosition = position + 1;
            // The divider is hidden before a section header and after the last item.
            rivalCinemaView.bind(rivalSimpleCinema, ((nextPosition < getItemCount() && (getItem(nextPosition) instanceof String)) || position == getItemCount() - 1) ? 8 : 0);
            // The listener captures this row's cinema object, so the callback reports the item
            // bound here, and each rebind replaces the previous listener.
            quickViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (RivalCinemaAdapter.getClickListener(RivalCinemaAdapter.this) != null) {
                        RivalCinemaAdapter.getClickListener(RivalCinemaAdapter.this).onRivalCinemaClick(rivalSimpleCinema);
                    }
                }
            });
        }
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        Object[] objArr = {new Integer(viewType), parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16410150)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16410150);
        }
        // Type 0 gets its gradient background once, when the view is created, while convertItem
        // only sets its text; type 1 uses a plain layout.
        if (viewType == 0) {
            View inflate = mLayoutInflater.inflate(R.layout.a79, parent, false);
            applyHeaderBackground((TextView) inflate.findViewById(R.id.b4n));
            return inflate;
        } else if (viewType == 1) {
            return mLayoutInflater.inflate(R.layout.a78, parent, false);
        } else {
            // Every other type, including any unknown one, gets a RivalCinemaView, which the cast
            // in convertItem depends on.
            return new RivalCinemaView(mContext);
        }
    }

    @Override
    public int getItemViewType(int position, Object item) {
        Object[] objArr = {new Integer(position), item};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10882170)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10882170)).intValue();
        }
        // String is tested first; any item that is neither String nor RivalEmpty becomes type 2,
        // and convertItem then casts it to RivalSimpleCinema, which throws ClassCastException for
        // any other class.
        if (item instanceof String) {
            return 0;
        }
        return item instanceof RivalEmpty ? 1 : 2;
    }

    public final void applyHeaderBackground(TextView textView) {
        Object[] objArr = {textView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12769448)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12769448);
        } else {
            // Shared by createItemView and getHeaderView so the in-list header and the pinned copy
            // get the same left-to-right gradient between colors k2 and kw.
            textView.setBackground(DrawableUtils.createGradientDrawable(mContext, GradientDrawable.Orientation.LEFT_RIGHT, DensityUtils.dp2px(3.0f), R.color.k2, R.color.kw));
        }
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup parent) {
        Object[] objArr = {new Integer(position), view, parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10507930)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10507930);
        }
        // A passed-in view is reused as is; its background is set again on each call, and its text
        // changes only when the item at position is a String.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.a79, parent, false);
        }
        Object item = getItem(position);
        TextView textView = (TextView) view.findViewById(R.id.b4n);
        applyHeaderBackground(textView);
        if (item instanceof String) {
            textView.setText((String) item);
        }
        return view;
    }

    public void setClickListener(OnCinemaClickListener onCinemaClickListener) {
        this.clickListener = onCinemaClickListener;
    }

    @Override
    public boolean isSectionHeader(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9298602)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9298602)).booleanValue();
        }
        // The bound check comes first so getItem is never asked for a position past the end; while
        // pinnedHeaderHelper is null no position counts as a header, so getHeaderPosition returns
        // -1 for every position.
        return position < getCount() && (getItem(position) instanceof String) && this.pinnedHeaderHelper != null;
    }

    @Override
    public int getSectionId(int position) {
        return 0;
    }

    // Walks back from the given position to the nearest section header.
    @Override
    public int getHeaderPosition(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2173144)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2173144)).intValue();
        }
        // This scans linearly back to position 0. It returns -1 when no header exists at or before
        // position.
        while (position >= 0) {
            // Example: with headers at 0 and 3, position 5 returns 3 and position 2 returns 0; the
            // cost grows with the distance back to the previous header.
            if (isSectionHeader(position)) {
                return position;
            }
            position--;
        }
        return -1;
    }

    @Override
    public int getCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Delegates to getItemCount so the pinned-section checks and the base list agree on the
        // size.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6331273) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6331273)).intValue() : getItemCount();
    }
}
