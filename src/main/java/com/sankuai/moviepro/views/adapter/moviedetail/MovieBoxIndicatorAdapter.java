/*
 * Drives a two-part ranking table of movies: a fixed title column beside a row of indicator cells,
 * both built from one list of MovieBox rows and one list of Indicator columns. Column widths come
 * from getHeaderWidth and from each Indicator's zFloat share of the screen. bindPresenter must run
 * before rows of viewType 2 are bound, because bindContent reads the presenter's boxType and
 * showAll to pick the cumulative-box text. The row whose movieId equals selectedMovieId gets a
 * highlight, and findPositionByMovieId turns a movie id into an adapter position.
 */
package com.sankuai.moviepro.views.adapter.moviedetail;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinemabox.Indicator;
import com.sankuai.moviepro.model.entities.cinemabox.MovieBox;
import com.sankuai.moviepro.mvp.presenters.movie.BoxSchedulePresenter;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.HeaderMixRecyclerAdapter;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.TextLabelAdapter;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.List;
import java.util.Map;

/**
 * 排行指标适配器
 */
public class MovieBoxIndicatorAdapter extends HeaderMixRecyclerAdapter<Indicator, MovieBox> {

    /**
     * Read only in bindContent for viewType 2 rows, so it must be set through bindPresenter first.
     */
    public BoxSchedulePresenter presenter;
    /**
     * Compared with each row's movieId. The header row from createHeaderItem uses -1, so it
     * matches only when -1 is passed here.
     */
    public long selectedMovieId;

    @Override
    public void onHeaderInflated(View view) {
        ((TextView) view.findViewById(R.id.tv_title)).setText("影片");
    }

    @Override
    public float getHeaderWidth() {
        // On a 1080 px wide screen this gives about 299.5 px for the fixed movie-title column.
        return screenWidth * 0.27733332F;
    }

    @Override
    @Nullable
    public View createHeaderChildView(int viewType) {
        // Only viewType 2 gets an extra child view in the fixed column. For other types null is
        // returned.
        if (viewType == 2) {
            return View.inflate(mContext, R.layout.afi, null);
        }
        return null;
    }

    @Override
    public void bindContent(QuickViewHolder holder, MovieBox item, int position, int viewType) {
        ((TextView) holder.getView(R.id.tv_title)).setText(item.movieName);
        View contentView = holder.getView(R.id.ct6);
        // The selected row gets a row background and a visible left-to-right gradient overlay.
        // Other rows only have the overlay hidden.
        if (item.movieId == selectedMovieId) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.kw));
            contentView.setVisibility(View.VISIBLE);
            contentView.setBackground(DrawableUtils.createDefaultGradientDrawable(mContext, GradientDrawable.Orientation.LEFT_RIGHT,
                    R.color.js, R.color.vl));
        } else {
            contentView.setVisibility(View.GONE);
        }
        if (viewType == 2) {
            TextView tvInfo = (APTextView) holder.getView(R.id.c41);
            TextView tvSumInfo = (APTextView) holder.getView(R.id.cte);
            tvInfo.setText(item.releaseInfo);
            tvInfo.setTextColor(MovieChartUtils.parseColor(item.releaseInfoColor));
            int boxType = presenter.boxType;
            String sumBoxInfo = "";
            // Only boxType 0 shows a cumulative figure: the split variant when showAll is set,
            // otherwise the plain one. Any other boxType leaves the view blank through the empty
            // string.
            if (presenter.showAll) {
                if (boxType == 0) {
                    sumBoxInfo = item.splitSumBoxInfo;
                }
            } else {
                if (boxType == 0) {
                    sumBoxInfo = item.sumBoxInfo;
                }
            }
            tvSumInfo.setText(sumBoxInfo);
        }
        holder.getView(R.id.cl_title).setOnClickListener(v -> onTitleClick(item, v));
        holder.getView(R.id.a9c).setOnClickListener(v -> onMoreClick(item, v));
    }

    @NonNull
    @Override
    public TextLabelAdapter.LabelItem createLabelItem(int position, int viewType, MovieBox dataItem, @NonNull Indicator labelItem, @NonNull TextLabelAdapter.LabelItem labelView) {
        // viewType 1 labels show the column's indicator name. viewType 2 labels show this row's
        // value for the indicator's key, in the indicator's colour.
        if (viewType == 1) {
            labelView.text = labelItem.name;
            return labelView;
        }
        if (viewType == 2) {
            Map<String, String> indexItemData = dataItem.indexItemData;
            // A missing map, a missing key or an empty value all end up as an empty label, never
            // null.
            String label = indexItemData == null ? "" : indexItemData.get(labelItem.key);
            if (TextUtils.isEmpty(label)) {
                label = "";
            }
            labelView.text = label;
            labelView.textColor = labelItem.color;
        }
        return labelView;
    }

    @Nullable
    @Override
    public MovieBox createHeaderItem() {
        MovieBox movieBox = new MovieBox();
        movieBox.movieName = "影片";
        // -1 keeps the header row from matching a real movie id in bindContent's selection check.
        movieBox.movieId = -1l;
        return movieBox;
    }

    public int findPositionByMovieId(long movieId) {
        List<MovieBox> items = getData();
        if (ListUtils.isEmpty(items)) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).movieId == movieId) {
                // Shifted by the header layout count so it can be used as an adapter position.
                // With one header, a match at data index 2 returns 3.
                return i + getHeaderLayoutCount();
            }
        }
        return -1;
    }


    public void bindPresenter(BoxSchedulePresenter presenter, long selectedMovieId) {
        this.presenter = presenter;
        this.selectedMovieId = selectedMovieId;
    }

    private void onTitleClick(MovieBox item, View view) {
        knbModule.openUrl(mContext, item.jumpUrl);
    }

    private void onMoreClick(MovieBox item, View view) {
        knbModule.openUrl(mContext, item.jumpUrl);
    }

    @Override
    public float getItemWidth(int position) {
        // Here position indexes the indicator columns, not the rows. Out-of-range or null entries
        // fall back to the base width.
        if (!ListUtils.isEmpty(headers) && headers.size() > position) {
            Indicator indicator = headers.get(position);
            if (indicator != null) {
                // The column takes its zFloat share of the screen minus 30dp, plus 4dp. For
                // example, with 1080 px, density 3 and zFloat 0.2: 0.2 × (1080 − 90) + 12 = 210
                // px.
                return indicator.zFloat * (screenWidth - DensityUtils.dp2px(30.0F)) + DensityUtils.dp2px(4.0F);
            }
        }
        return super.getItemWidth(position);
    }
}
