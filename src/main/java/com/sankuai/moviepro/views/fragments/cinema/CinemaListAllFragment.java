/*
 * Shows a paged list of cinemas for one date. A header holds a date switcher, the update time and
 * two filter chips: city, and line or cast. A box bar floats in once the header scrolls away, and
 * a back-to-top button appears further down. Every load goes through a CinemaListAllPresenter;
 * filters are read from the "choose" shared preferences when the header is built and written back
 * when a picker activity answers through an event-bus event. Date moves reset paging, update the
 * date view and the adapter's date type, then reload. onStop records the time and cancels
 * requests, and a long absence makes onResume refresh.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.HeaderFooterRcview;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerViewAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.ErrorInfoEvent;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.components.BoxComponent;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.eventbus.events.DateChangeEvent;
import com.sankuai.moviepro.date_choose.bean.CustomDate;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaListAllPresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaListView;
import com.sankuai.moviepro.utils.box.BoxDataBuilder;
import com.sankuai.moviepro.views.activities.cinema.AllShadowYxActivity;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.adapters.CinemaListAdapter;
import com.sankuai.moviepro.views.base.PageItemRcFragment;
import com.sankuai.moviepro.views.custom_views.DateView;
import com.sankuai.moviepro.views.custom_views.TextWithArrow;

import java.util.List;

public class CinemaListAllFragment extends PageItemRcFragment implements View.OnClickListener, CinemaListView, DateView.OnDateClickListener {
    public static ChangeQuickRedirect redirectHandle;
    /**
     * Current line-or-cast filter: chooseType 0 makes chooseId a line id, any other type a cast
     * id; copied into AllShadowYxActivity's static fields before that picker opens.
     */
    public int chooseId;
    public String chooseName;
    public int chooseType;
    private BoxComponent boxComponent;
    private HeaderFooterRcview listView;
    private LinearLayout headerLayout;
    private DateView dateView;
    private TextView updateTimeText;
    private TextWithArrow cityLayer;
    private TextWithArrow lineLayer;
    /**
     * Time of the last onStop; it stays 0 until the first stop, which keeps onResume from
     * reloading when the page is first shown.
     */
    private long lastStopTime;
    /**
     * Running sum of vertical scroll deltas, compared with the header height; only the
     * scroll-to-top click resets it.
     */
    private int scrollOffset;
    private int cityId;
    private String cityName;
    private int cityType;
    private View returnTopView;
    /**
     * Set by showData when the list holds 700 or more items; loadMore then shows the max-show tip
     * instead of a loading footer.
     */
    public boolean maxShowReached;
    /**
     * Held so onDestroyView removes the same instance that onViewCreated added.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    public boolean isPagingEnabled() {
        return true;
    }

    public int getPageType() {
        return 1;
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * These defaults hold only until createHeaderView reads the stored filter, whose fallback city
     * type is 5, not 0.
     */
    public CinemaListAllFragment() {
        this.scrollOffset = 0;
        this.cityId = 0;
        this.cityName = "全国";
        this.cityType = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, redirectHandle, false, 13322, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, redirectHandle, false, 13322, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, container, savedInstanceState}, this, redirectHandle, false, 13323, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, container, savedInstanceState}, this, redirectHandle, false, 13323, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The base fragment's root is cast to FrameLayout; children added after it draw over the
        // list, in this order: box bar, bottom line, return-top button.
        FrameLayout frameLayout = (FrameLayout) super.onCreateView(layoutInflater, container, savedInstanceState);
        // createBoxView reads the presenter, so the presenter must already exist here.
        frameLayout.addView(createBoxView(layoutInflater, container));
        frameLayout.addView(layoutInflater.inflate(R.layout.line_action_bar_bottom, container, false));
        this.returnTopView = layoutInflater.inflate(R.layout.return_top_rank, container, false);
        frameLayout.addView(this.returnTopView);
        this.returnTopView.setOnClickListener(this);
        this.listView = getRecyclerView();
        // The header is added before the scroll listener, which reads headerLayout's height on
        // every scroll.
        this.listView.addHeaderView(createHeaderView());
        setupScrollListener();
        return frameLayout;
    }

    private View createHeaderView() {
        if (PatchProxy.isSupport(new Object[0], this, redirectHandle, false, 13324, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, redirectHandle, false, 13324, new Class[0], View.class);
        }
        // Inflated with the RecyclerView as parent only for layout params and not attached;
        // addHeaderView attaches it.
        this.headerLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.header_cinema_list_all, getRecyclerView(), false);
        this.dateView = (DateView) this.headerLayout.findViewById(R.id.date_view);
        this.updateTimeText = (TextView) this.headerLayout.findViewById(R.id.update_time);
        this.cityLayer = (TextWithArrow) this.headerLayout.findViewById(R.id.layer_pos);
        this.lineLayer = (TextWithArrow) this.headerLayout.findViewById(R.id.layer_line);
        this.dateView.setPresellDays(15);
        this.dateView.setCriticalDate(((CinemaListAllPresenter) this.presenter).getCriticalDate());
        this.dateView.setCurrentDate(((CinemaListAllPresenter) this.presenter).getCurrentDate());
        // The current DateView has no calendar-text mode (setCalendarTextModel(true) of the older view).
        this.dateView.setOnDateClickListener(this);
        // Reads the same keys that the RecordDataEvent handler writes, so the last city pick
        // survives restarts; with nothing stored, the id is 0, the name is the country label and
        // the type is 5.
        this.cityId = SharedPrefUtils.getInt("choose", "sy_choose_city_id", 0);
        this.cityName = SharedPrefUtils.getString("choose", "sy_choose_city_name", getString(R.string.label_country));
        this.cityType = SharedPrefUtils.getInt("choose", "sy_choose_city_type", 5);
        ((CinemaListAllPresenter) this.presenter).setCity(this.cityType, this.cityId, this.cityName);
        this.cityLayer.setTextAndIcon(this.cityName, 0);
        this.cityLayer.setOnClickListener(this);
        this.chooseId = SharedPrefUtils.getInt("choose", "sy_choose_id", 0);
        this.chooseType = SharedPrefUtils.getInt("choose", "sy_choose_type", 0);
        this.chooseName = SharedPrefUtils.getString("choose", "sy_choose_name", getString(R.string.cinema_shadow_cast));
        // A chooseType of 0 passes the id as a line id, and any other type passes it as a cast id.
        // The ErrorInfoEvent handler applies the same rule.
        if (this.chooseType == 0) {
            ((CinemaListAllPresenter) this.presenter).setLineId(this.chooseId);
        } else {
            ((CinemaListAllPresenter) this.presenter).setCastId(this.chooseId);
        }
        // chooseId 0 means no line or cast is picked, so the chip shows the default cast label
        // instead of the stored name.
        if (this.chooseId == 0) {
            this.lineLayer.setTextAndIcon(getString(R.string.cinema_shadow_cast), 0);
        } else {
            this.lineLayer.setTextAndIcon(this.chooseName, 0);
        }
        this.lineLayer.setOnClickListener(this);
        return this.headerLayout;
    }

    private View createBoxView(LayoutInflater layoutInflater, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, container}, this, redirectHandle, false, 13325, new Class[]{LayoutInflater.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, container}, this, redirectHandle, false, 13325, new Class[]{LayoutInflater.class, ViewGroup.class}, View.class);
        }
        // Built hidden; only the scroll listener makes it visible.
        this.boxComponent = new BoxComponent(getContext());
        this.boxComponent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This first data set uses the presenter's date type at creation; showData rebuilds it
        // after each load.
        this.boxComponent.setData(BoxDataBuilder.build(getContext(), ((CinemaListAllPresenter) this.presenter).getDateType()));
        this.boxComponent.setItemRootColor(getContext().getResources().getColor(R.color.hex_ffffff));
        this.boxComponent.setLineLeftMargin(0);
        this.boxComponent.setVisibility(View.GONE);
        return this.boxComponent;
    }

    private void setupScrollListener() {
        if (PatchProxy.isSupport(new Object[0], this, redirectHandle, false, 13326, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectHandle, false, 13326, new Class[0], Void.TYPE);
        } else {
            this.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect redirectHandle;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, redirectHandle, false, 13309, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, redirectHandle, false, 13309, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Example: with a header 400 px high, scrolls of dy 250 and 200 give an offset
                    // of 450, which is above 400, so the bar shows; a scroll of -100 then gives
                    // 350 and hides it.
                    int height = CinemaListAllFragment.this.headerLayout.getHeight();
                    CinemaListAllFragment.this.scrollOffset += dy;
                    // the floating box bar shows once the header has scrolled out of view
                    if (CinemaListAllFragment.this.scrollOffset <= height) {
                        CinemaListAllFragment.this.boxComponent.setVisibility(View.GONE);
                    } else {
                        CinemaListAllFragment.this.boxComponent.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, redirectHandle, false, 13327, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, redirectHandle, false, 13327, new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            this.scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                public static ChangeQuickRedirect redirectHandle;

                @Override
                public void onScrollChanged() {
                    if (PatchProxy.isSupport(new Object[0], this, redirectHandle, false, 13310, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, redirectHandle, false, 13310, new Class[0], Void.TYPE);
                    } else if (((LinearLayoutManager) CinemaListAllFragment.this.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition() > 2) {
                        CinemaListAllFragment.this.returnTopView.setVisibility(View.VISIBLE);
                    } else {
                        CinemaListAllFragment.this.returnTopView.setVisibility(View.GONE);
                    }
                }
            };
            view.getViewTreeObserver().addOnScrollChangedListener(this.scrollChangedListener);
        }
    }

    @Override
    public void onDestroyView() {
        // getView() can be null here; the listener field is cleared in any case, and onViewCreated
        // makes a new one for the next view.
        if (getView() != null && this.scrollChangedListener != null) {
            getView().getViewTreeObserver().removeOnScrollChangedListener(this.scrollChangedListener);
        }
        this.scrollChangedListener = null;
        super.onDestroyView();
    }

    @Override
    public RecyclerViewAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, redirectHandle, false, 13328, new Class[0], RecyclerViewAdapter.class)) {
            return (RecyclerViewAdapter) PatchProxy.accessDispatch(new Object[0], this, redirectHandle, false, 13328, new Class[0], RecyclerViewAdapter.class);
        }
        CinemaListAdapter cinemaListAdapter = new CinemaListAdapter(getContext(), (CinemaListAllPresenter) getPresenter(), this);
        // Picks date type 2 for presell, else 1 for today, else 3; for example, a past date that
        // is not presell gives 3.
        cinemaListAdapter.setDateType(((CinemaListAllPresenter) this.presenter).isPresell() ? 2 : ((CinemaListAllPresenter) this.presenter).isToday() ? 1 : 3);
        return cinemaListAdapter;
    }

    public CinemaListAllPresenter buildPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, redirectHandle, false, 13329, new Class[0], CinemaListAllPresenter.class)) {
            return (CinemaListAllPresenter) PatchProxy.accessDispatch(new Object[0], this, redirectHandle, false, 13329, new Class[0], CinemaListAllPresenter.class);
        }
        return new CinemaListAllPresenter(getContext());
    }

    @Override
    public void showData(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, redirectHandle, false, 13330, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, redirectHandle, false, 13330, new Class[]{List.class}, Void.TYPE);
            return;
        }
        super.showData(list);
        if (!CollectionUtils.isEmpty(list)) {
            // Example: 700 rows set the flag and 699 leave it false; an empty or null list clears
            // it.
            this.maxShowReached = list.size() >= 700;
        } else {
            this.maxShowReached = false;
        }
        // Rebuilt after each page so the box bar follows the presenter's current date type.
        this.boxComponent.setData(BoxDataBuilder.build(getContext(), ((CinemaListAllPresenter) this.presenter).getDateType()));
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, redirectHandle, false, 13331, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectHandle, false, 13331, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        long e = DateUtils.getCurrentTime();
        // reload when the page comes back after at least half an hour in the background
        if (this.lastStopTime > 0 && e - this.lastStopTime >= 1800000) {
            ((CinemaListAllPresenter) this.presenter).resetPaging();
            // Paging is reset before the date view reads the presenter's date and refresh runs, so
            // the reload starts from the first page; a gap of 1,799,999 does not reload, while
            // 1,800,000 does.
            this.dateView.setCurrentDate(((CinemaListAllPresenter) this.presenter).getCurrentDate());
            refresh();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, redirectHandle, false, 13332, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectHandle, false, 13332, new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // The stop time is recorded before requests are cancelled; onResume compares against it.
        this.lastStopTime = DateUtils.getCurrentTime();
        ((CinemaListAllPresenter) getPresenter()).cancelRequests();
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, redirectHandle, false, 13333, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, redirectHandle, false, 13333, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The two header chips and the return-top button share this handler and are told apart by
        // view id; other ids are ignored.
        switch (view.getId()) {
            case R.id.layer_pos:
                initRecyclerView();
                return;
            case R.id.layer_line:
                // The picker reads its starting selection from these static fields, so they must
                // be set before startActivity.
                AllShadowYxActivity.selectedId = this.chooseId;
                AllShadowYxActivity.selectedName = this.chooseName;
                AllShadowYxActivity.selectedType = this.chooseType;
                startActivity(new Intent(getActivity(), AllShadowYxActivity.class));
                return;
            case R.id.iv_scroll_top:
                ((LinearLayoutManager) getRecyclerView().getLayoutManager()).scrollToPosition(0);
                // Resetting the offset and hiding the bar by hand keeps the floating state in step
                // with the jump to the top.
                this.scrollOffset = 0;
                this.boxComponent.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    @Override
    public void onNextDate() {
        if (PatchProxy.isSupport(new Object[0], this, redirectHandle, false, 13334, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectHandle, false, 13334, new Class[0], Void.TYPE);
            return;
        }
        // Paging resets before the day moves, the view and adapter take the new date, and only
        // then does the presenter reload, with true for forward here and false in onPreDate.
        showFooterLoading();
        ((CinemaListAllPresenter) this.presenter).resetPaging();
        ((CinemaListAllPresenter) this.presenter).moveToNextDay();
        updateDate(((CinemaListAllPresenter) this.presenter).getCurrentDate());
        ((CinemaListAllPresenter) this.presenter).reload(true);
    }

    @Override
    public void onDateClick() {
        // The older date view had no tap on the date itself: the day moves with its arrows only.
    }

    @Override
    public void onPreDate() {
        if (PatchProxy.isSupport(new Object[0], this, redirectHandle, false, 13335, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectHandle, false, 13335, new Class[0], Void.TYPE);
            return;
        }
        showFooterLoading();
        ((CinemaListAllPresenter) this.presenter).resetPaging();
        ((CinemaListAllPresenter) this.presenter).moveToPreviousDay();
        updateDate(((CinemaListAllPresenter) this.presenter).getCurrentDate());
        ((CinemaListAllPresenter) this.presenter).reload(false);
    }

    /**
     * Passes the base fragment's force-refresh flag through to the presenter's load.
     */
    public void requestData() {
        if (PatchProxy.isSupport(new Object[0], this, redirectHandle, false, 13336, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectHandle, false, 13336, new Class[0], Void.TYPE);
        } else {
            ((CinemaListAllPresenter) this.presenter).loadData(isForceRefresh());
        }
    }

    public void updateDate(CustomDate customDate) {
        if (PatchProxy.isSupport(new Object[]{customDate}, this, redirectHandle, false, 13344, new Class[]{CustomDate.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{customDate}, this, redirectHandle, false, 13344, new Class[]{CustomDate.class}, Void.TYPE);
            return;
        }
        this.dateView.setCurrentDate(customDate);
        // The null check skips the adapter update when no adapter exists yet.
        if (getRecyclerAdapter() != null) {
            ((CinemaListAdapter) getRecyclerAdapter()).setDateType(((CinemaListAllPresenter) this.presenter).getDateType());
        }
    }

    @Override
    public void setUpdateTime(String updateTime) {
        if (PatchProxy.isSupport(new Object[]{updateTime}, this, redirectHandle, false, 13338, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{updateTime}, this, redirectHandle, false, 13338, new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(updateTime)) {
            this.updateTimeText.setText(updateTime);
        } else {
            this.updateTimeText.setText("");
        }
    }

    public void initRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, redirectHandle, false, 13340, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectHandle, false, 13340, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), CityListActivity.class);
        // Page 5 tags this city list request. The RecordDataEvent handler acts only on events
        // carrying page 5.
        intent.putExtra("page", 5);
        startActivity(intent);
    }

    @Override
    public void loadMore() {
        if (PatchProxy.isSupport(new Object[0], this, redirectHandle, false, 13341, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectHandle, false, 13341, new Class[0], Void.TYPE);
            return;
        }
        super.loadMore();
        if (this.pageFooterView != null) {
            // With no more pages, the footer becomes a disabled max-show tip only when 700 or more
            // rows are shown; otherwise it is left as super.loadMore set it.
            if (!((CinemaListAllPresenter) getPresenter()).hasMore) {
                if (this.maxShowReached) {
                    this.pageFooterView.setText(R.string.cinema_box_max_show_tips);
                    // Removing before adding keeps a single copy of the footer at the end of the
                    // list.
                    getRecyclerView().removeFooterView(this.pageFooterView);
                    getRecyclerView().addFooterView(this.pageFooterView);
                    this.pageFooterView.setEnabled(false);
                    this.footerShowing = true;
                    return;
                }
                return;
            }
            // While more pages remain, the footer shows the loading text.
            this.pageFooterView.setText(R.string.page_footer_loading);
        }
    }

    // The city list posts the pick as a RecordDataEvent: the opener's page in cityId, the city type
    // in type and, as the list is opened without a type extra (business type 3), the picked id in id.
    /** Registers on the event bus: the city list and the investor/circuit picker answer through it. */
    @Override
    public int getReportType() {
        return 1;
    }

    public void onEventMainThread(RecordDataEvent cityChangeEvent) {
        if (PatchProxy.isSupport(new Object[]{cityChangeEvent}, this, redirectHandle, false, 13342, new Class[]{RecordDataEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cityChangeEvent}, this, redirectHandle, false, 13342, new Class[]{RecordDataEvent.class}, Void.TYPE);
        } else if (cityChangeEvent.cityId == 5) {
            showFooterLoading();
            this.cityId = cityChangeEvent.id;
            this.cityName = cityChangeEvent.name;
            this.cityType = cityChangeEvent.type;
            SharedPrefUtils.putInt("choose", "sy_choose_city_id", this.cityId);
            SharedPrefUtils.putString("choose", "sy_choose_city_name", this.cityName);
            SharedPrefUtils.putInt("choose", "sy_choose_city_type", this.cityType);
            ((CinemaListAllPresenter) this.presenter).setCity(this.cityType, this.cityId, this.cityName);
            this.cityLayer.setTextAndIcon(this.cityName, 0);
            setLoading(true);
        }
    }

    public void onEventMainThread(DateChangeEvent dateChangeEvent) {
        if (PatchProxy.isSupport(new Object[]{dateChangeEvent}, this, redirectHandle, false, 13343, new Class[]{DateChangeEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dateChangeEvent}, this, redirectHandle, false, 13343, new Class[]{DateChangeEvent.class}, Void.TYPE);
        } else if (dateChangeEvent.getType() == 18) {
            showFooterLoading();
            ((CinemaListAllPresenter) this.presenter).setSelectedDate(dateChangeEvent.getDate());
            updateDate(dateChangeEvent.getDate());
            ((CinemaListAllPresenter) this.presenter).resetPaging();
            ((CinemaListAllPresenter) getPresenter()).refreshDate(dateChangeEvent.getDate());
            setLoading(false);
        }
    }

    // The line/cast picker (AllShadowYxActivity) posts its pick as an ErrorInfoEvent: the type in
    // code, the id in level, the name in message, and the opener's from_page in subtitle (empty here).
    public void onEventMainThread(ErrorInfoEvent cinemaChoiceEvent) {
        if (PatchProxy.isSupport(new Object[]{cinemaChoiceEvent}, this, redirectHandle, false, 13345, new Class[]{ErrorInfoEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cinemaChoiceEvent}, this, redirectHandle, false, 13345, new Class[]{ErrorInfoEvent.class}, Void.TYPE);
            return;
        }
        // A non-empty subtitle marks a pick made for another page, so it is skipped here.
        if (!TextUtils.isEmpty(cinemaChoiceEvent.subtitle)) {
            return;
        }
        showFooterLoading();
        this.chooseId = cinemaChoiceEvent.level;
        // An id of 0 stores an empty name, and on restart createHeaderView shows the default cast
        // label for that id.
        if (this.chooseId == 0) {
            SharedPrefUtils.putInt("choose", "sy_choose_id", 0);
            SharedPrefUtils.putString("choose", "sy_choose_name", "");
        } else {
            SharedPrefUtils.putInt("choose", "sy_choose_id", cinemaChoiceEvent.level);
            SharedPrefUtils.putString("choose", "sy_choose_name", cinemaChoiceEvent.message);
        }
        // The type is stored even when the id is 0, so createHeaderView's line-or-cast choice
        // follows the last pick.
        SharedPrefUtils.putInt("choose", "sy_choose_type", cinemaChoiceEvent.code);
        this.chooseType = cinemaChoiceEvent.code;
        if (this.chooseId == 0) {
            this.chooseName = "";
            this.lineLayer.setTextAndIcon(getString(R.string.cinema_shadow_cast), 0);
        } else {
            this.chooseName = cinemaChoiceEvent.message;
            this.lineLayer.setTextAndIcon(this.chooseName, 0);
        }
        if (this.chooseType == 0) {
            ((CinemaListAllPresenter) this.presenter).setLineId(this.chooseId);
        } else {
            ((CinemaListAllPresenter) this.presenter).setCastId(this.chooseId);
        }
        setLoading(false);
    }
}
