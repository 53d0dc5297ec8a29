/*
 * Shows attendance-rate rows per city or per cinema, and checks the presenter's two flags on every
 * bind and every click to choose which fields a row shows and where a tap goes. createItemView
 * inflates one layout for all rows. bindItem hands off to bindRank, which fills in name, rate and
 * count, stripes the rows and highlights summary rows whose id is 0. Each bound row carries its
 * MovieCityRank as the view tag, and onClick reads it back to open a cinema's detail page or to
 * post a city event on the shared EventBus. Because the flags are read at bind time, rows show a
 * new presenter mode only after they are rebound.
 */
package com.sankuai.moviepro.views.adapter.movieshow;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.eventbus.EventBus;
import com.sankuai.moviepro.eventbus.events.CityRankEvent;
import com.sankuai.moviepro.model.entities.movie.MovieCityRank;
import com.sankuai.moviepro.mvp.presenters.rank.RankPresenter;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.activities.cinema.CinemaDetailActivity;

public class CityRateAdapter extends BaseTypeAdapter<MovieCityRank> implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the two display flags: isByShow picks show counts and show rates over seat ones, and
     * isByCinema picks cinema names and ids over city ones.
     */
    private RankPresenter presenter;

    public CityRateAdapter(RankPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        // When PatchProxy reports a registered replacement for this method, the call goes to it
        // and its view is returned in place of the body below. The number identifies this method
        // to that dispatch.
        if (PatchProxy.isSupport(new Object[]{viewType, parent}, this, changeQuickRedirect, false, 13244, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewType, parent}, this, changeQuickRedirect, false, 13244, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        return layoutInflater.inflate(R.layout.item_city_rate, parent, false);
    }

    @Override
    public void bindItem(BaseViewHolder helper, MovieCityRank item, int position, int itemViewType) {
        if (PatchProxy.isSupport(new Object[]{helper, item, position, itemViewType}, this, changeQuickRedirect, false, 13245, new Class[]{BaseViewHolder.class, MovieCityRank.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{helper, item, position, itemViewType}, this, changeQuickRedirect, false, 13245, new Class[]{BaseViewHolder.class, MovieCityRank.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The item argument is not passed on; bindRank reads the row again from getData() at the
        // same position.
        bindRank(helper, position);
    }

    private void bindRank(BaseViewHolder helper, int position) {
        if (PatchProxy.isSupport(new Object[]{helper, position}, this, changeQuickRedirect, false, 13246, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{helper, position}, this, changeQuickRedirect, false, 13246, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Even positions get the white pressable background and odd ones the gray, so rows 0, 1
        // and 2 read white, gray, white. A summary row further down may replace this with a flat
        // color.
        if (position % 2 == 0) {
            helper.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_item_press));
        } else {
            helper.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.gray_item_press));
        }
        MovieCityRank movieCityRank = (MovieCityRank) getData().get(position);
        // Count and rate follow the same isByShow flag, so a row never pairs a show count with a
        // seat rate.
        int count = presenter.isByShow() ? movieCityRank.getShowNum() : movieCityRank.getSeatNum();
        if (presenter.isByCinema()) {
            helper.setText(R.id.tv_name, movieCityRank.getCinemaName());
        } else {
            helper.setText(R.id.tv_name, movieCityRank.getCityName());
        }
        if (presenter.isByShow()) {
            helper.setText(R.id.tv_rate, movieCityRank.getShowRate() + "%");
        } else {
            helper.setText(R.id.tv_rate, movieCityRank.getSeatRate() + "%");
        }
        ((TextView) helper.getView(R.id.tv_name)).setTextColor(context.getResources().getColor(R.color.hex_222222));
        ((TextView) helper.getView(R.id.tv_rate)).setTextColor(context.getResources().getColor(R.color.hex_222222));
        ((TextView) helper.getView(R.id.tv_count)).setTextColor(context.getResources().getColor(R.color.hex_666666));
        //cinemaId 或 cityId 为0的汇总行需要突出显示
        if ((presenter.isByCinema() && movieCityRank.getCinemaId() == 0) || (!presenter.isByCinema() && movieCityRank.getCityId() == 0)) {
            //cityId>0 时使用浅色背景，否则文字置为橙色
            if (movieCityRank.getCityId() > 0) {
                ((TextView) helper.getView(R.id.tv_name)).setTextColor(context.getResources().getColor(R.color.hex_222222));
                ((TextView) helper.getView(R.id.tv_rate)).setTextColor(context.getResources().getColor(R.color.hex_222222));
                // A summary row with a city id above 0 keeps dark text and gets a light flat
                // background, which replaces the pressable drawable set above. The text colors are
                // reset before this branch on every bind, so a recycled view doesn't keep a
                // previous row's highlight.
                helper.itemView.setBackgroundColor(context.getResources().getColor(R.color.hex_fff7eb));
                ((TextView) helper.getView(R.id.tv_count)).setTextColor(context.getResources().getColor(R.color.hex_222222));
            } else {
                ((TextView) helper.getView(R.id.tv_name)).setTextColor(context.getResources().getColor(R.color.hex_ff9900));
                ((TextView) helper.getView(R.id.tv_rate)).setTextColor(context.getResources().getColor(R.color.hex_ff9900));
                // A summary row with city id 0 gets orange text on plain white.
                helper.itemView.setBackgroundColor(context.getResources().getColor(R.color.hex_ffffff));
                ((TextView) helper.getView(R.id.tv_count)).setTextColor(context.getResources().getColor(R.color.hex_ff9900));
            }
        }
        helper.setText(R.id.tv_count, String.valueOf(count));
        // The tag lets the one shared click listener find this row's data. Recycled views have it
        // overwritten on every bind.
        helper.itemView.setTag(movieCityRank);
        helper.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13247, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 13247, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Reads back the MovieCityRank that bindRank stored as the tag.
        MovieCityRank movieCityRank = (MovieCityRank) v.getTag();
        if (presenter.isByCinema()) {
            int cinemaId = movieCityRank.getCinemaId();
            // Summary rows have a cinema id of 0 and open nothing. Clearing the pressed state ends
            // the press feedback for that tap.
            if (cinemaId <= 0) {
                v.setPressed(false);
                return;
            }
            String cinemaName = movieCityRank.getCinemaName();
            Intent intent = new Intent();
            // The detail page gets the id and the name under the keys cinemaId and cinemaName.
            intent.setClass(context, CinemaDetailActivity.class);
            intent.putExtra("cinemaId", cinemaId);
            intent.putExtra("cinemaName", cinemaName);
            context.startActivity(intent);

        } else {
            // In city mode only rows with a city id above 0 post an event, so the city-id-0
            // summary row ignores taps. The constants 0 and 2 are passed as they stand.
            if (movieCityRank.getCityId() > 0) {
                CityRankEvent event = new CityRankEvent(0, movieCityRank.getCityId(), movieCityRank.getCityName(), 2);
                EventBus.getInstance().post(event);
            }
        }
    }
}
