/*
 * Owns a presenter of type P and forwards each fragment lifecycle step to it. It also listens for
 * a "verifyCaptureResult" broadcast that decides whether pending requests are retried or
 * cancelled. onCreate builds the presenter, restores its state and registers the receiver on the
 * host activity. onViewCreated attaches the fragment as the presenter's DataView and onDestroyView
 * clears that reference, so the presenter holds the view only while the fragment's view exists.
 * onDestroy unregisters the receiver. Each override first lets PatchProxy run a patched version of
 * the method and return early.
 */
package com.sankuai.moviepro.views.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public P presenter;

    /**
     * Created in onCreate, then unregistered and reset to null in onDestroy. It stays null if a
     * patch handled onCreate, since the body that builds it is then skipped.
     */
    public BroadcastReceiver verifyResultReceiver = null;

    /**
     * Empty apart from the patch check. Android recreates fragments through a public no-argument
     * constructor, so this one must stay.
     */
    public MvpFragment() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 13301039)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 13301039);
            return;
        }
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onDialogCancel() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 11455077)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 11455077);
            return;
        }
        super.onDialogCancel();
        // Same null guard as in MvpActivity. A cancel that comes before onCreate, or after a
        // patched onCreate, does nothing here.
        if (presenter != null) {
            presenter.clearSubscriptions();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Object[] args = {savedInstanceState};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 14544229)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 14544229);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // The presenter's onCreate runs here, once the host activity has been created, not in the
        // fragment's own onCreate.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] args = {savedInstanceState};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 36997)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 36997);
            return;
        }
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // Receives what onSaveInstanceState stored. On a first start savedInstanceState is null,
        // and that null is passed on.
        getPresenter().onRestoreState(savedInstanceState);

        // Retries or cancels pending requests depending on the verification result status
        verifyResultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The result arrives as JSON text in the "data" extra. If it parses to anything
                // other than a JSON object, such as an array, nothing happens.
                String jstr = intent.getStringExtra("data");
                JsonParser parse = new JsonParser();
                JsonElement element = parse.parse(jstr);
                if (element.isJsonObject()) {
                    JsonObject jsonObject = element.getAsJsonObject();
                    // A broadcast with no "res" member is dropped. Only this key is tested; the
                    // res.data.status path below is then read directly.
                    if (jsonObject.get("res") == null) {
                        return;
                    }
                    JsonObject data = jsonObject.get("res").getAsJsonObject().get("data").getAsJsonObject();
                    int status = data.get("status").getAsInt();

                    // Example: {"res":{"data":{"status":0}}} retries the pending requests, and any
                    // other status, such as 1, cancels them.
                    if (status == 0) {
                        presenter.retryRequests();
                    } else {
                        presenter.cancelRequests();
                    }
                }


            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("verifyCaptureResult");
        // The receiver is registered only when a host activity is present.
        Activity activity = getActivity();
        if (activity != null) {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
            ContextCompat.registerReceiver(activity, verifyResultReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object[] args = {inflater, container, savedInstanceState};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 13385097)) {
            return (View) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 13385097);
        }
        // The presenter's onCreateView runs before the base class builds the view. The view
        // returned comes from super, not from the presenter.
        getPresenter().onCreateView(inflater, container, savedInstanceState);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 8225514)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 8225514);
            return;
        }
        super.onDestroy();
        getPresenter().onDestroyView();
        Activity activity = getActivity();

        // Unregisters from the activity the receiver was registered on. Nulling the field keeps a
        // repeated onDestroy from unregistering the same receiver twice.
        if (verifyResultReceiver != null && activity != null) {
            activity.unregisterReceiver(verifyResultReceiver);
            verifyResultReceiver = null;
        }

    }

    @Override
    public void onDestroyView() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 13119172)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 13119172);
            return;
        }
        super.onDestroyView();
        // clearViewRef pairs with attachView in onViewCreated. The presenter drops the view when
        // the view is destroyed, even while the fragment itself lives on, for example on the back
        // stack.
        getPresenter().onStop();
        getPresenter().clearViewRef();
    }

    @Override
    public void onPause() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 3652266)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 3652266);
            return;
        }
        super.onPause();
        getPresenter().onStart();
    }

    @Override
    public void onResume() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 10384526)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 10384526);
            return;
        }
        super.onResume();
        // A fragment hidden through a transaction still gets onResume. In that case the
        // presenter's onResume is skipped.
        if (!isHidden()) {
            getPresenter().onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Object[] args = {outState};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 1196775)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 1196775);
            return;
        }
        super.onSaveInstanceState(outState);
        // Pairs with onRestoreState in onCreate, which gets this Bundle back when the fragment is
        // recreated.
        getPresenter().onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 933138)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 933138);
            return;
        }
        super.onStart();
        getPresenter().onPause();
    }

    @Override
    public void onStop() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 12577448)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 12577448);
            return;
        }
        super.onStop();
        getPresenter().onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Object[] args = {view, savedInstanceState};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 15471797)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 15471797);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The presenter's onViewCreated gets the new view first. attachView comes last, once the
        // fragment's view exists.
        getPresenter().onViewCreated(view, savedInstanceState);
        getPresenter().attachView(getMvpView());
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
