/*
 * Shows the presale box-office list for one day with the same date-header pattern: a
 * PresellBoxPresenter owns the date, and the previous, next and date-click callbacks change or
 * pick it. A calendar DateChangeEvent of type 1 sets the date and reloads. onPause and onResume
 * share lastPauseTime and lastDate, so returning after at least 30 minutes while the presenter's
 * date offset is 0 triggers a refresh. If the calendar day has changed in the meantime, the date
 * is reset first. buildShareBitmap renders the list plus a QR code layout.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.movie.recyclerviewlib.adapter.RecyclerViewAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.date_choose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.events.DateChangeEvent;
import com.sankuai.moviepro.model.entities.NormalBox;
import com.sankuai.moviepro.model.entities.PresellBoxList;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.boxoffice.PresellBoxPresenter;
import com.sankuai.moviepro.mvp.views.boxoffice.PresellBoxView;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DisplayUtils;
import com.sankuai.moviepro.modules.analytics.Analytics;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.adapter.boxoffice.PresellBoxAdapter;
import com.sankuai.moviepro.views.base.PullToRefreshRcFragment;
import com.sankuai.moviepro.views.custom_views.DateView;

import java.util.Calendar;
import java.util.List;

public class TicketBoxPresellFragment extends PullToRefreshRcFragment implements PresellBoxView,
        DateView.OnDateClickListener {

    private DateView dateView;

    private PresellBoxAdapter adapter;

    private View headerView;

    private int totalHeight = 0;

    // 上次记录的时间，单位ms
    private long lastPauseTime;
    // 缓存上次保存的date
    private long lastDate;

    /**
     * Unwraps the PresellBoxList into its list of NormalBox rows through convertData.
     */
    protected List parseData(Object data) {
        return convertData((PresellBoxList) data);
    }

    @Override
    public RecyclerViewAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void setData(Object data) {
        showBoxes((PresellBoxList) data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        headerView = super.onCreateView(inflater, container, savedInstanceState);
        getRecyclerView().addHeaderView(createHeaderView());
        return headerView;
    }

    /**
     * The height counts three date_view_height, one box_margin_height and one box_trend_height,
     * plus one box_item_height for each row of view type 1. For 8 such rows that is three date
     * heights, the margin, the trend height and 8 item heights, truncated to int. The white fill
     * is passed as a resolved color, not a resource id.
     */
    public Bitmap buildShareBitmap() {
        totalHeight = 0;
        int inCount = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) != 1) {
                inCount++;
            }
        }
        totalHeight += getResources().getDimension(R.dimen.date_view_height) * 3 +
                getResources().getDimension(R.dimen.box_margin_height) +
                getResources().getDimension(R.dimen.box_trend_height);
        totalHeight += getResources().getDimension(R.dimen.box_item_height) * (adapter.getItemCount() - inCount);
        Bitmap result = ShotImageUtils.captureViewWithColor(getRecyclerView(), DisplayUtils.getScreenWidth(), totalHeight,
                getResources().getColor(R.color.white));
        return ShotImageUtils.buildLayoutBitmap(getActivity(), result, R.layout.layout_qrcode_share,
                getResources().getString(R.string.ticket_box_presell), null, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh runs only after a real pause (lastPauseTime starts at 0), at least 1800000
        // ms away, and when the date offset is 0. For example, a pause at 23:50 on the 14th and a
        // resume at 00:30 on the 15th is 40 minutes, so it refreshes. The days differ, so the date
        // is also reset before the refresh.
        long now = DateUtils.currentTimeMillis();
        // 30 min
        if (lastPauseTime > 0 && now - lastPauseTime >= 1800000L &&
                ((PresellBoxPresenter) presenter).getDateOffset() == 0) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(lastDate);
            Calendar cl = DateUtils.getCalendar();
            // Only the day of the month is compared between the date saved at pause and today's
            // calendar.
            if (c.get(Calendar.DAY_OF_MONTH) != cl.get(Calendar.DAY_OF_MONTH)) {
                ((PresellBoxPresenter) presenter).resetDate();
                dateView.setCriticalDate(((PresellBoxPresenter) presenter).getCriticalDate());
                dateView.setCurrentDate(((PresellBoxPresenter) presenter).getCurrentDate());
            }
            refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the pause time and the presenter's date, both in ms, for the check in onResume.
        lastPauseTime = DateUtils.currentTimeMillis();
        lastDate = ((PresellBoxPresenter) presenter).getDateMillis();
    }

    private View createHeaderView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_ticket_box_date, null);
        dateView = (DateView) view.findViewById(R.id.date_view);
        dateView.setOnDateClickListener(this);
        dateView.setCriticalDate(((PresellBoxPresenter) presenter).getCriticalDate());
        dateView.setCurrentDate(((PresellBoxPresenter) presenter).getCurrentDate());
        return view;
    }

    /**
     * boxList must be non-null, because convertData calls getData on it; the whole list object
     * also goes to the adapter.
     */
    public void showBoxes(PresellBoxList boxList) {
        super.setData(parseData(boxList));
        adapter.setBoxList(boxList);
    }

    protected List<NormalBox> convertData(PresellBoxList data) {
        return data.getData();
    }

    /**
     * Steps back one day and updates the header; unlike the North America page, the adapter is not
     * reset here.
     */
    @Override
    public void onPreDate() {
        showProgress();
        ((PresellBoxPresenter) presenter).toPreviousDay();
        dateView.setCurrentDate(((PresellBoxPresenter) presenter).getCurrentDate());
        Analytics.logEvent("0", "票房预售页面", "点击前后日期切换");
    }

    @Override
    public void onNextDate() {
        showProgress();
        ((PresellBoxPresenter) presenter).toNextDay();
        dateView.setCurrentDate(((PresellBoxPresenter) presenter).getCurrentDate());
        Analytics.logEvent("1", "票房预售页面", "点击前后日期切换");
    }

    @Override
    public void onDateClick() {
        ((PresellBoxPresenter) presenter).selectDate(getContext());
    }

    protected PresellBoxAdapter newAdapter() {
        adapter = new PresellBoxAdapter(getContext(), (PresellBoxPresenter) presenter);
        // The header offset is date_view_height in whole pixels.
        int height = getResources().getDimensionPixelOffset(R.dimen.date_view_height);
        adapter.setHeaderOffset(height);
        return adapter;
    }

    public PresellBoxPresenter newPresenter() {
        return new PresellBoxPresenter();
    }

    protected int getViewType() {
        return 1;
    }

    /**
     * Registers on the event bus (the older base registered every list page), so a date picked in
     * the calendar reaches onEventMainThread.
     */
    @Override
    public int getReportType() {
        return 1;
    }

    /**
     * Reacts only to events of type 1, and clears the presenter's refreshing flag before loading
     * the picked date.
     */
    public void onEventMainThread(DateChangeEvent event) {
        if (event.getType() == 1) {
            CustomDate date = event.getDate();
            ((PresellBoxPresenter) presenter).setDate(date);
            dateView.setCurrentDate(((PresellBoxPresenter) presenter).getCurrentDate());
            showProgress();
            ((PresellBoxPresenter) presenter).setRefreshing(false);
            ((PresellBoxPresenter) presenter).loadData(date);
        }
    }
}
