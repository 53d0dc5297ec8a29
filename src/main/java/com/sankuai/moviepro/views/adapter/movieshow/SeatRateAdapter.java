/*
 * Binds one attendance row per movie, each with a rate bar and an attendee-count bar scaled
 * against maximums shared by the whole list. setMaxValues stores those maximums, and bindItem
 * reads them on every bind to set each bar's range, so both ranges stay 0 until it is called. A
 * row whose rate or attendee count is not above 0 hides that bar and its number and shows a
 * placeholder view instead. Tapping a row reads its SeatRate back from the view tag and opens that
 * movie's detail page.
 */
package com.sankuai.moviepro.views.adapter.movieshow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.movie.SeatRate;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

public class SeatRateAdapter extends BaseTypeAdapter<SeatRate> implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The largest attendee count and rate, used by every row so all bars share one scale.
     */
    private int maxNum;
    private float maxRate;

    public void setMaxValues(float maxRate, int maxNum) {
        this.maxRate = maxRate;
        this.maxNum = maxNum;
    }

    @Override
    public void bindItem(BaseViewHolder helper, SeatRate item, int position, int itemViewType) {
        if (PatchProxy.isSupport(new Object[]{helper, item, new Integer(position), new Integer(itemViewType)}, this, changeQuickRedirect, false, 13231, new Class[]{BaseViewHolder.class, SeatRate.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{helper, item, new Integer(position), new Integer(itemViewType)}, this, changeQuickRedirect, false, 13231, new Class[]{BaseViewHolder.class, SeatRate.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        helper.setText(R.id.tv_name, item.getMovieName());
        helper.setText(R.id.tv_rate, item.getAttendRate() + "%");
        helper.setText(R.id.tv_num, String.valueOf(item.getAttendPerson()));
        // The rate and its maximum are both multiplied by 100 before the int cast, so fractional
        // rates still move the bar. For example, a rate of 12.5 against a maximum of 40 gives a
        // progress of 1250 out of 4000.
        float totalrate = item.getAttendRate() * 100;
        ProgressBar pbRate = (ProgressBar) helper.getView(R.id.pb_rate);
        pbRate.setMax((int) (maxRate * 100));
        pbRate.setProgress((int) totalrate);
        ProgressBar pbNum = (ProgressBar) helper.getView(R.id.pb_num);
        pbNum.setMax(maxNum);
        pbNum.setProgress(item.getAttendPerson());
        // A value of 0 or less swaps the number and the bar for the placeholder text, separately
        // for the rate and for the attendee count.
        helper.getView(R.id.tv_rate).setVisibility(item.getAttendRate() > 0 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.pb_rate).setVisibility(item.getAttendRate() > 0 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_rate_null).setVisibility(item.getAttendRate() > 0 ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tv_num).setVisibility(item.getAttendPerson() > 0 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.pb_num).setVisibility(item.getAttendPerson() > 0 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_num_null).setVisibility(item.getAttendPerson() > 0 ? View.GONE : View.VISIBLE);

        // onClick reads this tag back to find the movie.
        helper.itemView.setTag(item);
        helper.itemView.setOnClickListener(this);
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13232, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13232, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        return LayoutInflater.from(context).inflate(R.layout.item_seat_rate, parent, false);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13233, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 13233, new Class[]{View.class}, Void.TYPE);
        } else if (v.getTag() instanceof SeatRate) {
            SeatRate seatRate = (SeatRate) v.getTag();
            knbComponent.openMovieDetail(context, seatRate.getMovieId());
            onMovieSelected(seatRate.getMovieId(), seatRate.getMovieName());
        }
    }

    private void onMovieSelected(long movieId, String movieName) {

    }
}
