/*
 * Shows a cinema's box-office detail inside a nested scroll container and acts as the view side of
 * a CinemaBoxPresenter that it creates and attaches in initView. The presenter pushes results back
 * through the CinemaBoxDataView callbacks: setCinemaBoxData and setRealBoxData fill the summary
 * boxes and cinema rows, setData feeds the line chart and the recycler adapter, and showError or
 * showEmptyState swap in the empty view. The sort toggle, the retry view and fetchData all reset
 * requests, mark loading and restart polling in the same order. Login-gated actions are finished
 * by CodeMessageEvent events from the event bus, which initView registers and unregisterEventBus
 * removes.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail;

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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.github.mikephil.charting.data.LineData;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.utils.ViewUtils;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.databinding.TitleRecyclerBinding;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.cinema.IndexItem;
import com.sankuai.moviepro.model.entities.cinemabox.BoxDate;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxListV1;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaWeekReportEntrance;
import com.sankuai.moviepro.model.entities.cinemabox.RealCinemaBoxResult;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaBoxPresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaBoxDataView;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.activities.cinema.CinemaPortraitListActivity;
import com.sankuai.moviepro.views.activities.cinema.PortraitNoPermissionActivity;
import com.sankuai.moviepro.views.adapter.cinema.CinemaBusinessBoxAdapter;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.block.cinema.BoxMarkerView;
import com.sankuai.moviepro.views.customviews.BaseNestedScrollView;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.chart.LabelAxisFormatter;
import com.sankuai.moviepro.views.customviews.chart.UnitAxisFormatter;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;
import com.sankuai.moviepro.views.customviews.dialog.BoxofficeGridDialog;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.VerticalSingleTouchRecyclerView;
import com.sankuai.moviepro.views.fragments.cinema.portrait.CinemaPortraitListFragment;
import com.sankuai.moviepro.pull.viewpager.PullViewPager;

import java.util.ArrayList;
import java.util.List;

public class CinemaDetailView extends BaseNestedScrollView implements CinemaBoxDataView, BoxofficeGridDialog.GridSelectionListener, DateSelectionListener, PullViewPager.ScrollableContainer, SaleSelectButton.ToggleListener {
    public SimpleDateView dateView;
    public BoxMarkerView marker;
    public ConstraintLayout contentLayout;
    public LinearLayout dataLayout;
    public MovieLineChart lineChart;
    public View emptyView;
    public TextView messageView;
    /**
     * Holds only the box views inflated by addBoxViews, not the dividers between them, so index i
     * lines up with boxList entry i in fillBoxDates.
     */
    public List<View> boxViews;
    public CinemaBusinessBoxListV1 boxListData;
    /**
     * Set only by updateChart when the list is non-empty; reload uses null here to mean no chart
     * data has arrived yet.
     */
    public List<CinemaBusinessBoxListV1.MovieList> movieList;
    public CalendarDateController dateSelector;
    /**
     * Starts true in initView and is set true again after each box status or failure result, so
     * the next refreshAfterLogin asks the presenter for permission once more.
     */
    public boolean needRefresh;
    public CinemaBusinessBoxAdapter adapter;
    public CinemaBoxPresenter presenter;
    public ProgressBar progressBar;
    public double latitude, longitude;
    public View rootView;
    public VerticalSingleTouchRecyclerView recyclerView;
    /**
     * Stays null until an entrance with show set to true arrives, and onEventMainThread checks for
     * that before opening the report after a login.
     */
    public CinemaWeekReportEntrance weekReportEntrance;
    /**
     * Called after both setData and showError, so the owner learns the load ended whether it
     * succeeded or failed.
     */
    public LoadFinishCallback loadFinishCallback;

    /**
     * The context must be a MovieProBaseActivity or the cast throws. boxViews, host and rootView
     * are set before initView because initView uses host for the chart and adapter and binds the
     * title binding to rootView.
     */
    public CinemaDetailView(Context context, View view) {
        super(context);

        boxViews = new ArrayList<>();
        host = (MovieProBaseActivity) context;
        rootView = view;
        initView();
    }

    /**
     * Toggle callback that switches to sortType 1. It mirrors onSelected: it clears pending
     * requests first, then marks a refresh and starts polling again.
     */
    @Override
    public void onUnselected() {
        progressBar.setVisibility(View.VISIBLE);
        presenter.sortType = 1;
        startLoading();
        loadData(true);
        fetchData();
    }

    /**
     * Example: initView sets needRefresh to true, so the first call loads permission and clears
     * the flag. showBoxStatus then sets it back to true, so the next click loads again. The click
     * event is logged on every call, even when no load happens.
     */
    public final void refreshAfterLogin() {
        if (needRefresh) {
            presenter.loadPermission();
            needRefresh = false;
        }
        EventTracker.writeClickWithArgs("c_a1h5pav", "b_moviepro_i5gjdy1b_mc", "uid", AppConfig.loadUuid(), "device_id", AppConfig.imei);
    }

    /**
     * A list with one entry hides the chart, because a single point makes no line, but the data
     * layout is still shown for the adapter rows.
     */
    public void updateChart(List<CinemaBusinessBoxListV1.MovieList> movieList, List<IndexItem> indexItems) {
        if (ListUtils.isEmpty(movieList)) {
            showEmptyState();
        } else {
            emptyView.setVisibility(View.GONE);
            dataLayout.setVisibility(VISIBLE);
            this.movieList = movieList;
            if (movieList.size() == 1) {
                lineChart.setVisibility(GONE);
            } else {
                lineChart.setVisibility(VISIBLE);
                // The y-axis maximum is taken from every data set, and its scale level becomes the
                // axis unit, so the axis labels and the chart values use the same scale.
                LineData data = presenter.buildChartData(movieList, getResources());
                float yAxisMaximum = ChartUtils.computeAxisMax(data.getDataSets());
                // This cast assumes the left axis formatter is a UnitAxisFormatter; a different
                // formatter would throw ClassCastException here.
                lineChart.getAxisLeft().setAxisMaximum(yAxisMaximum);
                ((UnitAxisFormatter) lineChart.getAxisLeft().getValueFormatter())
                        .setUnit(ChartUtils.getScaleLevel(yAxisMaximum));
                lineChart.setDashIndex(presenter.indexOfTodayInList(movieList));

                lineChart.getXAxis().setValueFormatter(new LabelAxisFormatter(presenter.dateLabels));
                // Asks ChartUtils.findDivisor for a label count that fits the number of date
                // labels; false leaves the count unforced.
                lineChart.getXAxis().setLabelCount(ChartUtils.findDivisor(presenter.dateLabels.size()), false);
                lineChart.setData(data);
                // The today highlight is applied only after setData, because highlighting needs
                // the data set in place; a negative index means today is not in the range.
                int todayIndex = CinemaBoxPresenter.indexOfTodayLabel(data, presenter.dateLabels);
                if (todayIndex >= 0) {
                    lineChart.highlightValue(todayIndex, 0);
                }
                lineChart.invalidate();
            }
        }
    }

    /**
     * Walks boxViews and stops early when data runs out. setRealBoxData rebuilds boxViews
     * whenever the boxList size changes.
     */
    public final void fillBoxDates(List<BoxDate> data) {
        for (int i = 0; i < boxViews.size() && i < data.size(); i++) {
            BoxDate item = data.get(i);
            View view = boxViews.get(i);
            TextView title = (TextView) view.findViewById(R.id.title);
            TextView sn = (TextView) view.findViewById(R.id.sn);

            // Box views are reused across results, so the font is set on every fill. The color is
            // changed only when the item supplies one, so an empty color keeps the previous color,
            // and a string Color.parseColor cannot read throws IllegalArgumentException.
            sn.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
            if (!TextUtils.isEmpty(item.color)) {
                sn.setTextColor(Color.parseColor(item.color));
            }

            title.setText(item.title);
            sn.setText(item.valueDesc);
        }
    }

    /**
     * Opens the multi-type date picker, seeded from the selector's current date.
     * FLAG_ACTIVITY_NEW_TASK is set before startActivityWithAnim launches it.
     */
    @Override
    public void onReset() {
        Bundle data = DateChooseBuilder.create(dateSelector.currentDate)
                .setTheme(9)
                .setDisplayRange(31, 8, 12, 10)
                .setDefaultRange("2012-01-01", 15)
                .setShowToday(true)
                .toBundle();

        Intent intent = new Intent();
        intent.setClass(getContext(), ChoiceMutilTypeDateActivity.class);
        intent.putExtras(data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentUtils.startActivityWithAnim(host, intent);
    }

    /**
     * showEmptyState, showNetworkError and showRetryView all reuse the same image and text
     * children of emptyView with different resources, and each hides dataLayout.
     */
    public final void showEmptyState() {
        ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zw);
        ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.p1));
        emptyView.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
    }

    public final void showNetworkError() {
        emptyView.setVisibility(VISIBLE);
        ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zh);
        ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.pk));
        dataLayout.setVisibility(View.GONE);
    }

    @Override
    public void showBoxFailure(Throwable e) {
        if (!AuthErrorUtils.isAuthError(e)) {
            ToastUtils.show(MovieProApplication.getAppContext(), getContext().getString(R.string.al5));
        }
        needRefresh = true;
    }

    /**
     * Result of loadPermission. If the host activity is already destroyed, nothing is started and
     * needRefresh is left unchanged.
     */
    @Override
    public void showBoxStatus(boolean status, String jumpUrl) {
        if (ViewUtils.isActivityDestroyed(host)) {
            return;
        }
        needRefresh = true;
        if (status) {
            // The cinema id passed here is whatever setCinemaId stored through
            // presenter.setBoxType, and the name is what setCinemaName stored as the filter.
            Intent intent = new Intent(host, CinemaPortraitListActivity.class);
            intent.putExtra(CinemaPortraitListFragment.CINEMA_ID_KEY, presenter.getBoxType());
            intent.putExtra("cinemaname", presenter.getFilter());
            intent.putExtra("lat", latitude);
            intent.putExtra("lon", longitude);
            host.startActivity(intent);
        } else {
            // jumpUrl is added only when non-empty, so the no-permission screen gets no such extra
            // for a blank URL.
            Intent intent = new Intent(host, PortraitNoPermissionActivity.class);
            intent.putExtra("cinemaname", presenter.getFilter());
            if (!TextUtils.isEmpty(jumpUrl)) {
                intent.putExtra("jumpUrl", jumpUrl);
            }
            host.startActivity(intent);
        }
    }

    /**
     * Rows get a left margin after the first. Their title width is capped at 104dp when there are
     * more than two rows and 150dp otherwise; for example, three cinemas use 104dp each.
     */
    public final void addCinemaViews(LinearLayout layout, int num) {
        for (int i = 0; i < num; i++) {
            View cinemaView = View.inflate(getContext(), R.layout.qw, null);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView title = (TextView) cinemaView.findViewById(R.id.title);
            if (i != 0) {
                lp.leftMargin = DensityUtils.dp(15f);
            }
            if (num > 2) {
                title.setMaxWidth(DensityUtils.dp(104f));
            } else {
                title.setMaxWidth(DensityUtils.dp(150f));
            }

            layout.addView(cinemaView, lp);
        }
    }

    @Override
    public void setCinemaBoxData(RealCinemaBoxResult result) {
        if (contentLayout.getVisibility() == View.GONE) {
            contentLayout.setVisibility(View.VISIBLE);
        }
        setRealBoxData(result);
    }

    @Override
    public void setCinemaWeekReportEntrance(CinemaWeekReportEntrance entranceData) {
        // A null or hidden entrance returns before any view is touched, so an entrance shown
        // earlier stays visible as it was.
        if (entranceData == null || !entranceData.show) {
            return;
        }
        weekReportEntrance = entranceData;
        LinearLayout weekEntrance = (LinearLayout) findViewById(R.id.ce4);
        weekEntrance.findViewById(R.id.y8).setVisibility(VISIBLE);
        RelativeLayout relativeLayout = weekEntrance.findViewById(R.id.aiv);
        relativeLayout.setVisibility(VISIBLE);
        TextView titleView = weekEntrance.findViewById(R.id.bpc);
        titleView.setText(entranceData.title);

        TextView textView = weekEntrance.findViewById(R.id.cdk);
        textView.setText(entranceData.rightText);
        // The arrow drawable gets explicit 6x11dp bounds because setCompoundDrawables, unlike the
        // intrinsic-bounds variant, draws nothing without bounds.
        Drawable drawable = ContextCompat.getDrawable(host, R.drawable.ad4);
        if (drawable != null) {
            drawable.setBounds(0, 0, DensityUtils.dp(6f), DensityUtils.dp(11f));
            textView.setCompoundDrawables(null, null, drawable, null);
        }

        if (!TextUtils.isEmpty(entranceData.desc)) {
            TextView desc = weekEntrance.findViewById(R.id.bjn);
            // Only one tag style is converted. If desc holds red tags, the red branch runs and any
            // blue tags go to Html.fromHtml unchanged.
            if (entranceData.desc.contains("<red>")) {
                desc.setText(Html.fromHtml(entranceData.desc.replaceAll("<red>", "<font color='#FF5757'>").replaceAll("</red>", "</font>")));
            } else if (entranceData.desc.contains("<blue>")) {
                desc.setText(Html.fromHtml(entranceData.desc.replaceAll("<blue>", "<font color='#276FF0'>").replaceAll("</blue>", "</font>")));
            } else {
                desc.setText(entranceData.desc);
            }
        }

        String id = entranceData.id;
        // Read state is kept per entrance id under the "has_read_week" preference, so a new id
        // shows the NEW tag again.
        final boolean hasRead = SharedPrefUtils.getBoolean("has_read_week", id, false);
        TextView tag = weekEntrance.findViewById(R.id.ay6);
        if (!hasRead) {
            tag.setText("NEW");
            tag.setVisibility(VISIBLE);
            tag.setBackgroundResource(R.drawable.gz);
        } else {
            tag.setVisibility(GONE);
        }
        relativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link opens only for a logged-in user with a non-empty jumpUrl. Any other
                // case, including a logged-in user with an empty URL, starts the login screen
                // tagged "week_report", which onEventMainThread picks up after login.
                if (presenter.accountService.isLogin() && !TextUtils.isEmpty(entranceData.jumpUrl)) {
                    presenter.knbModuleManager.openLink(getContext(), entranceData.jumpUrl);
                    EventTracker.writeClickWithArgs("c_a1h5pav", "b_moviepro_b9u45vez_mc");
                    SharedPrefUtils.putBoolean("has_read_week", id, true);
                    tag.setVisibility(GONE);
                } else {
                    Intent intent = MovieProApplication.instance.createLoginIntent(host);
                    intent.putExtra("from_id", "week_report");
                    host.startActivity(intent);
                }

            }
        });
    }

    public void setRealBoxData(RealCinemaBoxResult boxData) {
        // A null result hides the whole section instead of leaving stale content in it.
        if (boxData == null) {
            contentLayout.setVisibility(GONE);
            return;
        }

        if (!TextUtils.isEmpty(boxData.message)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(boxData.message);
        } else {
            messageView.setVisibility(GONE);
        }
        contentLayout.setVisibility(View.VISIBLE);
        TextView title = (TextView) contentLayout.findViewById(R.id.op);
        title.setText(boxData.title);

        // updateInfo is written only when non-empty, so an empty value keeps the text from an
        // earlier result or from showBoxQuery.
        if (!TextUtils.isEmpty(boxData.updateInfo)) {
            TextView updateInfo = (TextView) contentLayout.findViewById(R.id.c_1);
            updateInfo.setText(boxData.updateInfo);
        }

        if (!ListUtils.isEmpty(boxData.boxList)) {
            int size = boxData.boxList.size();
            LinearLayout boxSection = (LinearLayout) contentLayout.findViewById(R.id.uv);
            boxSection.setVisibility(View.VISIBLE);
            // Box views are rebuilt when the entry count changes; otherwise only their texts are
            // refilled.
            if (boxViews.size() != size) {
                // removeAllViews also drops the dividers that addBoxViews placed between boxes.
                // Example: three entries and an empty boxViews produce three boxes and two
                // dividers, and a later three-entry result only refills texts.
                boxSection.removeAllViews();
                boxViews.clear();
                addBoxViews(boxSection, size);
            }
            fillBoxDates(boxData.boxList);
        } else {
            contentLayout.findViewById(R.id.uv).setVisibility(View.GONE);
        }

        if (!ListUtils.isEmpty(boxData.cinemaList)) {
            contentLayout.findViewById(R.id.b9b).setVisibility(View.VISIBLE);
            LinearLayout cinemaSection = (LinearLayout) contentLayout.findViewById(R.id.b91);
            int cinmeaSize = boxData.cinemaList.size();

            // Cinema rows are rebuilt when the row count changes, so it always matches cinemaList.
            if (cinemaSection.getChildCount() != cinmeaSize) {
                cinemaSection.removeAllViews();
                addCinemaViews(cinemaSection, cinmeaSize);
            }
            fillCinemaList(cinemaSection, boxData.cinemaList);
        } else {
            contentLayout.findViewById(R.id.b9b).setVisibility(View.GONE);
        }
    }

    /**
     * cinemaList must have at least list.getChildCount() entries; setRealBoxData rebuilds the
     * rows whenever the cinemaList size changes.
     */
    public final void fillCinemaList(LinearLayout list, List<BoxDate> cinemaList) {
        // Uses the aza view for the value, not the sn view that the box layout uses, because rows
        // and boxes are inflated from different layouts.
        for (int i = 0; i < list.getChildCount(); i++) {
            BoxDate item = cinemaList.get(i);
            View view = list.getChildAt(i);
            TextView name = (TextView) view.findViewById(R.id.title);
            TextView sn = (TextView) view.findViewById(R.id.aza);

            sn.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));

            name.setText(item.title);
            sn.setText(item.valueDesc);
        }
    }

    /**
     * Moves the date selector and clears the loading flag without starting a fetch.
     */
    public void setSelectedDate(CustomDate date) {
        dateSelector.setSelectedDate(date);
        presenter.setLoading(false);
    }

    @Override
    public void onSelected(SparseIntArray index) {
        MovieProUtils.saveSparseIntArray("browse_index", "bussiness_page_v1", index);
        if (boxListData == null || ListUtils.isEmpty(boxListData.list)) {
            return;
        }
        // This uses the index set just chosen, while setData reads the saved set back through
        // getBrowseIndex(0).
        adapter.setData(boxListData.list, adapter.filterIndexItems(index, boxListData.indexItems), boxListData.fixedHeader);
    }

    @Override
    public void setData(CinemaBusinessBoxListV1 data) {
        progressBar.setVisibility(View.GONE);
        // A null result or an empty list shows the empty state. The old boxListData is kept, so
        // hasMovieList can still report the previous data.
        if (data == null || ListUtils.isEmpty(data.list)) {
            showEmptyState();
        } else {
            this.boxListData = data;
            updateChart(data.list, data.indexItems);
            if (adapter != null) {
                // The adapter is created in initView, so this null check only matters if setData
                // runs before initView finishes.
                adapter.setData(data.list, adapter.filterIndexItems(adapter.getBrowseIndex(0), data.indexItems), data.fixedHeader);
            }
        }
        if (loadFinishCallback != null) {
            loadFinishCallback.onLoadFinished();
        }
    }

    private void onIndexClick(View v) {
        showIndexDialog();
    }

    private void onCustomPhotoClick(View v) {
        openCustomPhoto();
    }


    /**
     * Wired to emptyView only by showRetryView, and runs the same reset, load and poll sequence as
     * the sort toggle.
     */
    private void onRetryClick(View v) {
        startLoading();
        loadData(true);
        fetchData();
    }

    public void loadData(boolean isRefresh) {
        presenter.setLoading(isRefresh);
    }

    //展示指数选择框
    public final void showIndexDialog() {
        if (adapter != null && boxListData != null) {
            // Marks the presenter as loaded before the dialog opens.
            presenter.hasLoaded = true;
            BoxofficeGridDialog dialog = new BoxofficeGridDialog(host, adapter.getBrowseIndex(0), boxListData.indexItems, this, 1);
            dialog.refreshAdapter();
            dialog.show();
            EventTracker.writeClickWithArgs("c_a1h5pav", "b_moviepro_gbribj25_mc", "item", adapter.getBrowseIndex(0).toString(), "tab_id", 0);
        }
    }

    //打开自定义图张
    public final void openCustomPhoto() {
        // When not logged in, the login intent is tagged "costom_photo"; onEventMainThread matches
        // that exact string and calls refreshAfterLogin.
        if (presenter.accountService.isLogin()) {
            refreshAfterLogin();
        } else {
            Intent intent = MovieProApplication.instance.createLoginIntent(host);
            intent.putExtra("from_id", "costom_photo");
            host.startActivity(intent);
        }
    }

    public final void bindViews(View view) {
        contentLayout = (ConstraintLayout) view.findViewById(R.id.ka);
        emptyView = view.findViewById(R.id.a0v);
        dataLayout = (LinearLayout) view.findViewById(R.id.st);
        dateView = (SimpleDateView) view.findViewById(R.id.vb);
        lineChart = (MovieLineChart) view.findViewById(R.id.akd);
        messageView = (TextView) view.findViewById(R.id.c3v);
        // Method references route the two header clicks to showIndexDialog and openCustomPhoto.
        view.findViewById(R.id.c16).setOnClickListener(this::onIndexClick);
        view.findViewById(R.id.aip).setOnClickListener(this::onCustomPhotoClick);
    }

    /**
     * Stored only to be passed as the "lat" and "lon" extras when showBoxStatus opens the portrait
     * list.
     */
    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Builds the chart's screen rectangle from its on-screen position and measured size, so it
        // can be compared with the raw screen coordinates of the event.
        int[] pos = new int[2];
        lineChart.getLocationOnScreen(pos);

        int x = pos[0];
        int y = pos[1];

        Rect bounds = new Rect(x, y, x + lineChart.getMeasuredWidth(),
                y + lineChart.getMeasuredHeight());

        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();
        // A touch inside the chart stops the parent from intercepting, so horizontal drags on the
        // chart are not taken as page swipes. The event is still dispatched normally afterwards.
        if (bounds.contains(rawX, rawY) && getParent() != null) {
            //处理本身ViewPager与图表的滑动冲突
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Without a refresh, loading is marked only when no chart data has arrived yet. The adapter
     * title is rebound whenever rootView is set.
     */
    public void reload(boolean isRefresh) {
        if (isRefresh || movieList == null) {
            loadData(isRefresh);
        }
        if(rootView != null){
            refreshSelectedMovie();
        }
    }

    public final void refreshSelectedMovie() {
        // titleItem is null until the adapter has a title to show, so this skips the rebind in
        // that case.
        if (adapter != null && adapter.titleItem != null) {
            adapter.bindTitle(adapter.titleItem);
        }
    }

    @Override
    public void showError(Throwable e) {
        progressBar.setVisibility(View.GONE);
        // A RetrofitException whose kind is 1 gets the network-error view; every other error gets
        // the retry view, which can be tapped to reload.
        if (e instanceof RetrofitException && ((RetrofitException)e).kind == 1) {
            showNetworkError();
        } else {
            showRetryView();
        }
        if (loadFinishCallback != null) {
            loadFinishCallback.onLoadFinished();
        }
    }

    public final void showRetryView() {
        emptyView.setVisibility(VISIBLE);
        ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zu);
        ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.a0p));
        // Only the retry state shows this extra child and makes emptyView clickable; the empty and
        // network states leave both as they were.
        emptyView.findViewById(R.id.ba1).setVisibility(VISIBLE);
        dataLayout.setVisibility(View.GONE);
        emptyView.setOnClickListener(this::onRetryClick);
    }

    public final void initView() {
        //加上此设置!important
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View view = inflate(getContext(), R.layout.h_, this);

        bindViews(view);
        progressBar = (ProgressBar) findViewById(R.id.bas);

        setFillViewport(true);
        // Registers this view for onEventMainThread callbacks; unregisterEventBus must be called
        // to undo it.
        RxEventBus.getInstance().register(this);

        // The presenter must exist before the next lines, because dateSelector is the presenter's
        // dateView and the adapter is built from it.
        presenter = new CinemaBoxPresenter();
        presenter.attachView(this);
        marker = new BoxMarkerView(getContext(), R.layout.hm);
        ChartUtils.styleLineChart(lineChart, getResources(), host);
        lineChart.setMarkerLineOffsetY(DensityUtils.dp(8f));
        lineChart.setExtraTopOffset(70f);
        lineChart.setMarker(marker);
        lineChart.setMarkerMode(MovieLineChart.MarkerMode.CUSTOMTOP);
        dateSelector = presenter.dateView;
        dateSelector.setDateChangeListener(new DateRangeListener() {
            @Override
            public void onStartChanged(CustomDate left, boolean isCustomDate) {
                EventTracker.writeClickWithArgs("c_vjywotl", "b_moviepro_676q07yv_mc", "change_date", AnalyseUtils.getDateType(false, dateSelector.currentDate));
            }

            @Override
            public void onEndChanged(CustomDate right, boolean isCustomDate) {
                EventTracker.writeClickWithArgs("c_vjywotl", "b_moviepro_676q07yv_mc", "change_date", AnalyseUtils.getDateType(true, dateSelector.currentDate));
            }
        });
        dateView.showLabel = true;
        dateSelector.addDateView(dateView, null);
        dateSelector.setSelectListener(this);

        needRefresh = true;

        // Returning false lets the chart still handle the touch itself after it asks the parent
        // not to intercept.
        lineChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        EventTracker.writeViewWithArgs("c_a1h5pav", "b_moviepro_bvkh75zq_mv");

        lineChart.setParent(this);

        recyclerView = findViewById(R.id.v0);
        RecyclerViewUtils.setup(host, recyclerView);

        // The adapter shares the presenter's date selector, and its title binding comes from
        // rootView, the view passed to the constructor.
        adapter = new CinemaBusinessBoxAdapter(dateSelector, host, 0);
        recyclerView.setAdapter(adapter);

        TitleRecyclerBinding binding = TitleRecyclerBinding.bind(rootView);
        adapter.setBinding(binding);
        SaleSelectButton selectButton = contentLayout.findViewById(R.id.k4);
        // The toggle reports changes back to this view through onSelected(), onUnselected() and
        // onButtonClick().
        selectButton.updateState(true, true);
        selectButton.setListener(this);
    }

    @Override
    public void onSelected() {
        progressBar.setVisibility(View.VISIBLE);
        presenter.sortType = 0;
        startLoading();
        loadData(true);
        fetchData();
    }

    public void fetchData() {
        // Clears the presenter's error flag before polling starts again.
        presenter.hasError = false;
        presenter.startPolling(true);
    }

    public final void addBoxViews(LinearLayout layout, int num) {
        for (int i = 0; i < num; i++) {
            View box = View.inflate(getContext(), R.layout.qv, null);

            // A weight of 1 gives every box an equal share of the row width. The margin is set on
            // the same params object after addView, so it still applies when the layout first
            // runs.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            layout.addView(box, lp);
            if (i != 0) {
                lp.leftMargin = DensityUtils.dp(14f);
            }
            boxViews.add(box);

            View divider = new View(getContext());
            LinearLayout.LayoutParams dp = new LinearLayout.LayoutParams(DensityUtils.dp(1f), DensityUtils.dp(30f));
            dp.gravity = Gravity.CENTER_VERTICAL;
            divider.setBackgroundResource(R.color.jy);
            divider.setLayoutParams(dp);
            // A divider follows every box except the last, so num boxes get num - 1 dividers.
            if (i != num - 1) {
                layout.addView(divider);
            }
        }
    }

    public void onEventMainThread(CodeMessageEvent event) {
        // Only events with code 0 are handled. The message string names the action that triggered
        // the login, matching the from_id values set in setCinemaWeekReportEntrance and
        // openCustomPhoto.
        if (event.code == 0) {
            // Acts only when weekReportEntrance is set, which happens only once an entrance with
            // show = true has been received.
            if ("week_report".equals(event.message) && weekReportEntrance != null && !TextUtils.isEmpty(weekReportEntrance.jumpUrl)) {
                presenter.knbModuleManager.openLink(getContext(), weekReportEntrance.jumpUrl);
                // Repeats the click handler's effects after login: the NEW tag is hidden and the
                // entrance id is marked read in preferences.
                LinearLayout weekReportLayout = (LinearLayout) findViewById(R.id.ce4);
                if (weekReportLayout != null) {
                    TextView weekNewTag = weekReportLayout.findViewById(R.id.ay6);
                    if (weekNewTag != null) {
                        weekNewTag.setVisibility(GONE);
                    }
                }
                SharedPrefUtils.putBoolean("has_read_week", weekReportEntrance.id, true);
            } else if ("costom_photo".equals(event.message)) {
                refreshAfterLogin();
            }
        }
    }

    @Override
    public void showBoxRefresh() {
        // Shows a short toast when the presenter reports a box refresh.
        ToastUtils.showWithDuration(host, getResources().getString(R.string.aam), Toast.LENGTH_SHORT);
    }

    @Override
    public void showBoxDone(){

    }

    @Override
    public void showBoxLoadError(Throwable t) {
        // Hides the whole box section on a load error; setCinemaBoxData makes it visible again.
        contentLayout.setVisibility(GONE);
    }

    @Override
    public void showBoxQuery(String currentQuery) {
        // Writes into the same update-info view that setRealBoxData fills from updateInfo.
        TextView updateInfo = contentLayout.findViewById(R.id.c_1);
        updateInfo.setText(currentQuery);
    }

    public void refreshPresenter() {
        // Clears the presenter's reference to this view.
        presenter.clearViewRef();
    }

    public boolean hasMovieList() {
        // True only when the last successful setData held a non-empty list.
        return boxListData != null && !ListUtils.isEmpty(boxListData.list);
    }

    public int getListHeaderPos() {
        // Returns the recycler's top edge in screen coordinates.
        int[] ints = new int[2];
        recyclerView.getLocationOnScreen(ints);
        return ints[1];
    }

    @Override
    public View getScrollableView() {
        // Returns this view as the scrollable container for PullViewPager.
        return this;
    }

    public void startLoading() {
        // Resets the presenter's pending requests; called before each fresh load.
        presenter.resetRequests();
    }


    @Override
    public void onDateSelected(CustomDate start, boolean fromPicker) {
    }

    /**
     * Counterpart of the register call in initView.
     */
    public void unregisterEventBus() {
        RxEventBus.getInstance().unregister(this);
    }

    @Override
    public void onButtonClick() {

    }

    /**
     * The value is stored as the presenter's box type and later sent as the cinema id extra in
     * showBoxStatus.
     */
    public void setCinemaId(int cinemaId) {
        presenter.setBoxType(cinemaId);
    }

    /**
     * The value is stored as the presenter's filter and later sent as the "cinemaname" extra.
     */
    public void setCinemaName(String filter) {
        presenter.setFilter(filter);
    }

    /**
     * Replaces any earlier callback; pass null to stop the notifications from setData and
     * showError.
     */
    public void setLoadFinishCallBack(LoadFinishCallback loadFinishCallback){
        this.loadFinishCallback = loadFinishCallback;
    }
}
