/*
 * Shows a box office comparison for the movies named by a comma-separated id string, which
 * newInstance stores under "movie_id" and onCreate reads back. onCreateContentView sets
 * contentLayout. onViewCreated then looks up the filter, overview and detail blocks and the status
 * view inside it, and passes the parsed ids to the detail block and the presenter.
 * onActivityCreated starts loading, and results come back through setData/bindData (overview plus
 * details), showData (details only) or showError. A filter change writes the new values into the
 * presenter's fields and reloads. Every method first checks the Robust redirect and, when a patch
 * claims the call, dispatches there instead of running its body.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DisplayUtils;
import com.sankuai.moviepro.common.utils.ScreenUtils;
import com.sankuai.moviepro.components.EmptyStatusComponent;
import com.sankuai.moviepro.config.AppConstants;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonDetail;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movieboard.MovieCompareBoxOfficePresenter;
import com.sankuai.moviepro.mvp.presenters.movieboard.MovieCompareBoxOfficePresenter.BoxOfficeData;
import com.sankuai.moviepro.mvp.views.movieboard.DataView;
import com.sankuai.moviepro.utils.image.BitmapUtils;
import com.sankuai.moviepro.views.base.BaseDetailFragemnt;
import com.sankuai.moviepro.views.block.moviecompare.MovieCompareDetailBlock;
import com.sankuai.moviepro.views.block.moviecompare.MovieCompareOverviewBlock;
import com.sankuai.moviepro.views.block.moviecompare.moviecomparefilter.MovieCompareBoxFilterBlock;

import java.util.ArrayList;
import java.util.List;

public class MovieCompareBoxOfficeFragment extends BaseDetailFragemnt implements DataView,
        MovieCompareBoxFilterBlock.FilterChangeListener {
    // Robust hotfix redirect; non-null when a patch is active
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives only the overview part of a result, in bindData; showData and showError leave it as
     * it is.
     */
    private MovieCompareOverviewBlock overviewBlock;
    /**
     * Receives detail rows from both bindData and showData, and is hidden while statusView shows
     * an error.
     */
    private MovieCompareDetailBlock detailBlock;
    private MovieCompareBoxFilterBlock filterBlock;
    /**
     * Root LinearLayout set in onCreateContentView; every block lookup in onViewCreated and the
     * share capture go through it, so that method must have run first.
     */
    private LinearLayout contentLayout;
    /**
     * Status component inside the content that shows errors and the empty message in place of the
     * detail block.
     */
    private EmptyStatusComponent statusView;
    /**
     * Footer text: shown with data, hidden on any error other than EmptyDataException.
     */
    private TextView bottomText;
    /**
     * Raw id string from the arguments, e.g. "123,456"; loadMovieIds parses it into movieIds.
     */
    private String movieId;
    private ArrayList<Integer> movieIds;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void setData(Object object) {
        bindData((BoxOfficeData) object);
    }

    /**
     * Stores the id string under "movie_id", the key onCreate reads; being static, the patch check
     * passes null as the target.
     */
    public static MovieCompareBoxOfficeFragment newInstance(String movieId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{movieId}, null, changeQuickRedirect,
                true, 10182)) {
            return (MovieCompareBoxOfficeFragment) PatchProxy.accessDispatch(new Object[]{movieId}, null,
                    changeQuickRedirect, true, 10182);
        } else {
            MovieCompareBoxOfficeFragment fragment = new MovieCompareBoxOfficeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("movie_id", movieId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    protected View onCreateContentView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                false, 10185)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, 10185);
        } else {
            // Inflated without a parent, so the layout params of the XML root element are not
            // applied.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_compare_boxoffice, null);
            contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
            return view;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this,
                changeQuickRedirect, false, 10183)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                    false, 10183);
        } else {
            super.onCreate(savedInstanceState);
            // getArguments() is read with no null check, so the fragment must be built through
            // newInstance or otherwise given arguments holding "movie_id".
            movieId = getArguments().getString("movie_id");

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this,
                changeQuickRedirect, false, 10186)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                    false, 10186);
        } else {
            super.onActivityCreated(savedInstanceState);
            // Loading starts here, after onViewCreated has looked up the blocks and handed the ids
            // to the presenter.
            loadData();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, savedInstanceState},
                this, changeQuickRedirect, false, 10184)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect,
                    false, 10184);
        } else {
            super.onViewCreated(view, savedInstanceState);
            // The blocks are looked up before setFragmentManager2 and loadMovieIds run, because
            // both use them.
            filterBlock = (MovieCompareBoxFilterBlock) contentLayout.findViewById(R.id.block_filter);
            filterBlock.setOnFilterChangeListener(this);
            // Each block is forced to the screen width from AppConstants by editing its existing
            // layout params.
            filterBlock.getLayoutParams().width = AppConstants.screenWidth;
            overviewBlock = (MovieCompareOverviewBlock) contentLayout.findViewById(R.id.block_overview);
            overviewBlock.getLayoutParams().width = AppConstants.screenWidth;
            detailBlock = (MovieCompareDetailBlock) contentLayout.findViewById(R.id.block_detail);
            detailBlock.getLayoutParams().width = AppConstants.screenWidth;
            statusView = (EmptyStatusComponent) contentLayout.findViewById(R.id.status_view);

            setFragmentManager2(getFragmentManager());
            loadMovieIds(movieId);
            setPosition(1);

            bottomText = (TextView) contentLayout.findViewById(R.id.tv_bottom);

            // Two copies of the same error layout are made. This one replaces the base class's
            // contentStatus error view, and its refresh button calls onRefreshClick. The next goes
            // into this fragment's statusView and calls onErrorRetryClick. Both end in load(true).
            View customView = LayoutInflater.from(getContext()).inflate(R.layout.error_movie_compare, contentLayout, false);
            customView.findViewById(R.id.ll_refresh).setOnClickListener(this::onRefreshClick);
            contentStatus.setCustomErrorView(customView);

            View errorView = LayoutInflater.from(getContext()).inflate(R.layout.error_movie_compare, statusView, false);
            errorView.findViewById(R.id.ll_refresh).setOnClickListener(this::onErrorRetryClick);
            statusView.setCustomErrorView(errorView);
            // Reload from the status view goes through the base class's reload() rather than the
            // presenter directly.
            statusView.setReloadListener(this::onReloadClick);
            statusView.setEmptyString("暂无影片数据");
        }

    }

    public MovieCompareBoxOfficePresenter newPresenter() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                false, 10187)) {
            return (MovieCompareBoxOfficePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, 10187);
        } else {
            return new MovieCompareBoxOfficePresenter();
        }
    }

    public Bitmap captureBitmap() {

        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                false, 10188)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, 10188);
        } else {
            // Captures the content layout at screen width and at the height ScreenUtils reports
            // for it, painted on a fixed background colour; MovieCompareResultFragment uses this
            // when the box office tab is shared.
            return BitmapUtils.captureView(contentLayout, DisplayUtils.getScreenWidth(),
                    ScreenUtils.getViewHeight(contentLayout), Color.parseColor("#f5f5f5"));
        }

    }

    @Override
    public void showError(Throwable e) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect,
                false, 10189)) {
            PatchProxy.accessDispatchVoid(new Object[]{e}, this, changeQuickRedirect,
                    false, 10189);
        } else {
            // An EmptyDataException leaves the bottom text as it was, and any other error hides
            // it. In both cases the detail block is hidden and statusView chooses its display from
            // the throwable.
            hideLoading();
            if (!(e instanceof EmptyDataException)) {
                bottomText.setVisibility(View.GONE);
            }
            statusView.setVisibility(View.VISIBLE);
            detailBlock.setVisibility(View.GONE);
            statusView.setThrowable(e);

        }

    }

    @Override
    public void showData(List<MovieComparisonDetail> data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect,
                false, 10190)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect,
                    false, 10190);
        } else {
            // Updates only the detail rows; the overview block keeps whatever the last bindData
            // gave it.
            hideLoading();
            bottomText.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
            detailBlock.setVisibility(View.VISIBLE);
            detailBlock.setData(data);
        }

    }

    public void bindData(BoxOfficeData data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect,
                false, 10191)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect,
                    false, 10191);
        } else {
            // The base class's setData gets the whole result first, and then its parts go to their
            // blocks. Because data.overviews and data.details are read directly, a null result
            // would throw.
            super.setData(data);
            statusView.setVisibility(View.GONE);
            overviewBlock.setData(data.overviews);
            detailBlock.setVisibility(View.VISIBLE);
            detailBlock.setData(data.details);
        }

    }

    // Parses the comma-separated movie ids and hands them to the detail block and presenter
    public void loadMovieIds(String ids) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{ids}, this, changeQuickRedirect,
                false, 10192)) {
            PatchProxy.accessDispatchVoid(new Object[]{ids}, this, changeQuickRedirect,
                    false, 10192);
        } else {
            // A fresh list replaces any earlier one on each call. For example, "123,456" gives
            // [123, 456]. String.split drops trailing empty parts, so "123," gives [123], but an
            // empty middle part or non-numeric text makes Integer.valueOf throw
            // NumberFormatException.
            movieIds = new ArrayList<>();
            String[] array = ids.split(",");
            for (int i = 0; i < array.length; i++) {
                movieIds.add(Integer.valueOf(array[i]));
            }
            // The same list object goes to the detail block and to the presenter, so detailBlock
            // must already be looked up, as it is in onViewCreated.
            detailBlock.setMovieIds(movieIds);
            ((MovieCompareBoxOfficePresenter) presenter).setMovieIds(movieIds);
        }
    }

    @Override
    public void handleError(Throwable e) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect,
                false, 10193)) {
            PatchProxy.accessDispatchVoid(new Object[]{e}, this, changeQuickRedirect,
                    false, 10193);
        } else {
            super.handleError(e);
        }

    }


    /**
     * The null checks let this run before the blocks are looked up; onViewCreated calls it
     * afterwards, so both blocks receive the manager.
     */
    public void setFragmentManager2(FragmentManager fragmentManager) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{fragmentManager}, this,
                changeQuickRedirect, false, 10194)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragmentManager}, this, changeQuickRedirect,
                    false, 10194);
        } else {
            if (filterBlock != null) {
                filterBlock.setFragmentManager(fragmentManager);
            }
            if (detailBlock != null) {
                detailBlock.setFragmentManager(fragmentManager);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                false, 10195)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect,
                    false, 10195);
        } else {
            // The filter block is unregistered before the base class tears the view down.
            if (filterBlock != null) {
                filterBlock.unregister();
            }
            super.onDestroyView();
        }
    }

    /**
     * Reload listener of statusView; defers to the base class's reload().
     */
    final void onReloadClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect,
                false, 10199)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect,
                    false, 10199);
        } else {
            reload();
        }
    }

    /**
     * Refresh button of the base contentStatus error view; calls load(true), as onErrorRetryClick
     * does, whereas filter changes call load(false).
     */
    private void onRefreshClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect,
                false, 10198)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect,
                    false, 10198);
        } else {
            ((MovieCompareBoxOfficePresenter) getPresenter()).load(true);
        }
    }

    private void onErrorRetryClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect,
                false, 10197)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect,
                    false, 10197);
        } else {
            ((MovieCompareBoxOfficePresenter) getPresenter()).load(true);
        }

    }

    @Override
    public void onFilterChanged(int orderType, int showType, int startDay, int endDay, String orderText) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{orderType, showType, startDay,
                endDay, orderText}, this, changeQuickRedirect, false, 10196)) {
            PatchProxy.accessDispatchVoid(new Object[]{orderType, showType, startDay,
                    endDay, orderText}, this, changeQuickRedirect, false, 10196);
        } else {
            // The base loadData runs first, and then the detail block gets all five filter values,
            // including orderText.
            loadData();
            // The presenter fields are set before load(false) so that the request uses the new
            // range and types. orderType maps to filterType and showType to filterValue, and
            // orderText never reaches the presenter.
            detailBlock.onFilterChanged(orderType, showType, startDay, endDay, orderText);
            ((MovieCompareBoxOfficePresenter) presenter).startDay = startDay;
            ((MovieCompareBoxOfficePresenter) presenter).endDay = endDay;
            ((MovieCompareBoxOfficePresenter) presenter).filterType = orderType;
            ((MovieCompareBoxOfficePresenter) presenter).filterValue = showType;
            ((MovieCompareBoxOfficePresenter) presenter).load(false);
        }
    }
}
