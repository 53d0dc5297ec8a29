/*
 * Shows a pull-to-refresh, single-column list of ShadowBoxModel rows below a header that holds a
 * city and date selector, with a tips footer. A CinemaInvestmentPresenter keeps the city, date and
 * page state behind it. Loaded data comes back through setData into showData, which prepends a
 * placeholder row and hands the list to the base fragment's adapter. City and date choices arrive
 * as main-thread events tagged with page codes, and each one updates the presenter and the header
 * before reloading. Pausing records the time, so coming back after 30 minutes or more resets the
 * presenter and reloads.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.movie.recyclerviewlib.HeaderFooterRcview;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerItemType;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.eventbus.events.CityChangeEvent;
import com.sankuai.moviepro.eventbus.events.DateSelectEvent;
import com.sankuai.moviepro.model.entities.CustomDate;
import com.sankuai.moviepro.model.entities.ShadowBoxModel;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaInvestmentPresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaInvestmentView;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.utils.ToastUtils;
import com.sankuai.moviepro.utils.analytics.AnalyticsHelper;
import com.sankuai.moviepro.views.activities.CityListActivity;
import com.sankuai.moviepro.views.adapter.cinema.CinemaInvestmentAdapter;
import com.sankuai.moviepro.views.base.PageItemRcFragment;
import com.sankuai.moviepro.views.custom_views.CityDateView;
import com.sankuai.moviepro.views.custom_views.OnDateClickListener;

import java.util.List;

public class CinemaInvestmentListFragment extends PageItemRcFragment implements CinemaInvestmentView, OnDateClickListener {

    LinearLayoutManager layoutManager;

    private View footerView;

    private CityDateView cityDateView;

    private HeaderFooterRcview recyclerView;

    /**
     * Time of the last onPause, taken from DateUtils. It stays 0 until the first pause, which lets
     * onResume skip the staleness check the first time it runs.
     */
    private long lastPauseTime;

    private long initialSelection;

    /**
     * Title strip laid over the list inside the root FrameLayout; it is added hidden.
     */
    LinearLayout boxTitleView;

    CinemaInvestmentAdapter adapter;

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected List convertToList(Object obj) {
        // Runs the list through filterShadowBoxes, which returns it unchanged here but lets
        // subclasses drop rows before they are shown.
        List<ShadowBoxModel> shadowBoxModels = filterShadowBoxes((List) (obj));
        return shadowBoxModels;
    }

    @Override
    public BasePresenter getPresenter() {
        // Builds a new CinemaInvestmentPresenter on every call instead of returning a stored one;
        // the rest of this class casts the base class's presenter field.
        return createPresenter();
    }

    @Override
    public void setData(Object obj) {
        // The payload must be a List of ShadowBoxModel, or the cast fails once showData reads it.
        showData((List<ShadowBoxModel>) obj);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view must be a FrameLayout, because the title strip is overlaid by adding it as
        // a further child.
        FrameLayout fl = (FrameLayout) super.onCreateView(inflater, container, savedInstanceState);
        boxTitleView = (LinearLayout) inflater.inflate(R.layout.item_cinema_invest_box_title, container, false);
        boxTitleView.setVisibility(View.GONE);
        recyclerView = getRecyclerView();
        layoutManager = new LinearLayoutManager(j());
        recyclerView.setLayoutManager(layoutManager);
        // createHeaderView assigns cityDateView, so the header has to be built here before the
        // city-name lines below use it.
        recyclerView.addHeaderView(createHeaderView());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, which gives full width and the strip's own
        // height, at the top of the frame.
        fl.addView(boxTitleView, new FrameLayout.LayoutParams(-1, -2));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
        lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        lp.rightMargin = DisplayUtils.dp2px(10);
        lp.bottomMargin = DisplayUtils.dp2px(10);
        ((CinemaInvestmentPresenter) presenter).reset();
        // The reset comes first so the city name is read from fresh presenter state; an empty name
        // falls back to a fixed nationwide label.
        if (TextUtils.isEmpty(((CinemaInvestmentPresenter) presenter).getCityName())) {
            cityDateView.setCityName("全国");
        } else {
            cityDateView.setCityName(((CinemaInvestmentPresenter) presenter).getCityName());
        }

        recyclerView.a(new ScrollListener(this));

        return fl;
    }

    // 离开页面超过30分钟后返回时重新加载数据
    @Override
    public void onResume() {
        super.onResume();
        long currentTime = DateUtils.getCurrentTime();
        // 30 * 60 * 1000 = 1,800,000 ms. A pause at 10:00 followed by a resume at 10:30 or later
        // resets the presenter, updates the header date and reloads; a 29-minute gap keeps the
        // current data.
        if (lastPauseTime > 0 && currentTime - lastPauseTime >= 30 * 60 * 1000) {
            ((CinemaInvestmentPresenter) presenter).reset();
            cityDateView.setCurrentDate(((CinemaInvestmentPresenter) presenter).getCurrentDate());
            loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        lastPauseTime = DateUtils.getCurrentTime();
        initialSelection = ((CinemaInvestmentPresenter) presenter).getDateTime();
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }

    private View createHeaderView() {
        // Inflated with no parent, so the layout root's own params are not applied; the
        // CityDateView is primed with the presenter's date and city and reports its clicks to this
        // fragment.
        View headerView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.header_cinema_invest_box_list, null);
        cityDateView = (CityDateView) headerView.findViewById(R.id.date_view);
        cityDateView.setOnDateClickListener(this);
        cityDateView.setCurrentDate(((CinemaInvestmentPresenter) presenter).getCurrentDate());
        String cityName = ((CinemaInvestmentPresenter) presenter).getCityName();
        cityDateView.setCityName(TextUtils.isEmpty(cityName) ? "全国" : cityName);
        addLayoutListener(headerView);
        return headerView;
    }

    private View createFooterView(ViewGroup parent) {
        // Inflated against the recycler view's parent without attaching it; showData then adds it
        // as the list footer.
        footerView = getBaseActivity().inflater.inflate(R.layout.footer_seat_rate, parent, false);
        TextView tv = (TextView) footerView.findViewById(R.id.footer_tips);
        tv.setText(e_(R.string.cinema_invest_tips));
        return footerView;
    }

    private void addLayoutListener(final View headerView) {
        // HeaderLayoutListener gets this fragment and the header, and fires on global layouts of
        // the header's view tree.
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this, headerView));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected List<ShadowBoxModel> filterShadowBoxes(List<ShadowBoxModel> shadowBoxModels) {
        // Identity hook: no rows are removed here.
        return shadowBoxModels;
    }

    @Override
    protected RecyclerItemType<ShadowBoxModel> createAdapter() {
        // The adapter shares this fragment's presenter and is kept in a field as well as returned
        // to the base class.
        adapter = new CinemaInvestmentAdapter(j(), (CinemaInvestmentPresenter) presenter);
        return adapter;
    }

    public CinemaInvestmentPresenter createPresenter() {
        return new CinemaInvestmentPresenter();
    }

    /**
     * Every full load starts from a reset presenter before the base class fetches.
     */
    @Override
    protected void loadData() {
        ((CinemaInvestmentPresenter) presenter).reset();
        super.loadData();
    }

    @Override
    public void openCityList() {
        Intent intent = new Intent();
        intent.setClass(j(), CityListActivity.class);
        // Page 6 tags the city list, so its CityChangeEvent passes the page check in
        // onEventMainThread.
        intent.putExtra("page", 6);
        startActivity(intent);
        AnalyticsHelper.sendEvent(null, "影投列表页", "点击城市选择");
    }

    /**
     * Retry hands the host activity to the presenter's selectDate instead of calling loadData.
     */
    @Override
    public void onRetryClick() {
        ((CinemaInvestmentPresenter) presenter).selectDate(getBaseActivity());
    }

    @Override
    public void onError(Throwable throwable) {
        hideProgress();
        // Only a failure on a later page while loading more keeps the current rows, marks
        // load-more as failed and shows a network toast. Any other failure drops the footer and
        // falls back to the base error handling.
        if (((CinemaInvestmentPresenter) presenter).loadingMore && ((CinemaInvestmentPresenter) presenter).getPage() > 1) {
            showLoadMoreFailed();
            ToastUtils.makeText(j(), e_(R.string.error_net_tip), 0).show();
        } else {
            removeFooter();
            super.onError(throwable);
        }
    }

    @Override
    public void removeFooter() {
        // Needs a created footer and at least one attached footer; before the first successful
        // load footerView is null and nothing is removed.
        if ((footerView != null) && (recyclerView.getFooterCount() > 0)) {
            recyclerView.removeFooterView(footerView);
        }
    }

    public void showData(List<ShadowBoxModel> data) {
        hideProgress();
        // Prepends one placeholder with shadowId -1 unless the first row already has a negative
        // id, so a list that already carries the placeholder does not get a second one. It reads
        // index 0, so the list must hold at least one row.
        if (data.get(0).shadowId >= 0) {
            ShadowBoxModel dummyBox = new ShadowBoxModel();
            dummyBox.shadowId = -1;
            data.add(0, dummyBox);
        }
        super.setData(data);
        if (((CinemaInvestmentPresenter) presenter).getPage() == 1) {
            getRecyclerView().a(0);
        }
        // The tips footer is added only when the list has no footer, so repeated loads keep a
        // single one.
        if (recyclerView.getFooterCount() == 0) {
            recyclerView.addFooterView(createFooterView((ViewGroup) recyclerView.getParent()));
        }
    }

    @Override
    public void onDateChanged() {
        // Called after the presenter has moved the date; copies its current date into the header.
        cityDateView.setCurrentDate(((CinemaInvestmentPresenter) presenter).getCurrentDate());
    }

    public void onEventMainThread(CityChangeEvent cityEvent) {
        // Handles only city events tagged 6, the value openCityList sends.
        if (cityEvent.getPage() == 6) {
            showProgress();
            ((CinemaInvestmentPresenter) presenter).changeCity(cityEvent.getCityId(), cityEvent.getCityType(), cityEvent.getCityName());
            cityDateView.setCityName(cityEvent.getCityName());
        }
    }

    public void onEventMainThread(DateSelectEvent dateEvent) {
        // Handles only date events tagged 11. The presenter is reset before the new date is set,
        // the header shows the presenter's date, and the choice is saved after the refresh is
        // requested.
        if (dateEvent.getPage() == 11) {
            CustomDate date = dateEvent.getDate();
            ((CinemaInvestmentPresenter) presenter).reset();
            ((CinemaInvestmentPresenter) presenter).setCurrentDate(date);
            cityDateView.setCurrentDate(((CinemaInvestmentPresenter) presenter).getCurrentDate());
            showProgress();
            ((CinemaInvestmentPresenter) presenter).refresh(false);
            ((CinemaInvestmentPresenter) presenter).saveDate(date);
        }
    }

}
