/*
 * Shows a pull-to-refresh list of works loaded through ExaminingProductsPresenter and opens each
 * one's link or a screen for it. Data reaching setData goes to updateTitleWithCount, which hands
 * it to the base list and puts the item count in the action bar title. Tapping a row opens its
 * worksLink in the web module, while the adapter's openWorks callback starts a screen for result.
 * A RESULT_OK answer sets needReload, refreshes the list and passes RESULT_OK on. On finish, a
 * CelebrityDetailReloadEvent carrying the callbackId from the launch URI is posted when both are
 * set.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.dianping.titansadapter.TitansWebManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.LinkUtils;
import com.sankuai.moviepro.model.entities.usercenter.CelebrityDetailReloadEvent;
import com.sankuai.moviepro.modules.ActivityLauncher;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityWorks;
import com.sankuai.moviepro.mvp.presenters.ExaminingProductsPresenter;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.ptrbase.activity.PtrRcActivity;
import com.sankuai.moviepro.views.adapter.mine.ExaminingProductsAdapter;

import java.util.List;

public class ExaminingProductsActivity extends PtrRcActivity implements ExaminingProductsAdapter.OnWorksClickListener {
    /**
     * Static hook read at the top of most methods: when PatchProxy.isSupport reports a replacement
     * for the method's numeric key, accessDispatch runs it and the method returns at once,
     * skipping its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by a RESULT_OK answer to request 100; finish posts the reload event only while it
     * is true.
     */
    public boolean needReload = false;
    /**
     * Taken from the callbackId query parameter of the launch URI in onCreate; it stays null when
     * the intent has no data or no such parameter, and finish then posts nothing.
     */
    public String callbackId;

    public ExaminingProductsActivity() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ExaminingProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 7543336)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 7543336);
            return;
        }
        this.needReload = false;
    }

    @Override
    public void setData(Object data) {
        // Routes the base class's data delivery through updateTitleWithCount, which still calls
        // super.setData, so the list and the title change together.
        updateTitleWithCount((List) data);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ExaminingProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 11692256)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(os, this, changeQuickRedirect, 11692256);
        }
        ExaminingProductsAdapter examiningProductsAdapter = new ExaminingProductsAdapter();
        // Registers this activity so that works the adapter reports reach openWorks.
        examiningProductsAdapter.setOnWorksClickListener(this);
        return examiningProductsAdapter;
    }

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    public ExaminingProductsPresenter createPresenter() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ExaminingProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 3931309)) {
            return (ExaminingProductsPresenter) PatchProxy.accessDispatch(os, this, changeQuickRedirect, 3931309);
        }
        return new ExaminingProductsPresenter<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] os = {bundle};
        ChangeQuickRedirect changeQuickRedirect = ExaminingProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 7651137)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 7651137);
            return;
        }
        super.onCreate(bundle);
        // The title starts without a count until the first data arrives.
        setActionBarTitle(R.string.a0l);
        if (getIntent() != null && getIntent().getData() != null) {
            Intent intent = getIntent();
            if (intent.getData() != null && intent.getData().getQueryParameter("callbackId") != null) {
                this.callbackId = intent.getData().getQueryParameter("callbackId");
            }
        }
        // Row taps on a CelebrityWorks open its link; items of other types and empty links are
        // ignored.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Object item = baseQuickAdapter.getItem(position);
                if (item instanceof CelebrityWorks) {
                    CelebrityWorks celebrityWorks = (CelebrityWorks) item;
                    if (!TextUtils.isEmpty(celebrityWorks.worksLink)) {
                        try {
                            // A link that LinkUtils intercepts is left to it, and nothing more is
                            // opened here.
                            if (LinkUtils.shouldIntercept(celebrityWorks.worksLink)) {
                                return;
                            }
                            // Whitelisted links are opened exactly as stored, without the scheme
                            // check below.
                            if (TitansWebManager.isInWhiteList(celebrityWorks.worksLink)) {
                                ExaminingProductsActivity.this.knbModule.openUrl(ExaminingProductsActivity.this, celebrityWorks.worksLink);
                                return;
                            }
                            // links without a scheme are opened as http
                            String url = celebrityWorks.worksLink;
                            if (!celebrityWorks.worksLink.startsWith("http://") && !celebrityWorks.worksLink.startsWith("https://")) {
                                url = "http://" + url;
                            }
                            ExaminingProductsActivity.this.knbModule.openUrl(ExaminingProductsActivity.this, url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void openWorks(CelebrityWorks celebrityWorks) {
        Object[] os = {celebrityWorks};
        ChangeQuickRedirect changeQuickRedirect = ExaminingProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 2663766)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 2663766);
        } else {
            // request code 100 is checked in onActivityResult
            new ActivityLauncher().openWorksForResult(this, 100, celebrityWorks);
        }
    }

    @Override
    public void finish() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ExaminingProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 6082125)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 6082125);
            return;
        }
        if (this.needReload && !TextUtils.isEmpty(this.callbackId)) {
            // Lets whatever listens under this callbackId reload its data after works changed
            // here.
            eventBus.post(new CelebrityDetailReloadEvent(this.callbackId));
        }
        super.finish();
    }

    public void updateTitleWithCount(List list) {
        Object[] os = {list};
        ChangeQuickRedirect changeQuickRedirect = ExaminingProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 6935577)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 6935577);
            return;
        }
        // Passes data to the base list first, so the list updates even when there is no action bar
        // to retitle.
        super.setData(list);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar == null) {
            return;
        }
        // With 3 items the title reads the a0l string followed by "(3)"; an empty list shows the
        // plain string.
        if (list.size() > 0) {
            supportActionBar.setTitle(getString(R.string.a0l) + "(" + list.size() + ")");
            return;
        }
        supportActionBar.setTitle(getString(R.string.a0l));
    }

    @Override
    public void showError(Throwable th) {
        Object[] os = {th};
        ChangeQuickRedirect changeQuickRedirect = ExaminingProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 12819358)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 12819358);
            return;
        }
        super.showError(th);
        // An error resets the title, dropping any count shown from earlier data.
        setActionBarTitle(R.string.a0l);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] os = {new Integer(requestCode), new Integer(resultCode), intent};
        ChangeQuickRedirect changeQuickRedirect = ExaminingProductsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 11295859)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 11295859);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Other request codes and cancelled results leave the state unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Records a pending reload for finish, reloads this list, and forwards RESULT_OK to
            // whatever started this screen.
            this.needReload = true;
            ((ExaminingProductsPresenter) this.presenter).refresh(true);
            setResult(Activity.RESULT_OK);
        }
    }
}
