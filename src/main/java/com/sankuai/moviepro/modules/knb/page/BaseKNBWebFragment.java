/*
 * Hosts a web page through a KNB helper object and a list of KNBDelegate objects, and forwards
 * each Android lifecycle callback to both. initKNB has to be called before the fragment is
 * attached. It creates the helper through the overridable createKNBHelper, passes the activity and
 * task bundle to it, then collects the delegates from createDelegates and calls onCreate on each
 * one. Later callbacks reach the helper and the delegates in a fixed order per callback, and
 * onDestroy empties the delegate list. Pausing or hiding the fragment also calls
 * AppConfig.onPageLeave.
 */
package com.sankuai.moviepro.modules.knb.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.n;
import com.sankuai.meituan.android.knb.o;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.modules.knb.delegates.KNBDelegate;
import com.sankuai.moviepro.modules.logging.ActionLogger;
import com.sankuai.moviepro.views.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BaseKNBWebFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until initKNB runs, and the lifecycle overrides below dereference it without a check,
     * so initKNB must come before onCreateView.
     */
    public o knbHelper;
    /**
     * Filled by initKNB and emptied in onDestroy; the order of this list is the order in which
     * delegates receive every callback.
     */
    public List<KNBDelegate> delegates = new ArrayList<>();


    public void initKNB(Activity activity, Bundle taskBundle) {
        if (PatchProxy.isSupport(new Object[]{activity, taskBundle}, this, changeQuickRedirect, false, "bfb82cbe0b0687a3523b61f00a55ddf5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, taskBundle}, this, changeQuickRedirect, false, "bfb82cbe0b0687a3523b61f00a55ddf5");
            return;
        }
        knbHelper = createKNBHelper();
        // Android requires this call before any WebView is created in the process; it lets a
        // WebView draw the whole document, not only the visible part.
        WebView.enableSlowWholeDocumentDraw();
        knbHelper.a(activity, taskBundle);
        // addAll appends, so a second initKNB before onDestroy would put every delegate in the
        // list again and call its onCreate again.
        delegates.addAll(createDelegates());
        for (KNBDelegate delegate : delegates) {
            delegate.onCreate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return knbHelper.a(inflater, container);
    }

    public List<KNBDelegate> createDelegates() {
        return new ArrayList<>();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        knbHelper.b(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        knbHelper.a();
        for (KNBDelegate delegate : delegates) {
            delegate.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        knbHelper.b();
        for (KNBDelegate delegate : delegates) {
            delegate.onResume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (KNBDelegate delegate : delegates) {
            delegate.onViewCreated(view);
        }
    }

    @Override
    public void onPause() {
        // Runs before super and the helper; it is also called from onHiddenChanged, so a page that
        // is hidden and then paused reaches it twice.
        AppConfig.onPageLeave(getContext());
        super.onPause();
        knbHelper.c();
        for (KNBDelegate delegate : delegates) {
            delegate.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        knbHelper.d();
        for (KNBDelegate delegate : delegates) {
            delegate.onStop();
        }
    }

    @Override
    public void onDestroy() {
        // Delegates are told before the helper, unlike start, resume, pause and stop, where the
        // helper goes first; clearing the list stops any later callback from reaching them.
        for (KNBDelegate delegate : delegates) {
            delegate.onDestroy();
        }
        delegates.clear();
        super.onDestroy();
        knbHelper.e();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Delegates see the result before the helper, and super.onActivityResult is not called.
        for (KNBDelegate delegate : delegates) {
            delegate.onActivityResult(requestCode, resultCode, data);
        }
        knbHelper.a(requestCode, resultCode, data);
    }


    public o.a getWebConfig() {
        return knbHelper.i();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        knbHelper.a(requestCode, permissions, grantResults);
    }

    /**
     * Subclasses can override this to supply another helper; only initKNB calls it.
     */
    public o createKNBHelper() {
        return n.a(1);
    }


    /** Writes "<simple class name>_<event>" (e.g. webview_page_finished) to the action log. */
    public void reportWebViewEvent(String event) {
        ActionLogger.log(getClass().getSimpleName() + "_" + event);
    }

    /**
     * KNBActivity calls this on back press in place of the default back handling.
     */
    public void refreshKNB() {

        knbHelper.f();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the switch to hidden is reported; showing the fragment again calls nothing extra.
        if (hidden) {
            AppConfig.onPageLeave(this.getContext());
        }
    }


}
