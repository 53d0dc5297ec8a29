/*
 * Gives subclasses lifecycle logging, load-time marks, optional page-view tracking, view binding,
 * progress and fullscreen loading dialogs, keyboard hiding on fast swipes, and routing of
 * permission results. onCreate fills the shared fields through initFields and then applies a
 * navigation mode taken from getLayoutId, so subclass code that reads resources, preferences,
 * keyboardHelper or navigationHelper must run after super.onCreate. Subclasses opt into page
 * tracking by overriding needsPageTrack, getPageName and getPageCustomInfo, which onResume reads.
 * The permission listener list is filled by addPermissionListener and read by onActivityResult.
 * Most methods first offer the call to the static changeRedirect through PatchProxy and run their
 * own body only when that check returns false.
 */
package com.sankuai.moviepro.views.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.modules.knb.KnbBridge;
import com.sankuai.moviepro.modules.logging.ActionLogger;
import com.sankuai.moviepro.navigation.NavigationHelper;
import com.sankuai.moviepro.permission.core.PermissionHost;
import com.sankuai.moviepro.permission.core.PermissionListener;
import com.sankuai.moviepro.permission.core.PermissionRequestCodes;
import com.sankuai.moviepro.trace.lifecycle.LifecycleTracker;
import com.sankuai.moviepro.utils.DebugUtils;
import com.sankuai.moviepro.utils.KeyboardHelper;
import com.sankuai.moviepro.utils.UriParams;
import com.sankuai.moviepro.views.customviews.dialog.DialogManager;
import com.zhy.m.permission.MPermissions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BaseActivity extends AppCompatActivity implements PermissionHost {
    /**
     * Static redirect passed to the PatchProxy checks in this class; a method's own body runs only
     * when PatchProxy.isSupport returns false for it.
     */
    public static ChangeQuickRedirect changeRedirect;
    protected NavigationHelper navigationHelper;
    /**
     * Built from the launch intent as the last step of onCreate, so it is null until then.
     */
    protected UriParams intentParams;
    public Resources resources;
    public SharedPreferences preferences;
    public LayoutInflater layoutInflater;
    public KeyboardHelper keyboardHelper;
    public ActivityRouter moduleRegistry;
    public KnbBridge knbBridge;
    public com.sankuai.moviepro.utils.FocusListener focusListener;
    protected ProgressDialog progressDialog;
    protected Dialog fullscreenDialog;
    /**
     * When false, dispatchTouchEvent skips velocity tracking and keyboard hiding and passes events
     * straight on.
     */
    protected boolean touchInterceptEnabled = true;
    protected boolean swipeEnabled = true;
    /**
     * Non-null only while dispatchTouchEvent is tracking a gesture; it is released on up or
     * cancel.
     */
    private VelocityTracker velocityTracker;
    /**
     * Listeners for permission flows that finish in onActivityResult; addPermissionListener keeps
     * at most one per id.
     */
    private ArrayList<PermissionListener> permissionListeners = new ArrayList<>();
    /**
     * Set by setContentView from ButterKnife.bind; it stays null when only
     * setContentViewWithoutBind is used.
     */
    private Unbinder unbinder;

    /**
     * Reports a page view in which cid serves as both page key and page name, with the map as
     * custom data; a null map is passed on as is. The toast text is built first, one "key = value"
     * line per entry, e.g. a map {movieId=42, tab=hot} gives "movieId = 42\ntab = hot\n" in the
     * map's iteration order.
     */
    public static void trackEvent(String cid, ArrayMap<String, Object> map) {
        if (PatchProxy.isSupport(new Object[]{cid, map}, null, changeRedirect, true, 13104, new Class[]{String.class, ArrayMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cid, map}, null, changeRedirect, true, 13104, new Class[]{String.class, ArrayMap.class}, Void.TYPE);
        } else {
            StringBuilder toastContent = new StringBuilder();
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    toastContent.append(entry.getKey() + " = " + entry.getValue());
                    toastContent.append("\n");
                }
            }
            // The page event (MPT) for cid, with the map as its custom data.
            Channel channel = Statistics.getChannel();
            // Without a channel no event is written, but the debug toast below can still appear.
            if (channel != null) {
                channel.writePageView(cid, cid, map);
            }
            // Optionally shows the reported event as a toast
            if (DebugUtils.isDebug() && MovieProApplication.getInstance().getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("mpttoast", false)) {
                ToastUtils.makeToast(MovieProApplication.getInstance(), "cid=" + cid + "\n" + "content=" + toastContent.toString(), 800L).show();
            }
        }
    }

    /** Writes a page-view event for the page key and name, with optional labels. */
    public static void reportPageView(String pageKey, String pageName, Map<String, Object> labels) {
        // Unlike trackEvent, the key and name can differ here and no debug toast is shown.
        Channel channel = Statistics.getChannel();
        if (channel != null) {
            channel.writePageView(pageKey, pageName, labels);
        }
    }

    /** Writes the page path (host/page) and its title to the action log. */
    public static void logPageView(String path, String title) {
        // Path and title are joined by one space, e.g. "movie/detail" and "Detail" log
        // "movie/detail Detail".
        ActionLogger.log(path + " " + title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeRedirect, false, 13105, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeRedirect, false, 13105, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The load-time measurement starts before super.onCreate, keyed by the simple class name;
        // onResume flags GUI load time and onStop ends it under the same key.
        PerformanceManager.loadTimePerformanceStart(getClass().getSimpleName());
        LifecycleTracker.getInstance().onActivityCreated(getClass().getSimpleName());
        super.onCreate(savedInstanceState);
        logLifecycle("create");
        // Fields are filled right after super.onCreate so they exist before a subclass's onCreate
        // continues past its super call.
        initFields();
        // Must be set before handleNavigationMode, which calls methods on it.
        this.navigationHelper = NavigationHelper.getInstance();
        // getLayoutId is used as the navigation mode; it returns 0 by default, so nothing is
        // applied unless a subclass overrides it.
        handleNavigationMode(getLayoutId());
        this.intentParams = new UriParams(getIntent());
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 13106, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 13106, new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        logLifecycle("start");
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 13107, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 13107, new Class[0], Void.TYPE);
            return;
        }
        PerformanceManager.loadTimePerformanceFlagGuiLoadTime(getClass().getSimpleName());
        super.onResume();
        logLifecycle("resume");
        // Page tracking is off by default; when a subclass turns it on, the name defaults to the
        // simple class name and the custom data to null.
        if (needsPageTrack()) {
            trackEvent(getPageName(), getPageCustomInfo());
        }
    }

    /**
     * Logs "<SimpleClassName>_<event>", e.g. "FooActivity_resume" for the event "resume" in a
     * class named FooActivity.
     */
    public void logLifecycle(String event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeRedirect, false, 13108, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeRedirect, false, 13108, new Class[]{String.class}, Void.TYPE);
            return;
        }
        StringBuilder builder = new StringBuilder(getClass().getSimpleName());
        builder.append("_").append(event);
        ActionLogger.log(builder.toString());
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 13109, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 13109, new Class[0], Void.TYPE);
            return;
        }
        // Closes the measurement begun in onCreate under the same simple class name.
        PerformanceManager.loadTimePerformanceEnd(getClass().getSimpleName());
        super.onStop();
        logLifecycle("stop");
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 13110, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 13110, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        logLifecycle("pause");
    }

    @Override
    public void onRestart() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 13111, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 13111, new Class[0], Void.TYPE);
            return;
        }
        super.onRestart();
        logLifecycle("restart");
    }

    @Override
    public void setContentView(int layoutResID) {
        if (PatchProxy.isSupport(new Object[]{new Integer(layoutResID)}, this, changeRedirect, false, 13112, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(layoutResID)}, this, changeRedirect, false, 13112, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        super.setContentView(layoutResID);
        // Binding runs after the layout is inflated so ButterKnife can find the annotated views;
        // the returned unbinder is kept in the field.
        this.unbinder = ButterKnife.bind(this);
    }

    public void setContentViewWithoutBind(int layoutResID) {
        if (PatchProxy.isSupport(new Object[]{new Integer(layoutResID)}, this, changeRedirect, false, 13113, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(layoutResID)}, this, changeRedirect, false, 13113, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only sets the layout; no views are bound and the unbinder field is left unchanged.
        super.setContentView(layoutResID);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 13114, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 13114, new Class[0], Void.TYPE);
            return;
        }
        // The tracker is told before super.onDestroy; after it, DialogManager dismisses the
        // dialogs it holds for this activity and the navigation helper detaches it.
        LifecycleTracker.getInstance().onActivityDestroyed(getClass().getSimpleName());
        super.onDestroy();
        logLifecycle("destroy");
        DialogManager.getInstance().dismiss(this);
        this.navigationHelper.detach(this);
    }

    /**
     * Override to return true to make onResume report a page view through trackEvent.
     */
    public boolean needsPageTrack() {
        return false;
    }

    /**
     * Page name sent by onResume; it defaults to the simple class name.
     */
    public String getPageName() {
        return PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 13130, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 13130, new Class[0], String.class) : getClass().getSimpleName();
    }

    /**
     * Custom data sent with the page view; null by default, which also leaves the debug toast
     * content empty.
     */
    public ArrayMap<String, Object> getPageCustomInfo() {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeRedirect, false, 13115, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeRedirect, false, 13115, new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // The toolbar home item closes the activity; every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public void addPermissionListener(PermissionListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeRedirect, false, 13116, new Class[]{PermissionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeRedirect, false, 13116, new Class[]{PermissionListener.class}, Void.TYPE);
        } else if (this.permissionListeners != null) {
            // Replace any listener registered under the same id
            Iterator<PermissionListener> iterator = this.permissionListeners.iterator();
            while (iterator.hasNext()) {
                PermissionListener existedListener = iterator.next();
                // Every earlier listener with the same id is removed before the new one is
                // appended, e.g. [id1, id2] plus a new id1 becomes [id2, new id1].
                if (existedListener.getId() == listener.getId()) {
                    iterator.remove();
                }
            }
            this.permissionListeners.add(listener);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeRedirect, false, 13117, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeRedirect, false, 13117, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        // Results go to MPermissions first; a RuntimeException thrown there is swallowed so super
        // still receives the result.
        try {
            MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        } catch (RuntimeException e) {
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeRedirect, false, 13118, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeRedirect, false, 13118, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only codes that PermissionRequestCodes accepts are routed, and every listener whose
        // request code matches is notified, so two listeners with different ids and the same code
        // both run.
        if (!CollectionUtils.isEmpty((List) this.permissionListeners) && PermissionRequestCodes.isPermissionRequestCode(requestCode)) {
            for (PermissionListener listener : this.permissionListeners) {
                if (listener.getRequestCode() == requestCode) {
                    listener.onPermissionResult();
                }
            }
        }
    }

    /**
     * Sets the fields the activity's screens use: resources, the "settings" preferences, the
     * inflater, the keyboard helper and the router.
     */
    public void initFields() {
        this.resources = getResources();
        // The same "settings" file from which trackEvent reads the "mpttoast" flag.
        this.preferences = getSharedPreferences("settings", Context.MODE_PRIVATE);
        this.layoutInflater = LayoutInflater.from(this);
        this.keyboardHelper = new KeyboardHelper(this);
        this.moduleRegistry = ActivityRouter.getInstance();
    }

    /**
     * Shows the progress dialog, with no cancel listener, unless the activity is finishing.
     */
    public void showProgress(String hint) {
        if (PatchProxy.isSupport(new Object[]{hint}, this, changeRedirect, false, 13120, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hint}, this, changeRedirect, false, 13120, new Class[]{String.class}, Void.TYPE);
        } else if (!isFinishing()) {
            showProgressWithCancel(hint, null);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeRedirect, false, 13121, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeRedirect, false, 13121, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        if (!this.touchInterceptEnabled) {
            return super.dispatchTouchEvent(ev);
        }
        // The tracker is obtained when none exists and fed every event. It is recycled when the
        // gesture ends (action 1 or 3), so each check sees the movement of the current gesture.
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(ev);
        // On a fast move, hide the keyboard
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Velocity comes in pixels per second (units of 1000 ms): a move at 150 px/s
            // horizontally passes the 100 threshold and hides the keyboard, while 60 px/s on both
            // axes does not.
            this.velocityTracker.computeCurrentVelocity(1000);
            float xVelocity = Math.abs(this.velocityTracker.getXVelocity());
            float yVelocity = Math.abs(this.velocityTracker.getYVelocity());
            if (xVelocity >= 100.0f || yVelocity >= 100.0f) {
                this.keyboardHelper.hideKeyboard(this);
            }
        }
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (this.velocityTracker != null) {
                this.velocityTracker.recycle();
                this.velocityTracker = null;
            }
        }
        // Events are passed on in every case; the tracking only adds keyboard hiding.
        return super.dispatchTouchEvent(ev);
    }

    public void showProgressWithCancel(String hint, DialogInterface.OnCancelListener listener) {
        if (PatchProxy.isSupport(new Object[]{hint, listener}, this, changeRedirect, false, 13122, new Class[]{String.class, DialogInterface.OnCancelListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hint, listener}, this, changeRedirect, false, 13122, new Class[]{String.class, DialogInterface.OnCancelListener.class}, Void.TYPE);
            return;
        }
        // Hint and cancel listener are applied only when the dialog is created. If
        // showProgress("Loading") is followed by showProgress("Saving") with no dismiss between
        // them, the dialog still shows "Loading".
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setIndeterminate(true);
            // Back cancels the dialog, but a touch outside it does not.
            this.progressDialog.setCancelable(true);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setOnCancelListener(listener);
            this.progressDialog.setMessage(hint);
        }
        this.progressDialog.show();
    }

    public void dismissProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 13123, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 13123, new Class[0], Void.TYPE);
        } else if (!isFinishing() && this.progressDialog != null) {
            try {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            } catch (IllegalArgumentException e) {
            }
        }
    }

    public void showFullscreenLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 13124, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 13124, new Class[0], Void.TYPE);
            return;
        }
        // The dialog is created on first use and then shown.
        initFullscreenLoading();
        this.fullscreenDialog.show();
    }

    /**
     * Builds the fullscreen loading dialog once; later calls keep the existing dialog and its
     * listener.
     */
    public void initFullscreenLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 13125, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 13125, new Class[0], Void.TYPE);
        } else if (this.fullscreenDialog == null) {
            this.fullscreenDialog = new Dialog(this, R.style.fullscreen_progress_dialog_style);
            this.fullscreenDialog.setContentView(R.layout.fullscreen_loading_progress_bar);
            this.fullscreenDialog.setCancelable(true);
            this.fullscreenDialog.setCanceledOnTouchOutside(false);
            // Cancelling with back calls onLoadingCancelled, which does nothing unless a subclass
            // overrides it.
            this.fullscreenDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onCancel(DialogInterface dialog) {
                    if (PatchProxy.isSupport(new Object[]{dialog}, this, changeRedirect, false, 13138, new Class[]{DialogInterface.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog}, this, changeRedirect, false, 13138, new Class[]{DialogInterface.class}, Void.TYPE);
                    } else {
                        BaseActivity.this.onLoadingCancelled();
                    }
                }
            });
        }
    }

    /**
     * Hook called when the dialog built by initFullscreenLoading is cancelled; empty by default.
     */
    public void onLoadingCancelled() {
    }

    /**
     * Shows the fullscreen dialog with cancel rules chosen by the caller. The arguments take
     * effect only when no dialog exists; a dialog left from initFullscreenLoading or an earlier
     * call is shown with its old settings.
     */
    public void showCancelableLoading(DialogInterface.OnCancelListener listener, boolean cancelOutsideTouch, boolean cancelable) {
        if (PatchProxy.isSupport(new Object[]{listener, new Byte(cancelOutsideTouch ? (byte) 1 : 0), new Byte(cancelable ? (byte) 1 : 0)}, this, changeRedirect, false, 13126, new Class[]{DialogInterface.OnCancelListener.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener, new Byte(cancelOutsideTouch ? (byte) 1 : 0), new Byte(cancelable ? (byte) 1 : 0)}, this, changeRedirect, false, 13126, new Class[]{DialogInterface.OnCancelListener.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (this.fullscreenDialog == null) {
            this.fullscreenDialog = new Dialog(this, R.style.fullscreen_progress_dialog_style);
            this.fullscreenDialog.setContentView(R.layout.fullscreen_loading_progress_bar);
            // The setCancelable(cancelable) call below overrides this one, so the parameter
            // decides; a null listener leaves no cancel listener set.
            this.fullscreenDialog.setCancelable(true);
            if (listener != null) {
                this.fullscreenDialog.setOnCancelListener(listener);
            }
            this.fullscreenDialog.setCanceledOnTouchOutside(cancelOutsideTouch);
            this.fullscreenDialog.setCancelable(cancelable);
        }
        this.fullscreenDialog.show();
    }

    public void dismissFullscreenLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 13127, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 13127, new Class[0], Void.TYPE);
        } else if (!isFinishing() && this.fullscreenDialog != null) {
            try {
                this.fullscreenDialog.dismiss();
                this.fullscreenDialog = null;
            } catch (IllegalArgumentException e) {
            }
        }
    }

    /**
     * Navigation mode read by onCreate: 1 applies the translucent mode, 2 applies fullscreen, and
     * any other value applies nothing.
     */
    public int getLayoutId() {
        return 0;
    }

    private void handleNavigationMode(int layoutId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(layoutId)}, this, changeRedirect, false, 13128, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(layoutId)}, this, changeRedirect, false, 13128, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (!this.navigationHelper.isHandled(this) && layoutId != 0) {
            if (layoutId == 2) {
                this.navigationHelper.applyFullscreen(this);
            } else if (layoutId == 1) {
                this.navigationHelper.applyTranslucent(this);
            }
        }
    }
}
