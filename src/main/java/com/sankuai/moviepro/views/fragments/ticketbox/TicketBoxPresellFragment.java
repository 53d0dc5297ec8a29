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
import com.sankuai.moviepro.model.entities.NormalBox;
import com.sankuai.moviepro.model.entities.PresellBoxList;
import com.sankuai.moviepro.mvp.presenter.BasePresenter;
import com.sankuai.moviepro.mvp.presenter.boxoffice.PresellBoxPresenter;
import com.sankuai.moviepro.mvp.views.boxoffice.PresellBoxView;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.utils.analytics.Analytics;
import com.sankuai.moviepro.utils.image.ImageUtils;
import com.sankuai.moviepro.views.adapter.boxoffice.PresellBoxAdapter;
import com.sankuai.moviepro.views.base.PullToRefreshRcFragment;
import com.sankuai.moviepro.views.custom_views.DateView;
import com.sankuai.moviepro.views.custom_views.DateChangeListener;

import java.util.Calendar;
import java.util.List;

/**
 * Presell box office list under a date header. When shown again after a long pause on today's
 * date, it moves to the new day if needed and reloads.
 */
public class TicketBoxPresellFragment extends PullToRefreshRcFragment implements PresellBoxView,
        DateChangeListener {

    private DateView dateView;

    private PresellBoxAdapter adapter;

    private View headerView;

    private int totalHeight = 0;

    // 上次记录的时间，单位ms
    private long lastPauseTime;
    // 缓存上次保存的date
    private long lastDate;

    @Override
    protected List parseData(Object data) {
        return convertData((PresellBoxList) data);
    }

    @Override
    protected RecyclerItemType createAdapter() {
        return newAdapter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void setData(Object data) {
        showBoxes((PresellBoxList) data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        headerView = super.onCreateView(inflater, container, savedInstanceState);
        getRecyclerView().addHeader(createHeaderView());
        return headerView;
    }

    public Bitmap buildShareBitmap() {
        totalHeight = 0;
        int inCount = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only rows of view type 1 add to the share height. The other rows are counted here
            // and left out.
            if (adapter.getItemViewType(i) != 1) {
                inCount++;
            }
        }
        // The height is three date_view_height, one box_margin_height, one box_trend_height and
        // one box_item_height per type 1 row. Each float += is cut to int. With 44, 10, 120 and 50
        // px and 8 type 1 rows: 132 + 10 + 120 + 400 = 662.
        totalHeight += getResources().getDimension(R.dimen.date_view_height) * 3 +
                getResources().getDimension(R.dimen.box_margin_height) +
                getResources().getDimension(R.dimen.box_trend_height);
        totalHeight += getResources().getDimension(R.dimen.box_item_height) * (adapter.getItemCount() - inCount);
        Bitmap result = ImageUtils.createViewBitmap(getRecyclerView(), DisplayUtils.getScreenWidth(), totalHeight,
                R.color.white);
        return ImageUtils.appendQrCode(getActivity(), result, R.layout.layout_qrcode_share,
                getResources().getString(R.string.ticket_box_presell));
    }

    @Override
    public void t() {
        super.t();
        // A reload needs three things: a recorded pause (so it never happens on the first
        // showing), at least 30 minutes away (1800000 = 30 × 60 × 1000 ms), and a date offset of
        // 0.
        long now = DateUtils.currentTimeMillis();
        // 30 min
        if (lastPauseTime > 0 && now - lastPauseTime >= 1800000L &&
                ((PresellBoxPresenter) presenter).getDateOffset() == 0) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(lastDate);
            Calendar cl = DateUtils.today();
            // Only the day of the month is compared, so the same day number in another month
            // counts as no change. The reload below runs whether or not the date is reset.
            if (c.get(Calendar.DAY_OF_MONTH) != cl.get(Calendar.DAY_OF_MONTH)) {
                ((PresellBoxPresenter) presenter).resetDate();
                dateView.setCriticalDate(((PresellBoxPresenter) presenter).getCriticalDate());
                dateView.setCurrentDate(((PresellBoxPresenter) presenter).getCurrentDate());
            }
            refresh();
        }
    }

    @Override
    public void b_() {
        super.b_();
        // Both values are saved here and read in t() to decide whether to reload on return.
        lastPauseTime = DateUtils.currentTimeMillis();
        lastDate = ((PresellBoxPresenter) presenter).getDateMillis();
    }

    private View createHeaderView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_ticket_box_date, null);
        dateView = (DateView) view.findViewById(R.id.date_view);
        dateView.setOnDateClickListener(this);
        dateView.setCriticalDate(((PresellBoxPresenter) presenter).getCriticalDate());
        dateView.setCurrentDate(((PresellBoxPresenter) presenter).getCurrentDate());
        return view;
    }

    public void showBoxes(PresellBoxList boxList) {
        super.setData(boxList);
        adapter.setBoxList(boxList);
    }

    protected List<NormalBox> convertData(PresellBoxList data) {
        // data must not be null. Its getData() list becomes the rows.
        return data.getData();
    }

    @Override
    public void onPrevDate() {
        showProgress();
        ((PresellBoxPresenter) presenter).toPreviousDay();
        dateView.setCurrentDate(((PresellBoxPresenter) presenter).getCurrentDate());
        Analytics.logEvent("0", "票房预售页面", "点击前后日期切换");
    }

    @Override
    public void onNextDate() {
        showProgress();
        ((PresellBoxPresenter) presenter).toNextDay();
        dateView.setCurrentDate(((PresellBoxPresenter) presenter).getCurrentDate());
        Analytics.logEvent(1, "票房预售页面", "点击前后日期切换");
    }

    @Override
    public void onRetry() {
        ((PresellBoxPresenter) presenter).selectDate(getContext());
    }

    protected RecyclerAdapterBase newAdapter() {
        adapter = new PresellBoxAdapter(getContext(), (PresellBoxPresenter) presenter);
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        int height = getResources().getDimensionPixelOffset(R.dimen.date_view_height);
        adapter.setHeaderOffset(height);
        return adapter;
    }

    public PresellBoxPresenter newPresenter() {
        return new PresellBoxPresenter();
    }

    @Override
    protected int getViewType() {
        return 1;
    }

    public void onEventMainThread(DateSelectEvent event) {
        // Only type 1 selections apply here. The North America page handles type 2.
        if (event.getType() == 1) {
            CustomDate date = event.getDate();
            ((PresellBoxPresenter) presenter).setDate(date);
            dateView.setCurrentDate(((PresellBoxPresenter) presenter).getCurrentDate());
            showProgress();
            ((PresellBoxPresenter) presenter).setRefreshing(false);
            ((PresellBoxPresenter) presenter).loadData(date);
        }
    }
}
