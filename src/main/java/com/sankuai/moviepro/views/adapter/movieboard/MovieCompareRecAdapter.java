package com.sankuai.moviepro.views.adapter.movieboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.movie.recyclerviewlib.adapter.BaseViewHolder;
import com.sankuai.movie.recyclerviewlib.adapter.LoadableRecyclerAdapter;
import com.sankuai.moviepro.components.CompareVsView;
import com.sankuai.moviepro.model.entities.compare.MovieComparisonVO;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;

/**
 * The recommended movie comparisons, one vs row each (the rows of the current ComparisonAdapter).
 * Tapping a row opens the comparison of its movies; the footer views at the list's end open the
 * custom comparison through the listener the list hands in.
 */
public class MovieCompareRecAdapter extends LoadableRecyclerAdapter<MovieComparisonVO> {

    private final View.OnClickListener customCompareListener;

    public MovieCompareRecAdapter(Context context, View.OnClickListener customCompareListener) {
        super(context);
        this.customCompareListener = customCompareListener;
    }

    @Override
    public void addFooterView(View footer) {
        if (footer != null) {
            footer.setOnClickListener(customCompareListener);
        }
        super.addFooterView(footer);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        CompareVsView view = new CompareVsView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position, int viewType) {
        final MovieComparisonVO data = getItem(position);
        CompareVsView itemView = (CompareVsView) holder.itemView;
        itemView.setLineVisible(true);
        itemView.setData(MovieChartUtils.buildComparison(false, data));
        itemView.parentLayout.setOnClickListener(v -> ActivityRouter.getInstance().openMovieCompareDetailByIds(context, data.movieIds));
    }
}
