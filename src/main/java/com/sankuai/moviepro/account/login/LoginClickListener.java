/*
 * Defers a click until the user is logged in. onClick records the clicked view's id; when the user
 * is logged out, it subscribes this listener to RxEventBus and opens the main page. The
 * subscription lasts until a CodeMessageEvent with code 0 arrives, which runs performAction with
 * the saved id and unsubscribes. A StatusMessageEvent with state 1 only clears the saved id.
 * pendingViewId, where -1 means nothing is pending, is the state shared by the click path and both
 * event handlers.
 */
package com.sankuai.moviepro.account.login;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.account.event.StatusMessageEvent;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.modules.ActivityRouter;

import java.lang.ref.WeakReference;

/**
 * Click listener that runs the action at once for a logged-in user; otherwise it opens
 * a page through the router and runs the action once a successful login event arrives.
 */
public abstract class LoginClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LoginStore accountService;
    public ActivityRouter module;
    /**
     * Id of the clicked view awaiting login, or -1 when none. A view without an id (View.NO_ID,
     * which is -1) therefore can never be resumed after login.
     */
    public int pendingViewId;

    /**
     * Held weakly so a waiting listener does not keep its Activity alive; the reference can be
     * null by the time of a click.
     */
    public WeakReference<Context> contextRef;

    public LoginClickListener(Context context, LoginStore accountService) {
        Object[] objArr = {context, accountService};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6940378)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6940378);
            return;
        }
        module = ActivityRouter.getInstance();
        contextRef = new WeakReference<>(context);

        this.accountService = accountService;
    }

    @Override
    public void onClick(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11464238)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11464238);
            return;
        }
        pendingViewId = v.getId();
        if (accountService.isLoggedIn()) {
            performAction(v.getId());
            // Already logged in: clear the pending id and drop any subscription left over from an
            // earlier unfinished attempt.
            pendingViewId = -1;
            unregisterEventBus();
        } else {
            // Guarded so that repeated clicks while logged out do not register this listener
            // twice.
            if (!RxEventBus.getInstance().isRegistered(this)) {
                RxEventBus.getInstance().register(this);
            }
            Context context = contextRef.get();
            if (context != null && module != null) {
                module.openMainDefault(context);
            } else {
                // Context collected or router missing: only a toast is shown, yet the listener
                // stays registered and the id stays pending.
                ToastUtils.show(MovieProApplication.getAppContext(), R.string.app, 0);
            }
        }
    }

    /**
     * @param viewId ID of the view that is clicked
     */
    public abstract void performAction(int viewId);


    public void onEvent(CodeMessageEvent codeMessageEvent) {
        Object[] objArr = {codeMessageEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1427572)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1427572);
            return;
        }
        // Nothing is pending, for example after a StatusMessageEvent with state 1. The event is
        // ignored, but the listener stays registered.
        if (pendingViewId == -1) {
            return;
        }
        // Any other code leaves the id pending and the subscription in place, so a later code 0
        // still runs the action.
        if (codeMessageEvent.code == 0) {
            performAction(pendingViewId);
            pendingViewId = -1;
            unregisterEventBus();
        }
    }


    public void onEvent(StatusMessageEvent statusMessageEvent) {
        Object[] objArr = {statusMessageEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12356550)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12356550);
            return;
        }
        // Clears only the pending id without unregistering, so later CodeMessageEvents return
        // early.
        if (statusMessageEvent.state == 1) {
            pendingViewId = -1;
        }
    }

    public void unregisterEventBus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14054467)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14054467);
            return;
        }
        RxEventBus.getInstance().unregister(this);
    }
}
