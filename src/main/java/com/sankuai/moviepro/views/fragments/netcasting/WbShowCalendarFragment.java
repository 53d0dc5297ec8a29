/*
 * Shows a date-grouped list of upcoming titles driven by a MovieCalendarPresenter. Above the list
 * sit a horizontal day strip, a month picker dialog and optional platform tabs. Presenter results
 * arrive through the MovieCalendarView callbacks (showCalendar, setData, addData, showCounts,
 * showError), which update the strip, the list and the dialog. User actions flow back through
 * onCalendarSelected, updateSelectedDate and the tab callback, and when list scrolling stops the
 * first title row's date becomes the selected day. onCreate must run first, since calendarHelper
 * (built only for type 2) feeds createPresenter, the dialog and every click handler.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.time.TimeSync;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.model.entities.movie.MovieCalendar;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.model.entities.netcasting.ValueDesc;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.movieboard.MovieCalendarPresenter;
import com.sankuai.moviepro.mvp.views.movieboard.MovieCalendarView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.recyclerview.LinearRecyclerView;
import com.sankuai.moviepro.views.activities.wb.WbShowCalendarActivity;
import com.sankuai.moviepro.views.adapter.netcasting.CalendarAdapter;
import com.sankuai.moviepro.views.adapter.netcasting.MovieSectionAdapter;
import com.sankuai.moviepro.views.customviews.RefreshHeaderView;
import com.sankuai.moviepro.views.customviews.dialog.CalendarPickerDialog;
import com.sankuai.moviepro.views.fragments.movieboard.BoardItem;
import com.sankuai.moviepro.views.fragments.movieboard.ComingBoardItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import rx.functions.Action1;

/**
 * The list's item type is Object because rows mix String date headers with entries such as
 * MYComingMovie, and several methods branch on which of the two a row is.
 */
public class WbShowCalendarFragment extends PageRcFragment<Object, MovieCalendarPresenter> implements MovieCalendarView<List<Object>>, BaseQuickAdapter.OnItemClickListener {
    /**
     * Checked at the top of most methods: when PatchProxy.isSupport reports a redirect for the
     * method's id, the call is forwarded through accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the day-strip header built by createContentView; hidden while no calendar is known,
     * shown by showCalendar on the presenter's first load, hidden again by a failed onLoadResult.
     */
    public View overlayView;
    /**
     * Built in onCreate only when the type argument is 2, and left null otherwise; it supplies the
     * presenter, dialog title, empty text, tracking and each row's display date.
     */
    public BoardItem calendarHelper;
    public CalendarAdapter calendarAdapter;
    /**
     * Horizontal day strip, fed by calendarAdapter from calendarList.
     */
    public RecyclerView tabRecyclerView;
    // 日历数据
    public List<MovieCalendar> calendarList;
    public AppBarLayout appBar;
    /**
     * Container the hint is shown in while a new day, tab or retry is loading.
     */
    public FrameLayout headerContainer;
    /**
     * Created lazily by initFilterDialog, which onViewCreated calls, so it exists before
     * showCounts or setLoadMore use it directly.
     */
    public CalendarPickerDialog filterDialog;
    public LinearRecyclerView linearRecyclerView;
    /**
     * Kept so onDestroyView can remove the listener added in onViewCreated.
     */
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * Id of the last MYComingMovie seen at the list's end in setData; the end-of-list check runs
     * only when this changes, and a tab switch resets it to 0.
     */
    public long lastMovieId;
    /**
     * Armed by setData when the whole list already fits on screen; the app bar offset listener
     * consumes it to call onLoadMore once.
     */
    public boolean loadingMore;
    public HorizontalScrollComponent tabComponent;
    /**
     * May be null; setupTabs hides the tab row when it is null or empty, and the tab callback
     * guards each use.
     */
    @Nullable
    public ArrayList<ValueDesc> platformList;

    /**
     * Set when calendar data exists as the view is built or on retry; the next setData consumes it
     * to resync the selected date.
     */
    public boolean pendingScroll;
    /**
     * False until the first onResume, which shows the host loading view and starts loading.
     */
    public boolean initialized;
    public long lastRefreshTime;
    /**
     * Posts the delayed date sync from setData; onDestroyView nulls it and onCreateView makes a
     * new one.
     */
    public Handler handler;
    /**
     * Day string from the corrected clock, compared in onResume to spot a day change.
     */
    public String today;

    /**
     * Captures the creation time and the current day so onResume can detect a day change or a
     * 30-minute gap.
     */
    public WbShowCalendarFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10709490)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10709490);
            return;
        }
        lastRefreshTime = System.currentTimeMillis();
        today = DateUtils.formatDateDay(TimeSync.getCorrectedTime());
        handler = new Handler();
        loadingMore = false;
    }

    /**
     * Packs the values onCreate reads back: type under "type", period under "tab", title under
     * "desc", plus the platform list; onCreate defaults a missing type to 2 and period to 0.
     */
    public static WbShowCalendarFragment newInstance(int type, int period, String title, ArrayList<ValueDesc> platformList) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), new Integer(period), title,platformList}, null, changeQuickRedirect, 12927883)) {
            return (WbShowCalendarFragment) PatchProxy.accessDispatch(new Object[]{new Integer(type), new Integer(period), title,platformList}, null, changeQuickRedirect, 12927883);
        }
        WbShowCalendarFragment fragment = new WbShowCalendarFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("tab", period);
        bundle.putString("desc", title);
        bundle.putParcelableArrayList("platformList", platformList);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final View createContentView(LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, this, changeQuickRedirect, 380257)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater}, this, changeQuickRedirect, 380257);
        }
        View rootView = inflater.inflate(R.layout.os, null);

        tabRecyclerView = rootView.findViewById(R.id.b9x);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        tabRecyclerView.setLayoutManager(layoutManager);
        calendarAdapter = new CalendarAdapter(getActivity());
        calendarAdapter.setListener(new CalendarAdapter.CalendarItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The hint is shown before delegating so the list reads as busy while
                // onCalendarSelected asks the presenter for the chosen day.
                MovieCalendar calendar = calendarAdapter.getItem(position);
                viewHelper.showHintInLayout(headerContainer);
                onCalendarSelected(calendar);
            }
        });
        // If a calendar arrived before the view was built, the strip is filled now and
        // pendingScroll is armed so the next setData realigns the selected date.
        if (!ListUtils.isEmpty(calendarList)) {
            pendingScroll = true;
            calendarAdapter.setCalendarsWithToday(calendarList, findTodayPosition());
        }
        tabRecyclerView.setAdapter(calendarAdapter);
        rootView.findViewById(R.id.a44).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterDialog == null) {
                    initFilterDialog();
                }
                // The dialog opens only when hasSelection reports true; otherwise the click does
                // nothing.
                if (!filterDialog.hasSelection()) {
                    return;
                }
                String currentDate = presenter.getCurrentDate();
                filterDialog.setSelectedDate(currentDate);
                filterDialog.show();
                // The first seven characters of the current date are passed to loadMonth as the
                // month key, so the dialog's month data follows the day being shown.
                presenter.loadMonth(false, currentDate.substring(0, 7), false);
                calendarHelper.trackExposure();
            }
        });
        return rootView;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // A refresh start shows the hint inside headerContainer; a refresh end hides it.
        if(PatchProxy.isSupport(new Object[]{new Byte(refreshing ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,3918810)){ PatchProxy.accessDispatch(new Object[]{new Byte(refreshing? (byte) 1:(byte) 0)},this,changeQuickRedirect,3918810); return;} if(refreshing){ viewHelper.showHintInLayout(headerContainer); } else { viewHelper.hideHint(); }
    }

    /**
     * Rounded rectangle with 3 dp corners, passed first to setBackgrounds in setupTabs when the
     * preference flag is on.
     */
    public final Drawable createGrayBackground() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,3097103)){ return (android.graphics.drawable.Drawable) PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,3097103); } GradientDrawable drawable = new GradientDrawable(); drawable.setCornerRadius(DensityUtils.dp(3.0F)); drawable.setColor(Color.parseColor("#DDDDDD")); return drawable;
    }

    /**
     * Same shape as createGrayBackground with a different fill; setupTabs uses it as the first
     * background when the preference flag is off.
     */
    public final Drawable createPinkBackground() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,11557860)){ return (android.graphics.drawable.Drawable) PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,11557860); } GradientDrawable drawable = new GradientDrawable(); drawable.setCornerRadius(DensityUtils.dp(3.0F)); drawable.setColor(Color.parseColor("#FFEFF0")); return drawable;
    }

    /**
     * Compares each calendar entry's date in order with the presenter's current date and returns
     * the first match; when nothing matches it falls back to index 7. calendarList must be
     * non-null.
     */
    public final int findTodayPosition() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,7483044)){ return ((java.lang.Integer) PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,7483044)).intValue(); } for (int i = 0; i < calendarList.size(); i++) { if (calendarList.get(i).date.equals(presenter.getCurrentDate())) { return i; } } return 7;
    }

    /**
     * Always the second background handed to setBackgrounds, whatever the preference flag says.
     */
    public final Drawable createLightGrayBackground() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,14350802)){ return (android.graphics.drawable.Drawable) PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,14350802); } GradientDrawable drawable = new GradientDrawable(); drawable.setCornerRadius(DensityUtils.dp(3.0F)); drawable.setColor(Color.parseColor("#F4F4F4")); return drawable;
    }

    /**
     * Returns early once the dialog exists, so both onViewCreated and the filter button can call
     * it; presenter and calendarHelper must already be set.
     */
    public final void initFilterDialog() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,7903906)){ PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,7903906); return; } if (filterDialog != null) { return; } filterDialog = new CalendarPickerDialog( getActivity(), presenter, calendarHelper.getTitle(), calendarHelper.getEmptyText());
    }

    /**
     * Builds one TabItem per ValueDesc, in list order, from its value and desc. When the list is
     * null or empty the container is hidden but still configured with no tabs. The first
     * background depends on the boolean stored under "mourn_config" in "gray_control_file".
     * scrollHeight becomes the container's bottom margin, which requires LinearLayout layout
     * params. Clicks reach callback with the tab's position.
     */
    public final void setupTabs(HorizontalScrollComponent tabContainer, List<ValueDesc> descList, final int scrollHeight, final Action1<Integer> callback) {
        if(PatchProxy.isSupport(new Object[]{tabContainer,descList,new Integer(scrollHeight),callback},this,changeQuickRedirect,12633603)){ PatchProxy.accessDispatch(new Object[]{tabContainer, descList, new Integer(scrollHeight), callback},this,changeQuickRedirect,12633603); return;} List<HorizontalScrollComponent.TabItem> tabItems = new ArrayList<>(); if (ListUtils.isEmpty(descList)) { tabContainer.setVisibility(View.GONE); } else { tabContainer.setVisibility(View.VISIBLE); for (ValueDesc item : descList) { tabItems.add(new HorizontalScrollComponent.TabItem(item.value, item.desc)); } } if (SharedPrefUtils.getBoolean("gray_control_file", "mourn_config", false)) { tabContainer.setBackgrounds(createGrayBackground(), createLightGrayBackground()); } else { tabContainer.setBackgrounds(createPinkBackground(), createLightGrayBackground()); } tabContainer.setItemMargin(DensityUtils.dp(5.0F)); tabContainer.setContainerPadding(0, 0, 0, 0); LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabContainer.getLayoutParams(); layoutParams.bottomMargin = scrollHeight; tabContainer.setLayoutParams(layoutParams); tabContainer.setItemTextColor(getResources().getColor(R.color.gm)); tabContainer.setItemSelectTextColor(getResources().getColor(R.color.b4)); tabContainer.setFirstLeftMargin(DensityUtils.dp(15.0F)); HorizontalScrollComponent.TabData tabData = new HorizontalScrollComponent.TabData(tabItems, 0); tabContainer.setData(tabData); tabContainer.setItemClickListener(new HorizontalScrollComponent.ItemClickListener() {
            @Override
            public void onScrolled(int i, View view) {

            }

            @Override
            public void onItemClick(int position) {
                if (callback != null) {
                    callback.call(position);
                }
            }
        });
    }

    @Override
    public void showEmpty() {
        // Rather than showing an empty view, scrolls the list to its first row with a 100-pixel
        // offset.
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,4409061)){ PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,4409061); return;} RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager(); if (layoutManager instanceof LinearLayoutManager) { ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 100); }
    }

    @Override
    public void showMessage(String date) {
        // Reformats the date into the weekday-bearing form that header rows are compared against,
        // then brings the first equal String row to the top. Row 0 would not scroll the list, so
        // onScrolled(0, 0) is called by hand to run the recycler's scroll callbacks anyway. If no
        // header matches, nothing moves.
        if(PatchProxy.isSupport(new Object[]{date},this,changeQuickRedirect,13433824)){ PatchProxy.accessDispatch(new Object[]{date},this,changeQuickRedirect,13433824); return;} date = DateUtils.reformatWithWeekday(date, DateUtils.DATE_FORMAT, DateUtils.DATE_CHINESE_FORMAT); List<Object> data = adapter.getData(); for (int i = 0; i < data.size(); i++) { Object dataItem = data.get(i); if (dataItem instanceof String && date.equals((String) dataItem)) { RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager(); if (layoutManager instanceof LinearLayoutManager) { ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(i, 0); } if (i == 0) { getRecyclerView().onScrolled(0, 0); } break; } }
    }

    @Override
    public void bindViews(View view) {
        if(PatchProxy.isSupport(new Object[]{view},this,changeQuickRedirect,4178743)){ PatchProxy.accessDispatch(new Object[]{view},this,changeQuickRedirect,4178743); return;} super.bindViews(view); tabComponent = view.findViewById(R.id.b54); appBar = view.findViewById(R.id.cdn); headerContainer = view.findViewById(R.id.bde);
    }

    @Override
    public void showCounts(Map<String, Integer> result) {
        // Hands the presenter's per-key counts to the picker dialog and lifts the mask that
        // setLoadMore(true) raised.
        if(PatchProxy.isSupport(new Object[]{result},this,changeQuickRedirect,12875982)){ PatchProxy.accessDispatch(new Object[]{result},this,changeQuickRedirect,12875982); return;} filterDialog.setMovieCountData(result); filterDialog.setMaskVisible(false);
    }

    @Override
    public void hideLoading() {
        // No calendar came back: the host's loading view and the hint go.
        Activity activity = getActivity(); if (activity instanceof WbShowCalendarActivity) { activity.findViewById(R.id.cdp).setVisibility(View.GONE); } viewHelper.hideHint();
    }

    @Override
    public void showLoading() {
        // Hides the host loading view and shows a short toast; the list is left untouched.
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,16249800)){ PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,16249800); return;} Activity activity = getActivity(); if (activity instanceof WbShowCalendarActivity) { activity.findViewById(R.id.cdp).setVisibility(View.GONE); } ToastUtils.show(getActivity(), getString(R.string.pq), 0);
    }

    @Override
    public void setData(List<Object> data) {
        // After the base class binds the rows, the hint and the host loading view are cleared.
        // With pendingScroll set, the selected date is resynced 200 ms later from the first
        // visible row, once layout has run, and the flag is cleared at once so later pages do not
        // repeat it. When the presenter has more pages and the last row is a MYComingMovie with a
        // new id, a second 200 ms check tests whether the list end is already fully visible.
        if(PatchProxy.isSupport(new Object[]{data},this,changeQuickRedirect,8665579)){ PatchProxy.accessDispatch(new Object[]{data},this,changeQuickRedirect,8665579); return;} super.setData(data); viewHelper.hideHint(); Activity activity = getActivity(); if (activity instanceof WbShowCalendarActivity) { activity.findViewById(R.id.cdp).setVisibility(View.GONE); } if (pendingScroll) { handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A missing layout manager counts as position 0, and -1 (no visible rows) skips
                // the sync.
                LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager(); int firstVisible; if (layoutManager != null) { firstVisible = layoutManager.findFirstVisibleItemPosition(); } else { firstVisible = 0; } if (firstVisible >= 0) { updateSelectedDate(firstVisible); }
            } }, 200); pendingScroll = false; } if (presenter != null) { if (presenter.hasMore && !ListUtils.isEmpty(data)) { Object endItem = data.get(data.size() - 1); if (endItem instanceof MYComingMovie) { long id = ((MYComingMovie) endItem).id; // 保证加载的是新数据
                // Comparing ids keeps the end check from running again when the same last entry is
                // bound twice.
                if (lastMovieId != id) { lastMovieId = id; RecyclerView.LayoutManager layoutManager = linearRecyclerView.getLayoutManager(); if (layoutManager instanceof LinearLayoutManager) { final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager; linearRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // When the last fully visible index plus one reaches the item
                                // count, everything fits on screen and scrolling cannot trigger
                                // load-more, so the adapter's load-more is ended and loadingMore
                                // is armed for the app bar instead. For example, with 5 items and
                                // index 4 fully visible, 4 + 1 >= 5 arms it; with index 3,
                                // loadingMore is cleared.
                                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1 >= adapter.getItemCount()) { loadingMore = true; loadMoreView.setEmptyText("上拉加载更多"); adapter.setEnableLoadMore(false); adapter.loadMoreEnd(true); } else { loadingMore = false; }
                            } }, 200); } } } } }
    }

    @Override
    public void addData(List list) {
        // Only with load mode 1 and loading enabled, leading rows of the new list are counted:
        // String rows as dates, others as titles. Counting stops once more than 30 titles, or more
        // than a non-zero prependCount, have been seen. The list then scrolls to allCount - 2 with
        // a 5 px offset if that row is a header, else to allCount - 1 offset by 24 dp. E.g.
        // prependCount 2 with [date, A, B, C, date, D] stops at the second date: allCount is 4,
        // row 2 is B, so it scrolls to row 3.
        if(PatchProxy.isSupport(new Object[]{list},this,changeQuickRedirect,13650538)){ PatchProxy.accessDispatch(new Object[]{list},this,changeQuickRedirect,13650538); return;} super.addData(list); if (presenter.getLoadMode() == 1 && presenter.isLoadEnabled()) { int displayCount = 0; int dateCount = 0; for (Object item : list) { if (displayCount > 30) {
            break; } if (presenter.prependCount != 0 && displayCount > presenter.prependCount) { break; } if (item instanceof String) { dateCount++; } else { displayCount++; } } RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager(); if (layoutManager instanceof LinearLayoutManager) { int allCount = dateCount + displayCount; if (list.get(allCount - 2) instanceof String) { ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(allCount - 2, 5); } else { ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(allCount - 1, DensityUtils.dp(24.0F)); } } } viewHelper.hideHint();
    }

    @Override
    public void onRefreshStateChanged(boolean enabled) {
        // Copies the flag onto the host ViewPager2's user input, so page swiping follows this
        // fragment's refresh state; hosts other than WbShowCalendarActivity are ignored.
        if(PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,1196450)){ PatchProxy.accessDispatch(new Object[]{new Byte(enabled? (byte) 1:(byte) 0)},this,changeQuickRedirect,1196450); return;} Activity activity = getHostActivity(); if (activity instanceof WbShowCalendarActivity) { ViewPager2 viewPager2 = activity.findViewById(R.id.b1b); viewPager2.setUserInputEnabled(enabled); }
    }

    @Override
    public void showError(Throwable error) {
        // Hides the loading views and ends pull-to-refresh. A toast appears only when the
        // presenter already holds items and the error is a RetrofitException, with one message for
        // kind 1 and another for any other kind. Load-more is marked failed before the base class
        // handles the error.
        if(PatchProxy.isSupport(new Object[]{error},this,changeQuickRedirect,10991262)){ PatchProxy.accessDispatch(new Object[]{error},this,changeQuickRedirect,10991262); return;} Activity activity = getActivity(); if (activity instanceof WbShowCalendarActivity) { activity.findViewById(R.id.cdp).setVisibility(View.GONE); } viewHelper.hideHint(); ptrFrameLayout.refreshComplete(); if (ListUtils.isEmpty(presenter.items) || !(error instanceof RetrofitException)) {} else if (((RetrofitException) error).kind == 1) { ToastUtils.show(getActivity(), getString(R.string.my), 0); } else { ToastUtils.show(getActivity(), getString(R.string.ph), 0); } adapter.loadMoreFail(); super.showError(error);
    }

    @Override
    public void showCalendar(List<MovieCalendar> calendars) {
        // Stores the calendar, marks the entry matching the presenter's current date (index 7 when
        // none matches) and scrolls the strip so that entry sits second from the left. Position 5
        // scrolls to 4, while positions 0 to 2 scroll to 0. The overlay is made visible only on
        // the presenter's first load.
        if(PatchProxy.isSupport(new Object[]{calendars},this,changeQuickRedirect,7684507)){ PatchProxy.accessDispatch(new Object[]{calendars},this,changeQuickRedirect,7684507); return;} if (presenter.isFirstLoad()) { overlayView.setVisibility(View.VISIBLE); } calendarList = calendars; int position = findTodayPosition(); calendarAdapter.setCalendarsWithToday(calendars, position); RecyclerView.LayoutManager layoutManager = tabRecyclerView.getLayoutManager(); if (!(layoutManager instanceof LinearLayoutManager)) { return; } ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position < 3 ? 0 : position - 1,0);
    }

    @Override
    public void onRetry() {
        // Shows the hint before the base retry and arms pendingScroll so the following setData
        // resyncs the selected date.
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,15040631)){ PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,15040631); return;} viewHelper.showHintInLayout(headerContainer); super.onRetry(); pendingScroll = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments the type defaults to 2, the period to 0 and the title to an empty
        // string; a bundle lacking "desc" gives a null title. calendarHelper is created before
        // super.onCreate, and setKnbNavigator is called with knbManager only after it. Any type
        // other than 2 leaves calendarHelper null. The empty icon and empty text for viewHelper
        // are set last.
        if(PatchProxy.isSupport(new Object[]{savedInstanceState},this,changeQuickRedirect,940498)){ PatchProxy.accessDispatch(new Object[]{savedInstanceState},this,changeQuickRedirect,940498); return;} Bundle arguments = getArguments(); initialized = false; int type = arguments != null ? arguments.getInt("type", 2) : 2; int period = arguments != null ? arguments.getInt("tab", 0) : 0; String title = arguments != null ? arguments.getString("desc") : ""; if (type == 2) {
            calendarHelper = new ComingBoardItem(period, 0, title); } if(arguments!=null){ platformList = arguments.getParcelableArrayList("platformList"); } super.onCreate(savedInstanceState); if (type == 2) { ((ComingBoardItem) calendarHelper).setKnbNavigator(knbManager); } viewHelper.emptyIcon = R.drawable.zw; Context context = getContext(); if (context != null) { viewHelper.emptyText = context.getString(R.string.h1); }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{inflater,container,savedInstanceState},this,changeQuickRedirect,6661958)){ return (android.view.View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState},this,changeQuickRedirect,6661958); } ViewGroup rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState); // 添加头部
        // Recreated because onDestroyView nulls the handler, while this instance can be given a
        // new view afterwards.
        if (handler == null) { handler = new Handler(); }
        // The day strip is inflated and placed into the base layout's frame.
        overlayView = createContentView(inflater); if (rootView != null) { FrameLayout frameLayout = rootView.findViewById(R.id.fn); frameLayout.addView(overlayView); }
        // The overlay starts hidden when no calendar is known yet; showCalendar reveals it later.
        // The recycler and the refresh frame are taken from this root.
        if (ListUtils.isEmpty(calendarList)) { overlayView.setVisibility(View.GONE); } overlayView.setBackground(DrawableUtils.createDefaultGradientDrawable(getContext(), GradientDrawable.Orientation.TOP_BOTTOM, R.color.k4, R.color.kw)); if (rootView != null) { linearRecyclerView = rootView.findViewById(R.id.bdg); ptrFrameLayout = rootView.findViewById(R.id.b7b); } setupIndicatorListener();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Drops delayed runnables still queued on the handler so they cannot touch the destroyed
        // views, then removes the scroll listener.
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,16702318)){ PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,16702318); return;} super.onDestroyView(); if (handler != null) { handler.removeCallbacksAndMessages(null); handler = null; } if (scrollListener != null && linearRecyclerView != null) { linearRecyclerView.removeOnScrollListener(scrollListener); }
    }

    @Override
    public void onResume() {
        // The first resume shows the host loading view and calls setLoading(true). Later resumes
        // call setLoading(false) only when the formatted day differs from today or more than 30
        // minutes (1,800,000 ms) have passed since lastRefreshTime. The day-change branch updates
        // today but leaves lastRefreshTime as it was.
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,14905208)){ PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,14905208); return;} super.onResume(); String curDate = DateUtils.formatDateDay(TimeSync.getCorrectedTime()); if (!initialized) { Activity activity = getActivity(); if (activity instanceof WbShowCalendarActivity) { activity.findViewById(R.id.cdp).setVisibility(View.VISIBLE); } presenter.setLoading(true); initialized = true; } if (!today.equals(curDate)) { // 从 0 点开始，onResume 会重置数据
            today = curDate; presenter.setLoading(false); } else if (System.currentTimeMillis() - lastRefreshTime > 30 * 60 * 1000) { // 距上次刷新超过 30 分钟，重新加载
            lastRefreshTime = System.currentTimeMillis(); presenter.setLoading(false); }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // When scrolling settles, the first visible row drives updateSelectedDate, which keeps the
        // day strip in step with the list.
        if(PatchProxy.isSupport(new Object[]{view,savedInstanceState},this,changeQuickRedirect,13075632)){ PatchProxy.accessDispatch(new Object[]{view,savedInstanceState},this,changeQuickRedirect,13075632); return;} super.onViewCreated(view, savedInstanceState); LinearRecyclerView recyclerView = getRecyclerView(); recyclerView.setPinnedSectionAdapter((MovieSectionAdapter) adapter); recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
                public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState); if (newState == RecyclerView.SCROLL_STATE_IDLE) { RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager(); if (layoutManager != null) { int firstVisible = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition(); updateSelectedDate(firstVisible); } }
            } }); initFilterDialog(); // 设置头部刷新
        // One RefreshHeaderView serves as both the header view and a UI handler of the refresh
        // frame.
        RefreshHeaderView refreshHeaderView = new RefreshHeaderView(getContext()); ptrFrameLayout.setHeaderView(refreshHeaderView); ptrFrameLayout.addPtrUIHandler(refreshHeaderView); // 列表点击事件
        adapter.setOnItemClickListener(this); ((MovieSectionAdapter) adapter).setPinnedHeaderHelper(getRecyclerView()); // 添加吸顶
        // Platform tabs get no bottom margin; each pick runs the callback below.
        setupTabs(tabComponent, platformList, 0, new Action1<Integer>() {
            @Override
            public void call(Integer position) {
                // A tab pick shows the hint, logs the tab's desc and clears the load-more state so
                // the next setData checks the list end again. It then expands the app bar and
                // refreshes the helper with the tab's value.
                viewHelper.showHintInLayout(headerContainer); if (platformList != null) { EventTracker.writeClickWithArgs("c_moviepro_fa8pfq5h", "b_moviepro_z1iaoncx_mc", "item", platformList.get(position).desc); } loadingMore = false; lastMovieId = 0; appBar.setExpanded(true); if (platformList != null) { ((ComingBoardItem)calendarHelper).refreshPosition(platformList.get(position).value); } }
        }); appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fires only when armed and the app bar has moved more than 100 px up; the flag is
                // cleared before onLoadMore, so further offset events do not load again.
                if (loadingMore && verticalOffset < -100) { loadingMore = false; onLoadMore(); }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row through the fragment's own adapter field rather than the parameter and
        // passes it to the helper with the host activity.
        if(PatchProxy.isSupport(new Object[]{adapter,view,new Integer(position)},this,changeQuickRedirect,12153696)){ PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(position)},this,changeQuickRedirect,12153696); return;} Object element = this.adapter.getItem(position); calendarHelper.onItemClick(element,getHostActivity());
    }

    @Override
    public void onLoadResult(boolean success, Throwable error) {
        // Success only shows a toast; failure hides the day strip and reuses showError.
        if(PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0),error},this,changeQuickRedirect,14646172)){ PatchProxy.accessDispatch(new Object[]{new Byte(success? (byte) 1:(byte) 0), error},this,changeQuickRedirect,14646172); return;} viewHelper.hideHint(); if (success) { ToastUtils.show(getActivity(), getString(R.string.ajp), 0); } else { overlayView.setVisibility(View.GONE); showError(error); }
    }

    /**
     * 在 {@param position} 往下找到第一个电影项
     */
    public final void updateSelectedDate(int position) {
        // Walks down from position, recursing to position + 1 past String header rows and past
        // rows whose bottom lies above the ol dimension. E.g. if row 3 is a header and row 4 a
        // title reaching below that height, a call with 3 selects row 4's date. It stops without
        // effect at a negative position or a row with no laid-out view. The base date and selected
        // date change only when the helper gives a non-empty display date.
        if(PatchProxy.isSupport(new Object[]{new Integer(position)},this,changeQuickRedirect,11698774)){ PatchProxy.accessDispatch(new Object[]{new Integer(position)},this,changeQuickRedirect,11698774); return;} if (position < 0) { return; } RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager(); if (!(layoutManager instanceof LinearLayoutManager)) { return; } View view = ((LinearLayoutManager) layoutManager).findViewByPosition(position); if (view == null) { return; } Object item = adapter.getItem(position); float fixHeight = getResources().getDimension(R.dimen.ol); if ((item instanceof String) || (view.getBottom() < fixHeight)) { updateSelectedDate(position + 1); } else { String displayDate = calendarHelper.getDisplayDate(item); if (!TextUtils.isEmpty(displayDate)) { presenter.setBaseDate(displayDate); presenter.onDateSelected(displayDate); } }
    }

    public final void onCalendarSelected(MovieCalendar calendar) {
        // Tracking runs for every pick, even one that changes nothing.
        if(PatchProxy.isSupport(new Object[]{calendar},this,changeQuickRedirect,2073766)){ PatchProxy.accessDispatch(new Object[]{calendar},this,changeQuickRedirect,2073766); return;} calendarHelper.trackDateSelected(calendar);
        // Picking the current date stops here. A null calendar or a count of 0 hides the hint and
        // shows the empty text. A negative count only selects the date. A positive count also
        // resets the base date and requests that month before selecting it.
        if ((calendar != null) && (calendar.date.equals(presenter.getCurrentDate()))) { return; } if (calendar == null || calendar.count == 0) { viewHelper.hideHint(); ToastUtils.show(getActivity(), calendarHelper.getEmptyText(), 0); } else if (calendar.count < 0) {
            presenter.onDateSelected(calendar.date); } else { presenter.setBaseDate(calendar.date); presenter.requestMonth(calendar.date); presenter.onDateSelected(calendar.date); }
    }

    @Override
    public boolean needsPageReset() {
        return false;
    }

    @Override
    public int getLayoutId() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,6607454)){ return ((java.lang.Integer) PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,6607454)).intValue(); } return R.layout.acj;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Must stay a MovieSectionAdapter, because onViewCreated casts adapter to it for the
        // pinned section headers.
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,3598894)){ return (com.sankuai.moviepro.adapter.BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,3598894); } return new MovieSectionAdapter();
    }

    @Override
    public MovieCalendarPresenter createPresenter() {
        // Delegates to calendarHelper, so onCreate must have built the helper first.
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,4860328)){ return (MovieCalendarPresenter) PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,4860328); } return calendarHelper.createPresenter();
    }

    public LinearRecyclerView getRecyclerView() {
        // This is null until onCreateView assigns linearRecyclerView.
        return linearRecyclerView;
    }

    @Override
    public String getFragmentName() {
        // The page id comes from the helper.
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,6745555)){ return (java.lang.String) PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,6745555); } return calendarHelper.getPageCid();
    }

    /**
     * Does nothing; the hint is shown by the click handlers and onRetry instead.
     */
    public void onLoadStart() {}

    @Override
    public void setLoadMore(boolean isLoadMore) {
        // Raises the dialog's mask while a load runs; showCounts lowers it again.
        if(PatchProxy.isSupport(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,13730820)){ PatchProxy.accessDispatch(new Object[]{new Byte(isLoadMore? (byte) 1:(byte) 0)},this,changeQuickRedirect,13730820); return;} filterDialog.setMaskVisible(isLoadMore);
    }

    @Override
    public boolean shouldAutoLoad() {
        // Returns false; loading here starts through onResume's presenter.setLoading calls.
        return false;
    }
}
