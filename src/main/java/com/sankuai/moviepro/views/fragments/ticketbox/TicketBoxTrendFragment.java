/*
 * Shows a box-office trend for one date and box type as a line chart and date bar in the list
 * header, above rows from TrendAdapter. newInstance stores the date and type as arguments,
 * onCreate copies them into fields, and newTrendPresenter builds the presenter from them. Arrow
 * taps and type-14 DateChangeEvents move the presenter's date, sync the bar and call loadData.
 * setTrendData then fills the adapter and draws the chart from the adapter's list. Pull gestures
 * are no-ops, and the share menu action goes through createShareBitmap.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.core.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerViewAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.eventbus.events.DateChangeEvent;
import com.sankuai.moviepro.model.entities.movie.TicketBoxTrend;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.ticketbox.TicketBoxTrendPresenter;
import com.sankuai.moviepro.mvp.views.ticketbox.TicketBoxTrendView;
import com.sankuai.moviepro.common.utils.DisplayUtils;
import com.sankuai.moviepro.modules.share.helper.ShareHelper;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.adapter.ticketbox.TrendAdapter;
import com.sankuai.moviepro.views.base.PullToRefreshRcFragment;
import com.sankuai.moviepro.views.custom_views.DateView;
import com.sankuai.moviepro.views.custom_views.chart.BoxMarkerView;

import java.util.ArrayList;
import java.util.List;

public class TicketBoxTrendFragment extends PullToRefreshRcFragment implements TicketBoxTrendView, DateView.OnDateClickListener {

    private LineChart trendChart;
    private long startDateMillis;
    private int boxType;
    private DateView dateView;
    /**
     * This is assigned in newAdapter; setupChart and createShareBitmap read it, so they depend on
     * the adapter having been created.
     */
    TrendAdapter trendAdapter;
    private View rootView;
    private int shareContentHeight = 0;

    /*分享*/
    ShareHelper shareManager;

    protected List extractList(Object data) {
        // Lists pass through filterTrendList, which returns them unchanged here; subclasses can
        // override it to filter.
        return filterTrendList((List) data);
    }

    @Override
    public RecyclerViewAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newTrendPresenter();
    }

    @Override
    public void setData(Object data) {
        // The data is cast unchecked to a trend list, so a non-List object throws
        // ClassCastException.
        setTrendData((List<TicketBoxTrend>) data);
    }

    public static TicketBoxTrendFragment newInstance(long date, int type) {
        TicketBoxTrendFragment fragment = new TicketBoxTrendFragment();
        Bundle args = new Bundle();
        args.putLong("date", date);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle icicle) {
        Bundle args = getArguments();
        // getArguments is null unless the fragment was built with newInstance or given arguments.
        // The fields are read before super.onCreate because newTrendPresenter needs them when the
        // presenter is built.
        startDateMillis = args.getLong("date");
        boxType = args.getInt("type");
        super.onCreate(icicle);
        // Without this call, onCreateOptionsMenu is never called and the share action never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        getRecyclerView().addHeaderView(createHeaderView());
        return rootView;
    }

    private View createHeaderView() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_ticket_box_trend_date, null);
        trendChart = (LineChart) header.findViewById(R.id.linechart);
        dateView = (DateView) header.findViewById(R.id.date_view);
        // The bar is switched to multi mode and given the presenter's critical and current dates
        // before it gets a click listener; the divider line is hidden.
        dateView.setMutilModel(true);
        dateView.setCriticalDate(((TicketBoxTrendPresenter) presenter).getCriticalDate());
        dateView.setCurrentDate(((TicketBoxTrendPresenter) presenter).getCurrentDate());
        dateView.setShowLable(true);
        dateView.setOnDateClickListener(this);
        dateView.findViewById(R.id.date_line).setVisibility(View.GONE);
        header.setOnTouchListener(new ChartTouchListener(this));
        return header;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TicketBoxTrendPresenter) presenter).initChart(trendChart, getResources());
    }

    protected List<TicketBoxTrend> filterTrendList(List<TicketBoxTrend> trendList) {
        return trendList;
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.share_actions, menu);
        menu.findItem(R.id.action_notice).setVisible(false);
        MenuItem share = menu.findItem(R.id.action_share);
        // The share item uses an action view, so the click is attached to that view rather than
        // handled in onOptionsItemSelected.
        MenuItemCompat.getActionView(share).setOnClickListener(new ShareClickListener(this));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final Bitmap createShareBitmap() {
        // The height is chart, plus one item height per adapter row except one, plus the date bar.
        // For example, 8 rows give 7 item heights. Each float is narrowed to int at its += step.
        shareContentHeight = 0;
        //加上head中图表的高度
        shareContentHeight += getResources().getDimension(R.dimen.chart_height);
        //加上列表中数据的高度
        shareContentHeight += getResources().getDimension(R.dimen.box_item_height) * (trendAdapter.getItemCount() - 1);
        //加上日期选择器的高度
        shareContentHeight += getResources().getDimension(R.dimen.date_view_height);
        // The recycler view is captured at screen width on white, then laid into the QR-code share
        // layout under the trend title.
        Bitmap temp = ShotImageUtils.captureViewWithColor(getRecyclerView(), DisplayUtils.getScreenWidth(), shareContentHeight, getResources().getColor(R.color.white));
        return ShotImageUtils.buildLayoutBitmap(getActivity(), temp, R.layout.layout_qrcode_share, getResources().getString(R.string.ticket_box_trend), null, false);
    }

    protected TrendAdapter newAdapter() {
        trendAdapter = new TrendAdapter(getActivity(), (TicketBoxTrendPresenter) presenter);
        return trendAdapter;
    }

    public void onRefresh() {
        // do nothing
    }

    public void onLoadMore() {
        // do nothing
    }

    /** The date bar's arrows move the day shown by one and reload, as a picked day does. */
    @Override
    public void onPreDate() {
        moveDays(-1);
    }

    @Override
    public void onNextDate() {
        moveDays(1);
    }

    private void moveDays(int days) {
        ((TicketBoxTrendPresenter) presenter).moveDays(days);
        dateView.setCurrentDate(((TicketBoxTrendPresenter) presenter).getCurrentDate());
        loadData();
    }

    @Override
    public void onDateClick() {
        ((TicketBoxTrendPresenter) presenter).openCalendar(getActivity());
    }

    /** Registers on the event bus (as the older base's registerEventBus did), so a picked day reaches onEventMainThread. */
    @Override
    public int getReportType() {
        return 1;
    }

    protected int getLoadMode() {
        return 1;
    }

    public TicketBoxTrendPresenter newTrendPresenter() {
        // This uses the argument values copied in onCreate, which must already be set.
        return new TicketBoxTrendPresenter(startDateMillis, boxType);
    }

    protected int getEmptyImage() {
        return R.drawable.empty_box_data;
    }

    protected String getEmptyText() {
        return getString(R.string.empty_ticketbox);
    }

    private void setupChart(LineData lineData) {
        YAxis leftAxis = trendChart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.hex_666666));
        // A copy of the adapter data is passed so that getMaxValue works on its own list. It caps
        // the left axis at the presenter's maximum.
        ArrayList ticketBoxTrends = new ArrayList(trendAdapter.getData());
        leftAxis.setAxisMaximum(((TicketBoxTrendPresenter) presenter).getMaxValue(ticketBoxTrends));
        // The marker is sized by the entry count of dataset 0, so buildLineData must produce at
        // least one dataset.
        trendChart.setMarkerView(new BoxMarkerView(getActivity(), R.layout.view_base_markview, lineData.getDataSetByIndex(0).getEntryCount()));
        trendChart.setData(lineData);
        // invalidate redraws the chart with the new data and axis.
        trendChart.invalidate();
    }

    public void setTrendData(List<TicketBoxTrend> data) {
        super.setData(data);
        trendAdapter.setData(data);
        // The chart is built from the adapter's data after setData, so the line and the rows show
        // the same list.
        setupChart(((TicketBoxTrendPresenter) presenter).buildLineData(trendAdapter.getData()));
    }

    public void onEventMainThread(DateChangeEvent event) {
        // Only type 14 events are handled. The bar is set from the event's date directly, while
        // the presenter stores it for loadData and tracking.
        if (event.getType() == 14) {
            ((TicketBoxTrendPresenter) presenter).setCurrentDate(event.getDate());
            dateView.setCurrentDate(event.getDate());
            loadData();
            ((TicketBoxTrendPresenter) presenter).trackDateChange(event.getDate());
        }
    }

}
