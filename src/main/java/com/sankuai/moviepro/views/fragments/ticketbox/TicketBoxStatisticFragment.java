/*
 * Shows one day's box-office list under a header that holds a date bar, a summary block (total,
 * unit, date label, tips), a first-use guide and an optional guess banner. The presenter, cast
 * from the base field, owns the current date and box type. Pull gestures and picked-date events
 * move that date and ask the presenter to load. setData then pushes the result into
 * StatisticAdapter and rebuilds the summary. onPause records the time and date so onResume can
 * return to today and reload after half an hour away, and createShareBitmap renders the list with
 * a QR code.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.movie.recyclerviewlib.adapter.RecyclerAdapterBase;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerItemType;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.image.ImageSizeHelper;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.events.date.DateSelectEvent;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.ticketbox.TicketBoxStatisticPresenter;
import com.sankuai.moviepro.mvp.views.ticketbox.TicketBoxStatisticView;
import com.sankuai.moviepro.model.entities.CustomBoxList;
import com.sankuai.moviepro.model.entities.CustomDate;
import com.sankuai.moviepro.model.entities.GuessBox;
import com.sankuai.moviepro.model.entities.NormalBox;
import com.sankuai.moviepro.model.entities.RealTimeBoxList;
import com.sankuai.moviepro.utils.CollectionUtils;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.utils.MovieIntentHelper;
import com.sankuai.moviepro.utils.analytics.Analytics;
import com.sankuai.moviepro.utils.image.ImageUrls;
import com.sankuai.moviepro.utils.image.ImageUtils;
import com.sankuai.moviepro.views.activities.TicketBoxTrendActivity;
import com.sankuai.moviepro.views.adapter.ticketbox.StatisticAdapter;
import com.sankuai.moviepro.views.base.PullToRefreshRcFragment;
import com.sankuai.moviepro.views.custom_views.DateView;
import com.sankuai.moviepro.views.custom_views.ColumnSelectDialog;
import com.sankuai.moviepro.views.custom_views.OnDateSelectedListener;
import com.sankuai.moviepro.views.custom_views.DateChangeListener;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

public class TicketBoxStatisticFragment extends PullToRefreshRcFragment implements View.OnClickListener, TicketBoxStatisticView, OnDateSelectedListener, DateChangeListener {

    private DateView dateView;
    /**
     * The pattern "0" prints a whole number with no decimals, using DecimalFormat's default
     * half-even rounding: 1234.5 becomes "1234" and 1235.5 becomes "1236". It is used only for box
     * types other than 0.
     */
    private DecimalFormat numberFormat = new DecimalFormat("0");
    private TextView currentDateText;
    private TextView largeCapText;
    private TextView unitText;
    private TextView tipsText;
    private View tipsIcon;
    private TextView dateLabelText;
    private View trendClickView;
    private View moreIndicatorView;
    private FrameLayout guideLayout;
    private View closeGuideView;
    private View trendResultView;
    /**
     * Despite the name, this is written in onPause and is 0 until the first pause, so the first
     * onResume never triggers the half-hour refresh.
     */
    private long lastResumeTime;
    /**
     * This is the presenter's date at the moment of the last pause; onResume compares it with
     * today.
     */
    private long startDateMillis;
    private StatisticAdapter statisticAdapter;
    /**
     * This is recomputed from 0 on each createShareBitmap call; each float dimension added with +=
     * is narrowed back to int at that step.
     */
    private int shareContentHeight = 0;
    /**
     * This is read in onCreate, before onCreateView builds the header, because refreshGuessBanner
     * and createStatisticAdapter both use it as the base header height.
     */
    private int headerDateViewHeight;
    /**
     * This stays null until setGuessBox receives a non-null value; a later null never clears it.
     */
    private GuessBox guessBox;
    private ImageView guessBanner;

    @Override
    protected RecyclerItemType createAdapter() {
        return createStatisticAdapter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // getDimensionPixelOffset truncates to an int, so this can differ by a pixel from the
        // float getDimension that createShareBitmap uses.
        headerDateViewHeight = getResources().getDimensionPixelOffset(R.dimen.date_view_height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The header is added after super.onCreateView, which must already have set up the
        // recycler view and statisticAdapter, because createHeaderView calls refreshGuessBanner,
        // and that uses the adapter.
        getRecyclerView().addHeaderView(createHeaderView());
        return view;
    }

    private void bindSummary() {
        // With no rows, the whole summary block is hidden and none of the texts or listeners below
        // are touched.
        if (CollectionUtils.isEmpty(statisticAdapter.getData())) {
            trendResultView.setVisibility(View.GONE);
            return;
        }
        trendResultView.setVisibility(View.VISIBLE);
        currentDateText.setText(((TicketBoxStatisticPresenter) presenter).getDateText());
        String capText;
        // For type 0 the total's own string form is shown as is, while every other type is rounded
        // to a whole number by numberFormat.
        if (((TicketBoxStatisticPresenter) presenter).getBoxType() != 0) {
            capText = numberFormat.format(statisticAdapter.totalBox);
        } else {
            capText = String.valueOf(statisticAdapter.totalBox);
        }
        largeCapText.setText(capText);
        // Type 3 is labelled 亿 (hundred million) and all other types 万 (ten thousand); the number
        // itself is not rescaled here.
        unitText.setText(((TicketBoxStatisticPresenter) presenter).getBoxType() == 3 ? "亿" : "万");
        tipsText.setText(statisticAdapter.getTipsText());
        // The presell and normal states set the same views (date label, colours, trend entry, tips
        // icon), so whichever one runs fully overwrites the other's look.
        if (((TicketBoxStatisticPresenter) presenter).isPresell()) {
            bindPresellState();
        } else {
            bindNormalState();
        }
        // The listeners are set again on every bind; this repeats harmlessly because they are
        // always this fragment.
        trendClickView.setOnClickListener(this);
        moreIndicatorView.setOnClickListener(this);
        tipsText.setOnClickListener(this);
    }

    private void bindNormalState() {
        // The label is worked out by the presenter from the adapter's boxDate. An empty result
        // hides both the label and the tips icon.
        String relativeDate = ((TicketBoxStatisticPresenter) presenter).getDateLabel(statisticAdapter.boxDate);
        if (TextUtils.isEmpty(relativeDate)) {
            dateLabelText.setVisibility(View.GONE);
            tipsIcon.setVisibility(View.GONE);
        } else {
            dateLabelText.setVisibility(View.VISIBLE);
            dateLabelText.setBackgroundResource(R.drawable.shape_solid_rectangle_red);
            dateLabelText.setText(relativeDate);
            // The tips icon appears only when the label is exactly "今天" (today); any other
            // relative label hides it.
            tipsIcon.setVisibility("今天".equals(relativeDate) ? View.VISIBLE : View.GONE);
        }
        largeCapText.setTextColor(getResources().getColor(R.color.hex_ff5300));
        unitText.setTextColor(getResources().getColor(R.color.hex_ff5300));
        // The trend entry is hidden for box type 4 and shown for every other type.
        trendClickView.setVisibility(((TicketBoxStatisticPresenter) presenter).getBoxType() != 4 ? View.VISIBLE : View.GONE);
    }

    private void bindPresellState() {
        dateLabelText.setVisibility(View.VISIBLE);
        dateLabelText.setText(getString(R.string.presell));
        dateLabelText.setBackgroundResource(R.drawable.shape_solid_rectangle_orange);
        largeCapText.setTextColor(getResources().getColor(R.color.hex_ff9900));
        unitText.setTextColor(getResources().getColor(R.color.hex_ff9900));
        // Presell data has no trend or tips entry, so both are always hidden in this state.
        trendClickView.setVisibility(View.GONE);
        tipsIcon.setVisibility(View.GONE);
    }

    /**
     * The capture height is built from dimension values rather than measured views: two date-bar
     * heights, plus the trend bar, plus one item height per row of view type 1, plus the banner if
     * visible. For example, 12 adapter rows with 2 non-type-1 rows give 10 item heights.
     */
    public Bitmap createShareBitmap() {
        shareContentHeight = 0;
        int footerCount = 0;
        int itemCount = statisticAdapter.getItemCount();
        // 统计普通条目以外的行数
        for (int i = 0; i < itemCount; i++) {
            int itemViewType = statisticAdapter.getItemViewType(i);
            // Every view type other than 1 is counted here and excluded from the item-height sum
            // below.
            if (itemViewType != 1) {
                footerCount++;
            }
        }
        // 加上日期栏和趋势栏高度
        shareContentHeight += getResources().getDimension(R.dimen.date_view_height) * 2 + getResources().getDimension(R.dimen.box_trend_height);
        shareContentHeight += getResources().getDimension(R.dimen.box_item_height) * (statisticAdapter.getItemCount() - footerCount);
        // The banner adds height only while it is actually visible, matching refreshGuessBanner's
        // show/hide rule.
        if (guessBanner.getVisibility() == View.VISIBLE) {
            shareContentHeight += getResources().getDimension(R.dimen.guess_banner_height);
        }
        // The recycler view is drawn at full screen width and the computed height on a white
        // background, and the QR-code layout and title are then added to that image.
        Bitmap temp = ImageUtils.createViewBitmap(getRecyclerView(), DisplayUtils.getScreenWidth(), shareContentHeight, R.color.white);
        return ImageUtils.addQrCode(getActivity(), temp, R.layout.layout_qrcode_share, getResources().getString(R.string.ticket_box_statistic));
    }

    @Override
    public void onResume() {
        super.onResume();
        long currentTimeMillis = DateUtils.getCurrentTime();
        // 离开半小时以上后回到当日页面时刷新
        if (lastResumeTime > 0 && currentTimeMillis - lastResumeTime >= 1800000L && ((TicketBoxStatisticPresenter) presenter).getBoxType() == 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startDateMillis);
            Calendar today = DateUtils.getToday();
            // Only the day of month is compared, so a stored date whose day number equals today's
            // keeps its date and is simply reloaded.
            if (calendar.get(Calendar.DAY_OF_MONTH) != today.get(Calendar.DAY_OF_MONTH)) {
                ((TicketBoxStatisticPresenter) presenter).resetToToday();
                // The date bar is updated after resetToToday so that it shows the presenter's new
                // critical and current dates.
                dateView.setCriticalDate(((TicketBoxStatisticPresenter) presenter).getCriticalDate());
                dateView.setCurrentDate(((TicketBoxStatisticPresenter) presenter).getCurrentDate());
            }
            // The reload runs whenever the time condition holds, whether or not the date was
            // reset.
            refreshData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        lastResumeTime = DateUtils.getCurrentTime();
        // This date is saved together with the pause time so that onResume can tell whether the
        // user left on an earlier day.
        startDateMillis = ((TicketBoxStatisticPresenter) presenter).getDateMillis();
    }

    protected RecyclerAdapterBase createStatisticAdapter() {
        // The adapter is kept in a field because the summary, share and click code all read it
        // directly. The initial header height leaves out the banner until refreshGuessBanner adds
        // it.
        statisticAdapter = new StatisticAdapter(getBaseActivity(), (TicketBoxStatisticPresenter) presenter);
        statisticAdapter.setHeaderHeight(headerDateViewHeight);
        return statisticAdapter;
    }

    private View createHeaderView() {
        // Inflating with a null parent means the layout root's layout_ attributes are not applied;
        // the recycler's addHeaderView places the header.
        View header = LayoutInflater.from(getBaseActivity()).inflate(R.layout.header_boxoffice, null);
        dateView = (DateView) header.findViewById(R.id.date_view);
        guessBanner = (ImageView) header.findViewById(R.id.iv_guess_ticketbox);
        dateView.setOnDateClickListener(this);
        dateView.setCriticalDate(((TicketBoxStatisticPresenter) presenter).getCriticalDate());
        dateView.setCurrentDate(((TicketBoxStatisticPresenter) presenter).getCurrentDate());
        dateView.setCalendarTextModel(true);
        currentDateText = (TextView) header.findViewById(R.id.tv_date_current);
        largeCapText = (TextView) header.findViewById(R.id.tv_large_cap);
        unitText = (TextView) header.findViewById(R.id.tv_unit);
        tipsText = (TextView) header.findViewById(R.id.tv_tips);
        tipsIcon = header.findViewById(R.id.iv_tips);
        tipsIcon.setOnClickListener(this);
        trendClickView = header.findViewById(R.id.tv_trend_click);
        moreIndicatorView = header.findViewById(R.id.tv_more_indicant);
        dateLabelText = (TextView) header.findViewById(R.id.tv_date_label);
        guideLayout = (FrameLayout) header.findViewById(R.id.fl_guid);
        closeGuideView = header.findViewById(R.id.iv_close);
        closeGuideView.setOnClickListener(this);
        // The guide starts visible unless the presenter reports that it was already shown;
        // hideGuide records that.
        guideLayout.setVisibility(((TicketBoxStatisticPresenter) presenter).isGuideShown(getActivity()) ? View.GONE : View.VISIBLE);
        trendResultView = header.findViewById(R.id.ll_trend_result);
        // The summary stays hidden until bindSummary finds rows.
        trendResultView.setVisibility(View.GONE);
        // While no guess data has arrived, this hides the banner, keeps the header at date-bar
        // height and puts the guide 40dp from the top.
        refreshGuessBanner();
        return header;
    }

    @Override
    protected List<NormalBox> extractList(Object data) {
        // Anything that is not a RealTimeBoxList is cast to CustomBoxList, so any other type
        // throws ClassCastException.
        return data instanceof RealTimeBoxList ? ((RealTimeBoxList) data).getData() : ((CustomBoxList) data).getData();
    }

    public TicketBoxStatisticPresenter newPresenter() {
        return new TicketBoxStatisticPresenter();
    }

    @Override
    public void onRefresh() {
        // Pulling down steps the presenter one date back, syncs the date bar and redraws the list
        // before switchDate(true) starts the load.
        showProgress();
        ((TicketBoxStatisticPresenter) presenter).moveToPreviousDate();
        dateView.setCurrentDate(((TicketBoxStatisticPresenter) presenter).getCurrentDate());
        statisticAdapter.notifyDataSetChanged();
        ((TicketBoxStatisticPresenter) presenter).switchDate(true);
    }

    @Override
    public void onLoadMore() {
        // This mirrors onRefresh but steps forward and calls switchDate(false); isLoadMoreEnabled
        // returns false in this fragment.
        showProgress();
        ((TicketBoxStatisticPresenter) presenter).moveToNextDate();
        dateView.setCurrentDate(((TicketBoxStatisticPresenter) presenter).getCurrentDate());
        statisticAdapter.notifyDataSetChanged();
        ((TicketBoxStatisticPresenter) presenter).switchDate(false);
    }

    @Override
    public void onRetry() {
        ((TicketBoxStatisticPresenter) presenter).openCalendar(getBaseActivity());
        if (guideLayout.getVisibility() == View.VISIBLE) {
            hideGuide();
        }
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        // The adapter's box type must be set before its data, so that rows are bound with the
        // right type. Type 0 resets it rather than passing 0.
        if (((TicketBoxStatisticPresenter) presenter).getBoxType() == 0) {
            statisticAdapter.resetBoxType();
        } else {
            statisticAdapter.setBoxType(((TicketBoxStatisticPresenter) presenter).getBoxType());
        }
        statisticAdapter.setData(data);
        // bindSummary reads the adapter's new data and totals, so it has to run after
        // statisticAdapter.setData.
        bindSummary();
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // The summary is hidden on error so that totals from an earlier load are not left on
        // screen.
        trendResultView.setVisibility(View.GONE);
    }

    @Override
    public void onTypeChanged(SparseIntArray map) {
        // The column map comes from ColumnSelectDialog. It is applied and redrawn before being
        // saved through the presenter.
        statisticAdapter.columnMap = map;
        statisticAdapter.notifyDataSetChanged();
        ((TicketBoxStatisticPresenter) presenter).saveColumns(map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_item_root:
                Object tag = v.getTag();
                // Item rows carry their NormalBox as the view tag. A movie id of 0 opens no detail
                // page and records no click.
                NormalBox normalBox = (NormalBox) tag;
                if (normalBox.getMovieId() != 0) {
                    startActivity(MovieIntentHelper.getMovieDetailIntent(getActivity(), String.valueOf(normalBox.getMovieId()), normalBox.getMovieName(), null));
                    statisticAdapter.trackMovieClick(normalBox.getMovieId(), normalBox.getMovieName());
                }
                break;
            case R.id.tv_more_indicant:
                // The dialog is given this fragment as its listener, so a confirmed choice comes
                // back through onTypeChanged.
                new ColumnSelectDialog(getActivity(), statisticAdapter.columnMap, statisticAdapter.columnTitles, this).show();
                if (presenter != null) {
                    // The logged value is the box type plus one, so type 0 is logged as "1".
                    Analytics.logEvent(null, statisticAdapter.getPageName(), "点击更多指标", String.valueOf(((TicketBoxStatisticPresenter) presenter).getBoxType() + 1));
                }
                break;
            case R.id.tv_trend_click:
                CustomDate trendDate = ((TicketBoxStatisticPresenter) presenter).getCurrentDate();
                Intent intent = new Intent();
                intent.setClass(getActivity(), TicketBoxTrendActivity.class);
                // The extras use the keys "date" (start of the current date in millis) and "type",
                // the same keys TicketBoxTrendFragment.newInstance stores.
                intent.putExtra("date", trendDate.getStartCalendar().getTimeInMillis());
                intent.putExtra("type", ((TicketBoxStatisticPresenter) presenter).getBoxType());
                startActivity(intent);
                statisticAdapter.trackTrendClick();
                break;
            case R.id.iv_tips:
                statisticAdapter.showTips(v);
                break;
            case R.id.iv_close:
                hideGuide();
                break;
            default:
                break;
        }
    }

    private void hideGuide() {
        ((TicketBoxStatisticPresenter) presenter).markGuideShown(getActivity());
        guideLayout.setVisibility(View.GONE);
    }

    @Override
    public void setGuessBox(GuessBox guessBox) {
        // A null box is ignored, so the banner keeps whatever state it last had.
        if (guessBox != null) {
            this.guessBox = guessBox;
            refreshGuessBanner();
        }
    }

    @Override
    public void onDateShown() {
        // The date bar's arrows are hidden while a date is shown and restored by onDateHidden.
        dateView.hideArrows();
    }

    @Override
    public void onDateHidden() {
        dateView.showArrows();
    }

    private void refreshGuessBanner() {
        if (guessBox == null) {
            guessBanner.setVisibility(View.GONE);
            statisticAdapter.setHeaderHeight(headerDateViewHeight);
            setGuideTopMargin(40);
            return;
        }

        boolean show = guessBox.isShow();
        String imgUrl = guessBox.getImgUrl();
        String pageUrl = guessBox.getPageUrl();
        // The banner needs both the show flag and a non-empty page URL; an empty image URL alone
        // does not hide it.
        if (!show || TextUtils.isEmpty(pageUrl)) {
            guessBanner.setVisibility(View.GONE);
            statisticAdapter.setHeaderHeight(headerDateViewHeight);
            setGuideTopMargin(40);
        } else {
            guessBanner.setVisibility(View.VISIBLE);
            guessBanner.setOnClickListener(new GuessBannerClickListener(this, pageUrl));
            // The same pixel height sizes the image request and extends the header. For example, a
            // 100px date bar and a 200px banner give a 300px header height.
            int height = getResources().getDimensionPixelOffset(R.dimen.guess_banner_height);
            String sizeUrl = ImageSizeHelper.getSizeParam(AppConfig.IMAGE_SIZE_KEY, height);
            getBaseActivity().imageLoader.load(guessBanner, ImageUrls.buildUrl(imgUrl, sizeUrl));
            statisticAdapter.setHeaderHeight(height + headerDateViewHeight);
            // The guide is moved down from 40dp to 115dp so that it sits below the visible banner.
            setGuideTopMargin(115);
        }
        // Every path notifies the adapter, because the header height it was given may have
        // changed.
        statisticAdapter.notifyDataSetChanged();
    }

    private void setGuideTopMargin(int dpValue) {
        // The cast requires the guide's parent in header_boxoffice to be a FrameLayout; otherwise
        // it throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) guideLayout.getLayoutParams();
        params.topMargin = DisplayUtils.dp2px(dpValue);
        guideLayout.setLayoutParams(params);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true registers this fragment with the event bus so that onEventMainThread
        // receives DateSelectEvent.
        return true;
    }

    @Override
    protected int getLoadMode() {
        return 1;
    }

    public void onEventMainThread(DateSelectEvent event) {
        // Only type 0 events are handled here; events of any other type leave the date unchanged.
        if (event.getType() == 0) {
            CustomDate date = event.getDate();
            ((TicketBoxStatisticPresenter) presenter).setCurrentDate(date);
            dateView.setCurrentDate(((TicketBoxStatisticPresenter) presenter).getCurrentDate());
            showProgress();
            ((TicketBoxStatisticPresenter) presenter).loadData(false);
            ((TicketBoxStatisticPresenter) presenter).trackDateChange(date);
            // Picking a date whose type is not 0 hides the date bar's arrows.
            if (date.getType() != 0) {
                onDateShown();
            }
        }
    }

}
