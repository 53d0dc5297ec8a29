/*
 * Shows one cinema's detail page: a header with its name and hall and seat counts, two tabs
 * switching between a business-data view and a movie box-office view, and an overlay that repeats
 * the tabs and a column header over the scrolling page. The cinema id goes from newInstance's
 * arguments into the presenter in onActivityCreated. The CinemaInfo the presenter supplies arrives
 * through setData and showInfo, which then selects the current tab. Tab 0 asks the presenter for
 * business data, and showBusinessData and showError pass the result or a null to businessView.
 * Date-picker events, the notice and share menu items and the share bitmap all work from the same
 * state: currentTab, cinemaInfo and detailView.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.events.common.DateSelectEvent;
import com.sankuai.moviepro.model.entities.CinemaCompBox;
import com.sankuai.moviepro.model.entities.CinemaInfo;
import com.sankuai.moviepro.model.entities.CustomDate;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaDetailPresenter;
import com.sankuai.moviepro.mvp.views.CinemaDetailView;
import com.sankuai.moviepro.share.helper.ShareHelper;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.utils.analytics.Analytics;
import com.sankuai.moviepro.utils.analytics.AnalyticsParams;
import com.sankuai.moviepro.utils.image.ImageUtils;
import com.sankuai.moviepro.views.activities.CinemaInfoActivity;
import com.sankuai.moviepro.views.activities.ProgressControl;
import com.sankuai.moviepro.views.base.PullToRefreshFragment;

import java.util.Calendar;

public class CinemaDetailFragment extends PullToRefreshFragment implements View.OnClickListener, CinemaDetailView, ProgressControl {
    /**
     * These name the two tab indexes, but selectTab, updateTabSelection and the click handlers
     * compare against the literals 0 and 1.
     */
    public final int businessTabIndex = 0;
    public final int movieTabIndex = 1;

    /**
     * Set by createContentView. createShareBitmap renders this view and returns null while it is
     * still unset.
     */
    private View detailView;
    /**
     * Held so onDestroyView can remove the listener instance registered in onViewCreated.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    ShareHelper shareHelper;

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void setData(Object o) {
        showInfo((CinemaInfo) o);
    }

    /**
     * The id is stored under "cinemaId", and onActivityCreated reads it back with the same key, so
     * the two keys must match.
     */
    public static CinemaDetailFragment newInstance(int cinemaId) {
        CinemaDetailFragment cinemaDetailFragment = new CinemaDetailFragment();
        Bundle args = new Bundle();
        args.putInt("cinemaId", cinemaId);
        cinemaDetailFragment.setArguments(args);

        return cinemaDetailFragment;
    }

    public int cinemaId;
    @Bind(R.id.cinema_title)
    TextView tvName;
    @Bind(R.id.cinema_content)
    TextView tvContent;
    @Bind(R.id.businessTab)
    LinearLayout businessTab;
    @Bind(R.id.movieTab)
    LinearLayout movieBoxTab;
    @Bind(R.id.businessView)
    CinemaBusinessView businessView;
    @Bind(R.id.movieView)
    CinemaMovieView movieView;
    @Bind(R.id.real_tab)
    LinearLayout realTab;


    /**
     * These overlay views are built by hand in onCreateView rather than bound, so the binder's
     * unbind does not clear them.
     */
    LinearLayout layerView;
    LinearLayout businessLayerTab;
    LinearLayout movieLayerTab;
    LinearLayout columnHeaderLayer;
    TextView columnNameText;
    TextView columnLabelText;

    /**
     * currentTab is the tab on show, 0 for business and anything else for movies. lastTab is the
     * tab selectTab last applied, and -1 means none, so the next selectTab call always runs.
     */
    public int currentTab = 0;
    public int lastTab = -1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance.
        cinemaId = getArguments().getInt("cinemaId");
        ((CinemaDetailPresenter) getPresenter()).setCinemaId(cinemaId);
        setRefreshing(true);
    }

    private int initialTab = 0;
    CinemaInfo cinemaInfo;
    boolean noticeChecked;

    @Override
    protected View createContentView() {
        // The scroll view is passed only for layout params (attach is false); the view is returned
        // to the caller and kept for share rendering.
        detailView = getBaseActivity().inflater.inflate(R.layout.cinema_detail, (ViewGroup) pullToRefresh.getRefreshableView(), false);
        return detailView;
    }

    public CinemaDetailPresenter buildPresenter() {
        return new CinemaDetailPresenter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is cast to FrameLayout so the overlay can be stacked over the scrolling
        // content. The overlay starts GONE, and its two tabs send clicks to this fragment's
        // onClick.
        FrameLayout root = (FrameLayout) super.onCreateView(inflater, container, savedInstanceState);
        layerView = (LinearLayout) inflater.inflate(R.layout.cinema_detail_layer, container, false);
        layerView.setVisibility(View.GONE);
        businessLayerTab = (LinearLayout) layerView.findViewById(R.id.layer_businessTab);
        movieLayerTab = (LinearLayout) layerView.findViewById(R.id.layer_movieTab);
        businessLayerTab.setOnClickListener(this);
        movieLayerTab.setOnClickListener(this);
        ((TextView) businessLayerTab.findViewById(R.id.item_text)).setText(getString(R.string.business_data));
        ((TextView) movieLayerTab.findViewById(R.id.item_text)).setText(getString(R.string.movie_box));

        columnHeaderLayer = (LinearLayout) layerView.findViewById(R.id.layer_adapter);
        columnNameText = (TextView) columnHeaderLayer.findViewById(R.id.tv_name);
        columnLabelText = (TextView) columnHeaderLayer.findViewById(R.id.tv_label);

        // It is added last, so it is drawn above the content, full width and only as tall as its
        // own content.
        root.addView(layerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) businessTab.findViewById(R.id.item_text)).setText(getString(R.string.business_data));
        ((TextView) movieBoxTab.findViewById(R.id.item_text)).setText(getString(R.string.movie_box));
        ((CinemaDetailPresenter) getPresenter()).setForceRefresh(false);
        ((ScrollView) pullToRefresh.getRefreshableView()).setFillViewport(true);
        movieView.setContext(getBaseActivity());
        movieView.setControlProgress(this);
        businessView.setContext(getBaseActivity());
        businessView.setCinemaId(cinemaId);

        scrollListener = new CinemaScrollListener(this);
        view.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    private int[] columnIds = {R.id.tv_column1,
            R.id.tv_column2, R.id.tv_column3, R.id.tv_column4};

    @Override
    protected void resetSelection() {
        super.resetSelection();
        lastTab = -1;
    }

    @Override
    public boolean isRefreshable() {
        return false;
    }

    /**
     * A null info shows state 3 and leaves the tabs alone. Otherwise the counts line shows both
     * labels, separated by two spaces, when hallNum and seatsNum are both non-empty, shows just
     * one when only one is set, and is hidden when neither is. selectTab(currentTab) then runs; on
     * the first load lastTab is -1, so tab 0 is shown and its data requested.
     */
    public void showInfo(CinemaInfo info) {
        super.setData(info);
        if (info == null) {
            showState(3);
        } else {
            cinemaInfo = info;
            tvName.setText(info.cinemaName);
            tvContent.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(info.hallNum) && !TextUtils.isEmpty(info.seatsNum)) {
                tvContent.setText("影厅数：" + info.hallNum + "  座位数：" + info.seatsNum);
            } else if (!TextUtils.isEmpty(info.hallNum) && TextUtils.isEmpty(info.seatsNum)) {
                tvContent.setText("影厅数：" + info.hallNum);
            } else if (TextUtils.isEmpty(info.hallNum) && !TextUtils.isEmpty(info.seatsNum)) {
                tvContent.setText("座位数：" + info.seatsNum);
            } else {
                tvContent.setVisibility(View.GONE);
            }
            selectTab(currentTab);
        }
    }


    @OnClick(R.id.info_layout)
    public void infoClick() {
        Analytics.track(null, "影院详情页", "点击影院信息");
        Intent intent = new Intent(getBaseActivity(), CinemaInfoActivity.class);
        // cinemaInfo stays null until showInfo has received a non-null info, so an earlier click
        // sends a null extra.
        intent.putExtra("info", cinemaInfo);
        getBaseActivity().startActivity(intent);
    }

    @OnClick(R.id.businessTab)
    public void busTabClick() {
        selectTab(0);
    }

    @OnClick(R.id.movieTab)
    public void movieTabClick() {
        selectTab(1);
    }

    /**
     * Nothing happens when position equals lastTab. Tab 0 shows businessView and asks the
     * presenter for business data. Any other position shows movieView and calls onColumnSelected
     * with cinemaId. Each switch sends an analytics event, flips the selected state and divider
     * lines of the in-page tabs, and then copies the choice to the overlay tabs.
     */
    public void selectTab(int position) {
        if (lastTab != position) {
            lastTab = position;
            currentTab = position;
            if (currentTab == 0) {
                Analytics.track("经营数据", "影院详情页", "点击页面内tab");
                businessView.setVisibility(View.VISIBLE);
                movieView.setVisibility(View.GONE);
                businessTab.setSelected(true);
                movieBoxTab.setSelected(false);
                businessTab.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
                movieBoxTab.findViewById(R.id.divider_line).setVisibility(View.GONE);
                ((CinemaDetailPresenter) getPresenter()).loadBusinessData();
            } else {
                Analytics.track("影片票房", "影院详情页", "点击页面内tab");
                businessView.setVisibility(View.GONE);
                movieView.setVisibility(View.VISIBLE);
                businessTab.setSelected(false);
                movieBoxTab.setSelected(true);
                businessTab.findViewById(R.id.divider_line).setVisibility(View.GONE);
                movieBoxTab.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
                movieView.onColumnSelected(cinemaId);
            }
            updateTabSelection();
        }
    }

    /**
     * This mirrors currentTab onto the overlay tabs and keeps them in step with the in-page tabs
     * after every real switch.
     */
    public void updateTabSelection() {
        if (currentTab == 0) {
            businessLayerTab.setSelected(true);
            movieLayerTab.setSelected(false);
            businessLayerTab.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
            movieLayerTab.findViewById(R.id.divider_line).setVisibility(View.GONE);
        } else {
            businessLayerTab.setSelected(false);
            movieLayerTab.setSelected(true);
            businessLayerTab.findViewById(R.id.divider_line).setVisibility(View.GONE);
            movieLayerTab.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The value is 50dp in pixels plus the status bar height, fixed when the fragment is
     * constructed. At 3x density with a 75px status bar it is 150 + 75 = 225px.
     */
    final int headerHeight = DisplayUtils.dpToPx(50.0F) + DisplayUtils.getStatusBarHeight();

    /**
     * This fills the overlay's column header for the visible tab: a name column, then one label
     * for each selected column of businessView or movieView.
     */
    public void updateColumnHeaders() {
        columnLabelText.setVisibility(View.GONE);

        String[] columns;
        SparseIntArray checkedIndexes;
        if (currentTab == 0) {
            columnNameText.setText("日期");
            int range = businessView.presenter.getDate().getType();
            // A business date range of type 4 takes its labels from business_column_order; every
            // other type uses business_column_list.
            if (range == 4) {
                columns = getResources().getStringArray(R.array.business_column_order);
            } else {
                columns = getResources().getStringArray(R.array.business_column_list);
            }
            checkedIndexes = businessView.getSelectedArray();
        } else {
            checkedIndexes = movieView.getSelectedArray();
            columns = getResources().getStringArray(R.array.movie_column_list);
            columnNameText.setText("片名");
        }
        columnNameText.setTextColor(getResources().getColor(R.color.hex_666666));
        // hide the trailing column headers, then show one per selected column
        for (int i = checkedIndexes.size() - 1; i < columnIds.length; i++) {
            layerView.findViewById(columnIds[i]).setVisibility(View.GONE);
        }
        for (int i = 0; i < checkedIndexes.size(); i++) {
            layerView.findViewById(columnIds[i]).setVisibility(View.VISIBLE);
        }
        // Labels are written only when at most four columns are selected, which matches the four
        // ids in columnIds.
        int option = checkedIndexes.size();
        if (option <= 4) {
            for (int i = 0; i < option; i++) {
                final TextView defaultText = (TextView) layerView.findViewById(columnIds[i]);
                // checkedIndexes maps display slot i to an index into columns, so if slot 0 holds
                // 2, the first header shows columns[2].
                String name = columns[checkedIndexes.get(i)];
                // In a name longer than four characters, the characters from index 4 up to but not
                // including the last one are drawn at 10dp. For a 7-character name, indexes 4 and
                // 5 shrink, while 0 to 3 and 6 keep their size.
                if (name.length() > 4) {
                    SpannableString sp = new SpannableString(name);
                    sp.setSpan(new AbsoluteSizeSpan(10, true), 4,
                            name.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    defaultText.setText(sp);
                } else {
                    defaultText.setText(name);
                }
            }
        }
    }

    @Override
    public void showBusinessData(CinemaCompBox compBox) {
        businessView.setCompData(compBox);
        businessView.onDateRangeChanged(cinemaId , null , null);
    }

    @Override
    public void showError(Throwable e) {
        // On error businessView gets null data and goes through the same onDateRangeChanged call
        // as on success.
        businessView.setCompData(null);
        businessView.onDateRangeChanged(cinemaId , null , null);
    }

    @Override
    public void onDestroyView() {
        // The listener is removed only while a view still exists, but the field is cleared in
        // either case.
        if (scrollListener != null && getView() != null) {
            getView().getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        scrollListener = null;
        super.onDestroyView();
        if (businessView != null) {
            businessView.loadData();
        }
        if (movieView != null) {
            movieView.loadData();
        }
    }

    @Override
    protected int getContentType() {
        return 1;
    }

    /**
     * Type 9 sets businessView's date and sends the range analytics. Type 10 shows the loading
     * dialog before movieView gets its date, and sends the start-date analytics. Any other type is
     * ignored.
     */
    public void onEventMainThread(DateSelectEvent event) {
        if (event.getType() == 9) {
            businessView.setSelectedDate(event.getDate());
            Analytics.track(formatDateRange(event.getDate()) , "影院详情页_经营数据_日期控件页" , "选择日期");
        } else if (event.getType() == 10) {
            showProgress();
            movieView.setSelectedDate(event.getDate());
            Analytics.track(formatStartDate(event.getDate()) , "影院详情页_影片票房_日期控件页", "选择日期");
        }
    }

    /**
     * This returns null when the date has no start calendar, and otherwise the formatted start
     * date.
     */
    private String formatStartDate(CustomDate date) {
        Calendar calendarStart = date.getStartCalendar();
        if (calendarStart == null) {
            return null;
        }
        String dateStart = DateUtils.formatDate(calendarStart.getTimeInMillis());
        return dateStart;
    }

    /**
     * This builds an analytics string with a "type" and a "date". Date types 4 to 7 map to types 1
     * to 4: type 4 uses a day range, type 5 adds week-of-year numbers to both ends, type 6 uses
     * months and type 7 uses years. Any other type adds no "type" and an empty "date". It returns
     * null only when there is no start calendar.
     */
    private String formatDateRange(CustomDate date) {
        Calendar calendarStart = date.getStartCalendar();
        if (calendarStart == null) {
            return null;
        }
        Calendar calendarEnd = date.getEndCalendar();
        int startYear = calendarStart.get(Calendar.YEAR);
        // The WEEK_OF_YEAR values follow the calendar's first-day-of-week and minimal-days
        // settings.
        int startWeek = calendarStart.get(Calendar.WEEK_OF_YEAR);

        int endYear = calendarEnd.get(Calendar.YEAR);
        int endWeek = calendarEnd.get(Calendar.WEEK_OF_YEAR);

        AnalyticsParams analyticsParams = new AnalyticsParams();

        StringBuilder stringBuilder = new StringBuilder();
        switch (date.getType()) {
            case 4:
                analyticsParams.put("type", 1);
                stringBuilder.append(DateUtils.formatDate(calendarStart.getTimeInMillis()))
                        .append("——")
                        .append(DateUtils.formatDate(calendarEnd.getTimeInMillis()));
                break;
            case 5:
                analyticsParams.put("type", 2);
                stringBuilder.append(DateUtils.formatDate(calendarStart.getTimeInMillis()))
                        .append("第" + startWeek + "周")
                        .append("——")
                        .append(DateUtils.formatDate(calendarEnd.getTimeInMillis()))
                        .append("第" + endWeek + "周");
                break;
            case 6:
                analyticsParams.put("type", 3);
                stringBuilder.append(DateUtils.formatMonth(calendarStart.getTimeInMillis()))
                        .append("——")
                        .append(DateUtils.formatMonth(calendarEnd.getTimeInMillis()));
                break;
            case 7:
                analyticsParams.put("type", 4);
                stringBuilder.append(startYear).append("——").append(endYear);
                break;
        }
        analyticsParams.put("date", stringBuilder.toString());
        return analyticsParams.toString();
    }

    /**
     * A click on an overlay tab switches tabs the same way as the in-page tabs. The column header
     * is then shown when the list header position is above realTab's height plus headerHeight.
     * With realTab at 120px and headerHeight at 225px, a position of 300 refreshes and shows the
     * header, and 400 hides it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layer_businessTab:
                busTabClick();
                break;
            case R.id.layer_movieTab:
                movieTabClick();
                break;
        }
        int listColumnPos = currentTab == 0 ?
                businessView.getListHeaderPos() : movieView.getListHeaderPos();
        if (listColumnPos < realTab.getHeight() + headerHeight) {
            updateColumnHeaders();
            columnHeaderLayer.setVisibility(View.VISIBLE);
        } else {
            columnHeaderLayer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        // The null cancel listener means cancelling the dialog triggers no callback here.
        showLoading((DialogInterface.OnCancelListener) null);
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.share_actions, menu);
        final MenuItem noticeItem = menu.findItem(R.id.action_notice);
        // The notice item's initial state comes from the presenter, and updateNotice applies it to
        // the item before the click handler is attached.
        noticeChecked = ((CinemaDetailPresenter) presenter).isNoticeOn();
        ((CinemaDetailPresenter) presenter).updateNotice(noticeChecked , noticeItem);
        MenuItemCompat.getActionView(noticeItem).setOnClickListener(new RealScrollChangedListener(this , noticeItem));

        MenuItem shareButton = menu.findItem(R.id.action_share);
        MenuItemCompat.getActionView(shareButton).setOnClickListener(new RealScrollCallback(this));
        super.onCreateOptionsMenu(menu, inflater);
        // The notice guide is posted 200 ms later on the Handler of the thread creating the menu,
        // after super has finished the menu.
        new Handler().postDelayed(() -> showNoticeGuide(noticeItem), 200L);
    }

    private void showNoticeGuide(MenuItem noticeItem) {
        // The guide is shown only when canShowNoticeGuide returns false.
        if (!((CinemaDetailPresenter) presenter).canShowNoticeGuide(getBaseActivity())) {
            ((CinemaDetailPresenter) presenter).showGuide(MenuItemCompat.getActionView(noticeItem) , getBaseActivity());
        }
    }

    /**
     * This renders detailView to a bitmap and composes it with the QR-code share layout and the
     * cinema detail title, and returns null while detailView is unset.
     */
    final Bitmap createShareBitmap() {
        Bitmap shareBitmap = null;
        if (detailView != null) {
            shareBitmap = ImageUtils.viewToBitmap(detailView);
            shareBitmap = ImageUtils.composeShareImage(getContext(),
                    shareBitmap, R.layout.layout_qrcode_share, getResources().getString(R.string.cinema_detail));
        }
        return shareBitmap;
    }

    @Override
    protected boolean isShareEnabled() {
        return true;
    }

    @Override
    protected String getAnalyticsParams() {
        // For cinema 42 this gives "cinemaid=42". The value is 0 until onActivityCreated has read
        // the argument.
        return "cinemaid=" + cinemaId;
    }
}
