/*
 * Drives a cinema box-office list of mixed rows: followed-cinema entries, a rank title row, an
 * add-notice row, and box-office rows drawn by BoxComponent. getItemViewType sorts each data
 * object by class and, for RealCinemaBoxModel, by special cinemaId values. createItemView builds
 * the matching view, and bindItem fills it and sets the data as the tag on each clickable view.
 * onClick reads that tag back to open a cinema detail page, or from the add-notice row it opens
 * either a city picker or the notice search. dayType is shared state read when header and
 * followed-cinema rows are bound, so setDayType only affects rows bound after it.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.business.FollowCinemaManager;
import com.sankuai.moviepro.business.box.BoxDataFactory;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.components.BoxComponent;
import com.sankuai.moviepro.model.entities.cinema.FollowCinemaInfo;
import com.sankuai.moviepro.model.entities.cinemabox.RealCinemaBoxModel;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaListPresenter;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.activities.cinema.CinemaDetailActivity;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.activities.search.CinemaNoticeSearchActivity;
import com.sankuai.moviepro.views.block.cinema.MineFollowCinemaItemBlock;

public class CinemaListAdapter extends BaseTypeAdapter<Object> implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private int dayType = 0;
    /**
     * The constructor reads followCinemaManager from it, so it must be non-null when the adapter
     * is created.
     */
    CinemaListPresenter presenter;
    /**
     * Consulted for ranked rows to show whether a cinema, looked up by its id as a string, is
     * followed.
     */
    private FollowCinemaManager cinemaRankLookup;

    public CinemaListAdapter(CinemaListPresenter presenter) {
        this.presenter = presenter;
        this.cinemaRankLookup = presenter.followCinemaManager;
    }

    @Override // com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter
    public int getItemViewType(int position, Object data) {
        // FollowCinemaInfo gives type 2. A RealCinemaBoxModel with cinemaId -2 or -3 gives that
        // same value. Every other object, including RealCinemaBoxModel ids such as -1 or 0, gives
        // type 1.
        if (data instanceof FollowCinemaInfo) {
            return 2;
        }
        if (!(data instanceof RealCinemaBoxModel)) {
            return 1;
        }
        RealCinemaBoxModel raw = (RealCinemaBoxModel) data;
        if (raw.cinemaId == -2) {
            return -2;
        }
        if (raw.cinemaId == -3) {
            return -3;
        }
        return 1;
    }

    @Override // com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13324, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13324, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // Types -3 and -2 are plain inflated layouts. Unknown types fall back to BoxComponent, the
        // same as type 1.
        switch (viewType) {
            case -3:
                return LayoutInflater.from(this.context).inflate(R.layout.cinema_rank_title, parent, false);
            case -2:
                return LayoutInflater.from(this.context).inflate(R.layout.add_mine_notice, parent, false);
            case 1:
                return new BoxComponent(this.context);
            case 2:
                return new MineFollowCinemaItemBlock(this.context);
            default:
                return new BoxComponent(this.context);
        }
    }

    @Override // com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter
    public void bindItem(BaseViewHolder holder, Object item, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13325, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13325, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (viewType) {
            // The add-notice row needs only the click listener and its model as the tag, and
            // onClick recognizes it by cinemaId -2. Type -3 title rows reach the default branch
            // and are not bound.
            case -2:
                RealCinemaBoxModel raw = (RealCinemaBoxModel) item;
                holder.itemView.setOnClickListener(this);
                holder.itemView.setTag(raw);
                return;
            case 1:
                // Header is the number of rows the presenter places before the ranked data. It
                // stays 0 when there is no presenter.
                int header = 0;
                if (this.presenter != null) {
                    header = this.presenter.getHeaderCount();
                }
                if (item instanceof RealCinemaBoxModel) {
                    RealCinemaBoxModel rankBoxData = (RealCinemaBoxModel) item;
                    BoxComponent view = (BoxComponent) holder.itemView;
                    // cinemaId -1 marks the column header row. It is filled from
                    // BoxDataFactory.createHeader with the current dayType and gets no click
                    // listener.
                    if (rankBoxData.cinemaId == -1) {
                        view.setItemRootColor(this.context.getResources().getColor(R.color.hex_ffffff));
                        view.setData(BoxDataFactory.createHeader(this.context, this.dayType));
                        view.setLineLeftMargin(0);
                    } else {
                        // Rank is position minus the header count minus 3, so with 2 header rows,
                        // position 7 gives rank 2. A cinemaId of 0 skips the follow lookup and is
                        // shown as not followed.
                        if (rankBoxData.cinemaId != 0) {
                            view.setData(BoxDataFactory.create(rankBoxData, (position - header) - 3, this.cinemaRankLookup.isFollowed(String.valueOf(rankBoxData.cinemaId))));
                        } else {
                            view.setData(BoxDataFactory.create(rankBoxData, (position - header) - 3, false));
                        }
                        // Backgrounds alternate by rank. Odd ranks use the gray press drawable,
                        // rank 0 gets a plain white root, and other even ranks use the white press
                        // drawable, so ranks 1, 2 and 3 give gray, white, gray.
                        if (((position - header) - 3) % 2 == 1) {
                            view.setDivisionDrawable(this.context.getResources().getDrawable(R.drawable.gray_item_press));
                        } else if (((position - header) - 3) - 0 == 0) {
                            view.setItemRootColor(this.context.getResources().getColor(R.color.hex_ffffff));
                        } else {
                            view.setDivisionDrawable(this.context.getResources().getDrawable(R.drawable.white_item_press));
                        }
                        // Rank 0 rows get no click listener and keep their rank field. Other rows
                        // become clickable and have their rank written back into the model.
                        if (((position - header) - 3) - 0 != 0) {
                            view.setOnClickListener(this);
                            rankBoxData.rank = (position - header) - 3;
                        }
                    }
                    // The tag is set on every RealCinemaBoxModel row so onClick can read the model
                    // back.
                    view.setTag(rankBoxData);
                    return;
                }
                return;
            case 2:
                FollowCinemaInfo bean = (FollowCinemaInfo) item;
                MineFollowCinemaItemBlock view2 = (MineFollowCinemaItemBlock) holder.itemView;
                // dayType is passed to the block on each bind, so a later setDayType reaches an
                // existing row only when it is bound again.
                view2.setData(bean);
                view2.setOnClickListener(this);
                view2.setTag(bean);
                view2.setDayType(this.dayType);
                return;
            default:
                return;
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 13326, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 13326, new Class[]{View.class}, Void.TYPE);
        } else if (v.getTag() instanceof RealCinemaBoxModel) {
            RealCinemaBoxModel cinemaInfo = (RealCinemaBoxModel) v.getTag();
            if (cinemaInfo.cinemaId == -2) {
                // When no city id is stored, so the value reads as 0, the user is sent to
                // CityListActivity with the extra page set to 8 instead of to the notice search.
                if (SharedPrefUtils.getInt("data_set", "city_id", 0) == 0) {
                    Intent intent = new Intent();
                    intent.setClass(this.context, CityListActivity.class);
                    intent.putExtra("page", 8);
                    this.context.startActivity(intent);
                    return;
                }
                this.context.startActivity(new Intent(this.context, CinemaNoticeSearchActivity.class));
            } else if (cinemaInfo.cinemaId != 0 && cinemaInfo.cinemaId != -1) {
                Intent intent2 = new Intent();
                intent2.setClass(this.context, CinemaDetailActivity.class);
                intent2.putExtra("cinemaId", cinemaInfo.cinemaId);
                intent2.putExtra("cinemaName", cinemaInfo.cinemaName);
                this.context.startActivity(intent2);
            }
        } else if (v.getTag() instanceof FollowCinemaInfo) {
            FollowCinemaInfo cinemaInfo2 = (FollowCinemaInfo) v.getTag();
            Intent intent3 = new Intent(this.context, CinemaDetailActivity.class);
            intent3.putExtra("cinemaId", cinemaInfo2.cinemaId);
            intent3.putExtra("cinemaName", cinemaInfo2.cinemaName);
            this.context.startActivity(intent3);
        }
    }

    public void setDayType(int day) {
        this.dayType = day;
    }
}
