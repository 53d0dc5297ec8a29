/*
 * Shows recommended movie comparisons as a list. Each MovieComparisonVO becomes a
 * RecommandCompareComponent in recommend mode, filled with data from RecommandCompareMapper.
 * Tapping an item starts the movie comparison for that item's movie ids and logs a click event
 * that carries those ids. Each method first lets PatchProxy route the call to an installed patch,
 * and the local body runs only when no patch takes it.
 */
package com.sankuai.moviepro.views.adapter.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.components.RecommandCompareComponent;
import com.sankuai.moviepro.model.entities.compare.MovieComparisonVO;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.utils.compare.RecommandCompareMapper;

import java.util.List;

public class MovieRecommandAdapter extends BaseTypeAdapter<MovieComparisonVO> {
    /**
     * Redirect handle passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13177, new Class[]{int.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13177, new Class[]{int.class, ViewGroup.class}, View.class);
        } else {
            // Every view type gets the same component and no layout is inflated, so the item's
            // layout params are set in convertItem instead.
            return new RecommandCompareComponent(mContext);
        }
    }

    @Override
    public void convertItem(BaseViewHolder holder, final MovieComparisonVO s, int p, int fp) {
        if (PatchProxy.isSupport(new Object[]{holder, s, new Integer(p), new Integer(fp)}, this, patchRedirect, false, 13178, new Class[]{BaseViewHolder.class, MovieComparisonVO.class, int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, s, new Integer(p), new Integer(fp)}, this, patchRedirect, false, 13178, new Class[]{BaseViewHolder.class, MovieComparisonVO.class, int.class, int.class}, void.class);
        } else {
            // The cast holds because createItemView only ever returns this component type.
            RecommandCompareComponent view = (RecommandCompareComponent) holder.itemView;
            view.setRecommendMode(true);
            view.setData(RecommandCompareMapper.toCompareData(false, s));
            // The listener captures this bind's item s. Setting it on each bind replaces the one
            // left from a recycled row, so a tap uses the comparison now shown.
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 13181, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 13181, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    List<Long> movieIds = s.movieIds;
                    appComponent.startMovieCompare(mContext, movieIds);

                    // comma-separated movie ids for the click event
                    StringBuilder sb = new StringBuilder();
                    // For ids [12, 34] the loop builds "12,34,", and the next line removes the
                    // trailing comma, giving "12,34".
                    for (int i = 0; i < movieIds.size(); i++) {
                        sb.append(String.valueOf(movieIds.get(i).intValue())).append(",");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                    AnalyticsTracker.trackClick("b_5c5v5gar", "movie_id", sb.toString());
                }
            });
            // A component built in code may lack RecyclerView params. In that case it gets full
            // width and a height that wraps its content, while params that are already
            // RecyclerView params are kept.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (!(lp instanceof RecyclerView.LayoutParams)) {
                lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            view.setLayoutParams(lp);
        }
    }
}
