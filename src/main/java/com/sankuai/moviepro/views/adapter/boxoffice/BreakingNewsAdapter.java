/*
 * Turns each SingleEventVO into one card whose view class comes from the event's eventType, then
 * binds the event with the adapter-wide movieInfo and total. Nothing in this class assigns
 * movieInfo or total, so cards get null and 0 until those public fields are set from outside. The
 * imageUrls list starts empty and is filled from outside the same way. Because fields are read
 * only at bind time, changes show up after the next notify.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.cinemabox.BreakingNewsEventType;
import com.sankuai.moviepro.model.entities.cinemabox.MovieInfo;
import com.sankuai.moviepro.model.entities.cinemabox.SingleEventVO;

import java.util.ArrayList;

/**
 * The rows of the breaking-news page: one card per event, its kind chosen by the event type (BreakingNewsEventType).
 * Each card gets the movie and the number of events for its share card; milestone cards get the images of all
 * milestones for their gallery.
 */
public class BreakingNewsAdapter extends BaseQuickAdapter<SingleEventVO, BaseViewHolder> {
    public final Context context;
    public ArrayList<String> imageUrls;
    public MovieInfo movieInfo;
    public int total;

    public BreakingNewsAdapter(Context context) {
        // The cast to List selects the base constructor that takes a data list; the adapter starts
        // with no data.
        super((java.util.List<SingleEventVO>) null);
        this.context = context;
        this.imageUrls = new ArrayList<>();
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The event type doubles as the view type, so onCreateDefViewHolder receives it as
        // viewType and each event kind gets its own card class.
        return getItem(position).eventType;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseBreakingNewsView view;
        switch (viewType) {
            case BreakingNewsEventType.BOX_MILESTONE:
                view = new BoxMilestoneView(this.context);
                break;
            case BreakingNewsEventType.BOX_DAILY_CHAMPION:
                view = new BoxDailyChampionView(this.context);
                break;
            case BreakingNewsEventType.BOX_DAILY_POYI:
                view = new BoxDailyPoyiView(this.context);
                break;
            case BreakingNewsEventType.BOX_FESTIVAL_RECORD:
                view = new BoxFestivalRecordView(this.context);
                break;
            case BreakingNewsEventType.BOX_CLUB_BILLION:
                view = new DrarevelClubView(this.context);
                break;
            // Any event type not listed above gets DrareVelScoreView.
            default:
                view = new DrareVelScoreView(this.context);
                break;
        }
        return createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleEventVO item) {
        BaseBreakingNewsView view = (BaseBreakingNewsView) helper.itemView;
        // Only milestone cards take the shared image list; it is handed over on every bind, before
        // bindData runs.
        if (view instanceof BoxMilestoneView) {
            ((BoxMilestoneView) view).setUrls(this.imageUrls);
        }
        // The same movieInfo and total go to every card; only the event differs per row.
        view.bindData(item, this.movieInfo, this.total);
        // No divider under the last card.
        view.setLineVisibility(helper.getLayoutPosition() - getHeaderLayoutCount() == getData().size() - 1 ? View.GONE : View.VISIBLE);
    }
}
