/*
 * Ties a presenter's life to the screen: onCreate makes it after the base screen is created and,
 * if it is not null, attaches this screen and restores saved state. onResume, onActivityResult and
 * onDestroy then forward to it, each behind a null check. The remaining methods map the older
 * view-interface names (loading, progress, toolbar title, the contexts) onto the base screen's
 * dialog and title methods, returning the screen itself as activity and context.
 */
package com.sankuai.moviepro.views.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sankuai.moviepro.mvp.presenters.BasePresenter;

import butterknife.ButterKnife;
import com.sankuai.moviepro.mvp.views.DataView;

/**
 * Older base screen that is its presenter's data view. Screens that need no presenter keep the
 * default null one; data and errors are ignored unless the screen overrides {@link #setData} or
 * {@link #onError}.
 */
public abstract class BaseActivity2<P extends BasePresenter> extends MovieProBaseActivity implements DataView<Object> {
    public P presenter;

    public P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is null until here, and stays null for screens that keep the default
        // createPresenter.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            // savedInstanceState is null on a fresh start, so the presenter must accept null here.
            presenter.onRestoreState(savedInstanceState);
        }
    }

    /** Binds the screen's views (its @BindView fields) once the layout is inflated, as BaseActivity does. */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The view is released before the presenter itself is destroyed.
            presenter.onDestroyView();
            presenter.onDestroy();
        }
    }

    public P providePresenter() {
        // Calls createPresenter again, so this returns a new presenter rather than the attached
        // one; getMvpPresenter returns the attached one.
        return createPresenter();
    }

    public P getMvpPresenter() {
        return presenter;
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void showError(Throwable throwable) {
        // showError and onLoadError both end in onError, so overriding onError alone handles both.
        onError(throwable);
    }

    public void onError(Throwable throwable) {
    }

    public void onLoadError(Throwable throwable) {
        onError(throwable);
    }

    public String getPageId() {
        return getPageName();
    }

    public Activity getActivity() {
        return this;
    }

    public Context getActivityContext() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public Context getToastContext() {
        return this;
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public void hideLoading() {
        // hideLoading, dismissLoading and hideProgress all close the same progress dialog.
        dismissProgress();
    }

    public void dismissLoading() {
        dismissProgress();
    }

    /** The older screens' name for the action bar title. */
    public void setToolbarTitle(int resId) {
        setActionBarTitle(resId);
    }

    public void showProgress(String message) {
        showProgressMessage(message);
    }

    public void hideProgress() {
        dismissProgress();
    }
}
