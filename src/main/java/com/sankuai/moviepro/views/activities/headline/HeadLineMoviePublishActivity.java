/*
 * A pull-to-refresh list screen where the user picks the movie to publish a headline for. The
 * currently chosen id enters through createIntent's "selectId" extra, and onCreate reads it so
 * createAdapter can hand it to SelectMoviePublishAdapter. needsInitialLoad is false, so the first
 * load starts in afterViewCreated instead, after a placeholder is shown. Choosing an entry sets
 * the presenter's cursor to that entry's id and reloads the list.
 */
package com.sankuai.moviepro.views.activities.headline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.model.entities.headline.publish.SelectMoviePublish;
import com.sankuai.moviepro.mvp.presenters.headline.SelectMoviePublishPresenter;
import com.sankuai.moviepro.ptrbase.activity.PtrListActivity;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.adapter.headline.SelectMoviePublishAdapter;

public class HeadLineMoviePublishActivity extends PtrListActivity<SelectMoviePublish.MoviePublish, SelectMoviePublishPresenter> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public SelectMoviePublishAdapter moviePublishAdapter;
    public long selectId;

    /**
     * The extra key must match the one onCreate reads with getLongExtra, where a missing value
     * becomes 0.
     */
    public static Intent createIntent(Context context, long selectId) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(selectId)}, null, changeQuickRedirect, 7216769)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, new Long(selectId)}, null, changeQuickRedirect, 7216769);
        }
        Intent intent = new Intent(context, HeadLineMoviePublishActivity.class);
        intent.putExtra("selectId", selectId);
        return intent;
    }

    @Override
    public void afterViewCreated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8512887)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8512887);
            return;
        }
        // The placeholder goes up first, so the list area is not blank while the first load runs.
        showPlaceholder();
        getPresenter().setLoading(true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 11741760)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 11741760);
            return;
        }
        // Read before super.onCreate: moviePublishAdapter is used right after it, so createAdapter has run
        // inside it and needs selectId by then. A missing extra leaves 0.
        if (getIntent() != null) {
            this.selectId = getIntent().getLongExtra("selectId", 0L);
        }
        super.onCreate(bundle);
        this.emptyContainer.setBackgroundColor(getResources().getColor(R.color.io));
        this.recyclerView.setBackgroundColor(getResources().getColor(R.color.kw));
        // This can only be attached after super.onCreate, because moviePublishAdapter is assigned
        // in createAdapter.
        this.moviePublishAdapter.setSelectListener(new SelectMoviePublishAdapter.OnPublishSelectListener() {
            @Override
            public void onPublishSelected(SelectMoviePublish.MoviePublish moviePublish) {
                // The cursor is set before setLoading, so the reload uses the chosen entry's id.
                HeadLineMoviePublishActivity.this.presenter.setCursorId(moviePublish.id);
                HeadLineMoviePublishActivity.this.presenter.setLoading(true);
            }
        });
        MovieProUtils.setLightStatusBar(getWindow());
        commonTitleBar.attachToActionBarDefault(this);
        commonTitleBar.setTitle("选择要发布头条的影片", false, false);
    }

    @Override
    public boolean needsInitialLoad() {
        // Returning false leaves the first load to afterViewCreated.
        return false;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2418119)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2418119);
        }
        // Kept in moviePublishAdapter so onCreate can attach the select listener.
        SelectMoviePublishAdapter selectMoviePublishAdapter = new SelectMoviePublishAdapter(this, this.selectId);
        this.moviePublishAdapter = selectMoviePublishAdapter;
        return selectMoviePublishAdapter;
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11466074)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11466074)).intValue();
        }
        return R.layout.e8;
    }

    @Override
    @NonNull
    public SelectMoviePublishPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2826687)) {
            return (SelectMoviePublishPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2826687);
        }
        return new SelectMoviePublishPresenter();
    }
}
