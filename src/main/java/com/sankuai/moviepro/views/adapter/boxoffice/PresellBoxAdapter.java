package com.sankuai.moviepro.views.adapter.boxoffice;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.movie.recyclerviewlib.adapter.BaseViewHolder;
import com.sankuai.movie.recyclerviewlib.adapter.LoadableRecyclerAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.model.entities.NormalBox;
import com.sankuai.moviepro.model.entities.PresellBoxList;
import com.sankuai.moviepro.mvp.presenters.boxoffice.PresellBoxPresenter;

/**
 * Rows of one day's presell box office (view type 1: film, release date, presell box, share of the
 * day and shows), under a line with the day's total and its update time.
 */
public class PresellBoxAdapter extends LoadableRecyclerAdapter<NormalBox> {
    public static final int TYPE_BOX = 1;

    private final PresellBoxPresenter presenter;
    private TextView totalView;
    private int headerOffset;

    public PresellBoxAdapter(Context context, PresellBoxPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    /** The height of the date bar above the list; the total line takes the same height. */
    public void setHeaderOffset(int headerOffset) {
        this.headerOffset = headerOffset;
    }

    /** Shows the day's total presell box and update time above the rows. */
    public void setBoxList(PresellBoxList boxList) {
        if (totalView == null) {
            totalView = new TextView(context);
            totalView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            totalView.setMinHeight(headerOffset);
            totalView.setGravity(Gravity.CENTER_VERTICAL);
            addHeaderView(totalView);
        }
        String day = DateUtils.formatMillis(presenter.getDateMillis(), DateUtils.DATE_FORMAT);
        totalView.setText(context.getString(R.string.presell_box_total, day, String.valueOf(boxList.getTotalBox()), boxList.getUpdateTime() == null ? "" : boxList.getUpdateTime()));
        notifyDataSetChanged();
    }

    @Override
    protected int getDataItemViewType(int position) {
        return TYPE_BOX;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_presell_box, parent, false);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position, int viewType) {
        NormalBox box = getItem(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_movie_name)).setText(box.getMovieName());
        ((TextView) row.findViewById(R.id.tv_release_time)).setText(box.getReleaseTime());
        ((TextView) row.findViewById(R.id.tv_box)).setText(box.getDailyBoxOffice());
        ((TextView) row.findViewById(R.id.tv_box_rate)).setText(box.getBoxRate());
        ((TextView) row.findViewById(R.id.tv_show_info)).setText(box.getShowInfo());
    }
}
