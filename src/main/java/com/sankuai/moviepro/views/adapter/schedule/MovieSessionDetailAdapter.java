/*
 * Binds one row per session detail entry, showing its name, session count, session rate and box
 * office text. Three highlight flags each choose between two text colors for their column, and
 * rows alternate between two background colors by position.
 */
package com.sankuai.moviepro.views.adapter.schedule;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.movie.MovieSessionDetailVO;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

public class MovieSessionDetailAdapter extends PtrBaseAdapter<MovieSessionDetailVO> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    /**
     * When true, each flag switches its column's text from color gx to b4; all three start false.
     * They are plain fields, so a change shows only on rows bound afterwards.
     */
    public boolean highlightShowNum = false;
    public boolean highlightShowRate = false;
    public boolean highlightBoxDesc = false;

    public MovieSessionDetailAdapter(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 184054)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 184054);
            return;
        }
        // The activity supplies both the inflater and the color resources used during binding.
        this.activity = activity;
    }

    @Override
    public View createItemView(int i, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), viewGroup}, this, changeQuickRedirect, 12644373)) {
            return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), viewGroup}, this, changeQuickRedirect, 12644373);
        }
        return LayoutInflater.from(activity).inflate(R.layout.v1, viewGroup, false);
    }

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, MovieSessionDetailVO item, final int position, int itemType) {
        if (PatchProxy.isSupport(new Object[]{quickViewHolder, item, Integer.valueOf(position), Integer.valueOf(itemType)}, this, changeQuickRedirect, 3326321)) {
            PatchProxy.accessDispatch(new Object[]{quickViewHolder, item, Integer.valueOf(position), Integer.valueOf(itemType)}, this, changeQuickRedirect, 3326321);
            return;
        }

        quickViewHolder.setText(R.id.c1y, item.name);

        quickViewHolder.setText(R.id.c5e, Integer.toString(item.showNum));
        ((TextView) quickViewHolder.getView(R.id.c5e)).setTextColor(highlightShowNum ?
                activity.getResources().getColor(R.color.b4) : activity.getResources().getColor(R.color.gx));

        // The rate is printed as its value followed by a percent sign, so a showRate of 12 gives
        // "12%".
        quickViewHolder.setText(R.id.c5f, item.showRate + "%");
        ((TextView) quickViewHolder.getView(R.id.c5f)).setTextColor(highlightShowRate ? activity.getResources().getColor(R.color.b4) : activity.getResources().getColor(R.color.gx));

        quickViewHolder.setText(R.id.bv1, item.boxDesc);
        ((TextView) quickViewHolder.getView(R.id.bv1)).setTextColor(highlightBoxDesc ? activity.getResources().getColor(R.color.b4) : activity.getResources().getColor(R.color.gx));
        // Even positions get color kw and odd ones get k9, so positions 0 and 2 share one shade
        // and 1 and 3 the other. Both branches set a color, so a recycled row never keeps its
        // previous shade.
        if (position % 2 == 0) {
            quickViewHolder.getRootView().setBackgroundColor(activity.getResources().getColor(R.color.kw));
        } else {
            quickViewHolder.getRootView().setBackgroundColor(activity.getResources().getColor(R.color.k9));
        }
    }
}
