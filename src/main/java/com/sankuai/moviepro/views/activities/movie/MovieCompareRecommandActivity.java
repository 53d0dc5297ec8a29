/*
 * Shows recommended movies for comparison in a RecyclerView and lets the user pick a movie through
 * a search screen instead. MovieBoardPresenter delivers results through the DataView callbacks:
 * setData fills the adapter, while an empty list or an error swaps the empty view for a search
 * footer. The header button and that footer both route clicks to onClick, which opens
 * NewMovieSearchActivity for a result. A successful pick is passed back to this activity's caller
 * as RESULT_OK, while the home button and the back key return RESULT_CANCELED.
 */
package com.sankuai.moviepro.views.activities.movie;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.compare.MovieComparisonVO;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.movieboard.MovieBoardPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.activities.search.NewMovieSearchActivity;
import com.sankuai.moviepro.views.adapter.search.ComparisonAdapter;
import com.sankuai.moviepro.views.base.MvpActivity;

import java.util.List;

/**
 * 电影推荐对比页面
 */
public class MovieCompareRecommandActivity extends MvpActivity<MovieBoardPresenter> implements DataView<List<MovieComparisonVO>>, View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built in code and used directly as the content view, so the screen has no layout of its own.
     */
    public RecyclerView mRecyclerView;

    public ComparisonAdapter mAdapter;

    public View mHeaderView;

    @NonNull
    @Override
    public MovieBoardPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3702065)) {
            return (MovieBoardPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3702065);
        }
        return new MovieBoardPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 4178109)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 4178109);
            return;
        }
        super.onCreate(savedInstanceState);
        MovieProUtils.setLightStatusBar(getWindow());
        MovieProUtils.setupToolbarTitle(this, getString(R.string.aoo), true);
        mRecyclerView = new RecyclerView(this);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.un));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(mRecyclerView);
        mAdapter = new ComparisonAdapter();
        // Inflated against mRecyclerView for its layout params but not attached; the adapter
        // attaches it as the header.
        mHeaderView = layoutInflater.inflate(R.layout.a06, mRecyclerView, false);
        mHeaderView.findViewById(R.id.bte).setOnClickListener(this);
        mAdapter.setHeaderView(mHeaderView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addFooterView(layoutInflater.inflate(R.layout.ig, mRecyclerView, false));
        // Until data arrives, the empty view is the status container from statusViewManager;
        // setData or showError may later replace it with a footer from createFooterView.
        mAdapter.setEmptyView(statusViewManager.createContainer(this, null));
        getPresenter().setLoading(false);
    }

    /**
     * Builds a new footer on each call, and its R.id.bqr button also opens the search through
     * onClick.
     */
    public final View createFooterView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4807605)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4807605);
        }
        View footerView = layoutInflater.inflate(R.layout.yi, mRecyclerView, false);
        footerView.findViewById(R.id.bqr).setOnClickListener(this);
        return footerView;
    }

    @Override
    public void setData(List<MovieComparisonVO> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 5079513)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 5079513);
            return;
        }
        // A null or empty list leaves the adapter's items untouched and only replaces the empty
        // view with the search footer.
        if (ListUtils.isEmpty(data)) {
            mAdapter.setEmptyView(createFooterView());
            return;
        }
        mAdapter.setNewData(null);
        mAdapter.setNewData(data);
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 7003363)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 7003363);
            return;
        }
        // Clearing the items lets the adapter show its empty view, which is then set to the search
        // footer.
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(createFooterView());
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 5914883)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 5914883);
            return;
        }
        // Header and footer clicks share this handler, so both log the same event and open the
        // same search.
        EventTracker.writeClickWithArgs("c_fp6hr6ln", "b_g4v0a4fs");
        // 35 is the request code that onActivityResult matches to recognize this search's result.
        startActivityForResult(new Intent(this, NewMovieSearchActivity.class), 35);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 5655656)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 5655656);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the search request closes this screen; a canceled search leaves the
        // user here.
        if (resultCode == RESULT_OK && requestCode == 35) {
            // The caller receives RESULT_OK with no result data, since none is forwarded from the
            // search.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 4447728)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 4447728);
        }
        // The up button and the back key below both end the screen with RESULT_CANCELED, so the
        // caller can tell a pick from a dismissal.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{keyCode, event}, this, changeQuickRedirect, 3223345)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{keyCode, event}, this, changeQuickRedirect, 3223345);
        }
        // Returns true after finishing, so the base handling never runs for the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
