/*
 * Shows a movie-compare user-portrait list with a region selector as its header and a footer view.
 * The movie id travels through the fragment arguments into the presenter's movieId field. Tapping
 * the header opens the city list with page code 16. The SelectEvent that carries page 16 comes
 * back through onEventMainThread, which shows loading, passes region id and type to the presenter
 * and relabels the header. Results arrive through setData/showData or showError: the first keeps
 * the footer only for a non-empty list, and the second swaps the list for a status item.
 * createShareBitmap renders either the whole list or its first three items plus a share footer.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.HeaderFooterRcview;
import com.sankuai.movie.recyclerviewlib.adapter.BaseRecyclerAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DisplayUtils;
import com.sankuai.moviepro.common.utils.ScreenUtils;
import com.sankuai.moviepro.components.EmptyStatusComponent;
import com.sankuai.moviepro.eventbus.events.SelectEvent;
import com.sankuai.moviepro.model.entities.Status;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparePortrait;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.AnalyticsTracker;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.moviecompare.MovieComparePortraitPresenter;
import com.sankuai.moviepro.mvp.views.moviecompare.PortraitDataView;
import com.sankuai.moviepro.utils.image.BitmapUtils;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.adapter.BaseBoxofficeAdapter;
import com.sankuai.moviepro.views.adapter.moviecompare.MovieComparePortraitAdapter;
import com.sankuai.moviepro.views.base.LoadRcFragment;
import com.sankuai.moviepro.views.custom_views.TextWithArrow;

import java.util.List;

public class MovieCompareUserPortraitFragment extends LoadRcFragment implements View.OnClickListener, EmptyStatusComponent.OnRetryListener, PortraitDataView {
    /**
     * When this is non-null and PatchProxy.isSupport accepts a method's id, the methods that begin
     * with this check hand the call to PatchProxy.accessDispatch and skip their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in code in onViewCreated, so it is null until then; updateRegionText dereferences it
     * without a check.
     */
    private TextWithArrow regionFilter;
    /**
     * Attached only while the list has rows; showData, showError and showStatus add or remove it.
     */
    private View footerView;
    /**
     * true表示加载过数据
     */
    private boolean hasData = false;
    /**
     * Assigned in initAdapter; showStatus and createShareBitmap dereference it, so they rely on
     * createAdapter having run.
     */
    private MovieComparePortraitAdapter adapter;

    /**
     * onCreate reads the movie id back from the "movie_id" argument, so the fragment is expected
     * to be created through this factory with its arguments bundle.
     */
    public static MovieCompareUserPortraitFragment newInstance(String movieId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{movieId}, null, changeQuickRedirect, true, 10276)) {
            return (MovieCompareUserPortraitFragment) PatchProxy.accessDispatch(new Object[]{movieId}, null, changeQuickRedirect, true, 10276);
        }
        MovieCompareUserPortraitFragment fragment = new MovieCompareUserPortraitFragment();
        Bundle args = new Bundle();
        args.putString("movie_id", movieId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10277)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10277);
            return;
        }
        // super.onCreate runs first, and only then is the movie id copied from the arguments into
        // the presenter.
        super.onCreate(savedInstanceState);
        ((MovieComparePortraitPresenter) getPresenter()).movieId = getArguments().getString("movie_id");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10278)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10278);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The header is a full-width row 40dp tall that starts with a default label; clicks go to
        // onClick on this fragment.
        regionFilter = new TextWithArrow(getContext());
        regionFilter.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(40.0f)));
        regionFilter.setContent("全国", 0);
        regionFilter.setBackgroundResource(R.drawable.white_item_press);
        regionFilter.setOnClickListener(this);
        // Inflated with attachToRoot false, so the footer reaches the list only through
        // addFooterView.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_movie_compare_portrait, getRecyclerView(), false);
        getRecyclerView().addHeaderView(regionFilter);
        getRecyclerView().addFooterView(footerView);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public MovieComparePortraitPresenter newPresenter() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10279)) {
            return (MovieComparePortraitPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10279);
        }
        return new MovieComparePortraitPresenter();
    }

    @Override
    public void setData(Object datas) {
        // The payload is cast straight to List, so a non-list value throws ClassCastException
        // here.
        showData((List) datas);
    }

    @Override
    public void showData(List datas) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{datas}, this, changeQuickRedirect, false, 10280)) {
            PatchProxy.accessDispatchVoid(new Object[]{datas}, this, changeQuickRedirect, false, 10280);
            return;
        }
        super.showData(datas);
        // Removing both views and then re-adding the header leaves it attached exactly once after
        // super.showData. The footer is then attached only if the list has rows. Example: an empty
        // list ends with the header and no footer.
        getRecyclerView().removeHeaderView(regionFilter);
        getRecyclerView().removeFooterView(footerView);
        getRecyclerView().addHeaderView(regionFilter);
        if (!CollectionUtils.isEmpty(datas)) {
            getRecyclerView().addFooterView(footerView);
        }
        // Set even when the list is empty; only showError clears it.
        hasData = true;
    }

    @Override
    public void showError(Throwable throwable) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 10281)) {
            PatchProxy.accessDispatchVoid(new Object[]{throwable}, this, changeQuickRedirect, false, 10281);
            return;
        }
        // Error routing: NETWORK and UNEXPECTED retrofit errors map to status 1, SERVER maps to 2,
        // EmptyDataException maps to 3, and any other throwable maps to 1. A RetrofitException of
        // any other kind reaches the default branch and sets no status item.
        hasData = false;
        hideLoading();
        getRecyclerView().removeFooterView(footerView);
        if (throwable instanceof RetrofitException) {
            switch (((RetrofitException) throwable).getKind()) {
                case NETWORK:
                case UNEXPECTED:
                    showStatus(1);
                    break;
                case SERVER:
                    showStatus(2);
                    break;
                default:
                    break;
            }
        } else if (throwable instanceof EmptyDataException) {
            showStatus(3);
        } else {
            showStatus(1);
        }
    }

    public boolean hasData() {
        return hasData;
    }

    /**
     * Clears the list and puts a single Status(3) item carrying the given statusType into the
     * adapter. The header is removed and re-added so it still sits above the status item once, and
     * the footer is dropped.
     */
    protected void showStatus(int status) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 10282)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 10282);
            return;
        }
        resetList();
        Status s = new Status(3);
        s.statusType = status;
        adapter.setStatusItem(s);
        getRecyclerView().removeHeaderView(regionFilter);
        getRecyclerView().addHeaderView(regionFilter);
        getRecyclerView().removeFooterView(footerView);
    }

    public void onEventMainThread(SelectEvent event) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 10283)) {
            PatchProxy.accessDispatchVoid(new Object[]{event}, this, changeQuickRedirect, false, 10283);
        } else if (event.getPage() == 16) {
            showLoading();
            ((MovieComparePortraitPresenter) getPresenter()).setRegion(event.getRegionId(), event.getRegionType());
            // The event can arrive before onViewCreated has built the header, so the label is
            // updated only when it exists.
            if (regionFilter != null) {
                updateRegionText(event.getRegionName());
            }
        }
    }

    /**
     * No null check: callers must ensure regionFilter has been built.
     */
    public void updateRegionText(String text) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 10284)) {
            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 10284);
        } else {
            regionFilter.setContent(text, 0);
        }
    }

    @Override
    protected View createRecyclerView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10285)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10285);
        }
        HeaderFooterRcview rcview = new HeaderFooterRcview(getContext());
        // The list gets android.R.id.list as its id.
        rcview.setId(android.R.id.list);
        return rcview;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return initAdapter();
    }

    protected BaseBoxofficeAdapter initAdapter() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10286)) {
            return (BaseBoxofficeAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10286);
        }
        adapter = new MovieComparePortraitAdapter(getContext(), this);
        return adapter;
    }

    @Override
    public void onEmptyRetry(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10287)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10287);
        } else {
            // A retry from the empty-status view reloads through the base class's onRefresh.
            onRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10288)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10288);
        } else {
            Intent intent = new Intent();
            intent.setClass(getContext(), CityListActivity.class);
            // Page 16 tags the city selection so that the resulting SelectEvent passes the filter
            // in onEventMainThread.
            intent.putExtra("page", 16);
            getContext().startActivity(intent);
            AnalyticsTracker.logClick("b_fCXE2");
        }
    }

    public Bitmap createShareBitmap() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10289)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10289);
        }
        getRecyclerView().getLayoutManager().e(0);
        List<MovieComparePortrait> trend = adapter.getDataList();
        // With a null list or at most two rows, the whole list is rendered at screen width and its
        // measured height on a #f5f5f5 background, and no share footer is added.
        if (trend == null || trend.size() <= 2) {
            return BitmapUtils.createViewBitmap(getRecyclerView(), DisplayUtils.getScreenWidth(), ScreenUtils.measureHeight(getRecyclerView()), Color.parseColor("#f5f5f5"));
        }
        Bitmap map = Bitmap.createBitmap(DisplayUtils.getScreenWidth(), ScreenUtils.measureHeight(getRecyclerView()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(map);
        getRecyclerView().draw(canvas);
        map.recycle();
        // The list is laid out at screen width and its measured height before the item heights
        // below are read.
        getRecyclerView().layout(0, 0, DisplayUtils.getScreenWidth(), ScreenUtils.measureHeight(getRecyclerView()));
        // only the first three items, with a gap between each, go into the share image
        int height = 0;
        // Example: items 300px, 200px and 250px tall with a 7dp gap give 300 + gap + 200 + gap +
        // 250. An index where c(i) returns null adds neither height nor gap.
        for (int i = 0; i < 3; i++) {
            if (getRecyclerView().getLayoutManager().c(i) != null) {
                if (i != 0) {
                    height += DisplayUtils.dp2px(7.0f);
                }
                height += getRecyclerView().getLayoutManager().c(i).getHeight();
            }
        }
        // The list is rendered at the summed height, so only the rows counted above appear in the
        // image.
        Bitmap bitmap = BitmapUtils.createViewBitmap(getRecyclerView(), DisplayUtils.getScreenWidth(), height, Color.parseColor("#f5f5f5"));
        View shareFooter = LayoutInflater.from(getContext()).inflate(R.layout.layout_share_footer, null);
        // A 50dp share footer is rendered separately at screen width and merged into the list
        // image.
        Bitmap bitmapFooter = BitmapUtils.createViewBitmap(shareFooter, DisplayUtils.getScreenWidth(), DisplayUtils.dp2px(50.0f));
        Bitmap shareMap = BitmapUtils.mergeBitmaps(bitmap, bitmapFooter, false);
        // Both intermediate bitmaps are recycled after merging; the caller owns the returned
        // shareMap.
        bitmap.recycle();
        bitmapFooter.recycle();
        return shareMap;
    }
}
