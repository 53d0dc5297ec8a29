/*
 * Shows a one-column, pull-to-refresh list of SeatRate rows under a header holding the city,
 * today's date and two sortable column labels, with a footer below. Loaded data comes in through
 * convertData and setData. It passes through prepareData and showData, which give the adapter the
 * row maxima computed by SeatRatePresenter, reset both sort icons and replace the adapter's items.
 * Tapping a label sorts the adapter's own list in place through the presenter and redraws. Tapping
 * the city opens CityListActivity tagged with page 4, and a CityChangeEvent carrying that page
 * updates the header and the presenter.
 */
package com.sankuai.moviepro.views.fragments.movieshow;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.movie.recyclerviewlib.HeaderFooterRcview;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerAdapterBase;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerItemType;
import com.sankuai.movie.recyclerviewlib.decoration.DividerDecoration;
import com.sankuai.movie.recyclerviewlib.decoration.DividerMargin;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.eventbus.events.CityChangeEvent;
import com.sankuai.moviepro.eventbus.events.DateSelectEvent;
import com.sankuai.moviepro.model.entities.SeatRate;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movieshow.SeatRatePresenter;
import com.sankuai.moviepro.mvp.views.movieshow.SeatRateView;
import com.sankuai.moviepro.utils.CollectionUtils;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.utils.analytics.Analytics;
import com.sankuai.moviepro.views.activities.CityListActivity;
import com.sankuai.moviepro.views.adapter.movieshow.SeatRateAdapter;
import com.sankuai.moviepro.views.base.PullToRefreshRcFragment;

import java.util.List;

public class SeatRateFragment extends PullToRefreshRcFragment implements View.OnClickListener, SeatRateView {

    private TextView cityView;

    private TextView rateLabel;

    private TextView numLabel;

    private TextView dateView;

    private View footerView;

    /**
     * Assigned by initAdapter; showData and onClick use it directly, so the list adapter must have
     * been created first.
     */
    SeatRateAdapter adapter;

    @Override
    protected List convertData(Object data) {
        return prepareData((List<SeatRate>) data);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }


    @Override
    protected RecyclerItemType createAdapter() {
        return initAdapter();
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void setData(Object data) {
        showData((List<SeatRate>) data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the recycler view here, so getRecyclerView is only usable after
        // this call.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        HeaderFooterRcview headerFooterRcview = getRecyclerView();
        int divider = getBaseActivity().getResources().getColor(R.color.hex_e5e5e5);
        // Separator lines between rows, colored from hex_e5e5e5, with a 10dp value as the first
        // margin argument.
        headerFooterRcview.addItemDecoration(new DividerDecoration(divider, 1, 1, new DividerMargin(DisplayUtils.dp2px(10.0F), -1, -1, -1)));
        headerFooterRcview.addHeaderView(createHeaderView());
        // Inflating against the recycler's parent with attachToRoot false gives the footer that
        // parent's layout params without adding it to the parent.
        headerFooterRcview.addFooterView(createFooterView((ViewGroup) headerFooterRcview.getParent()));
        return v;
    }

    private View createHeaderView() {
        // With a null root, the layout-params attributes on the header layout's root view are not
        // applied.
        View headerView = getBaseActivity().layoutInflater.inflate(R.layout.header_seat_rate, null);
        cityView = (TextView) headerView.findViewById(R.id.tv_city);
        rateLabel = (TextView) headerView.findViewById(R.id.tv_label_rate);
        numLabel = (TextView) headerView.findViewById(R.id.tv_label_num);
        dateView = (TextView) headerView.findViewById(R.id.tv_date_current);
        cityView.setOnClickListener(this);
        rateLabel.setOnClickListener(this);
        numLabel.setOnClickListener(this);
        // The header's city text is read from the presenter, so the label matches the city the
        // presenter queries.
        cityView.setText(((SeatRatePresenter) presenter).getCityName());
        dateView.setText(DateUtils.formatDate(DateUtils.currentDate()));
        addLayoutListener(headerView);
        return headerView;

    }

    private void addLayoutListener(View v) {
        // The listener is registered on every header creation and receives both the fragment and
        // the header view.
        v.getViewTreeObserver().addOnGlobalLayoutListener(new RealScrollChangedListener(this, v));
    }


    private View createFooterView(ViewGroup parent) {
        footerView = getBaseActivity().layoutInflater.inflate(R.layout.footer_seat_rate, parent, false);
        return footerView;
    }

    protected RecyclerAdapterBase initAdapter() {
        adapter = new SeatRateAdapter(getBaseActivity());
        return adapter;
    }

    /**
     * convertData routes loaded data through this method, so a subclass can override it to reshape
     * rows before display; here the list is returned as is.
     */
    protected List<SeatRate> prepareData(List<SeatRate> data) {
        return data;
    }

    public void showData(List<SeatRate> data) {
        // The maxima are only recomputed for a non-empty list, so an empty or null result leaves
        // the adapter's previous maxima in place.
        if (!CollectionUtils.isEmpty(data)) {
            adapter.setMaxValues(((SeatRatePresenter) presenter).maxRate(data), ((SeatRatePresenter) presenter).maxNum(data));

        }
        super.setData(data);
        // Fresh data is unsorted, so both labels go back to the neutral sort icon and the count
        // order flag is cleared.
        updateSortIcons();
        ((SeatRatePresenter) presenter).numDesc = false;
        adapter.setItems(data);
    }

    public SeatRatePresenter createPresenter() {
        return new SeatRatePresenter();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_label_num:
                // Sorting is ignored when there are no rows or when the first row's statusType is
                // not 0.
                if (CollectionUtils.isEmpty(adapter.getItems()) || ((SeatRate) adapter.getItem(0)).statusType != 0) {
                    return;
                }
                ((SeatRatePresenter) presenter).sortByNum(adapter.getItems());
                // The arrow shows numDesc as it stands after sortByNum has run.
                updateSortArrow(numLabel, ((SeatRatePresenter) presenter).numDesc);
                adapter.notifyDataSetChanged();
                Analytics.logEvent(((SeatRatePresenter) presenter).numDesc ? Integer.valueOf(1) : "0", "排片_上座率页",
                        "点击切换场均人次升降序");
                break;

            case R.id.tv_label_rate:
                if (CollectionUtils.isEmpty(adapter.getItems()) || ((SeatRate) adapter.getItem(0)).statusType != 0) {
                    return;
                }
                // The arrow is set from rateDesc as read before sortByRate runs.
                updateSortArrow(rateLabel, ((SeatRatePresenter) presenter).rateDesc);
                ((SeatRatePresenter) presenter).sortByRate(adapter.getItems());
                adapter.notifyDataSetChanged();
                Analytics.logEvent(((SeatRatePresenter) presenter).rateDesc ? Integer.valueOf(1) : "0", "排片_上座率页",
                        "点击切换上座率升降序");
                break;
            case R.id.tv_city:
                Intent intent = new Intent();
                intent.setClass(getBaseActivity(), CityListActivity.class);
                // The value 4 is checked again in the CityChangeEvent handler, so only city picks
                // made from this screen are applied here.
                intent.putExtra("page", 4);
                getBaseActivity().startActivity(intent);
                Analytics.logEvent(null, "排片_上座率页",
                        "点击地区切换");
                break;

        }
    }

    @Override
    protected int getEmptyDrawable() {
        return R.drawable.empty_seat_data;
    }

    private void updateSortIcons() {
        rateLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort, 0);
        numLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort, 0);

    }

    /**
     * Both labels are first reset to the neutral icon, so at most one label shows a direction,
     * e.g. true gives ic_desc and false gives ic_asc.
     */
    private void updateSortArrow(TextView textView, boolean descending) {
        updateSortIcons();
        if (descending) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_desc, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_asc, 0);
        }
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }


    public void onEventMainThread(CityChangeEvent event) {
        if (event.getPage() == 4) {
            // A cityId of 0 or below shows the label_country string, while any positive id shows
            // the event's city name.
            String name = event.getCityId() > 0 ? event.getCityName() : getString(R.string.label_country);
            cityView.setText(name);
            ((SeatRatePresenter) presenter).changeCity(event.getRegionType(), event.getCityId(), event.getCityName());
            trackCityClick(event.getCityId(), event.getCityName());
        }
    }

    public void onEventMainThread(DateSelectEvent event) {
        if (event.getPage() == 6) {
        }
    }

    private void trackCityClick(int cityId, String cityName) {
        // Logs only the city name; cityId is not part of the event.
        Analytics.logEvent(cityName, "排片_上座率页_地区控件页",
                "点击地区项");
    }
}
