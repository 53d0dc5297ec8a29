/*
 * Feeds a list with pinned section headers whose data mixes String section titles with movie
 * entries (MYComingMovie) and other entries bound as SeriesVO. getItemViewType maps each item's
 * class to type 0, 1 or 2; createItemView builds a title view or a MovieBlockItemView; and
 * convertItem fills it. The PinnedSectionAdapter methods locate the title at or above a position,
 * so that getHeaderView can draw a pinned copy with the same layout and gradient background as the
 * inline titles.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.graphics.Color;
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
import com.sankuai.moviepro.model.entities.netcasting.calendar.SeriesVO;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.block.library.MovieBlockItemView;

public class ComingMovieAdapter2 extends PtrBaseAdapter<Object> implements PinnedSectionAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, Object object, int position, int type) {
        Object[] objArr = {quickViewHolder, object, new Integer(position), new Integer(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15025187)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15025187);
            return;
        }
        // Type 0 items are String titles, so the cast matches what getItemViewType returned.
        if (type == 0) {
            ((TextView) quickViewHolder.itemView.findViewById(R.id.b4n)).setText((String) object);
        } else {
            boolean isLast = false;
            if (type == 1) {
                // Every item that is neither a String nor a MYComingMovie falls into the else
                // branch and is cast to SeriesVO. The data list must therefore hold only these
                // three classes.
                MYComingMovie mYComingMovie = (MYComingMovie) object;
                MovieBlockItemView movieBlockItemView = (MovieBlockItemView) quickViewHolder.itemView;
                // The item is the last of its section when the next entry is a section title.
                try {
                    // For data [title A, m1, m2, title B], m2 at position 2 is last because
                    // position 3 is a title, while m1 is not. The final item of the whole list has
                    // no successor, so it stays not-last. Any exception from the lookup also
                    // leaves isLast false.
                    if (mData.size() > position + 1 && getItemViewType(position + 1, mData.get(position + 1)) == 0) {
                        isLast = true;
                    }
                } catch (Exception unused) {
                }
                movieBlockItemView.setIsLast(isLast);
                movieBlockItemView.setData(MovieBlockItemView.ItemData.fromComingMovie(mYComingMovie));
            } else {
                SeriesVO seriesVO = (SeriesVO) object;
                MovieBlockItemView seriesItemView = (MovieBlockItemView) quickViewHolder.itemView;
                seriesItemView.setData(MovieBlockItemView.ItemData.fromSeries(seriesVO));
                // Series rows get fixed text sizes and colours on every bind, overriding
                // MovieBlockItemView's own styling.
                seriesItemView.setDesTextSize(12);
                seriesItemView.setMainTextStyle(13, Color.parseColor("#949494"));
                seriesItemView.setDetailTextStyle(13, Color.parseColor("#FF9E00"));
            }
        }
    }

    @Override
    public View createItemView(int viewType, ViewGroup viewGroup) {
        Object[] objArr = {new Integer(viewType), viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1104249)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1104249);
        }
        // Titles come from the a01 layout with the gradient already applied. Every other type gets
        // a MovieBlockItemView built in code from the adapter context.
        if (viewType == 0) {
            View inflate = this.mLayoutInflater.inflate(R.layout.a01, viewGroup, false);
            applyBackground((TextView) inflate.findViewById(R.id.b4n));
            return inflate;
        }
        return new MovieBlockItemView(this.mContext);
    }

    @Override
    public int getItemViewType(int position, Object item) {
        Object[] objArr = {new Integer(position), item};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5644606)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5644606)).intValue();
        }
        if (item instanceof String) {
            return 0;
        }
        // The String check runs first, so titles are never treated as entries. Only MYComingMovie
        // maps to 1; everything else maps to 2.
        return item instanceof MYComingMovie ? 1 : 2;
    }

    public final void applyBackground(TextView textView) {
        Object[] objArr = {textView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7812127)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7812127);
        } else {
            // The gradient runs left to right from colour k2 to kw and uses a 3 dp value converted
            // to pixels. Inline titles and pinned headers share this look.
            textView.setBackground(DrawableUtils.createGradientDrawable(this.mContext, GradientDrawable.Orientation.LEFT_RIGHT, DensityUtils.dpToPx(3.0f), R.color.k2, R.color.kw));
        }
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup viewGroup) {
        Object[] objArr = {new Integer(position), view, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6506507)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6506507);
        }
        // A passed-in view is reused as is, and only a null one is inflated.
        if (view == null) {
            view = this.mLayoutInflater.inflate(R.layout.a01, viewGroup, false);
        }
        Object item = getItem(position);
        TextView textView = (TextView) view.findViewById(R.id.b4n);
        // The background is reapplied on each call, so a reused view always carries it.
        applyBackground(textView);
        // For a non-String item, the text is left as it was, and a reused view keeps its previous
        // title.
        if (item instanceof String) {
            textView.setText((String) item);
        }
        return view;
    }

    @Override
    public boolean isSectionHeader(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11406134)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11406134)).booleanValue();
        }
        // Out-of-range positions are never headers, and no position counts as a header while
        // mData is null.
        return position < getCount() && (getItem(position) instanceof String) && mData != null;
    }

    @Override
    public int getSectionId(int position) {
        // Every position reports section 0.
        return 0;
    }

    @Override
    public int getHeaderPosition(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4636434)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4636434)).intValue();
        }
        // Walks back from position to the nearest title. Returns -1 when no title sits at or before position,
        // for example for rows above the first title.
        for (int i = position; i >= 0; i--) {
            if (isSectionHeader(i)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13636890)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13636890)).intValue();
        }
        // Returns the same size the base adapter reports for its data. isSectionHeader relies on
        // this to bound its lookups.
        return getItemCount();
    }
}
