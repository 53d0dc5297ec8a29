/*
 * Shows a paged ranking of cinemas for one day, filtered by a city and a channel choice, with a
 * date strip, an update time and a box header pinned above the list. CinemaListPresenter holds the
 * query state (date, city, channel id, paging) and calls back into showList, setUpdateTime and the
 * load-more hooks. This activity turns taps and bus events into presenter setters followed by a
 * load. City and channel choices are read from the "choose" preferences when the header is built
 * and written back when a CityChangeEvent or CinemaChoiceEvent arrives, so they last across
 * launches. setupViews must build the header before its closing load(false), because that is where
 * the presenter first receives its city and channel.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseRecyclerAdapter;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.PrefsHelper;
import com.sankuai.moviepro.components.BoxComponent;
import com.sankuai.moviepro.events.selection.CityChangeEvent;
import com.sankuai.moviepro.events.selection.DateChangeEvent;
import com.sankuai.moviepro.account.events.CinemaChoiceEvent;
import com.sankuai.moviepro.utils.box.BoxDataBuilder;
import com.sankuai.moviepro.model.entities.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.RealCinemaBoxModel;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaListPresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaListView;
import com.sankuai.moviepro.ptrbase.PageAdapter;
import com.sankuai.moviepro.ptrbase.PageRcActivity;
import com.sankuai.moviepro.views.adapter.cinema.CinemaListAdapter;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.custom_views.DateView;
import com.sankuai.moviepro.views.custom_views.TextWithArrow;
import com.sankuai.moviepro.views.fragments.search.CinemaDistanceSearchFragment;

import java.util.List;

public class NewCinemaListActivity extends PageRcActivity implements View.OnClickListener, BaseRecyclerAdapter.AdapterListener, CinemaListView, DateView.OnDateClickListener {
    /**
     * Checked at the top of most methods here: when PatchProxy.isSupport reports a redirect for
     * that method, PatchProxy.accessDispatch runs instead and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect2;
    /**
     * A value of 0 sends chooseId to setShadowCastId and any other value sends it to setYxId. It
     * is read from and saved to the "choose" preferences, and copied to AllShadowYxActivity when
     * the line selector is tapped.
     */
    public int chooseType;
    /**
     * 0 means no channel is chosen, and the line selector then shows the cinema_shadow_cast label
     * instead of chooseName.
     */
    int chooseId;
    public String chooseName;
    /**
     * Set by showList and read by onLoadMore to choose the max-rows tip over a plain end of list
     * once the presenter has no more pages.
     */
    public boolean limitReached;
    private TextWithArrow layerLineView;
    private TextWithArrow layerPosView;
    private LinearLayout headerLayout;
    private BoxComponent boxView;
    /**
     * Milliseconds from DateUtils.currentTime at the last onStop. It stays 0 until the first stop,
     * so the first onResume never reloads.
     */
    private long lastStopTime;
    /**
     * Running sum of the vertical scroll deltas, compared with the header height to decide whether
     * the pinned box shows.
     */
    private int scrollOffset = 0;
    private int cityId = 0;
    /**
     * The initial city values are replaced in createHeaderView by the stored preferences, where
     * the type defaults to 5 rather than 0.
     */
    private String cityName = "全国";
    private DateView dateView;
    private TextView updateTimeView;
    private int cityType = 0;

    @Override
    public BasePresenter getPresenter() {
        // createPresenter builds a new CinemaListPresenter on each call.
        return createPresenter();
    }

    @Override
    public void setData(Object object) {
        // The object is cast to List without a check, so a non-list value throws
        // ClassCastException.
        showList((List<?>) object);
    }

    @Override
    public boolean autoLoadOnCreate() {
        // The first load is issued at the end of setupViews, after the header has passed the city
        // and channel to the presenter.
        return false;
    }

    @Override
    public void setupViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, 16037, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, 16037, new Class[0], Void.TYPE);
            return;
        }
        super.setupViews();
        getSupportActionBar().a(getString(R.string.cinema_rank));
        // Real-time takes priority: real-time gives 2 even if presell is also true, presell alone
        // gives 1, and neither gives 3.
        int i = ((CinemaListPresenter) this.mPresenter).isRealTime() ? 2 : ((CinemaListPresenter) this.mPresenter).isPresell() ? 1 : 3;
        ((CinemaListAdapter) this.adapter).setBoxType(i);
        // The adapter was built in createAdapter, so these casts and the click listener rely on it
        // being a CinemaListAdapter.
        this.adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i2) {
                if (PatchProxy.isSupport(new Object[]{baseRecyclerAdapter, view, new Integer(i2)}, this, patchRedirect, false, 15984, new Class[]{BaseRecyclerAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{baseRecyclerAdapter, view, new Integer(i2)}, this, patchRedirect, false, 15984, new Class[]{BaseRecyclerAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // The click position is used directly as an index into the adapter's data list.
                RealCinemaBoxModel realCinemaBoxModel = (RealCinemaBoxModel) baseRecyclerAdapter.getData().get(i2);
                // the first row and rows without a cinema are not clickable
                if (i2 == 0 || realCinemaBoxModel.cinemaId == 0) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(NewCinemaListActivity.this, CinemaDetailActivity.class);
                intent.putExtra("cinemaId", realCinemaBoxModel.cinemaId);
                intent.putExtra("cinemaName", realCinemaBoxModel.cinemaName);
                NewCinemaListActivity.this.startActivity(intent);
            }
        });
        // The box view goes into mRoot rather than into the list, so it stays fixed while rows
        // scroll beneath it. It starts invisible.
        this.mRoot.addView(createBoxView());
        this.adapter.addHeaderView(createHeaderView());
        this.adapter.setHeaderEnabled(true);
        // The scroll listener reads headerLayout and boxView, so it is added only after both views
        // above have been created.
        addScrollListener();
        this.adapter.setEmptyView(createEmptyView());
        ((CinemaListPresenter) getMvpPresenter()).load(false);
    }

    private View createHeaderView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, 16038, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, 16038, new Class[0], View.class);
        }
        // Inflating against mRecycleView with attach set to false gives the header proper layout
        // params while leaving the adapter to add it as a header row.
        this.headerLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.header_cinema_list_all, this.mRecycleView, false);
        this.dateView = (DateView) this.headerLayout.findViewById(R.id.date_view);
        this.updateTimeView = (TextView) this.headerLayout.findViewById(R.id.update_time);
        this.layerPosView = (TextWithArrow) this.headerLayout.findViewById(R.id.layer_pos);
        this.layerLineView = (TextWithArrow) this.headerLayout.findViewById(R.id.layer_line);
        // The strip allows 15 presell days and takes its critical and current dates from the
        // presenter, so it starts in step with the query.
        this.dateView.setPresellDays(15);
        this.dateView.setCriticalDate(((CinemaListPresenter) this.mPresenter).getCriticalDate());
        this.dateView.setCurrentDate(((CinemaListPresenter) this.mPresenter).getCurrentDate());
        this.dateView.setCalendarTextModel(true);
        this.dateView.setOnDateClickListener(this);
        // Stored city defaults are id 0, the label_country name and type 5. They reach the
        // presenter here, before the first load in setupViews.
        this.cityId = PrefsHelper.getInt("choose", "sy_choose_city_id", 0);
        this.cityName = PrefsHelper.getString("choose", "sy_choose_city_name", getString(R.string.label_country));
        this.cityType = PrefsHelper.getInt("choose", "sy_choose_city_type", 5);
        ((CinemaListPresenter) this.mPresenter).setCity(this.cityType, this.cityId, this.cityName);
        this.layerPosView.setContent(this.cityName, 0);
        this.layerPosView.updateArrow();
        this.layerPosView.setOnClickListener(this);
        // Channel defaults are id 0, type 0 and the cinema_shadow_cast name. With these defaults,
        // type 0 leads to setShadowCastId(0).
        this.chooseId = PrefsHelper.getInt("choose", "sy_choose_id", 0);
        this.chooseType = PrefsHelper.getInt("choose", "sy_choose_type", 0);
        this.chooseName = PrefsHelper.getString("choose", "sy_choose_name", getString(R.string.cinema_shadow_cast));
        if (this.chooseType == 0) {
            ((CinemaListPresenter) this.mPresenter).setShadowCastId(this.chooseId);
        } else {
            ((CinemaListPresenter) this.mPresenter).setYxId(this.chooseId);
        }
        // The label is chosen by id, not by name, so an id of 0 shows the default label even when
        // an empty name was stored.
        if (this.chooseId == 0) {
            this.layerLineView.setContent(getString(R.string.cinema_shadow_cast), 0);
        } else {
            this.layerLineView.setContent(this.chooseName, 0);
        }
        this.layerLineView.updateArrow();
        this.layerLineView.setOnClickListener(this);
        return this.headerLayout;
    }

    private View createBoxView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, 16039, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, 16039, new Class[0], View.class);
        }
        this.boxView = new BoxComponent(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width box only as tall as its
        // content.
        this.boxView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        // Box data depends on the presenter's box type, and showList rebuilds it after each load.
        this.boxView.setData(BoxDataBuilder.build(this, ((CinemaListPresenter) this.mPresenter).getBoxType()));
        this.boxView.setItemRootColor(getResources().getColor(R.color.hex_ffffff));
        this.boxView.setLineLeftMargin(0);
        // 4 is View.INVISIBLE: the box keeps its layout space but is not drawn until the scroll
        // listener shows it.
        this.boxView.setVisibility(4);
        return this.boxView;
    }

    private void addScrollListener() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, 16040, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, 16040, new Class[0], Void.TYPE);
        } else {
            // The listener is registered through the recycler view's method a.
            this.mRecycleView.a(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                    if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(i), new Integer(i2)}, this, patchRedirect, false, 15983, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(i), new Integer(i2)}, this, patchRedirect, false, 15983, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // show the pinned box view only once the header has been scrolled away
                    int height = NewCinemaListActivity.this.headerLayout.getHeight();
                    // Deltas add up from the first scroll. With a 300 px header, three scrolls of
                    // 120 px give 360 > 300, which shows the box. At exactly 300 it stays hidden,
                    // because the test is <=.
                    NewCinemaListActivity.this.scrollOffset = i2 + NewCinemaListActivity.this.scrollOffset;
                    // Whenever the layout manager's l() returns 0, the box is hidden whatever the
                    // offset.
                    if (((LinearLayoutManager) NewCinemaListActivity.this.mRecycleView.getLayoutManager()).l() == 0) {
                        NewCinemaListActivity.this.boxView.setVisibility(4);
                    } else if (NewCinemaListActivity.this.scrollOffset <= height) {
                        NewCinemaListActivity.this.boxView.setVisibility(4);
                    } else {
                        // 0 is View.VISIBLE.
                        NewCinemaListActivity.this.boxView.setVisibility(0);
                    }
                }
            });
        }
    }

    @Override
    public PageAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, 16041, new Class[0], PageAdapter.class)) {
            return (PageAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, 16041, new Class[0], PageAdapter.class);
        }
        // The adapter is built with the presenter, which also drives setBoxType calls from
        // setupViews and setDate.
        this.adapter = new CinemaListAdapter(-1, (CinemaListPresenter) getMvpPresenter());
        return this.adapter;
    }

    public CinemaListPresenter createPresenter() {
        // Each new presenter is bound to this activity as its CinemaListView.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, 16042, new Class[0], CinemaListPresenter.class) ? (CinemaListPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, 16042, new Class[0], CinemaListPresenter.class) : new CinemaListPresenter(this);
    }

    @Override
    public void showList(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect2, false, 16043, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect2, false, 16043, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Closes the progress shown by the event handlers and the day-step hooks before the rows
        // are handed to the base list.
        hideProgress();
        super.showList(list);
        if (!CollectionUtils.isEmpty(list)) {
            // A page of 700 rows sets the flag, 699 clears it, and an empty list always clears it.
            this.limitReached = list.size() >= 700;
        } else {
            this.limitReached = false;
        }
        // The box header is rebuilt after each load so it follows the presenter's current box
        // type, which setDate may have changed.
        this.boxView.setData(BoxDataBuilder.build(this, ((CinemaListPresenter) this.mPresenter).getBoxType()));
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, 16044, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, 16044, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // If stopped at T and resumed at T + 1,800,000 ms, the difference is not below the limit,
        // so the query resets. At T + 1,799,999 ms it returns early.
        long e = DateUtils.currentTime();
        // reload when the screen was stopped for 30 minutes or longer
        if (this.lastStopTime <= 0 || e - this.lastStopTime < 1800000L) {
            return;
        }
        ((CinemaListPresenter) this.mPresenter).reset();
        // The date strip is re-synced after reset, so it shows the presenter's date before refresh
        // reloads.
        this.dateView.setCurrentDate(((CinemaListPresenter) this.mPresenter).getCurrentDate());
        refresh();
    }

    @Override
    public void onLoadMore() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, 16045, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, 16045, new Class[0], Void.TYPE);
        } else if (((CinemaListPresenter) getMvpPresenter()).hasMore) {
            ((CinemaListPresenter) getMvpPresenter()).load(this.showingError);
        } else if (this.limitReached) {
            this.footerView.setTips(getString(R.string.cinema_box_max_show_tips));
            this.adapter.finishLoadMore(false);
        } else {
            this.adapter.finishLoadMore(true);
        }
    }

    @Override // android.app.Activity
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, 16046, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, 16046, new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // The stop time is recorded for onResume's 30-minute check, and the presenter's
        // autoRefresher is stopped while the screen is hidden.
        this.lastStopTime = DateUtils.currentTime();
        ((CinemaListPresenter) getMvpPresenter()).autoRefresher.stop();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect2, false, 16047, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect2, false, 16047, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.layer_line:
                // The current choice reaches AllShadowYxActivity through its static fields, not
                // intent extras, so they must be set before openAllShadowYx.
                AllShadowYxActivity.selectedId = this.chooseId;
                AllShadowYxActivity.selectedName = this.chooseName;
                AllShadowYxActivity.selectedType = this.chooseType;
                this.navigator.openAllShadowYx(getActivityContext());
                return;
            case R.id.layer_pos:
                openCityList();
                return;
            default:
                return;
        }
    }

    @Override
    public void onRefreshStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, 16048, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, 16048, new Class[0], Void.TYPE);
            return;
        }
        showProgress(getSupportFragmentManager());
        ((CinemaListPresenter) this.mPresenter).reset();
        ((CinemaListPresenter) this.mPresenter).previousDay();
        setDate(((CinemaListPresenter) this.mPresenter).getCurrentDate());
        ((CinemaListPresenter) this.mPresenter).loadByDate(true);
    }

    @Override
    public void onLoadStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, 16049, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, 16049, new Class[0], Void.TYPE);
            return;
        }
        showProgress(getSupportFragmentManager());
        ((CinemaListPresenter) this.mPresenter).reset();
        ((CinemaListPresenter) this.mPresenter).nextDay();
        setDate(((CinemaListPresenter) this.mPresenter).getCurrentDate());
        ((CinemaListPresenter) this.mPresenter).loadByDate(false);
    }

    @Override
    public void attachView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, 16050, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, 16050, new Class[0], Void.TYPE);
        } else {
            ((CinemaListPresenter) this.mPresenter).showCalendar((BaseActivity) this);
        }
    }

    @Override
    public void setUpdateTime(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect2, false, 16052, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect2, false, 16052, new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(str)) {
            this.updateTimeView.setText(str);
        } else {
            this.updateTimeView.setText("");
        }
    }

    public void openCityList() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, 16053, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, 16053, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivityContext(), CityListActivity.class);
        // Page 5 tags the request; onEventMainThread(CityChangeEvent) reacts only to page 5, so
        // only a city picked from this screen changes the list.
        intent.putExtra("page", 5);
        startActivity(intent);
    }

    public void setDate(CustomDate customDate) {
        if (PatchProxy.isSupport(new Object[]{customDate}, this, patchRedirect2, false, 16054, new Class[]{CustomDate.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{customDate}, this, patchRedirect2, false, 16054, new Class[]{CustomDate.class}, Void.TYPE);
            return;
        }
        this.dateView.setCurrentDate(customDate);
        // After the date view updates, the adapter takes the presenter's box type for the new
        // date. setDate never reads the date argument for that.
        if (this.adapter != null) {
            ((CinemaListAdapter) this.adapter).setBoxType(((CinemaListPresenter) this.mPresenter).getBoxType());
        }
    }

    @Override
    public int getPageMode() {
        return 1;
    }

    public void onEventMainThread(CityChangeEvent cityChangeEvent) {
        if (PatchProxy.isSupport(new Object[]{cityChangeEvent}, this, patchRedirect2, false, 16055, new Class[]{CityChangeEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cityChangeEvent}, this, patchRedirect2, false, 16055, new Class[]{CityChangeEvent.class}, Void.TYPE);
        } else if (cityChangeEvent.getPage() == 5) {
            showProgress(getSupportFragmentManager());
            this.cityId = cityChangeEvent.getCityId();
            this.cityName = cityChangeEvent.getCityName();
            this.cityType = cityChangeEvent.getCityType();
            // Saved so the next createHeaderView restores this city.
            PrefsHelper.putInt("choose", "sy_choose_city_id", this.cityId);
            PrefsHelper.putString("choose", "sy_choose_city_name", this.cityName);
            PrefsHelper.putInt("choose", "sy_choose_city_type", this.cityType);
            ((CinemaListPresenter) this.mPresenter).setCity(cityChangeEvent.getCityType(), cityChangeEvent.getCityId(), cityChangeEvent.getCityName());
            this.layerPosView.setContent(cityChangeEvent.getCityName(), 0);
            ((CinemaListPresenter) getMvpPresenter()).load(true);
        }
    }

    public void onEventMainThread(DateChangeEvent dateChangeEvent) {
        if (PatchProxy.isSupport(new Object[]{dateChangeEvent}, this, patchRedirect2, false, 16056, new Class[]{DateChangeEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dateChangeEvent}, this, patchRedirect2, false, 16056, new Class[]{DateChangeEvent.class}, Void.TYPE);
        } else if (dateChangeEvent.getPage() == 18) {
            showProgress(getSupportFragmentManager());
            ((CinemaListPresenter) this.mPresenter).setSelectedDate(dateChangeEvent.getDate());
            setDate(dateChangeEvent.getDate());
            ((CinemaListPresenter) this.mPresenter).reset();
            ((CinemaListPresenter) getMvpPresenter()).setQueryDate(dateChangeEvent.getDate());
            ((CinemaListPresenter) getMvpPresenter()).load(false);
        }
    }

    public void onEventMainThread(CinemaChoiceEvent cinemaChoiceEvent) {
        if (PatchProxy.isSupport(new Object[]{cinemaChoiceEvent}, this, patchRedirect2, false, 16057, new Class[]{CinemaChoiceEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cinemaChoiceEvent}, this, patchRedirect2, false, 16057, new Class[]{CinemaChoiceEvent.class}, Void.TYPE);
            return;
        }
        // There is no page filter: every CinemaChoiceEvent saves the choice and reloads this list.
        showProgress(getSupportFragmentManager());
        this.chooseId = cinemaChoiceEvent.id;
        // Clearing the choice stores id 0 with an empty name, so createHeaderView later shows the
        // default label.
        if (this.chooseId == 0) {
            PrefsHelper.putInt("choose", "sy_choose_id", 0);
            PrefsHelper.putString("choose", "sy_choose_name", "");
        } else {
            PrefsHelper.putInt("choose", "sy_choose_id", cinemaChoiceEvent.id);
            PrefsHelper.putString("choose", "sy_choose_name", cinemaChoiceEvent.name);
        }
        // The type is saved whatever the id is, and chooseType changes before the branch below
        // that picks the presenter setter.
        PrefsHelper.putInt("choose", "sy_choose_type", cinemaChoiceEvent.type);
        this.chooseType = cinemaChoiceEvent.type;
        if (this.chooseId == 0) {
            this.chooseName = "";
            this.layerLineView.setContent(getString(R.string.cinema_shadow_cast), 0);
        } else {
            this.chooseName = cinemaChoiceEvent.name;
            this.layerLineView.setContent(this.chooseName, 0);
        }
        if (this.chooseType == 0) {
            ((CinemaListPresenter) this.mPresenter).setShadowCastId(this.chooseId);
        } else {
            ((CinemaListPresenter) this.mPresenter).setYxId(this.chooseId);
        }
        ((CinemaListPresenter) getMvpPresenter()).load(false);
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, patchRedirect2, false, 16058, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, patchRedirect2, false, 16058, new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        getMenuInflater().inflate(R.menu.activity_menu_text, menu);
        MenuItem findItem = menu.findItem(R.id.action_text);
        // The menu item gets the literal title "search" and the search icon from resources.
        findItem.setTitle("search");
        findItem.setIcon(getResources().getDrawable(R.drawable.component_search_icon));
        return super.onCreateOptionsMenu(menu);
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, patchRedirect2, false, 16059, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, patchRedirect2, false, 16059, new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        if (menuItem.getItemId() == R.id.action_text) {
            // The static flag is set before the navigator opens cinema search, so that screen
            // starts out of distance mode.
            CinemaDistanceSearchFragment.distanceMode = false;
            this.navigator.openCinemaSearch(this);
        }
        // The base handler still runs for every item, including the search item handled above.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public int getEmptyIcon() {
        // Icon and text for the empty view that setupViews installs through createEmptyView.
        return R.drawable.cinema_follow_empty;
    }

    @Override
    public String getEmptyText() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, 16060, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, 16060, new Class[0], String.class) : getString(R.string.empty_cinema);
    }
}
