/*
 * Shows one cinema's business data in a scrolling tab. The tab holds a real-time box with data and
 * rank items, a week-report entry, a date picker, a line chart and a horizontally scrolling table
 * with selectable columns. A CinemaBusinessBoxPresenter is created and attached during
 * construction. Callers set the cinema id, name and location, then call loadDataIfNeeded or
 * refreshData, and the presenter answers through the contract callbacks (setData, onDataError,
 * setCinemaBoxData and others), which fill or hide parts of the layout. The view reads its current
 * date and its selected columns from the presenter, so changes made here shape the next load and
 * table build. onPageShown and onPageHidden start and stop the presenter's polling, release frees
 * the presenter, and unregister drops the event-bus subscription that resumes actions after login.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinema_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.github.mikephil.charting.data.LineData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.DrarevelLoginActivity;
import com.sankuai.moviepro.account.event.LoginEvent;
import com.sankuai.moviepro.common.utils.ActivityUtils;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.utils.AppConfig;
import com.movie.passport.utils.TypefaceUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.config.UserConfig;
import com.sankuai.moviepro.date_choose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.date_choose.DateChooseBundleBuilder;
import com.sankuai.moviepro.date_choose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.EventBusManager;
import com.sankuai.moviepro.model.entities.cinemabox.BoxDate;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBox;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxResult;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaWeekReportEntrance;
import com.sankuai.moviepro.model.entities.cinemabox.RealCinemaBoxResult;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.AnalyseParams;
import com.sankuai.moviepro.modules.analyse.AnalyseReporter;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaBusinessBoxPresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaBusinessContract;
import com.sankuai.moviepro.pull.viewpager.helper.ScrollableContainer;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.views.activities.cinema.CinemaPortraitListActivity;
import com.sankuai.moviepro.views.activities.cinema.PortraitNoPermissionActivity;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.block.cinema.CinemaMarkerView;
import com.sankuai.moviepro.views.block.fliter.filterscroll.ScrollItemComponent;
import com.sankuai.moviepro.views.block.fliter.filterscroll.ScrollHeaderCallback;
import com.sankuai.moviepro.views.block.fliter.filterscroll.item.ScrollItemData;
import com.sankuai.moviepro.views.custom_views.chart.ChartUtils;
import com.sankuai.moviepro.views.custom_views.chart.AxisValueFormatter;
import com.sankuai.moviepro.views.custom_views.chart.DateAxisFormatter;
import com.sankuai.moviepro.views.custom_views.date_view.DateViewController;
import com.sankuai.moviepro.views.custom_views.date_view.listener.DateChangeListener;
import com.sankuai.moviepro.views.custom_views.date_view.listener.DateViewListener;
import com.sankuai.moviepro.views.custom_views.date_view.view.SimpleDateView;
import com.sankuai.moviepro.views.custom_views.dialog.ColumnSelectDialog;
import com.sankuai.moviepro.views.custom_views.horizontal.HorizontalScrollLinearLayout;
import com.sankuai.moviepro.views.custom_views.CustomBaseView;
import com.sankuai.moviepro.views.fragments.cinema.portrait.CinemaPortraitListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the presenter's view, as its own scrollable container, as the sticky-header source for
 * the scrolling table, as the date view's listener and as the column dialog's callback.
 */
public class CinemaBusinessView extends CustomBaseView implements CinemaBusinessContract, ScrollableContainer, ScrollHeaderCallback, DateViewListener, ColumnSelectDialog.OnColumnSelectedListener {
    /**
     * Hook checked by PatchProxy at the top of most methods. When PatchProxy reports a patch for a
     * method, the call is dispatched to that patch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter's own date controller, assigned in initView. A date chosen here is the date
     * the presenter loads and the date type that createItem builds rows with.
     */
    public DateViewController dateSelector;
    @BindView(R.id.dateList)
    public HorizontalScrollLinearLayout dataContainer;
    @BindView(R.id.date_view)
    public SimpleDateView dateView;
    /**
     * Data item views in display order, without the splitters between them, so index i always maps
     * to boxList entry i even though the layout's children alternate item and splitter.
     */
    public List<View> dateViews;
    @BindView(R.id.emptyView)
    public View emptyView;
    /**
     * Stored by setLocation and only read when opening the portrait list, where it is passed as
     * the "lat" extra.
     */
    public double latitude;
    public CinemaMarkerView marker;
    @BindView(R.id.linechart)
    public MovieLineChart lineChart;
    @BindView(R.id.update_info)
    public TextView updateTxt;
    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;
    @BindView(R.id.box_layout)
    public LinearLayout boxLayout;
    @BindView(R.id.tv_real_desc)
    public TextView tvRealDesc;
    @BindView(R.id.week_report_layout)
    public LinearLayout weekReportLayout;

    /**
     * Gate for the portrait permission check. openPortraitAfterLogin only asks the presenter when
     * this is true, then clears it. The permission callbacks set it back to true, so one check
     * runs at a time.
     */
    public boolean needRefreshOnResume;
    /**
     * Last non-empty list passed to setBoxData. It stays null until one arrives, which is what
     * makes loadDataIfNeeded load on its first call; an empty result never replaces it.
     */
    public List<CinemaBusinessBox> cinemaBoxes;
    /**
     * Column widths, computed once on first use by getWidthArray and then reused for every row.
     */
    public SparseIntArray widthArray;
    /**
     * Notified after every main-data result, whether success, empty or error.
     */
    public LoadFinishCallBack loadFinishCallBack;
    public CinemaBusinessBoxPresenter businessPresenter;

    /**
     * Stored by setLocation and passed as the "lon" extra when opening the portrait list.
     */
    public double longitude;
    /**
     * Last shown week-report entry. It is kept so the login event handler can open its jump URL
     * after a login started from the entry.
     */
    public CinemaWeekReportEntrance weekReportEntrance;

    /**
     * The context must be a BaseActivity or the cast throws ClassCastException. dateViews is
     * created before initView so the real-time box code can use it as soon as results arrive.
     */
    public CinemaBusinessView(Context context) {
        super(context);
        this.activity = (BaseActivity) context;
        dateViews = new ArrayList<>();
        initView();
    }

    /**
     * Returns the whole view, since the tab itself is the part that scrolls.
     */
    @Override
    public View getScrollableView() {
        return this;
    }

    /**
     * Only forwards the id to the presenter. It must be set before the first load, because this
     * view keeps no copy.
     */
    public void setCinemaId(int cinemaId) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(cinemaId)}, this, changeQuickRedirect, false, "63e6693b46047c6f65172ca1851135eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(cinemaId)}, this, changeQuickRedirect, false, "63e6693b46047c6f65172ca1851135eb");
            return;
        }
        businessPresenter.setCinemaId(cinemaId);
    }

    /**
     * Forwarded to the presenter, which later supplies it as the "cinemaname" extra for both
     * portrait screens.
     */
    public void setCinemaName(String cinemaname) {
        if (PatchProxy.isSupport(new Object[]{cinemaname}, this, changeQuickRedirect, false, "6ff3b635e7fe9d71cc0bffc06eb2a4db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cinemaname}, this, changeQuickRedirect, false, "6ff3b635e7fe9d71cc0bffc06eb2a4db");
            return;
        }
        businessPresenter.setCinemaName(cinemaname);
    }

    /**
     * Only stored on this view; the presenter does not receive it.
     */
    public void setLocation(double latitude, double longitude) {
        if (PatchProxy.isSupport(new Object[]{new Double(latitude), new Double(longitude)}, this, changeQuickRedirect, false, "2a24aa2b72e096175a7e682264332321", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Double(latitude), new Double(longitude)}, this, changeQuickRedirect, false, "2a24aa2b72e096175a7e682264332321");
            return;
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Builds the layout, binds the views, creates the presenter and configures the chart and date
     * view. The steps depend on order: views must be inflated before ButterKnife binds them, and
     * bound fields are null until bind runs.
     */
    private void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        inflate(getContext(), R.layout.cinema_business_tab, this);
        setFillViewport(true);
        ButterKnife.bind(this);
        // Subscribes to events so login results reach onEventMainThread. unregister removes the
        // subscription.
        EventBusManager.getInstance().register(this);
        businessPresenter = new CinemaBusinessBoxPresenter(getContext());
        // Attaching makes this view the target of the presenter's data and error callbacks.
        businessPresenter.attachView(this);
        //视图处理(初始化控件)
        marker = new CinemaMarkerView(getContext(), R.layout.cinema_marker);
        ChartUtils.initLineChart(lineChart, this.getResources(), activity);
        lineChart.setMarkerLineOffsetY(DimenUtils.dp2px(8f));
        // Leaves room above the plot for the marker shown at the top in CUSTOMTOP mode.
        lineChart.setExtraTopOffset(70f);
        lineChart.setMarker(marker);
        lineChart.setMarkerMode(MovieLineChart.MarkerMode.CUSTOMTOP);
        // Shares the presenter's controller instead of creating one, so both read the same
        // currentDate.
        dateSelector = businessPresenter.dateController;
        // Only reports analytics for the arrows, passing true for previous and false for next
        // together with the current date.
        dateSelector.setDateChangeListener(new DateChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPreviousClick(CustomDate customDate, boolean isClick) {
                AnalyseReporter.reportClick("c_vjywotl", "b_moviepro_676q07yv_mc", new Object[]{"change_date", AnalyseParams.dateChangeValue(true, dateSelector.currentDate)});
            }

            @Override
            public void onNextClick(CustomDate customDate, boolean isClick) {
                AnalyseReporter.reportClick("c_vjywotl", "b_moviepro_676q07yv_mc", new Object[]{"change_date", AnalyseParams.dateChangeValue(false, dateSelector.currentDate)});
            }
        });
        // The label flag is set before binding so the bound date view shows its label.
        dateView.showLabel = true;
        dateSelector.bindDateView(dateView, null);
        dateSelector.setDateViewListener(this);
        // The table scroller is given the fixed header column width as its start X.
        dataContainer.setAllowStartX((int) getResources().getDimension(R.dimen.scroll_item_header_width));
        needRefreshOnResume = true;
        //监听linechart滑动事件，并向父容器进行请求
        lineChart.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false lets the chart still handle the touch after the parent has been
                // told not to intercept.
                return false;
            }
        });
        //埋点
        AnalyseReporter.reportView("c_a1h5pav", "b_moviepro_bvkh75zq_mv");
        lineChart.setParent(this);
    }


    /**
     * Always asks the presenter to load, passing isRefresh through.
     */
    public void refreshData(boolean isRefresh) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4aebe94c94b2a2ae9272ca9c8964d5b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4aebe94c94b2a2ae9272ca9c8964d5b5");
            return;
        }
        businessPresenter.loadData(isRefresh);
    }

    /**
     * Loads only on an explicit refresh or when no non-empty table data has been received yet. For
     * example, loadDataIfNeeded(false) after an empty result still loads, because cinemaBoxes is
     * still null.
     */
    public void loadDataIfNeeded(boolean isRefresh) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e6f99b0215285066ac4ac62de656ece2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e6f99b0215285066ac4ac62de656ece2");
            return;
        }
        if (isRefresh || cinemaBoxes == null)
            refreshData(isRefresh);
    }

    /**
     * Clears the presenter's stop flag before starting again, so polling can resume after
     * onPageHidden.
     */
    public void onPageShown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db1a339b66cc13c0ba8f124181f55979", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db1a339b66cc13c0ba8f124181f55979");
            return;
        }
        businessPresenter.pollingStopped = false;
        businessPresenter.startPolling(true);
    }

    public void onPageHidden() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee9bb64e3d889acbfe0cd40b7ac891e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee9bb64e3d889acbfe0cd40b7ac891e6");
            return;
        }
        businessPresenter.stopPolling();
    }

    /**
     * Changes the shared controller's date and then reloads without the refresh flag.
     */
    public void setSelectedDate(CustomDate date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "0849fcf8069ebe9183f1f4bf33da55c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "0849fcf8069ebe9183f1f4bf33da55c2");
            return;
        }
        dateSelector.setSelectedDate(date);
        businessPresenter.loadData(false);
    }

    @Override
    public void onDateChanged(CustomDate startDate, boolean isGetDataSucceed) {

    }

    /**
     * Returns the table's top edge as an on-screen y coordinate, read from getLocationOnScreen.
     */
    @Override
    public int getListHeaderPos() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a64e01108822c61860ad2d88bea6104d", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a64e01108822c61860ad2d88bea6104d");
        }
        int[] location = new int[2];
        dataContainer.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * Frees the presenter. The event-bus subscription is removed separately by unregister.
     */
    public void release() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "97eb5cb135bb1347588ed539ed87e866", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "97eb5cb135bb1347588ed539ed87e866");
            return;
        }
        businessPresenter.release();
    }

    /**
     * A null result hides the whole real-time box. Data and rank items are built from the first
     * non-empty lists and rebuilt when the entry count changes. Otherwise later results are
     * written by index into those same views.
     */
    public void setRealBoxData(RealCinemaBoxResult boxData) {
        if (PatchProxy.isSupport(new Object[]{boxData}, this, changeQuickRedirect, false, "3ce3c66aa6f2434d7b60f874c8030168", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{boxData}, this, changeQuickRedirect, false, "3ce3c66aa6f2434d7b60f874c8030168");
            return;
        }
        // A null result hides the box and returns, leaving the old item views in place for later
        // reuse.
        if (boxData == null) {
            boxLayout.setVisibility(GONE);
            return;
        }
        // The message line shows only while the result carries a non-empty message, and is hidden
        // otherwise.
        if (!TextUtils.isEmpty(boxData.message)) {
            tvRealDesc.setVisibility(View.VISIBLE);
            tvRealDesc.setText(boxData.message);
        } else {
            tvRealDesc.setVisibility(View.GONE);
        }
        boxLayout.setVisibility(VISIBLE);
        ((TextView) boxLayout.findViewById(R.id.cinema_name)).setText(boxData.title);
        // An empty update text leaves the previous update time on screen instead of clearing it.
        if (!TextUtils.isEmpty(boxData.updateInfo)) {
            ((TextView) boxLayout.findViewById(R.id.update_time)).setText(boxData.updateInfo);
        }
        //数据展示
        if (!CollectionUtils.isEmpty(boxData.boxList)) {
            int dateLength = boxData.boxList.size();
            LinearLayout ll = (LinearLayout) boxLayout.findViewById(R.id.data_layout);
            ll.setVisibility(VISIBLE);
            // Items are rebuilt when the entry count changes. Otherwise fills reuse dateViews.
            if (dateViews.size() != dateLength) {
                // Both the layout and dateViews are cleared so they hold the same items. Example:
                // 3 entries followed by 4 entries rebuilds the row; 3 followed by 3 reuses it.
                ll.removeAllViews();
                dateViews.clear();
                addDataItems(ll, dateLength);
            }
            fillDataItems(boxData.boxList);
        } else {
            boxLayout.findViewById(R.id.data_layout).setVisibility(GONE);
        }
        //排名展示
        if (!CollectionUtils.isEmpty(boxData.cinemaList)) {
            // The rank row is shown before its content is filled, and hidden again whenever a
            // result carries no cinemas.
            boxLayout.findViewById(R.id.rank_layout).setVisibility(VISIBLE);
            LinearLayout ll = (LinearLayout) boxLayout.findViewById(R.id.rank_content_layout);
            int dateLength = boxData.cinemaList.size();
            // Compares against the child count because rank items have no splitters, so children
            // match list entries one to one.
            if (ll.getChildCount() != dateLength) {
                ll.removeAllViews();
                addRankItems(ll, dateLength);
            }
            fillRankItems(ll, boxData.cinemaList);
        } else {
            boxLayout.findViewById(R.id.rank_layout).setVisibility(GONE);
        }
    }

    /**
     * Appends dateLength weighted items with a splitter after every item except the last. Example:
     * 3 items give 5 children (item, splitter, item, splitter, item), while dateViews holds 3.
     */
    private void addDataItems(LinearLayout ll, int dateLength) {
        if (PatchProxy.isSupport(new Object[]{ll, new Integer(dateLength)}, this, changeQuickRedirect, false, "e5e1638806fc8d5a0a64a773948853ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ll, new Integer(dateLength)}, this, changeQuickRedirect, false, "e5e1638806fc8d5a0a64a773948853ec");
            return;
        }
        for (int i = 0; i < dateLength; i++) {
            View itemView = inflate(getContext(), R.layout.item_cinema_data, null);
            // Weight 1 makes the items share the row width evenly.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, 1);
            ll.addView(itemView, lp);
            if (i != 0)
                lp.leftMargin = DimenUtils.dp2px(14f);
            dateViews.add(itemView);
            //分割线
            View spliteView = new View(getContext());
            // The splitter is a 1dp by 30dp vertical line, centered vertically in the row.
            LinearLayout.LayoutParams spliteLp = new LinearLayout.LayoutParams(DimenUtils.dp2px(1f), DimenUtils.dp2px(30f));
            spliteLp.gravity = Gravity.CENTER_VERTICAL;
            spliteView.setBackgroundResource(R.color.hex_f2f2f2);
            spliteView.setLayoutParams(spliteLp);
            // Skipping the last splitter leaves no line after the final item.
            if (i != dateLength - 1)
                ll.addView(spliteView);

        }
    }

    /**
     * Writes entry i into dateViews item i. dataList must have at least dateViews.size() entries,
     * which holds because setRealBoxData rebuilds the items whenever the count differs.
     */
    private void fillDataItems(List<BoxDate> dataList) {
        if (PatchProxy.isSupport(new Object[]{dataList}, this, changeQuickRedirect, false, "8202ba5033dcca2b41332d49b79b84e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dataList}, this, changeQuickRedirect, false, "8202ba5033dcca2b41332d49b79b84e7");
            return;
        }
        for (int i = 0; i < dateViews.size(); i++) {
            BoxDate boxDate = dataList.get(i);
            View itemView = dateViews.get(i);
            TextView tvTitle = (TextView) itemView.findViewById(R.id.title);
            TextView tvContent = (TextView) itemView.findViewById(R.id.content);
            tvContent.setTypeface(TypefaceUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
            // Text color changes only when the entry gives one. Because item views are reused, an
            // item without a color keeps the color set by an earlier result.
            if (!TextUtils.isEmpty(boxDate.color)) {
                tvContent.setTextColor(Color.parseColor(boxDate.color));
            }
            tvTitle.setText(boxDate.title);
            tvContent.setText(boxDate.valueDesc);

        }
    }

    /**
     * Appends dateLength rank items with no splitters, so each child is one rank entry.
     */
    private void addRankItems(LinearLayout ll, int dateLength) {
        if (PatchProxy.isSupport(new Object[]{ll, new Integer(dateLength)}, this, changeQuickRedirect, false, "1e6eaa4b1d0497a351bf6240beac1a92", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ll, new Integer(dateLength)}, this, changeQuickRedirect, false, "1e6eaa4b1d0497a351bf6240beac1a92");
            return;
        }
        for (int i = 0; i < dateLength; i++) {
            View itemView = inflate(getContext(), R.layout.item_cinema_rank, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            TextView tvTitle = itemView.findViewById(R.id.title);
            if (i != 0)
                lp.leftMargin = DimenUtils.dp2px(15f);
            // More than 2 ranks narrow each title to 104dp; 1 or 2 ranks allow 150dp.
            if (dateLength > 2)
                tvTitle.setMaxWidth(DimenUtils.dp2px(104f));
            else tvTitle.setMaxWidth(DimenUtils.dp2px(150f));
            ll.addView(itemView, lp);
        }
    }

    /**
     * Writes entry i into child i for every child. cinemaList must be at least as long as the
     * child count, which the rebuild check in setRealBoxData ensures.
     */
    private void fillRankItems(LinearLayout ll, List<BoxDate> cinemaList) {
        if (PatchProxy.isSupport(new Object[]{ll, cinemaList}, this, changeQuickRedirect, false, "a46134c11ec217c798c0680554394828", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ll, cinemaList}, this, changeQuickRedirect, false, "a46134c11ec217c798c0680554394828");
            return;
        }
        for (int i = 0; i < ll.getChildCount(); i++) {
            BoxDate boxDate = cinemaList.get(i);
            View itemView = ll.getChildAt(i);
            TextView tvTitle = itemView.findViewById(R.id.title);
            TextView tvValue = itemView.findViewById(R.id.num);
            tvValue.setTypeface(TypefaceUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
            tvTitle.setText(boxDate.title);
            tvValue.setText(boxDate.valueDesc);
        }
    }

    /**
     * Replaces the content with the network-error image and text. onDataError uses this for every
     * error that is not a server error.
     */
    private void showNetworkError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe2ecca8d646d11658f5ef4270ac7ce2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe2ecca8d646d11658f5ef4270ac7ce2");
            return;
        }
        emptyView.setVisibility(VISIBLE);
        ImageView emptyImg = (ImageView) emptyView.findViewById(R.id.emptyImg);
        emptyImg.setImageResource(R.drawable.component_network_error_new);
        TextView emptyTxt = (TextView) emptyView.findViewById(R.id.emptyTxt);
        emptyTxt.setText(getResources().getString(R.string.error_net));
        contentLayout.setVisibility(GONE);
    }

    /**
     * Replaces the content with the server-error image and text.
     */
    private void showServerError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54495d668017014089900f9caf42b5ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54495d668017014089900f9caf42b5ca");
            return;
        }
        emptyView.setVisibility(VISIBLE);
        ImageView emptyImg = (ImageView) emptyView.findViewById(R.id.emptyImg);
        emptyImg.setImageResource(R.drawable.component_get_lost_new);
        TextView emptyTxt = (TextView) emptyView.findViewById(R.id.emptyTxt);
        emptyTxt.setText(getResources().getString(R.string.error_server));
        contentLayout.setVisibility(GONE);
    }

    /**
     * An empty or null list shows the empty page and keeps the previous cinemaBoxes. A non-empty
     * list is stored, rebuilds the table and draws the chart.
     */
    public void setBoxData(List<CinemaBusinessBox> cinemaBoxes) {
        if (PatchProxy.isSupport(new Object[]{cinemaBoxes}, this, changeQuickRedirect, false, "2496ca29f96023b8aa366ae09ab64272", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cinemaBoxes}, this, changeQuickRedirect, false, "2496ca29f96023b8aa366ae09ab64272");
            return;
        }
        if (CollectionUtils.isEmpty(cinemaBoxes)) showEmptyView();
        else {
            emptyView.setVisibility(GONE);
            contentLayout.setVisibility(VISIBLE);
            this.cinemaBoxes = cinemaBoxes;
            rebuildTable();
            //折线图
            if (cinemaBoxes.size() == 1) {
                // A single row hides the chart; two or more rows draw it.
                lineChart.setVisibility(GONE);
            } else {
                lineChart.setVisibility(VISIBLE);
                // The presenter builds the line data. The left axis maximum is then computed from
                // all data sets, and its unit is chosen from that maximum.
                LineData ld = businessPresenter.buildLineData(cinemaBoxes, getResources());
                float axisValue = ChartUtils.computeAxisMaximum(ld.getDataSets());
                lineChart.getAxisLeft().e(axisValue);
                ((AxisValueFormatter) lineChart.getAxisLeft().getValueFormatter())
                        .setUnit(ChartUtils.getUnitForValue(axisValue));
                // The presenter decides from the rows where the dashed part of the line begins.
                lineChart.setDashIndex(businessPresenter.findDashIndex(cinemaBoxes));
                // X labels come from the presenter's dateLabels, which are also used to work out
                // the label spacing and the tooltip position.
                lineChart.getXAxis().a(new DateAxisFormatter(businessPresenter.dateLabels));
                lineChart.getXAxis().a(ChartUtils.findDivisor(businessPresenter.dateLabels.size()), false);
                lineChart.setData(ld);
                // A negative index means no point is highlighted; otherwise that point of data set
                // 0 is highlighted.
                int tooltipIndex = CinemaBusinessBoxPresenter.findHighlightIndex(ld, businessPresenter.dateLabels);
                if (tooltipIndex >= 0) {
                    lineChart.highlightValue(tooltipIndex, 0);
                }
                lineChart.invalidate();
            }
        }
    }

    /**
     * Shows the empty-ticket-box image and text and hides the content.
     */
    private void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6057e492ba6aceca895d476bbb63bfda", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6057e492ba6aceca895d476bbb63bfda");
            return;
        }
        ImageView emptyImg = (ImageView) emptyView.findViewById(R.id.emptyImg);
        emptyImg.setImageResource(R.drawable.component_new_empty_statue);
        TextView emptyTxt = (TextView) emptyView.findViewById(R.id.emptyTxt);
        emptyTxt.setText(getResources().getString(R.string.empty_ticketbox));
        emptyView.setVisibility(VISIBLE);
        contentLayout.setVisibility(GONE);
    }

    /**
     * Rebuilds the table from cinemaBoxes and does nothing while that list is empty or null. Rows
     * are scrolled back to x 0 and given the current column selection before they are added.
     */
    public void rebuildTable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8767ca54fe53f74fc2a0ea26346aac72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8767ca54fe53f74fc2a0ea26346aac72");
            return;
        }
        if (CollectionUtils.isEmpty(cinemaBoxes)) return;
        dataContainer.removeAllViews();
        dataContainer.scrollToX(0);
        dataContainer.initSelectedArray(getSelectedArray());
        // The header row uses index -1 and the fixed column name. Each data row uses its list
        // index and its time info.
        dataContainer.addView(createItem(-1, getColumnDescs(), null, getFixationTableName()));
        for (int i = 0; i < cinemaBoxes.size(); i++) {
            CinemaBusinessBox box = cinemaBoxes.get(i);
            String[] content = businessPresenter.buildRowContent(box);
            dataContainer.addView(createItem(i, content, box.timeInfo, null));
        }
    }

    /**
     * Index -1 marks the header, which gets no highlight. Every other row highlights column 0. Row
     * layout also depends on the current date type and on the shared column selection and widths.
     */
    private ScrollItemComponent createItem(int index, String[] content, String date, String header) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(index), content, date, header}, this, changeQuickRedirect, false, "28c77ebf51cd1962847d5c119079e704", 4611686018427387904L)) {
            return (ScrollItemComponent) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index), content, date, header}, this, changeQuickRedirect, false, "28c77ebf51cd1962847d5c119079e704");
        }
        ScrollItemData data = ScrollItemComponent.buildData(content, dateSelector.currentDate.dateType, date, header);
        if (index != -1)
            data.highlightColumns = Arrays.asList(0);
        ScrollItemComponent component = ScrollItemComponent.create(getContext(), data, index, businessPresenter.getSelectedArray(), getWidthArray());
        return component;
    }

    /**
     * Opens the column chooser with the presenter's current selection and the column names, and
     * reports the selection shown. The flag is set on the presenter before the dialog is shown.
     */
    @OnClick(2131299257)
    public void clickMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93c911daf2d82fbe3e9f945ce00bea14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93c911daf2d82fbe3e9f945ce00bea14");
            return;
        }
        businessPresenter.columnDialogShown = true;
        ColumnSelectDialog dialog = new ColumnSelectDialog(activity, businessPresenter.getSelectedArray(), getColumnDescs(), this, 2);
        dialog.init();
        dialog.show();
        //埋点
        AnalyseReporter.reportClick("c_a1h5pav", "b_moviepro_gbribj25_mc", new Object[]{"item", AnalyseParams.selectedColumns(businessPresenter.getSelectedArray(), getColumnDescs()), "tab_id", 0});
    }

    /**
     * Logged-in users go straight to the permission check. Other users go to login, marked with
     * the "costom_photo" source so that onEventMainThread continues the action after a successful
     * login.
     */
    @OnClick({R.id.portrait_image})
    public void enterPortraint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88e0181eb006f2bd1da733be3098cdfe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88e0181eb006f2bd1da733be3098cdfe");
            return;
        }
        if (businessPresenter.accountService.isLogin()) {
            openPortraitAfterLogin();
        } else {
            Intent intent = new Intent(activity, DrarevelLoginActivity.class);
            intent.putExtra("from_id", "costom_photo");
            activity.startActivity(intent);
        }

    }

    @Override
    public void onDateViewReset() {

    }

    /**
     * Opens the date chooser at the current date, with the allowed date types and the custom-range
     * option. The result is not handled by this method.
     */
    @Override
    public void onDateViewClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a255a5a4c4e08887267591d8cbb766ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a255a5a4c4e08887267591d8cbb766ad");
            return;
        }
        Bundle bundle = DateChooseBundleBuilder.create(dateSelector.currentDate).setDateType(9).setTypeList(31, 8, 12, 10).setStartDate("2012-01-01", 15).setShowCustom(true).build();
        Intent intent = new Intent();
        intent.setClass(getContext(), ChoiceMutilTypeDateActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentUtils.startActivity(activity, intent);
    }

    /**
     * Shows the empty page for a null or failed result or a result without data. Otherwise it
     * shows or hides the update text and passes the list on to setBoxData.
     */
    @Override
    public void setData(CinemaBusinessBoxResult cinemaBusinessBoxResult) {
        if (PatchProxy.isSupport(new Object[]{cinemaBusinessBoxResult}, this, changeQuickRedirect, false, "e38aaaef3f136166db5397abff1a6683", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cinemaBusinessBoxResult}, this, changeQuickRedirect, false, "e38aaaef3f136166db5397abff1a6683");
            return;
        }
        if (cinemaBusinessBoxResult == null || !cinemaBusinessBoxResult.success) {
            showEmptyView();
        } else {
            //刷新box
            if (cinemaBusinessBoxResult.data == null || TextUtils.isEmpty(cinemaBusinessBoxResult.data.updateInfo))
                updateTxt.setVisibility(GONE);
            else {
                updateTxt.setText(cinemaBusinessBoxResult.data.updateInfo);
                updateTxt.setVisibility(VISIBLE);
            }

            if (cinemaBusinessBoxResult.data != null)
                setBoxData(cinemaBusinessBoxResult.data.list);
            else
                showEmptyView();
        }
        // The callback fires on every path, including failures.
        if ((loadFinishCallBack != null)) {
            loadFinishCallBack.onLoadFinish();
        }
    }

    /**
     * Only a RetrofitException with kind 1 shows the server-error page. Any other throwable shows
     * the network-error page.
     */
    @Override
    public void onDataError(Throwable throwable) {
        if (throwable instanceof RetrofitException &&
                ((RetrofitException) throwable).kind == 1)
            showServerError();
        else showNetworkError();
        if ((loadFinishCallBack != null)) {
            loadFinishCallBack.onLoadFinish();
        }
    }

    /**
     * Saves the selection on the presenter and updates existing rows in place without rebuilding
     * the table.
     */
    @Override
    public void onColumnSelected(SparseIntArray selectedArray) {
        if (PatchProxy.isSupport(new Object[]{selectedArray}, this, changeQuickRedirect, false, "7a6db21fdd4db9f1d96ccae023b0afc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{selectedArray}, this, changeQuickRedirect, false, "7a6db21fdd4db9f1d96ccae023b0afc1");
            return;
        }
        businessPresenter.setSelectedArray(selectedArray);
        dataContainer.updateSelectedArray(selectedArray);
    }

    /**
     * Makes the box visible and then fills it. setRealBoxData hides it again when the result is
     * null.
     */
    @Override
    public void setCinemaBoxData(RealCinemaBoxResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "70a47b15de0e186b3120334073e71026", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "70a47b15de0e186b3120334073e71026");
            return;
        }
        if (boxLayout.getVisibility() == GONE) {
            boxLayout.setVisibility(VISIBLE);
        }
        setRealBoxData(result);
    }

    /**
     * Any error on the real-time box hides the whole box, without a message.
     */
    @Override
    public void onCinemaBoxError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "2bf8c324b803282263819e6517457d38", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "2bf8c324b803282263819e6517457d38");
            return;
        }
        boxLayout.setVisibility(GONE);

    }

    /**
     * Toasts a polling error but keeps the current screen.
     */
    @Override
    public void onPollingError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "241e14dd5c04d0002391b46727d5303e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "241e14dd5c04d0002391b46727d5303e");
            return;
        }
        ToastUtils.show(activity, getResources().getString(R.string.polling_server_error_toast), 0);
    }

    /**
     * Overwrites the update time shown in the real-time box.
     */
    @Override
    public void setUpdateTime(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "5663b3e272b8efa2e3b757d55ba32146", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "5663b3e272b8efa2e3b757d55ba32146");
            return;
        }
        ((TextView) boxLayout.findViewById(R.id.update_time)).setText(date);
    }

    /**
     * Toasts the error and reopens the gate so the next tap checks again.
     */
    @Override
    public void onPortraitPermissionError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4edd4158824d44bb16c9d3b731863c2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4edd4158824d44bb16c9d3b731863c2d");
            return;
        }
        ToastUtils.show(MovieProApplication.getInstance(), getContext().getString(R.string.tip_net_error));
        needRefreshOnResume = true;
    }

    /**
     * Reopens the gate and opens the portrait list when allowed, or the no-permission screen when
     * not. Nothing opens if the activity is finishing.
     */
    @Override
    public void setPortraitPermission(boolean isPermmisted) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isPermmisted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8491ccdb094e2865116f663632fc10ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isPermmisted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8491ccdb094e2865116f663632fc10ac");
            return;
        }
        if (ActivityUtils.isFinishing(activity)) {
            return;
        }
        needRefreshOnResume = true;
        if (isPermmisted) {
            // The portrait list receives the cinema id and name from the presenter and the
            // location stored by setLocation.
            Intent intent = new Intent(activity, CinemaPortraitListActivity.class);
            intent.putExtra(CinemaPortraitListFragment.KEY_CINEMA_ID, businessPresenter.getCinemaId());
            intent.putExtra("cinemaname", businessPresenter.getCinemaName());
            intent.putExtra("lat", latitude);
            intent.putExtra("lon", longitude);
            activity.startActivity(intent);

        } else {
            Intent intent = new Intent(activity, PortraitNoPermissionActivity.class);
            intent.putExtra("cinemaname", businessPresenter.getCinemaName());
            activity.startActivity(intent);
        }
    }

    /**
     * Column names are read from resources on every call.
     */
    @Override
    public String[] getColumnDescs() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ca781686d698d94b19d85e1211063b16", 4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ca781686d698d94b19d85e1211063b16");
        }
        return getContext().getResources().getStringArray(R.array.business_column_list);
    }

    @Override
    public SparseIntArray getSelectedArray() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "12be3a56283fb9d3189bb7f87d5f77b8", 4611686018427387904L)) {
            return (SparseIntArray) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "12be3a56283fb9d3189bb7f87d5f77b8");
        }
        return businessPresenter.getSelectedArray();
    }

    /**
     * The widths are computed only on the first call; later calls return the same array even
     * though the column names are read again.
     */
    @Override
    public SparseIntArray getWidthArray() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "cae803150f8574d78170b3eafeed4862", 4611686018427387904L)) {
            return (SparseIntArray) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "cae803150f8574d78170b3eafeed4862");
        }
        String[] columnDescs = getColumnDescs();
        if (widthArray == null) {
            widthArray = new SparseIntArray();
            ScrollItemComponent.fillWidthArray(widthArray, columnDescs);
        }
        return widthArray;
    }

    @Override
    public HorizontalScrollLinearLayout getScrollLayout() {
        return dataContainer;
    }

    /**
     * The label for the fixed first column of the table header.
     */
    @Override
    public String getFixationTableName() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "1533c787dd6c1e6752032c7ff81931c2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "1533c787dd6c1e6752032c7ff81931c2");
        }
        return getResources().getString(R.string.date);
    }

    public void setLoadFinishCallBack(LoadFinishCallBack loadFinishCallBack) {
        this.loadFinishCallBack = loadFinishCallBack;
    }

    /**
     * Touches that land on the chart's on-screen rectangle stop the parent from intercepting. The
     * event is still dispatched normally. Example: a chart at (0, 400) of size 1080 by 600 claims
     * a touch at raw (500, 700).
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int[] location = new int[2];
        lineChart.getLocationOnScreen(location);
        Rect area = new Rect(location[0], location[1], location[0] + lineChart.getMeasuredWidth(), location[1] + lineChart.getMeasuredHeight());
        if (area.contains((int) event.getRawX(), (int) event.getRawY()) && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Pairs with the registration in initView and should be called when the view is discarded.
     */
    public void unregister() {
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * A null or hidden entry returns at once and leaves any entry shown earlier on screen.
     * Otherwise the right block is filled, the NEW badge is set from stored read state, and the
     * click handler is installed.
     */
    @Override
    public void setCinemaWeekReportEntrance(CinemaWeekReportEntrance weekReportEntrance) {
        if (PatchProxy.isSupport(new Object[]{weekReportEntrance}, this, changeQuickRedirect, false, "e3aea8c40928e28cc251515d1dd1dcdb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{weekReportEntrance}, this, changeQuickRedirect, false, "e3aea8c40928e28cc251515d1dd1dcdb");
            return;
        }
        if (weekReportEntrance == null || !weekReportEntrance.show)
            return;
        this.weekReportEntrance = weekReportEntrance;
        LinearLayout weekLayout = findViewById(R.id.week_report_layout);
        weekLayout.findViewById(R.id.divide_view).setVisibility(VISIBLE);
        RelativeLayout layout_right = weekLayout.findViewById(R.id.layout_right);
        layout_right.setVisibility(VISIBLE);
        ((TextView) weekLayout.findViewById(R.id.titleRight)).setText(weekReportEntrance.title);
        // The id is captured for the click handler, which marks this entry as read.
        final String id = weekReportEntrance.id;
        TextView wantNum = weekLayout.findViewById(R.id.want_num);
        wantNum.setText(weekReportEntrance.rightText);
        Drawable arrowRight = getResources().getDrawable(R.drawable.cinema_detail_arrow_right);
        // Bounds are set explicitly because setCompoundDrawables draws the drawable with its own
        // bounds.
        arrowRight.setBounds(0, 0, DimenUtils.dp2px(6f), DimenUtils.dp2px(11f));
        wantNum.setCompoundDrawables(null, null, arrowRight, null);
        // Red or blue tags become font color tags and the text is parsed as HTML. Only one color
        // is converted: when red tags are present, any blue tags are left as they are. Example:
        // "up <red>5%</red>" shows 5% in red.
        if (!TextUtils.isEmpty(weekReportEntrance.desc)) {
            TextView subtitleRight = weekLayout.findViewById(R.id.subTitleRight);
            if (weekReportEntrance.desc.contains("<red>"))
                subtitleRight.setText(Html.fromHtml(weekReportEntrance.desc.replaceAll("<red>", "<font color='#FF5757'>").replaceAll("</red>", "</font>")));
            else if (weekReportEntrance.desc.contains("<blue>"))
                subtitleRight.setText(Html.fromHtml(weekReportEntrance.desc.replaceAll("<blue>", "<font color='#276FF0'>").replaceAll("</blue>", "</font>")));
            else subtitleRight.setText(weekReportEntrance.desc);
        }
        // Read state is stored per entry id, so a new id shows the NEW badge again.
        boolean hasRead = AppConfig.getBoolean("has_read_week", id, false);
        final TextView newIcon = weekLayout.findViewById(R.id.new_icon);
        if (!hasRead) {
            newIcon.setText("NEW");
            newIcon.setVisibility(VISIBLE);
            newIcon.setBackgroundResource(R.drawable.cinema_detail_week_new_bg);
        } else
            newIcon.setVisibility(GONE);


        layout_right.setOnClickListener(
                new OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        // Needs both a login and a jump URL. If either is missing, the login
                        // screen opens with the "week_report" source.
                        if (businessPresenter.accountService.isLogin() && !TextUtils.isEmpty(weekReportEntrance.jumpUrl)) {
                            businessPresenter.router.openUrl(getContext(), weekReportEntrance.jumpUrl);
                            AnalyseReporter.reportClick("c_a1h5pav", "b_moviepro_b9u45vez_mc");
                            AppConfig.putBoolean("has_read_week", id, true);
                            newIcon.setVisibility(GONE);
                        } else {
                            Intent intent = new Intent(activity, DrarevelLoginActivity.class);
                            intent.putExtra("from_id", "week_report");
                            activity.startActivity(intent);
                        }
                    }
                }
        );
    }

    /**
     * Runs after login results. Only resultCode 0 is acted on, and the fromId decides whether to
     * open the week report or continue to the portrait check.
     */
    public void onEventMainThread(LoginEvent loginEvent) {
        if (PatchProxy.isSupport(new Object[]{loginEvent}, this, changeQuickRedirect, false, "47ce511d718cd5d5966f213d35f5d342", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loginEvent}, this, changeQuickRedirect, false, "47ce511d718cd5d5966f213d35f5d342");
            return;
        }
        if (loginEvent.resultCode == 0) {
            if (!TextUtils.isEmpty(loginEvent.fromId) && loginEvent.fromId.equals("week_report")) {
                // Opens the stored entry's URL, hides its badge and marks its id as read, as a
                // direct click does.
                if (weekReportEntrance != null && !TextUtils.isEmpty(weekReportEntrance.jumpUrl)) {
                    businessPresenter.router.openUrl(getContext(), weekReportEntrance.jumpUrl);
                    LinearLayout weekLayout = findViewById(R.id.week_report_layout);
                    if (weekLayout != null) {
                        TextView newIcon = weekLayout.findViewById(R.id.new_icon);
                        if (newIcon != null) {
                            newIcon.setVisibility(GONE);
                        }
                    }
                    AppConfig.putBoolean("has_read_week", weekReportEntrance.id, true);
                }
            }
            else  if (!TextUtils.isEmpty(loginEvent.fromId) && loginEvent.fromId.equals("costom_photo")){
                openPortraitAfterLogin();
            }
        }
    }

    /**
     * Runs the portrait permission check only when no check is pending, then closes the gate until
     * a permission callback reopens it. The click is reported in both cases.
     */
    private void openPortraitAfterLogin(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dac88272940e5376fa73eb6fa4257a2a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dac88272940e5376fa73eb6fa4257a2a");
            return;
        }
        if (needRefreshOnResume) {
            businessPresenter.checkPortraitPermission();
            needRefreshOnResume = false;
        }
        //埋点
        AnalyseReporter.reportClick("c_a1h5pav", "b_moviepro_i5gjdy1b_mc", new Object[]{"uid", UserConfig.getUserId(), "device_id", UserConfig.deviceId});
    }
}
