package com.sankuai.moviepro.views.adapter.netcasting;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.netcasting.SeriesDailyRank;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

/**
 * The rows of one platform's play-count list (NetPlatformFragment). Every item is a SeriesDailyRank; the one whose
 * seriesId is -1 is the column header row, the others are ranked series: rank, name, release info, platforms, the
 * platform's play count and, in day lists, the platform total. A tap opens the series.
 */
public class NetPlatformAdapter extends BaseTypeAdapter<Object> {

    private static final int HEADER = -1;
    private static final int SERIES = 2169;

    private final Activity activity;
    private final Resources resources;
    private final RankViewBinder rankNumBinder;
    /** The list's order, as the page picked it when the adapter was made. */
    public final int sortType;
    private int timeType;
    private int columnIndex = 3;
    private String columnTitle = "";
    private String totalTitle = "";

    public NetPlatformAdapter(Activity activity, int sortType) {
        this.activity = activity;
        this.resources = activity.getResources();
        this.sortType = sortType;
        this.rankNumBinder = new RankViewBinder(resources, R.id.rank_num, R.id.iv_rank_num);
    }

    /** Whether the list carries header views above the rows (the date block and the title). */
    public void setHasHeader(boolean hasHeader) {
        setHeaderAndEmpty(hasHeader);
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
        notifyDataSetChanged();
    }

    /** index 3: a play-count column and a platform-total column; index 2: the play-count column only. */
    public void setColumnTitles(int index, String name, String totalName) {
        this.columnIndex = index;
        this.columnTitle = name;
        this.totalTitle = totalName;
        notifyDataSetChanged();
    }

    @Override
    public int getViewType(int position, Object item) {
        return ((SeriesDailyRank) item).seriesId == HEADER ? HEADER : SERIES;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (viewType == HEADER) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_netcasting_layer, parent, false);
            view.findViewById(R.id.netcasting_line).setVisibility(View.GONE);
            return view;
        }
        return LayoutInflater.from(activity).inflate(R.layout.new_item_netcasting_box, parent, false);
    }

    @Override
    public void convertItem(BaseViewHolder helper, Object item, int position, int itemViewType) {
        if (itemViewType == HEADER) {
            ((TextView) helper.getView(R.id.tv_column1)).setText(columnTitle);
            TextView total = (TextView) helper.getView(R.id.tv_column3);
            total.setVisibility(columnIndex == 3 ? View.VISIBLE : View.GONE);
            total.setText(totalTitle);
            return;
        }
        final SeriesDailyRank rank = (SeriesDailyRank) item;
        rankNumBinder.updateRankViews(rank.currRank, (TextView) helper.getView(rankNumBinder.textViewId), (ImageView) helper.getView(rankNumBinder.imageViewId));
        helper.getView(R.id.rank_info_ll).setVisibility(View.GONE);
        ((TextView) helper.getView(R.id.tv_play_name)).setText(TextUtils.isEmpty(rank.name) ? resources.getString(R.string.two_bar) : rank.name);
        ((TextView) helper.getView(R.id.play_label)).setText(TextUtils.isEmpty(rank.releaseInfo) ? "" : rank.releaseInfo);
        ((TextView) helper.getView(R.id.play_plantform)).setText(TextUtils.isEmpty(rank.platformInfoDescV2) ? "" : rank.platformInfoDescV2);
        ((TextView) helper.getView(R.id.play_count)).setText(TextUtils.isEmpty(rank.playCountDescV2) ? resources.getString(R.string.two_bar) : rank.playCountDescV2);
        TextView total = (TextView) helper.getView(R.id.play_totalbox);
        // The platform total belongs to day lists, whose header has the third column.
        total.setVisibility(timeType == 0 && columnIndex == 3 ? View.VISIBLE : View.GONE);
        total.setText(TextUtils.isEmpty(rank.currSumPlayCountDesc) ? resources.getString(R.string.two_bar) : resources.getString(R.string.add_up) + rank.currSumPlayCountDesc);
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                knbComponent.openTv(mContext, rank.seriesId);
            }
        });
    }
}
