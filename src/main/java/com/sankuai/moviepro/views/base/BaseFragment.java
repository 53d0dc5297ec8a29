/*
 * Gives the app's fragments shared behaviour through lifecycle overrides. onCreate fetches the
 * router, navigator and event bus singletons and builds a StatusViewManager. It starts a speed
 * meter when getSpeedPageName gives a name and registers on the event bus according to
 * getReportType; onDestroy resets the views and unregisters. onResume and onPause log page view
 * and disappear events through EventTracker for analysable, visible fragments, and onHiddenChanged
 * keeps the hidden flag and forwards it to an AnalyseAwareFragment's current child. A blocking
 * dialog and a progress dialog are each built lazily, held in fields and reused until dismissed.
 */
package com.sankuai.moviepro.views.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.StatusViewManager;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.modules.analyse.AnalyseAwareFragment;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.MovieProUtils;

public class BaseFragment extends Fragment {
    /**
     * Shared by every instance; when PatchProxy.isSupport accepts it for a method's id, that
     * method runs the dispatched replacement and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once by showBlockingDialog and reused; cleared only after a dismiss that does not
     * throw.
     */
    public Dialog blockingDialog;
    public RxEventBus fragmentEvents;
    /**
     * Holds the last onHiddenChanged value, and onResume and onPause skip page tracking while it
     * is true; a parent AnalyseAwareFragment may also set it on its current child.
     */
    public boolean hidden;
    public KnbNavigator knbManager;
    public LayoutInflater layoutInflater;
    /**
     * Built once by showLoadingDialog and reused; cleared only after a dismiss that does not
     * throw.
     */
    public ProgressDialog loadingDialog;
    public ActivityRouter moduleManager;
    /**
     * Non-null only from onCreate until onStop, and only for fragments whose getSpeedPageName
     * returns a name.
     */
    public com.meituan.metrics.speedmeter.c_2 speedMeter;
    public StatusViewManager viewHelper;

    public BaseFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 2830870)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 2830870);
        } else {
            this.hidden = false;
        }
    }

    /**
     * Registers on the event bus according to reportType: 1 means plain registration, 2 means
     * sticky, and any other value means none. It is skipped when this fragment is already
     * registered, so it is never added twice.
     */
    private void reportLifecycle(int reportType) {
        Object[] objArr = {new Integer(reportType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 13188677)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 13188677);
        } else if (this.fragmentEvents.isRegistered(this)) {
        } else {
            if (reportType == 2) {
                this.fragmentEvents.registerSticky(this);
            } else if (reportType == 1) {
                this.fragmentEvents.register(this);
            }
        }
    }

    /**
     * The default 0 means onCreate does no event bus registration; subclasses return 1 or 2 to
     * subscribe.
     */
    public int getReportType() {
        return 0;
    }

    /**
     * Called by a pager host when this fragment's page becomes the one on show. Pages that load or
     * poll only while shown override it.
     */
    public void onPageShown() {
    }

    /**
     * A non-null name makes onCreate create speedMeter under that name, and onViewCreated then
     * records a view_loaded point.
     */
    @Nullable
    public String getSpeedPageName() {
        return null;
    }

    public void dismissBlockingDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 2210236)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 2210236);
        } else if (this.blockingDialog == null) {
        } else {
            // If dismiss throws IllegalArgumentException, the field keeps the dialog, so the next
            // show reuses that same instance.
            try {
                this.blockingDialog.dismiss();
                this.blockingDialog = null;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public void dismissLoadingDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 2862533)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 2862533);
            return;
        }
        ProgressDialog progressDialog = this.loadingDialog;
        if (progressDialog == null) {
            return;
        }
        try {
            progressDialog.dismiss();
            this.loadingDialog = null;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gates page view and disappear logging in onResume, onPause and onHiddenChanged; the default
     * false turns off tracking for this fragment.
     */
    public boolean isAnalysable() {
        return false;
    }

    public androidx.collection.ArrayMap<String, Object> getAnalyseParams() {
        return null;
    }

    /**
     * Hook run when the user cancels the blocking dialog, for example with the back key.
     */
    public void onDialogCancel() {
    }

    public void recordSpeedPoint(@NonNull String step) {
        Object[] objArr = {step};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 3168639)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 3168639);
            return;
        }
        com.meituan.metrics.speedmeter.c_2 meter = this.speedMeter;
        // The meter is null before onCreate, for pages without a speed name and after onStop; in
        // those cases the step is dropped.
        if (meter != null) {
            meter.s(step);
        }
    }

    public void showBlockingDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 7586950)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 7586950);
            return;
        }
        // Built once per fragment, so later calls only show it again. Back cancels it and calls
        // onDialogCancel, while a touch outside does not cancel it.
        if (this.blockingDialog == null) {
            Dialog dialog = new Dialog(getActivity(), R.style.y1);
            this.blockingDialog = dialog;
            dialog.setContentView(R.layout.o5);
            this.blockingDialog.setCancelable(true);
            this.blockingDialog.setCanceledOnTouchOutside(false);
            this.blockingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    BaseFragment.this.onDialogCancel();
                }
            });
        }
        this.blockingDialog.show();
    }

    /**
     * Does nothing while the fragment is not added, since getActivity would then have no activity
     * to build the dialog on.
     */
    public void showLoadingDialog(String message) {
        Object[] objArr = {message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 10239885)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 10239885);
        } else if (!isAdded()) {
        } else {
            if (this.loadingDialog == null) {
                ProgressDialog progressDialog = new ProgressDialog(getActivity());
                this.loadingDialog = progressDialog;
                progressDialog.setIndeterminate(true);
                this.loadingDialog.setCancelable(true);
                this.loadingDialog.setCanceledOnTouchOutside(false);
                // The message is applied only when the dialog is first built; later calls reuse
                // the dialog with its first message.
                this.loadingDialog.setMessage(message);
            }
            this.loadingDialog.show();
        }
    }

    public MovieProBaseActivity getHostActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 6294350)) {
            return (MovieProBaseActivity) PatchProxy.accessDispatch(objArr, this, redirect, 6294350);
        }
        // The cast throws ClassCastException if the host is a different activity type.
        return (MovieProBaseActivity) getActivity();
    }

    public AppCompatActivity getAppCompatActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 11800292)) {
            return (AppCompatActivity) PatchProxy.accessDispatch(objArr, this, redirect, 11800292);
        }
        return (AppCompatActivity) getActivity();
    }

    public String getFragmentName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 2292588)) {
            return (String) PatchProxy.accessDispatch(objArr, this, redirect, 2292588);
        }
        // The simple class name is the page name that EventTracker receives in onResume, onPause
        // and onHiddenChanged.
        return getClass().getSimpleName();
    }

    public ActionBar getSupportBar() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 8376809)) {
            return (ActionBar) PatchProxy.accessDispatch(objArr, this, redirect, 8376809);
        }
        return getAppCompatActivity().getSupportActionBar();
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 9991911)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 9991911);
            return;
        }
        super.onActivityCreated(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 14435087)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 14435087);
            return;
        }
        super.onCreate(bundle);
        if (getSpeedPageName() != null) {
            this.speedMeter = com.meituan.metrics.speedmeter.c_2.j(getSpeedPageName());
        }
        // These shared objects are set here, so they stay null until onCreate has run.
        this.moduleManager = ActivityRouter.getInstance();
        this.knbManager = KnbNavigator.getInstance();
        this.fragmentEvents = RxEventBus.getInstance();
        // Uses the application context's inflater service; the StatusViewManager built below
        // shares this inflater.
        LayoutInflater layoutInflater = (LayoutInflater) MovieProApplication.instance.getSystemService("layout_inflater");
        this.layoutInflater = layoutInflater;
        this.viewHelper = new StatusViewManager(layoutInflater);
        // Must run after fragmentEvents is assigned above, because reportLifecycle reads it.
        reportLifecycle(getReportType());
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 7028047)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 7028047);
            return;
        }
        super.onDestroy();
        // Resets the status views and unregisters from the event bus whatever getReportType
        // returned.
        this.viewHelper.reset();
        this.fragmentEvents.unregister(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onHiddenChanged(boolean hidden) {
        Object[] objArr = {new Byte(hidden ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 4910946)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 4910946);
            return;
        }
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Only a container that implements AnalyseAwareFragment forwards the change. Its current
        // child, if it is a BaseFragment, takes the same hidden value and, when analysable, logs a
        // disappear on hide and a page view on show. The container's own page is not logged here.
        if (this instanceof AnalyseAwareFragment) {
            Fragment fragment = ((AnalyseAwareFragment) this).getCurrentFragment();
            if (fragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) fragment;
                baseFragment.hidden = hidden;
                if (!baseFragment.isAnalysable()) {
                    return;
                }
                if (hidden) {
                    EventTracker.writePageDisappear(fragment, baseFragment.getFragmentName(), baseFragment.getAnalyseParams());
                } else {
                    EventTracker.writePageView(fragment, baseFragment.getFragmentName(), baseFragment.getAnalyseParams());
                }
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 562112)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 562112);
            return;
        }
        super.onPause();
        // Hidden fragments are skipped, so a page already logged as gone through onHiddenChanged
        // does not log a second disappear when the activity pauses.
        if (!this.hidden && isAnalysable()) {
            EventTracker.writePageDisappear(this, getFragmentName(), getAnalyseParams());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        Intent intent;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 8180516)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 8180516);
            return;
        }
        super.onResume();
        if (!this.hidden && isAnalysable()) {
            EventTracker.writePageView(this, getFragmentName(), getAnalyseParams());
        }
        // When MovieProUtils.isDisabled returns true and the curFragmenttoast flag in the settings
        // preferences is set, this toasts the fragment's simple class name and copies it to the
        // clipboard. It falls back to the application context when the fragment is detached.
        if (MovieProUtils.isDisabled() && MovieProApplication.getAppContext().getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("curFragmenttoast", false)) {
            ToastUtils.showToast(MovieProApplication.getAppContext(), getClass().getSimpleName(), 0);
            Context activity = getActivity();
            if (activity == null) {
                activity = MovieProApplication.getAppContext();
            }
            ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("fragmentName", getClass().getSimpleName()));
        }
        // When isDisabled is true, a local broadcast with action NameFloatWindow carries the
        // simple class name to receivers in this process; it is skipped while no activity is
        // attached.
        if (MovieProUtils.isDisabled()) {
            FragmentActivity attachedActivity = getActivity();
            if (attachedActivity == null) {
                return;
            }
            intent = new Intent("NameFloatWindow");
            intent.putExtra("name", getClass().getSimpleName());
            LocalBroadcastManager.getInstance(attachedActivity).sendBroadcast(intent);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 6260204)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 6260204);
            return;
        }
        // The meter is finished once and then dropped, so later recordSpeedPoint calls do nothing
        // for this instance.
        if (this.speedMeter != null) {
            this.speedMeter.w();
            this.speedMeter = null;
        }
        super.onStop();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(final View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 349911)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 349911);
            return;
        }
        super.onViewCreated(view, bundle);
        if (this.speedMeter != null) {
            // The listener removes itself on the first pre-draw, so view_loaded is recorded only
            // once. Posting to the main looper delays the record until the current traversal is
            // done, and returning true lets that frame draw.
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            BaseFragment.this.recordSpeedPoint("view_loaded");
                        }
                    });
                    return true;
                }
            });
        }
    }
}
