/*
 * Shows the North America box-office list for one day in a pull-to-refresh recycler list, with a
 * date header above the rows. A NorthAmericaBoxPresenter holds the current date. The header's
 * previous and next callbacks, the retry callback and a calendar DateSelectEvent of type 2 change
 * or pick that date and update the header. Loaded data arrives through setData and showBoxes,
 * which fill the adapter. buildShareBitmap draws the list into a bitmap sized from its rows and
 * appends a QR code layout.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.movie.recyclerviewlib.adapter.RecyclerItemType;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerAdapterBase;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.events.date.DateSelectEvent;
import com.sankuai.moviepro.model.entities.CustomDate;
import com.sankuai.moviepro.model.entities.NorthAmericaBox;
import com.sankuai.moviepro.mvp.presenter.BasePresenter;
import com.sankuai.moviepro.mvp.presenter.boxoffice.NorthAmericaBoxPresenter;
import com.sankuai.moviepro.mvp.views.boxoffice.NorthAmericaBoxView;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.utils.analytics.Analytics;
import com.sankuai.moviepro.utils.image.ImageUtils;
import com.sankuai.moviepro.views.adapter.boxoffice.NorthAmericaBoxAdapter;
import com.sankuai.moviepro.views.base.PullToRefreshRcFragment;
import com.sankuai.moviepro.views.custom_views.DateView;
import com.sankuai.moviepro.views.custom_views.DateChangeListener;

import java.util.List;

public class TicketBoxNorthAmericaFragment extends PullToRefreshRcFragment implements NorthAmericaBoxView,
        DateChangeListener {

    private DateView dateView;

    private NorthAmericaBoxAdapter adapter;

    private View headerView;

    /**
     * Pixel height of the share image; it is rebuilt from zero on each buildShareBitmap call.
     */
    private int totalHeight = 0;

    @Override
    protected List parseData(Object data) {
        return convertList((List) data);
    }

    @Override
    protected RecyclerItemType createAdapter() {
        return newAdapter();
    }

    @Override
    protected boolean isPullEnabled() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void setData(Object data) {
        showBoxes((List) data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // headerView holds the root view returned by the base class, not the date header; the date
        // header is added to that view's recycler list here.
        headerView = super.onCreateView(inflater, container, savedInstanceState);
        getRecyclerView().addHeader(createHeaderView());
        return headerView;
    }

    /**
     * Only rows of view type 1 add height. With 12 items of which 2 have other types, the height
     * is twice date_view_height plus box_margin_height plus 10 times box_item_height. The compound
     * assignment truncates the float dimensions to int. The adapter must already have been made by
     * createAdapter.
     */
    public Bitmap buildShareBitmap() {
        totalHeight = 0;
        int inCount = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) != 1) {
                inCount++;
            }
        }
        totalHeight += getResources().getDimension(R.dimen.date_view_height) * 2 +
                getResources().getDimension(R.dimen.box_margin_height);
        totalHeight += getResources().getDimension(R.dimen.box_item_height) * (adapter.getItemCount() - inCount);
        Bitmap result = ImageUtils.createViewBitmap(getRecyclerView(), DisplayUtils.getScreenWidth(), totalHeight,
                R.color.white);
        return ImageUtils.appendQrCode(getActivity(), result, R.layout.layout_qrcode_share,
                getResources().getString(R.string.ticket_box_north_america));
    }

    /**
     * Reads the critical and current dates from the presenter, so the presenter must exist before
     * onCreateView runs.
     */
    private View createHeaderView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_ticket_box_date, null);
        dateView = (DateView) view.findViewById(R.id.date_view);
        dateView.setOnDateClickListener(this);
        dateView.setCriticalDate(((NorthAmericaBoxPresenter) presenter).getCriticalDate());
        dateView.setCurrentDate(((NorthAmericaBoxPresenter) presenter).getCurrentDate());
        return view;
    }

    protected RecyclerAdapterBase newAdapter() {
        adapter = new NorthAmericaBoxAdapter(getContext(), (NorthAmericaBoxPresenter) presenter);
        // The adapter is given a header offset of 44dp, converted to pixels.
        int height = DisplayUtils.dp2px(44.0F);
        adapter.setHeaderOffset(height);
        return adapter;
    }

    /**
     * Passes the list to the base class, hides the progress indicator, then gives the same list to
     * the adapter.
     */
    public void showBoxes(List<NorthAmericaBox> boxList) {
        super.setData(boxList);
        hideProgress();
        adapter.setItems(boxList);
    }

    protected List<NorthAmericaBox> convertList(List<NorthAmericaBox> data) {
        return data;
    }

    /**
     * Steps the presenter back one day, shows its new date in the header and resets the adapter;
     * the event is logged with 0 here and with 1 in onNextDate.
     */
    @Override
    public void onPrevDate() {
        showProgress();
        ((NorthAmericaBoxPresenter) presenter).toPreviousDay();
        dateView.setCurrentDate(((NorthAmericaBoxPresenter) presenter).getCurrentDate());
        adapter.reset();
        Analytics.logEvent("0", "北美票房页面", "点击前后日期切换");
    }

    @Override
    public void onNextDate() {
        showProgress();
        ((NorthAmericaBoxPresenter) presenter).toNextDay();
        dateView.setCurrentDate(((NorthAmericaBoxPresenter) presenter).getCurrentDate());
        adapter.reset();
        Analytics.logEvent(1, "北美票房页面", "点击前后日期切换");
    }

    @Override
    public void onRetry() {
        ((NorthAmericaBoxPresenter) presenter).selectDate(getContext());
    }

    @Override
    public void updateDate() {
        dateView.setCurrentDate(((NorthAmericaBoxPresenter) presenter).getCurrentDate());
    }

    @Override
    protected int getViewType() {
        return 1;
    }

    /**
     * Reacts only to DateSelectEvent of type 2. The picked date goes to the presenter, the header
     * shows the presenter's resulting date, and data loads for the picked date after the
     * refreshing flag is cleared.
     */
    public void onEventMainThread(DateSelectEvent event) {
        if (event.getType() == 2) {
            CustomDate date = event.getDate();
            ((NorthAmericaBoxPresenter) presenter).setDate(date);
            dateView.setCurrentDate(((NorthAmericaBoxPresenter) presenter).getCurrentDate());
            showProgress();
            ((NorthAmericaBoxPresenter) presenter).setRefreshing(false);
            ((NorthAmericaBoxPresenter) presenter).loadData(date);
        }
    }

    public NorthAmericaBoxPresenter newPresenter() {
        return new NorthAmericaBoxPresenter();
    }
}
