/*
 * Maps ProgrammeRate items to two kinds of rows by their id and wires the title row's tips view to
 * the listener the screen passes in. Programme rows get their rank from a RankViewBinder keyed on
 * the adapter position, then their name, channel and the attention and market rate texts. Title
 * rows are inflated with the tips click already set and are skipped on bind.
 */
package com.sankuai.moviepro.views.adapters.tv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.movie.recyclerviewlib.adapter.BaseViewHolder;
import com.sankuai.movie.recyclerviewlib.adapter.LoadableRecyclerAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.netcasting.ProgrammeRate;
import com.sankuai.moviepro.views.adapter.netcasting.RankViewBinder;

/**
 * Rows of the older TV ratings list. An item with id -1 is the column-title row (the same layout the
 * fragment pins over the list); every other item is a programme with its rank, channel and rates.
 */
public class TvProgramsAdapter extends LoadableRecyclerAdapter<ProgrammeRate> {
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_PROGRAMME = 2;

    private final View.OnClickListener tipsListener;
    private final RankViewBinder rankViewBinder;

    public TvProgramsAdapter(Context context, View.OnClickListener tipsListener) {
        super(context);
        this.tipsListener = tipsListener;
        // Built once with the ids of the rank text and rank image, so each bind only hands it the
        // two views of that row.
        this.rankViewBinder = new RankViewBinder(context.getResources(), R.id.rank_num, R.id.iv_rank_num);
    }

    @Override
    protected int getDataItemViewType(int position) {
        // Any id other than -1, including 0, gives a programme row.
        return getItem(position).id == -1 ? TYPE_TITLE : TYPE_PROGRAMME;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            View title = LayoutInflater.from(context).inflate(R.layout.item_tvprograms_layer, parent, false);
            View tips = title.findViewById(R.id.tv_tips);
            // A title layout without a tv_tips view still inflates; it just gets no click.
            if (tips != null) {
                tips.setOnClickListener(tipsListener);
            }
            return title;
        }
        // Inflating with the parent but without attaching gives the row the RecyclerView's layout
        // params, and the RecyclerView attaches it itself.
        return LayoutInflater.from(context).inflate(R.layout.item_tvprograms_box, parent, false);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position, int viewType) {
        if (viewType == TYPE_TITLE) {
            // The title row has no per-item data; its texts come from the layout.
            return;
        }
        ProgrammeRate rate = getItem(position);
        View row = holder.itemView;
        // The title row takes position 0, so the first programme has rank 1.
        rankViewBinder.updateRankViews(position, (TextView) row.findViewById(R.id.rank_num), (ImageView) row.findViewById(R.id.iv_rank_num));
        ((TextView) row.findViewById(R.id.tv_play_name)).setText(rate.programmeName);
        ((TextView) row.findViewById(R.id.play_channel)).setText(rate.channelName);
        ((TextView) row.findViewById(R.id.tv_attentionrate)).setText(rate.attentionRateDesc);
        ((TextView) row.findViewById(R.id.tv_marketrate)).setText(rate.marketRateDesc);
    }
}
