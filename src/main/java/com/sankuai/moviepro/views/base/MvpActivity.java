/*
 * Ties a presenter of type P to the activity lifecycle. onCreate builds the presenter through the
 * subclass's createPresenter, attaches the activity as its DataView and hands it the saved state.
 * Each later lifecycle callback forwards to a presenter method. Every override first asks
 * PatchProxy whether a patch covers that method; if one does, the patch runs and the body is
 * skipped. getMvpView casts this to DataView, so a subclass must implement DataView.
 */
package com.sankuai.moviepro.views.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

/**
 * Desc: MVP Activity基类
 */

public abstract class MvpActivity<P extends BasePresenter> extends MovieProBaseActivity {
    /**
     * Patch redirect that PatchProxy checks at the top of each override, under that method's own
     * numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until onCreate runs. Every override except onDialogCancelled uses it through
     * getPresenter() with no null check.
     */
    public P presenter;

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onDialogCancelled() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 10465315)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 10465315);
            return;
        }
        super.onDialogCancelled();
        // The one override here that tolerates a null presenter. It only stops the presenter's
        // subscriptions.
        if (presenter != null) {
            presenter.clearSubscriptions();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] args = {requestCode, resultCode, data};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 14968878)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 14968878);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super, with the same request code, result code and Intent the activity
        // received.
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] args = {savedInstanceState};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 8846470)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 8846470);
            return;
        }
        super.onCreate(savedInstanceState);
        // Order matters: the presenter must exist before attachView, and it already has its view
        // when onRestoreState passes it the saved Bundle, which is null on a first start.
        presenter = createPresenter();
        getPresenter().attachView(getMvpView());
        getPresenter().onRestoreState(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 10694741)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 10694741);
            return;
        }
        super.onDestroy();
        // These are the activity's last calls on the presenter, made after super.onDestroy: onStop
        // and then onDestroyView.
        getPresenter().onStop();
        getPresenter().onDestroyView();
    }

    @Override
    public void onPause() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 5113085)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 5113085);
            return;
        }
        super.onPause();
        getPresenter().onStart();
    }

    @Override
    public void onResume() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 4517002)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 4517002);
            return;
        }
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    public void onStop() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 15455771)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 15455771);
            return;
        }
        super.onStop();
        getPresenter().onDestroy();
    }

    @NonNull
    public abstract P createPresenter();

    /**
     * Throws ClassCastException if the subclass does not implement DataView. A subclass can
     * override this to attach a different view.
     */
    public DataView getMvpView() {
        return (DataView) this;
    }

}
