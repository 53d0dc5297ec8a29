/*
 * Binds movie-comparison entries of a pull-to-refresh list to CompareVsView rows built in code.
 * Each row gets its display data from MovieChartUtils.buildComparison. A click opens the
 * comparison detail for the entry's movie ids and logs a click event with those ids joined by
 * commas.
 */
package com.sankuai.moviepro.views.adapter.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.components.CompareVsView;
import com.sankuai.moviepro.model.entities.compare.MovieComparisonVO;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;

import java.util.List;

public class ComparisonAdapter extends PtrBaseAdapter<MovieComparisonVO> {
    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        return new CompareVsView(mContext);
    }

    @Override
    public void convertItem(QuickViewHolder holder, final MovieComparisonVO data, int position, int type) {
        CompareVsView itemView = (CompareVsView) holder.itemView;
        itemView.setLineVisible(true);
        itemView.setData(MovieChartUtils.buildComparison(false, data));
        itemView.setOnClickListener(v -> {
            List<Long> ids = data.movieIds;
            moduleFactory.openMovieCompareDetailByIds(mContext, ids);
            StringBuilder sb = new StringBuilder();
            for (Long id : ids
                    ) {
                sb.append(id.toString()).append(',');
            }
            // Removes the trailing comma the loop leaves, so ids 12 and 34 give "12,34" rather
            // than "12,34,".
            sb.deleteCharAt(sb.length() - 1);
            EventTracker.writeClickWithArgs("c_fp6hr6ln", "b_5c5v5gar", "movie_id", sb.toString());
        });
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // A view built in code may not carry RecyclerView params, so full-width, wrap-content
        // params are supplied in that case, while existing RecyclerView params are kept.
        if (!(lp instanceof RecyclerView.LayoutParams)) {
            lp = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
        itemView.setLayoutParams(lp);
    }
}
