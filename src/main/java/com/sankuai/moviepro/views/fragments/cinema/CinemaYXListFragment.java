/*
 * Displays a list of CommonBoxModel rows loaded by CinemaBoxListPresenter2, with a date strip and
 * a filter title block in a list header and a second copy of both floating over the list. User
 * input such as a date, a sort option, a region from the city list or the sale toggle goes to the
 * presenter, which answers through showBoxList, showError, showConfigList, showDateRange or
 * showMarketing. The views are built in onCreateView and onViewCreated. showConfigList must run
 * before the sale toggles, tab labels or city events are used, because it fills titleSaleButton,
 * floatingSaleButton, titleTabText and floatingTabText. scrollOffset decides when the floating
 * copies show, and pull-to-refresh locks swiping in the parent pager.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.DrawableTextView;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaInitConfig;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxList;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxModel;
import com.sankuai.moviepro.model.entities.cinemabox.ContentList;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaBoxListPresenter2;
import com.sankuai.moviepro.mvp.views.cinema.CommonBoxView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PullHeader;
import com.sankuai.moviepro.pull.indicator.PullIndicator;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.adapter.cinema.CinemaIndexRow;
import com.sankuai.moviepro.views.adapter.cinema.CommonBoxAdapter2;
import com.sankuai.moviepro.views.block.cinema.CinemaFollowTitleBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailEmailBlock;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.view.AScheduleDateView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Fragment for the box-office list page. Most members come in pairs: a header copy that scrolls
 * with the list and a floating copy pinned on top of it. Each pair is updated together so that
 * both show the same date, labels and toggle state.
 */
public class CinemaYXListFragment extends PageRcFragment<CommonBoxModel, CinemaBoxListPresenter2> implements View.OnClickListener, CommonBoxView, DateSelectionListener, SaleSelectButton.ToggleListener{
    /**
     * Shared by every method below. When PatchProxy.isSupport reports a redirect for a method, the
     * call is sent through PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public AScheduleDateView scheduleDateView;
    public CinemaIndexRow indexView;
    public CommonBoxAdapter2 commonBoxAdapter;
    public FrameLayout contentLayout;
    public View headerView;
    /**
     * False until the first onResume after onCreate. That resume makes the empty view visible and
     * clears the presenter's loading flag once.
     */
    public boolean headerLoaded;
    public RecyclerView boxRecyclerView;
    /**
     * The presenter's date controller, taken over in initDateScheduler. It drives both
     * scheduleDateView and floatingDateView.
     */
    public CalendarDateController dateScheduler;
    public TextView titleText;
    public CinemaFollowTitleBlock titleBlock;
    public DrawableTextView floatingTabText;
    public DrawableTextView titleTabText;
    public TextView floatingTitleText;
    public CinemaFollowTitleBlock floatingTitleBlock;
    public LinearLayout headerContainer;
    public AScheduleDateView floatingDateView;
    /**
     * Created once, by the first showBoxList that finds it null. Later calls see it set and skip
     * the empty-view install and scroll-listener setup.
     */
    public View emptyView4;
    /**
     * Wall-clock millis of the last onStop. It stays 0 until the first stop, so the first onResume
     * never triggers the stale-data reload.
     */
    public long lastStopTime;
    public View headerTopView;
    /**
     * Sum of every dy the list has scrolled since the last showBoxList. It is reset to 0 there and
     * in onViewCreated, together with the jump back to position 0.
     */
    public int scrollOffset;
    public LinearLayout headerBottomLayout;
    /**
     * Display text of the last sort option picked in the popup. It is passed back to
     * showConditionPopup so the popup can show the current choice.
     */
    public String selectedCity;
    public SaleSelectButton titleSaleButton;
    public SaleSelectButton floatingSaleButton;
    public boolean isCreated;

    public CinemaYXListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8149721)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8149721);
        } else {
            // Set to true by onCreate.
            isCreated = false;
        }
    }

    /**
     * Retry handler behind the error view made in onCreate. It restarts loading and then shows the
     * loading hint inside contentLayout.
     */
    private void onRetryClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 6271944)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 6271944);
            return;
        }
        onRetry();
        viewHelper.showHintInLayout(this.contentLayout);
    }

    @Override
    public void onButtonClick() {
    }

    /**
     * Sale toggle switched off. If the header button is still selected it is cleared, otherwise
     * the floating one is. Then titleSaleButton's resulting state is sent to the presenter as the
     * exclude flag. Both buttons must already be set by showConfigList.
     */
    @Override
    public void onUnselected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1004572)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1004572);
            return;
        }
        viewHelper.showHintInLayout(this.contentLayout);
        if (titleSaleButton.button.isSelected())
            titleSaleButton.button.setSelected(false);
        else floatingSaleButton.button.setSelected(false);
        presenter.setExcludeFlag(titleSaleButton.button.isSelected());
        // Reports the toggle's new state for item 3 to CinemaFollowTitleBlock's tracking.
        CinemaFollowTitleBlock.reportPositiveStatus(3, false);
    }

    /**
     * Wires item 1 (region) and item 0 (sort) of a title block. It is called for both blocks from
     * showConfigList. The parameter shadows the titleBlock field, so the field is reached through
     * CinemaYXListFragment.this.
     */
    public final void bindTitleBlock(CinemaFollowTitleBlock titleBlock) {
        if (PatchProxy.isSupport(new Object[]{titleBlock}, this, changeQuickRedirect, 10289523)) {
            PatchProxy.accessDispatch(new Object[]{titleBlock}, this, changeQuickRedirect, 10289523);
            return;
        }
        if (titleBlock != null) {
            titleBlock.setSaleSelectListener(this);
            titleBlock.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Falls back to the clicked view's context when the fragment is detached and
                    // getActivity returns null.
                    Context context = getActivity();
                    if (context == null) {
                        context = v.getContext();
                    }
                    intent.setClass(context, CityListActivity.class);
                    //城市默认值
                    if (presenter != null && presenter.typeId != null && presenter.typeId != 0) {
                        intent.putExtra("city_type", 1);
                    } else {
                        intent.putExtra("city_type", 3);
                    }
                    if (presenter != null) {
                        intent.putExtra("city_name", presenter.getRegionName());
                        intent.putExtra("city_id", presenter.getCinemaId());
                        intent.putExtra("province_code", presenter.typeId);
                    }
                    // The city list reports its pick back through a RecordDataEvent. That event is
                    // accepted here only when its cityId equals this page value, 10.
                    intent.putExtra("page", 10);
                    startActivity(intent);
                }
            }, 1);
            titleBlock.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup opens from the block that was clicked. On selection, the text is
                    // mirrored to the item-0 view of both blocks, so the header and floating
                    // labels stay equal.
                    titleBlock.showConditionPopup(v, new CinemaOptionListView.ContentSelectListener() {
                        @Override
                        public void onContentSelected(int tabIndex, String displayText, String dialogText, String requestText) {
                            try {
                                selectedCity = displayText;
                                DrawableTextView flt = (DrawableTextView) floatingTitleBlock.getItemViewMap().get(tabIndex);
                                DrawableTextView tt = (DrawableTextView) CinemaYXListFragment.this.titleBlock.getItemViewMap().get(tabIndex);
                                if (flt != null) {
                                    flt.setText(displayText);
                                }
                                if (tt != null) {
                                    tt.setText(displayText);
                                }
                                viewHelper.showHintInLayout(contentLayout);
                                // requestText must be a decimal integer. If it is not, the labels
                                // and loading hint are already updated, but no sort request or
                                // click event is sent.
                                presenter.setSortType(Integer.parseInt(requestText), titleSaleButton.button.isSelected());
                                EventTracker.writeClickWithArgs("c_lvbgd5a", "b_moviepro_awzgho3a_mc", "item", displayText);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }, selectedCity);
                }
            }, 0);
        }
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public void onReset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3624850)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3624850);
            return;
        }
        // Marketing events are requested again only when the controller has none yet. Then the
        // date chooser opens on the host activity.
        if (dateScheduler != null && ListUtils.isEmpty(dateScheduler.getScheduleList())) {
            presenter.loadMarketingEvents();
        }
        presenter.openDateChooser(getHostActivity());
        EventTracker.writeClickWithArgs("c_lvbgd5a", "b_8UOuq");
    }

    @Override
    public CinemaBoxListPresenter2 createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16041339)) {
            return (CinemaBoxListPresenter2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16041339);
        }
        return new CinemaBoxListPresenter2(getActivity());
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public String getFragmentName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9711341)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9711341);
        }
        return "c_lvbgd5a";
    }

    @Override
    public boolean shouldAutoLoad() {
        return false;
    }

    /**
     * Keeps a typed reference to the adapter in commonBoxAdapter, because notifyOnLayout and
     * showBoxList need CommonBoxAdapter2 methods.
     */
    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13781006)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13781006);
        }
        commonBoxAdapter = new CommonBoxAdapter2();
        return commonBoxAdapter;
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14322241)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14322241);
        }
        return R.layout.aek;
    }

    /**
     * Left empty on purpose. Rows arrive through showBoxList, which calls super.setData itself.
     */
    @Override
    public void setData(List<CommonBoxModel> list) {
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds the view the adapter shows when there are no rows. It turns on the hint text and
     * gives the disclaimer block the inherited knbManager.
     */
    public final View createEmptyView(ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, 6601208)) {
            return (View) PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, 6601208);
        }
        emptyView4 = LayoutInflater.from(getContext()).inflate(R.layout.m4, parent, false);
        emptyView4.findViewById(R.id.a5m).setVisibility(View.VISIBLE);
        ((TextView) emptyView4.findViewById(R.id.a5m)).setText(getString(R.string.hw));
        ((MovieDetailEmailBlock) emptyView4.findViewById(R.id.a0r)).setDisclaimer(knbManager);
        return emptyView4;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1118251)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1118251);
            return;
        }
        super.onResume();
        // Runs on the first resume only. headerLoaded keeps later resumes from showing the empty
        // view again.
        if (!headerLoaded) {
            View emptyView = getEmptyView();
            if (emptyView != null)
                emptyView.setVisibility(View.VISIBLE);
            getPresenter().setLoading(false);
            headerLoaded = true;
        }
        // reload when coming back after at least 30 minutes
        long now = DateUtils.getCurrentMillis();
        // 30 * 60 * 1000 = 1,800,000 ms. Example: a stop at T followed by a resume at T +
        // 1,900,000 resets the presenter and reloads, while a resume at T + 1,000,000 keeps the
        // current data.
        if (lastStopTime > 0 && now - lastStopTime >= 30 * 60 * 1000) {
            presenter.reset();
            onRetry();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3893951)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3893951);
            return;
        }
        super.onStop();
        // Read by onResume to measure how long the page was away.
        lastStopTime = DateUtils.getCurrentMillis();
    }

    public final View createHeaderView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5126814)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5126814);
        }
        // Inflated without a parent so that the adapter, which adds it as a header, decides its
        // layout params.
        headerView = LayoutInflater.from(getHostActivity()).inflate(R.layout.ok, null);
        scheduleDateView = headerView.findViewById(R.id.vb);
        ((TextView) headerView.findViewById(R.id.title)).setText("\u9662\u7ebf\u7968\u623f\u6392\u884c");
        headerTopView = headerView.findViewById(R.id.aka);
        headerBottomLayout = headerView.findViewById(R.id.apd);
        titleBlock = headerView.findViewById(R.id.bgk);
        titleText = (TextView) headerView.findViewById(R.id.c6m);
        titleText.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_light.otf"));
        // The listener is registered before the header is laid out, so the first pass over the
        // measured header refreshes the adapter.
        notifyOnLayout(headerView);
        return headerView;
    }

    /**
     * Runs from onViewCreated, after both scheduleDateView (from createHeaderView) and
     * floatingDateView (from onCreateView) exist. If either is still null, that date view would
     * not be registered.
     */
    public final void initDateScheduler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16699748)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16699748);
            return;
        }
        dateScheduler = presenter.dateView;
        dateScheduler.rangeSize = 60;
        dateScheduler.addDateView(scheduleDateView, scheduleDateView);
        dateScheduler.addDateView(floatingDateView, floatingDateView);
        dateScheduler.crossMonthEnabled = true;
        // Date picks come back to onDateSelected. The range listener below only records tracking
        // events, one for each edge of the range.
        dateScheduler.setSelectListener(this);
        dateScheduler.setDateChangeListener(new DateRangeListener() {
            @Override
            public void onStartChanged(CustomDate customDate, boolean isDatePicked) {
                EventTracker.writeClickWithArgs("c_lvbgd5a", "b_moviepro_676q07yv_mc", "change_date", AnalyseUtils.getDateType(false, customDate));
            }

            @Override
            public void onEndChanged(CustomDate customDate, boolean isDatePicked) {
                EventTracker.writeClickWithArgs("c_lvbgd5a", "b_moviepro_676q07yv_mc", "change_date", AnalyseUtils.getDateType(true, customDate));
            }
        });
    }

    public final void notifyOnLayout(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, 15729807)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, 15729807);
            return;
        }
        // The listener removes itself, so the adapter is refreshed exactly once, after the first
        // layout of rootView. commonBoxAdapter must already exist by then.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                commonBoxAdapter.notifyDataSetChanged();
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Overlays a second header on the fragment's root FrameLayout, above the list. The container
     * holds the date view and a 34 dp title block, both GONE until scrolling shows them.
     * showBoxList later appends the index row under them.
     */
    public final void addFloatingHeader(FrameLayout rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, 5649017)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, 5649017);
            return;
        }
        Context context = getContext();
        if (context == null) {
            context = rootView.getContext();
        }
        floatingDateView = new AScheduleDateView(context);
        floatingTitleText = floatingDateView.findViewById(R.id.c6m);
        floatingTitleText.setTypeface(FontUtils.getTypeface(context, "fonts/maoyanheiti_light.otf"));
        floatingDateView.setVisibility(View.GONE);
        floatingTitleBlock = new CinemaFollowTitleBlock(context);
        floatingTitleBlock.setBackgroundColor(context.getResources().getColor(R.color.kw));
        floatingTitleBlock.setVisibility(View.GONE);
        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.addView(floatingDateView);
        headerContainer.addView(floatingTitleBlock, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(34.0F)));
        rootView.addView(headerContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 11682883)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 11682883);
            return;
        }
        super.onCreate(savedInstanceState);
        isCreated = true;
        headerLoaded = false;
        // Replaces the base error view with one whose click retries through onRetryClick.
        viewHelper.errorView = viewHelper.createBackgroundView(v -> onRetryClick(v));
        viewHelper.emptyIcon = R.drawable.zw;
        viewHelper.emptyText = MovieProApplication.getAppContext().getString(R.string.ol);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 8517195)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 8517195);
        }
        // The base class inflates the layout from getLayoutId. A null root skips the list setup
        // and floating header, and null is returned.
        FrameLayout rootView = (FrameLayout) super.onCreateView(inflater, container, savedInstanceState);
        if (rootView != null) {
            boxRecyclerView = rootView.findViewById(R.id.bdg);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
            boxRecyclerView.setLayoutManager(mLinearLayoutManager);
            // This must happen here, before onViewCreated runs initDateScheduler, which registers
            // floatingDateView.
            addFloatingHeader(rootView);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        layoutParams.rightMargin = DensityUtils.dp2px(10.0F);
        layoutParams.bottomMargin = DensityUtils.dp2px(10.0F);
        return rootView;
    }

    /**
     * Drops the empty-view header when the adapter has any header. emptyView4 stays set, so
     * showBoxList does not build it again.
     */
    public void removeEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6674049)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6674049);
            return;
        }
        if (emptyView4 != null && adapter.getHeaderLayoutCount() > 0) {
            adapter.removeHeaderView(emptyView4);
        }
    }

    /**
     * Writes the same text into both title views and makes them visible again after showError hid
     * them.
     */
    public void setTitleText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, 708686)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, 708686);
            return;
        }
        if (titleText != null) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(text);
        }
        if (floatingTitleText != null) {
            floatingTitleText.setVisibility(View.VISIBLE);
            floatingTitleText.setText(text);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 4854024)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 4854024);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The header is added before initDateScheduler, because scheduleDateView only exists once
        // createHeaderView has run. setHeaderAndEmpty keeps the header on screen even when the
        // list is empty.
        adapter.addHeaderView(createHeaderView());
        adapter.setHeaderAndEmpty(true);
        presenter.reset();
        scrollOffset = 0;
        initDateScheduler();
        // Ties refresh state to the parent pager. Swiping is turned off when a refresh begins and
        // turned on again when it completes or the header resets.
        ptrFrameLayout.addPtrUIHandler(
                new PullHeader() {
                    @Override
                    public void onPullBack(PtrFrame ptrFrame) {

                    }

                    @Override
                    public void onPulling(PtrFrame ptrFrame, boolean b, byte b1, PullIndicator pullIndicator) {

                    }

                    @Override
                    public void onStartPull(PtrFrame ptrFrame) {

                    }

                    @Override
                    public void onReset(PtrFrame ptrFrame) {
                        onRefreshStateChanged(true);
                    }

                    @Override
                    public void onRefreshBegin(PtrFrame ptrFrame) {
                        setPullRefreshing(true);
                        onRefreshStateChanged(false);
                    }

                    @Override
                    public void onRefreshComplete(PtrFrame ptrFrame) {
                        setPullRefreshing(false);
                        onRefreshStateChanged(true);
                    }
                });
        // Loads the dates that have marketing events. They arrive in showMarketing and are handed
        // to dateScheduler.
        presenter.loadMarketingEvents();
    }

    /**
     * Passes the refresh state to both title blocks so that the header and floating copies match.
     */
    public final void setPullRefreshing(boolean refreshing) {
        if (PatchProxy.isSupport(new Object[]{new Byte(refreshing ? (byte) 1 : 0)}, this, changeQuickRedirect, 5420684)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(refreshing ? (byte) 1 : 0)}, this, changeQuickRedirect, 5420684);
            return;
        }
        titleBlock.setPullRefreshing(refreshing);
        floatingTitleBlock.setPullRefreshing(refreshing);
    }

    @Override
    public void onRefreshStateChanged(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, this, changeQuickRedirect, 5518829)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, this, changeQuickRedirect, 5518829);
            return;
        }
        // Only a ModuleCinemaFragment parent is affected. Under any other parent, refresh changes
        // nothing outside this fragment.
        Fragment fragment = getParentFragment();
        if (fragment instanceof ModuleCinemaFragment) {
            ((ModuleCinemaFragment) fragment).viewPager.setUserInputEnabled(enabled);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : 0)}, this, changeQuickRedirect, 10698084)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : 0)}, this, changeQuickRedirect, 10698084);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Event from the date chooser. Only events whose index is 15 are acted on. For any dateType
     * other than 27, the controller's scheduleIndex is cleared to -1 first.
     */
    public void onEventMainThread(DateCell dateChooseEvent) {
        if (PatchProxy.isSupport(new Object[]{dateChooseEvent}, this, changeQuickRedirect, 5658954)) {
            PatchProxy.accessDispatch(new Object[]{dateChooseEvent}, this, changeQuickRedirect, 5658954);
            return;
        }
        if (dateChooseEvent.index == 15) {
            CustomDate customDate = dateChooseEvent.date;
            if (customDate.dateType != 27) {
                dateScheduler.scheduleIndex = -1;
            }
            // The presenter is reset before the new date is shown and applied, so the next load
            // starts from a clean state for that date.
            presenter.reset();
            dateScheduler.setSelectedDate(customDate);
            presenter.applyDate(customDate);
        }
    }

    /**
     * Result from the city list opened in bindTitleBlock. It sets the region filter and writes the
     * city name on both item-1 labels, which showConfigList must already have filled.
     */
    public void onEventMainThread(RecordDataEvent cityEvent) {
        if (PatchProxy.isSupport(new Object[]{cityEvent}, this, changeQuickRedirect, 957799)) {
            PatchProxy.accessDispatch(new Object[]{cityEvent}, this, changeQuickRedirect, 957799);
            return;
        }
        // page 10 is the city list opened from this fragment
        if (cityEvent.cityId == 10) {
            viewHelper.showHintInLayout(this.contentLayout);
            presenter.setRegionFilter(cityEvent.type, cityEvent.id, cityEvent.name, cityEvent.provinceId);
            titleTabText.setText(cityEvent.name);
            floatingTabText.setText(cityEvent.name);
            EventTracker.writeClickWithArgs("c_sff5f9l", "b_moviepro_awr7sr0b_mc", "item", cityEvent.name);
        }
    }

    @Override
    public void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 16248326)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 16248326);
            return;
        }
        super.bindViews(view);
        // contentLayout is where every loading hint in this fragment is shown.
        contentLayout = view.findViewById(R.id.bde);
    }

    /**
     * Shows a newly loaded list. Floating views are hidden and the list jumps to position 0,
     * matching scrollOffset set back to 0. Rows go to both the typed adapter and the base class.
     */
    @Override
    public void showBoxList(CommonBoxList commonBoxList) {
        if (PatchProxy.isSupport(new Object[]{commonBoxList}, this, changeQuickRedirect, 12725959)) {
            PatchProxy.accessDispatch(new Object[]{commonBoxList}, this, changeQuickRedirect, 12725959);
            return;
        }
        scrollOffset = 0;
        viewHelper.hideHint();
        View emptyView = getEmptyView();
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
        if (floatingDateView != null) {
            floatingDateView.setVisibility(View.GONE);
        }
        if (floatingTitleBlock != null) {
            floatingTitleBlock.setVisibility(View.GONE);
        }
        if (indexView != null) {
            indexView.setVisibility(View.GONE);
        }
        boxRecyclerView.scrollToPosition(0);
        commonBoxAdapter.setBoxList(commonBoxList);
        super.setData(commonBoxList.list);
        // The index row is created once and placed under the floating title block. Later lists
        // only rebind its names.
        if (indexView != null) {
            indexView.bindNames(commonBoxList.indexItems, indexView.getContext().getString(R.string.i0));
        } else {
            Context context = getContext();
            if (context == null) {
                context = boxRecyclerView.getContext();
            }
            indexView = new CinemaIndexRow(context).setItems(commonBoxList.indexItems, context.getString(R.string.i0));
            indexView.setVisibility(View.GONE);
            headerContainer.addView(indexView);
        }
        // Everything below runs once, on the first list that arrives while emptyView4 is null, so
        // only one scroll listener is ever added.
        if (emptyView4 != null) return;
        adapter.setEmptyView(createEmptyView((ViewGroup) boxRecyclerView.getParent()));
        // Installing the empty view empties the adapter (PtrBaseAdapter.setEmptyView), so the rows
        // are set again.
        adapter.setNewData(commonBoxList.list);
        final int[] bounds = new int[2];
        // Posted so the header heights are read after layout. bounds[1] is the height of the
        // header's top part plus its bottom part.
        headerView.post(new Runnable() {
            @Override
            public void run() {
                bounds[0] = scheduleDateView.getMeasuredHeight();
                bounds[1] = headerTopView.getMeasuredHeight() + headerBottomLayout.getMeasuredHeight();
                boxRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                        scrollOffset += dy;
                        // Example with bounds[1] = 120: after scrolling 50 px the floating date
                        // shows but the title stays hidden. At 130 px the title block and index
                        // row appear. Back at 0 everything is hidden.
                        floatingDateView.setVisibility(scrollOffset <= 0 ? View.GONE : View.VISIBLE);
                        // the floating title follows once the header's title area has scrolled away
                        boolean titleFollow = floatingDateView.getVisibility() == View.VISIBLE && scrollOffset >= bounds[1];
                        // Until the floating block and index row exist, only the floating date
                        // view follows the scroll.
                        if (floatingTitleBlock == null || indexView == null) return;
                        floatingTitleBlock.setVisibility(titleFollow ? View.VISIBLE : View.GONE);
                        indexView.setVisibility(titleFollow ? View.VISIBLE : View.GONE);
                    }
                });
            }
        });
    }

    @Override
    public void showMarketing(AllDateMarketingEvent result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, 10464948)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, 10464948);
            return;
        }
        // A null result, an empty year list or no controller leaves the existing schedule
        // untouched. Otherwise every year's scheduleList is joined, in year order, into one list.
        if (result != null && dateScheduler != null && !ListUtils.isEmpty(result.all)) {
            ArrayList<ScheduleVO> scheduleVOs = new ArrayList<>();
            for (AllDateMarketingEvent.YearScheduleVO year : result.all) scheduleVOs.addAll(year.scheduleList);
            dateScheduler.setScheduleList(scheduleVOs);
        }
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 4450375)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 4450375);
            return;
        }
        // Clears the loading hint, the empty view, both titles and the empty-view header. Then the
        // base class shows its error view.
        viewHelper.hideHint();
        View emptyView = getEmptyView();
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
        if (titleText != null) {
            titleText.setVisibility(View.GONE);
        }
        if (floatingTitleText != null) {
            floatingTitleText.setVisibility(View.GONE);
        }
        removeEmptyView();
        super.showError(e);
    }

    /**
     * Date picked in either date view. The presenter is reset, the hint is shown and the loading
     * flag is cleared before the date is applied, so the request for the new date is not blocked.
     */
    @Override
    public void onDateSelected(final CustomDate date, boolean isFirstSelected) {
        if (PatchProxy.isSupport(new Object[]{date, new Byte(isFirstSelected ? (byte) 1 : 0)}, this, changeQuickRedirect, 12968261)) {
            PatchProxy.accessDispatch(new Object[]{date, new Byte(isFirstSelected ? (byte) 1 : 0)}, this, changeQuickRedirect, 12968261);
            return;
        }
        presenter.reset();
        viewHelper.showHintInLayout(this.contentLayout);
        presenter.setLoading(false);
        presenter.applyDate(date);
    }

    @Override
    public void showDateRange(String s, String s1) {
        if (PatchProxy.isSupport(new Object[]{s, s1}, this, changeQuickRedirect, 5175078)) {
            PatchProxy.accessDispatch(new Object[]{s, s1}, this, changeQuickRedirect, 5175078);
            return;
        }
        // Both date views show the same rewritten text.
        setTitleText(s);
        // replace the last "/" segment of the date text with s1
        if (dateScheduler.currentDate.dateType == 0 && !TextUtils.isEmpty(scheduleDateView.dateText) && !TextUtils.isEmpty(s1)) {
            // Example: dateText "A/B" with s1 "C" splits to [A, B], keeps "A", then appends "/C",
            // which gives "A/C". This only runs for dateType 0 when both strings are non-empty.
            String[] parts = scheduleDateView.dateText.split("/");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < parts.length - 1; i++)
                sb.append(parts[i]);
            sb.append('/');
            sb.append(s1);
            scheduleDateView.setData(0, sb.toString(), "", "");
            floatingDateView.setData(0, sb.toString(), "", "");
        }
    }

    /**
     * Receives the filter configuration. Both title blocks get the same list and the same
     * listeners. The item-1 labels and both sale buttons that other handlers use are cached here.
     */
    @Override
    public void showConfigList(List<CinemaInitConfig> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 5627562)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 5627562);
            return;
        }
        viewHelper.hideHint();
        titleBlock.setData(list);
        floatingTitleBlock.setData(list);
        bindTitleBlock(floatingTitleBlock);
        bindTitleBlock(titleBlock);
        floatingTabText = (DrawableTextView) floatingTitleBlock.getItemViewMap().get(1);
        titleTabText = (DrawableTextView) titleBlock.getItemViewMap().get(1);
        floatingSaleButton = floatingTitleBlock.getSaleSelectButton();
        titleSaleButton = titleBlock.getSaleSelectButton();
        // Item 0 of the floating block carries its CinemaInitConfig as a tag. Its default entries
        // set the first sort order.
        TextView tv = (DrawableTextView) floatingTitleBlock.getItemViewMap().get(0);
        if (tv != null) {
            CinemaInitConfig config = (CinemaInitConfig) tv.getTag();
            // With no sort options, the empty view is hidden.
            if (ListUtils.isEmpty(config.contentList)) {
                View emptyView = getEmptyView();
                if (emptyView != null)
                    emptyView.setVisibility(View.GONE);
            }
            // Each entry marked default is applied in list order. A non-numeric requestValue is
            // printed and skipped.
            for (ContentList content : config.contentList)
                if (content.isDefault)
                    try {
                        presenter.setSortType(Integer.parseInt(content.requestValue), titleSaleButton.button.isSelected());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
        }
    }

    /**
     * Sale toggle switched on. If the header button is already selected the floating one is
     * selected too, otherwise the header one is. Then titleSaleButton's state goes to the
     * presenter as the exclude flag.
     */
    @Override
    public void onSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11142464)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11142464);
            return;
        }
        viewHelper.showHintInLayout(this.contentLayout);
        if (titleSaleButton.button.isSelected())
            floatingSaleButton.button.setSelected(true);
        else titleSaleButton.button.setSelected(true);
        presenter.setExcludeFlag(titleSaleButton.button.isSelected());
        CinemaFollowTitleBlock.reportPositiveStatus(3, true);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4865770)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4865770);
            return;
        }
        super.onPause();
    }

}
