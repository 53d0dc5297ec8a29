package com.sankuai.moviepro.views.fragments.ticketbox;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerAdapterBase;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerItemType;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.events.date.DateSelectEvent;
import com.sankuai.moviepro.model.entities.TicketBoxTrend;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.ticketbox.TicketBoxTrendPresenter;
import com.sankuai.moviepro.mvp.views.ticketbox.TicketBoxTrendView;
import com.sankuai.moviepro.share.helper.ShareHelper;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.utils.image.ImageUtils;
import com.sankuai.moviepro.views.adapter.ticketbox.TrendAdapter;
import com.sankuai.moviepro.views.base.PullToRefreshRcFragment;
import com.sankuai.moviepro.views.custom_views.DateView;
import com.sankuai.moviepro.views.custom_views.DateChangeListener;
import com.sankuai.moviepro.views.custom_views.chart.BoxMarkerView;

import java.util.ArrayList;
import java.util.List;

public class TicketBoxTrendFragment extends PullToRefreshRcFragment implements TicketBoxTrendView, DateChangeListener {

    private LineChart trendChart;
    private long startDateMillis;
    private int boxType;
    private DateView dateView;
    TrendAdapter trendAdapter;
    private View rootView;
    private int shareContentHeight = 0;

    /*分享*/
    ShareHelper shareManager;

    @Override
    protected List extractList(Object data) {
        return filterTrendList((List) data);
    }

    @Override
    protected RecyclerItemType createAdapter() {
        return newAdapter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newTrendPresenter();
    }

    @Override
    public void setData(Object data) {
        // The unchecked cast assumes the presenter always delivers a List<TicketBoxTrend>.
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
        // newTrendPresenter builds the presenter from startDateMillis and boxType, so both are
        // filled before super.onCreate. The fragment must be created through newInstance, or
        // getArguments returns null.
        Bundle args = getArguments();
        startDateMillis = args.getLong("date");
        boxType = args.getInt("type");
        super.onCreate(icicle);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        getRecyclerView().addHeaderView(createHeaderView());
        return rootView;
    }

    private View createHeaderView() {
        View header = LayoutInflater.from(getBaseActivity()).inflate(R.layout.header_ticket_box_trend_date, null);
        trendChart = (LineChart) header.findViewById(R.id.linechart);
        dateView = (DateView) header.findViewById(R.id.date_view);
        // The date view runs in multi mode, and its divider line is hidden below.
        dateView.setMutilModel(true);
        dateView.setCriticalDate(((TicketBoxTrendPresenter) presenter).getCriticalDate());
        dateView.setCurrentDate(((TicketBoxTrendPresenter) presenter).getCurrentDate());
        dateView.setCalendarTextModel(true);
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

    /**
     * Identity by default. extractList passes every list through this hook so subclasses can
     * narrow it.
     */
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
        // Only the share action stays visible from share_actions.
        menu.findItem(R.id.action_notice).setVisible(false);
        MenuItem share = menu.findItem(R.id.action_share);
        MenuItemCompat.getActionView(share).setOnClickListener(new ShareClickListener(this));
        super.onCreateOptionsMenu(menu, inflater);
    }

    final Bitmap createShareBitmap() {
        shareContentHeight = 0;
        //加上head中图表的高度
        shareContentHeight += getResources().getDimension(R.dimen.chart_height);
        //加上列表中数据的高度
        shareContentHeight += getResources().getDimension(R.dimen.box_item_height) * (trendAdapter.getItemCount() - 1);
        //加上日期选择器的高度
        shareContentHeight += getResources().getDimension(R.dimen.date_view_height);
        Bitmap temp = ImageUtils.createViewBitmap(getRecyclerView(), DisplayUtils.getScreenWidth(), shareContentHeight, R.color.white);
        return ImageUtils.addQrCode(getActivity(), temp, R.layout.layout_qrcode_share, getResources().getString(R.string.ticket_box_trend));
    }

    protected RecyclerAdapterBase newAdapter() {
        trendAdapter = new TrendAdapter(getBaseActivity(), (TicketBoxTrendPresenter) presenter);
        return trendAdapter;
    }

    @Override
    public void onRefresh() {
        // do nothing
    }

    @Override
    public void onLoadMore() {
        // do nothing
    }

    @Override
    public void onRetry() {
        ((TicketBoxTrendPresenter) presenter).openCalendar(getActivity());
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int getLoadMode() {
        return 1;
    }

    public TicketBoxTrendPresenter newTrendPresenter() {
        return new TicketBoxTrendPresenter(startDateMillis, boxType);
    }

    @Override
    protected int getEmptyImage() {
        return R.drawable.empty_box_data;
    }

    @Override
    protected String getEmptyText() {
        return getString(R.string.empty_ticketbox);
    }

    private void setupChart(LineData lineData) {
        YAxis leftAxis = trendChart.getAxisLeft();
        leftAxis.b(getResources().getColor(R.color.hex_666666));
        // getMaxValue works on a copy of the adapter data, not the adapter's own list.
        ArrayList ticketBoxTrends = new ArrayList(trendAdapter.getData());
        leftAxis.c(((TicketBoxTrendPresenter) presenter).getMaxValue(ticketBoxTrends));
        // The marker needs the first data set, so lineData must hold at least one.
        trendChart.setMarkerView(new BoxMarkerView(getActivity(), R.layout.view_base_markview, lineData.getDataSetByIndex(0).s()));
        trendChart.setData(lineData);
        trendChart.invalidate();
    }

    public void setTrendData(List<TicketBoxTrend> data) {
        // The adapter is filled before the chart is built, because buildLineData and setupChart
        // both read trendAdapter.getData().
        super.setData(data);
        trendAdapter.setData(data);
        setupChart(((TicketBoxTrendPresenter) presenter).buildLineData(trendAdapter.getData()));
    }

    public void onEventMainThread(DateSelectEvent event) {
        // Only type 14 events belong to this page; the statistic page handles type 0.
        if (event.getType() == 14) {
            ((TicketBoxTrendPresenter) presenter).setCurrentDate(event.getDate());
            dateView.setCurrentDate(event.getDate());
            // The date view takes the event date directly, then the list reloads for it.
            reloadData(false);
            ((TicketBoxTrendPresenter) presenter).trackDateChange(event.getDate());
        }
    }

}
