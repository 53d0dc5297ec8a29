/*
 * Binds a list of MovieCityRank rows, each showing a name, a percentage and a count. The presenter
 * decides what a row means: when it has a selection, rows are cinemas, and otherwise they are
 * cities. Its box mode picks the show fields over the seat fields. The public mode field picks
 * which column gets an accent color. Each row view carries its MovieCityRank as its tag, so the
 * one shared onClick can open cinema detail or post a RecordDataEvent for the city. Rows whose
 * cityId is -10000 skip this binding and only wire a child button. Each adapter method first hands
 * the call to PatchProxy when a redirect is registered for its id.
 */
package com.sankuai.moviepro.views.adapter.movieshow;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.model.entities.movie.MovieCityRank;
import com.sankuai.moviepro.mvp.presenters.movieshow.CityRatePresenter;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.activities.cinema.CinemaDetailActivity;
import com.sankuai.moviepro.views.fragments.movieshow.CityListFragment;

public class CityRankAdapter extends PtrBaseAdapter<MovieCityRank> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CityRatePresenter presenter;

    /**
     * Read by renderRow's switch on every bind. With 0, all three text views get gm. With 1, only
     * the rate view gets b4. With 2, only the count view gets b4. Any other value sets no color in
     * the switch.
     */
    public int mode = 0;

    public CityRankAdapter(CityRatePresenter presenter) {
        Object[] objArr = {presenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a redirect is registered for this id, the call is dispatched there and presenter is
        // not assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9598867)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9598867);
            return;
        }
        this.presenter = presenter;
    }

    public final void renderRow(QuickViewHolder holder, int i) {
        Object[] objArr = {holder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5127165)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5127165);
            return;
        }
        // Rows are striped by data index, so positions 0, 2 and 4 get ua and positions 1 and 3 get
        // jh.
        if (i % 2 == 0) {
            holder.itemView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.ua));
        } else {
            holder.itemView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.jh));
        }
        // The position is used as the data index unchanged.
        MovieCityRank movieCityRank = getData().get(i);
        // hasSelection switches the whole row between cinema and city meaning. It is checked again
        // for the zero-id coloring and in onClick, so all three checks must agree.
        if (presenter.hasSelection()) {
            holder.setText(R.id.c1y, movieCityRank.cinemaName);
        } else {
            holder.setText(R.id.c1y, CityListFragment.getDisplayCityName(mContext, movieCityRank.cityName));
        }
        holder.setTypeface(R.id.c3t, FontUtils.getTypeface(mContext, "fonts/maoyanheiti_light.otf"));
        holder.setTypeface(R.id.bx0, FontUtils.getTypeface(mContext, "fonts/maoyanheiti_light.otf"));
        // The rate is shown as the field's string form with a percent sign appended, so a showRate
        // of 12.5 becomes "12.5%".
        if (presenter.isBoxMode()) {
            holder.setText(R.id.c3t, movieCityRank.showRate + "%");
        } else {
            holder.setText(R.id.c3t, movieCityRank.seatRate + "%");
        }
        switch (this.mode) {
            case 0:
                ((TextView) holder.getView(R.id.c1y)).setTextColor(this.mContext.getResources().getColor(R.color.gm));
                ((TextView) holder.getView(R.id.c3t)).setTextColor(this.mContext.getResources().getColor(R.color.gm));
                ((TextView) holder.getView(R.id.bx0)).setTextColor(this.mContext.getResources().getColor(R.color.gm));
                break;
            case 1:
                ((TextView) holder.getView(R.id.c1y)).setTextColor(this.mContext.getResources().getColor(R.color.gm));
                ((TextView) holder.getView(R.id.c3t)).setTextColor(this.mContext.getResources().getColor(R.color.b4));
                ((TextView) holder.getView(R.id.bx0)).setTextColor(this.mContext.getResources().getColor(R.color.gm));
                break;
            case 2:
                ((TextView) holder.getView(R.id.c1y)).setTextColor(this.mContext.getResources().getColor(R.color.gm));
                ((TextView) holder.getView(R.id.c3t)).setTextColor(this.mContext.getResources().getColor(R.color.gm));
                ((TextView) holder.getView(R.id.bx0)).setTextColor(this.mContext.getResources().getColor(R.color.b4));
                break;
        }
        // This runs after the mode switch, so it overrides it. A city row with cityId 0 under mode
        // 0 ends with all three views in b4, and a cinema row with cinemaId 0 does the same.
        boolean zeroCinemaRow = presenter.hasSelection() && movieCityRank.cinemaId == 0;
        if ((!presenter.hasSelection() && movieCityRank.cityId == 0) || zeroCinemaRow) {
            ((TextView) holder.getView(R.id.c1y)).setTextColor(this.mContext.getResources().getColor(R.color.b4));
            ((TextView) holder.getView(R.id.c3t)).setTextColor(this.mContext.getResources().getColor(R.color.b4));
            ((TextView) holder.getView(R.id.bx0)).setTextColor(this.mContext.getResources().getColor(R.color.b4));
        }
        // The count follows the same box or seat choice as the rate, so in box mode a showNum of
        // 40 displays as "40".
        holder.setText(R.id.bx0, String.valueOf(presenter.isBoxMode() ? movieCityRank.showNum : movieCityRank.seatNum));
        // onClick reads this tag back and casts it to MovieCityRank, so the tag must be set
        // whenever the shared listener is attached.
        holder.itemView.setTag(movieCityRank);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, MovieCityRank movieCityRank, int position, int viewType) {
        Object[] objArr = {quickViewHolder, movieCityRank, new Integer(position), new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9946274)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9946274);
        } else if (viewType == -10000) {
            quickViewHolder.itemView.findViewById(R.id.bw0).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    RecordDataEvent recordDataEvent = new RecordDataEvent(0, 0, CityRankAdapter.this.mContext.getString(R.string.apz), 2, 0, 3, "");
                    RxEventBus.getInstance().post(recordDataEvent);
                }
            });
        } else {
            renderRow(quickViewHolder, position);
        }
    }

    // rows whose cityId is -10000 use the footer view type -10000
    @Override
    public int getItemViewType(int position, MovieCityRank movieCityRank) {
        Object[] objArr = {new Integer(position), movieCityRank};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The redirect result is unboxed to an int. Without a redirect, any cityId other than
        // -10000 falls back to the parent's view type.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10112461) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10112461)).intValue() : movieCityRank.cityId == -10000 ? -10000 : super.getItemViewType(position, movieCityRank);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16290167)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16290167);
            return;
        }
        MovieCityRank movieCityRank = (MovieCityRank) view.getTag();
        // With a selection, only a positive cinemaId opens CinemaDetailActivity, passing the id
        // and name as extras. A zero or negative id just clears the pressed state and returns.
        if (presenter.hasSelection()) {
            int cinemaId = movieCityRank.cinemaId;
            if (cinemaId > 0) {
                String cinemaName = movieCityRank.cinemaName;
                intent = new Intent();
                intent.setClass(this.mContext, CinemaDetailActivity.class);
                intent.putExtra("cinemaId", cinemaId);
                intent.putExtra("cinemaName", cinemaName);
                this.mContext.startActivity(intent);
                return;
            }
            view.setPressed(false);
            return;
        }
        int cityId = movieCityRank.cityId;
        // With no selection, rows with a cityId of zero or less do nothing; these include the
        // zero-id rows that renderRow colors b4. A positive id posts a RecordDataEvent with type
        // 28, the city id and the city name.
        if (cityId <= 0) {
            return;
        }
        RecordDataEvent recordDataEvent = new RecordDataEvent(0, cityId, movieCityRank.cityName, 28, 0, 3, "");
        RxEventBus.getInstance().post(recordDataEvent);
    }

    @Override
    public View createItemView(int viewType, ViewGroup viewGroup) {
        Object[] objArr = {new Integer(viewType), viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Every view type inflates the qz layout, including -10000. For those rows, convertItem's
        // findViewById for bw0 relies on bw0 being present in that layout.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3097006) ? (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3097006) : this.mLayoutInflater.inflate(R.layout.qz, viewGroup, false);
    }
}
