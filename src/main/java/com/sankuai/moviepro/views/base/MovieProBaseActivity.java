/*
 * Supplies the shared behavior of the app's activities: lifecycle hooks, dialogs, soft-keyboard
 * handling, event-bus registration, analytics and load-time measurement. onCreate starts the speed
 * meters and calls initFields, which builds the helpers and registers with the event bus according
 * to getDefaultStatus; onDestroy relies on those fields being set. While the activity is resumed,
 * a screenshot monitor reports paths to onScreenshot, which forwards them through messageHandler
 * to a callback that opens FloatWindowActivity with request code 250. onActivityResult then sends
 * a successful result to a share or refresh action chosen by the concrete subclass type.
 * Subclasses change behavior by overriding small hook methods that return fixed defaults.
 */
package com.sankuai.moviepro.views.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.metrics.speedmeter.SpeedMeterTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.StatusViewManager;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.config.catmonitor.CatReporter;
import com.sankuai.moviepro.config.mrn.ScreenshotCallback;
import com.sankuai.moviepro.config.mrn.ScreenshotMonitor;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.modules.knb.page.CustomWebActivity;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.utils.KeyboardHelper;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.UriParams;
import com.sankuai.moviepro.views.activities.FloatWindowActivity;
import com.sankuai.moviepro.views.activities.WebMovieDetailActivity;
import com.sankuai.moviepro.views.activities.movie.MovieDetailActivity;
import com.sankuai.moviepro.views.activities.movie.MovieShowActivity;
import com.sankuai.moviepro.views.activities.wb.WbDetailActivity;
import com.sankuai.moviepro.views.customviews.common.TitleBarView;
import com.sankuai.moviepro.views.customviews.dialog.DialogManager;

import java.util.Map;

/**
 * Implements ScreenshotCallback so the ScreenshotMonitor created in onResume can call onScreenshot
 * on this activity.
 */
public class MovieProBaseActivity extends AppCompatActivity implements ScreenshotCallback {
    /**
     * Static redirect handle read by every patched method; when PatchProxy.isSupport accepts it
     * for a method, the call goes to accessDispatch and that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created by the first showProgress and set back to null by a successful dismissProgress, so
     * the next showProgress builds a new dialog.
     */
    public ProgressDialog progressDialog;

    /**
     * Built by whichever of showDialog or prepareLoadingDialog runs first while it is null; later
     * calls reuse it with the settings and cancel listener chosen then, until dismissDialogs
     * clears it.
     */
    public Dialog loadingDialog;

    /**
     * Shared by showTipDialog and showTipDialogAndExit; the cancel listener of whichever creates
     * it stays until dismissTipDialog or dismissDialogs sets the field to null.
     */
    public Dialog tipDialog;
    public TitleBarView commonTitleBar;
    /**
     * Set in initFields to the application's "settings" preferences, the same file onResume reads
     * directly.
     */
    public SharedPreferences sharedPreferences;

    public LayoutInflater layoutInflater;

    /**
     * Set in initFields during onCreate; dispatchTouchEvent uses it to hide the soft keyboard.
     */
    public KeyboardHelper keyboardHelper;

    public StatusViewManager statusViewManager;

    /**
     * Registration depends on getDefaultStatus at creation; onDestroy unregisters unconditionally.
     */
    public RxEventBus eventBus;
    /**
     * Built once in initFields, so it reflects the intent returned by getIntent at creation.
     */
    public UriParams intentParams;

    /**
     * Non-null only while a gesture is being tracked by dispatchTouchEvent.
     */
    public VelocityTracker velocityTracker;
    /**
     * Created in onResume when shouldUseMrn is true and removed in onDestroy; while it is null,
     * onScreenshot drops the path.
     */
    public Handler messageHandler;

    /**
     * True from the constructor; a subclass setting it false makes dispatchTouchEvent skip
     * velocity tracking entirely.
     */
    public boolean hideKeyboardOnFling;

    public ActivityRouter activityRouter;
    public KnbNavigator knbModule;

    /**
     * Created on the first onResume that uses it, started on every resume and stopped on every
     * pause.
     */
    public ScreenshotMonitor screenshotMonitor;

    public ImageLoader imageLoader;

    /**
     * Records onCreate in onCreate, then records onResume and reports on every onResume.
     */
    public SpeedMeterTask pageSpeedMeter;
    /**
     * Exists only when getPageLabel returns non-null during onCreate; endSpeedMeter reports it
     * once and nulls it, after which markSpeedEvent does nothing.
     */
    public SpeedMeterTask customSpeedMeter;

    /**
     * Sets only fields that need no Context; everything else waits for initFields in onCreate.
     */
    public MovieProBaseActivity() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect2, 276288)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect2, 276288);
            return;
        }
        this.hideKeyboardOnFling = true;
        this.pageSpeedMeter = SpeedMeterTask.createPageTask(this);
    }

    /**
     * Cancel listener used by showExitConfirm: runs the subclass hook first, then closes the
     * activity.
     */
    private void cancelAndFinish(DialogInterface dialogInterface) {
        Object[] objArr = {dialogInterface};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5810450)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5810450);
        } else {
            onDialogCancelled();
            finish();
        }
    }

    /**
     * Returns false and changes nothing when no support action bar is attached.
     */
    public boolean setActionBarTitle(String title) {
        Object[] objArr = {title};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean titleSet = false;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10607846)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10607846)).booleanValue();
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(title);
            titleSet = true;
        }
        return titleSet;
    }

    /**
     * The message and listener take effect only when this call builds the dialog; while
     * progressDialog is non-null, later calls just show it again with the earlier text. Being
     * cancelable but not on outside touch, it closes by the back key or dismissProgress.
     */
    public void showProgress(String message, DialogInterface.OnCancelListener onCancelListener) {
        Object[] objArr = {message, onCancelListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15160521)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15160521);
            return;
        }
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCancelable(true);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setOnCancelListener(onCancelListener);
            this.progressDialog.setMessage(message);
        }
        this.progressDialog.show();
    }

    @Override
    public void onScreenshot(String screenshotPath) {
        Object[] objArr = {screenshotPath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7621831)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7621831);
            return;
        }
        Handler handler = this.messageHandler;
        if (handler != null) {
            Message message = new Message();
            message.obj = screenshotPath;
            handler.sendMessage(message);
        }
    }

    /**
     * prepareLoadingDialog guarantees loadingDialog is non-null before it is shown.
     */
    public void showLoadingDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12972739)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12972739);
            return;
        }
        prepareLoadingDialog();
        this.loadingDialog.show();
    }

    /**
     * The listener and both flags apply only when this call creates loadingDialog; a null listener
     * leaves it with no cancel listener. If prepareLoadingDialog created it first, its settings
     * and listener stay.
     */
    public void showDialog(DialogInterface.OnCancelListener onCancelListener, boolean canceledOnTouchOutside, boolean cancelable) {
        Object[] objArr = {onCancelListener, new Byte(canceledOnTouchOutside ? (byte) 1 : (byte) 0), new Byte(cancelable ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13076011)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13076011);
            return;
        }
        if (this.loadingDialog == null) {
            this.loadingDialog = new Dialog(this, R.style.y1);
            this.loadingDialog.setContentView(R.layout.o5);
            if (onCancelListener != null) {
                this.loadingDialog.setOnCancelListener(onCancelListener);
            }
            this.loadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            this.loadingDialog.setCancelable(cancelable);
        }
        this.loadingDialog.show();
    }

    /**
     * Steps are recorded only while customSpeedMeter exists, that is after an onCreate with a
     * non-null page label and before endSpeedMeter.
     */
    public void markSpeedEvent(@NonNull String step) {
        Object[] objArr = {step};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1431513)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1431513);
            return;
        }
        SpeedMeterTask speedMeterTask = this.customSpeedMeter;
        if (speedMeterTask != null) {
            speedMeterTask.recordStep(step);
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        if (shouldWrapContext()) {
            Context wrappedContext = AppConfig.createLocalizedContext(context);
            // The localized configuration is captured once here and reused by every later override
            // request.
            final Configuration wrappedConfiguration = wrappedContext.getResources().getConfiguration();
            // Keep the wrapped context's configuration when AppCompat applies its override
            super.attachBaseContext(new ContextThemeWrapper(wrappedContext, 0) {
                @Override
                public void applyOverrideConfiguration(Configuration configuration) {
                    // A null override is passed through unchanged.
                    if (configuration != null) {
                        // setTo copies every field of the captured configuration into the one
                        // AppCompat passes in, replacing its values before the call continues.
                        configuration.setTo(wrappedConfiguration);
                    }
                    super.applyOverrideConfiguration(configuration);
                }
            });
            return;
        }
        super.attachBaseContext(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Object[] objArr = {motionEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11780239)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11780239)).booleanValue();
        }
        if (!this.hideKeyboardOnFling) {
            try {
                return super.dispatchTouchEvent(motionEvent);
            } catch (Exception e) {
                return false;
            }
        } else {
            // A tracker is obtained only when none exists. It is recycled when the gesture ends
            // (action 1 or 3), so each check sees the movement of the current gesture.
            if (this.velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain();
            }
            this.velocityTracker.addMovement(motionEvent);
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                // Units of 1000 give velocity in pixels per second, so the threshold below is 100
                // px/s. Example: a finger moving 30 px vertically in 0.2 s gives 150 px/s and
                // hides the keyboard, while 10 px in 0.2 s gives 50 px/s and does not.
                this.velocityTracker.computeCurrentVelocity(1000);
                float speedX = Math.abs(this.velocityTracker.getXVelocity());
                float speedY = Math.abs(this.velocityTracker.getYVelocity());
                // Hide the soft keyboard on a fast move
                if (speedX >= 100.0f || speedY >= 100.0f) {
                    this.keyboardHelper.hideKeyboard(this);
                }
            }
            // The ending event has already been added above, and the superclass dispatch below
            // still runs for it after recycling.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    this.velocityTracker = null;
                }
            }
            try {
                return super.dispatchTouchEvent(motionEvent);
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Default 0 makes handleStatusChange skip registration; subclasses return 1 for register or 2
     * for registerSticky.
     */
    public int getDefaultStatus() {
        return 0;
    }

    /**
     * Does nothing when this activity is already registered, so repeated calls cannot register
     * twice; values other than 1 and 2 register nothing.
     */
    public final void handleStatusChange(int status) {
        Object[] objArr = {new Integer(status)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3419293)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3419293);
        } else if (!this.eventBus.isRegistered(this) && status != 0) {
            if (status == 2) {
                this.eventBus.registerSticky(this);
            } else if (status == 1) {
                this.eventBus.register(this);
            }
        }
    }

    /**
     * True only when a support action bar existed and was hidden.
     */
    public boolean hideActionBar() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4342073)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4342073)).booleanValue();
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar == null) {
            return false;
        }
        supportActionBar.hide();
        return true;
    }

    /**
     * While the activity is not finishing, both dialogs are dismissed and cleared; once finishing,
     * this happens only when both are non-null. An IllegalArgumentException from dismiss is
     * printed and skips the remaining steps, so tipDialog stays set if loadingDialog's dismiss
     * throws.
     */
    public void dismissDialogs() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9546839)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9546839);
        } else if (!isFinishing() || (this.loadingDialog != null && this.tipDialog != null)) {
            try {
                if (this.loadingDialog != null) {
                    this.loadingDialog.dismiss();
                    this.loadingDialog = null;
                }
                if (this.tipDialog != null) {
                    this.tipDialog.dismiss();
                    this.tipDialog = null;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 908461)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 908461);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 250 && resultCode == Activity.RESULT_OK) {
            if (this instanceof MovieShowActivity) {
                ((MovieShowActivity) this).refreshCurrentFragment();
            } else if (this instanceof MovieDetailActivity) {
                ((MovieDetailActivity) this).share();
            } else if (this instanceof WebMovieDetailActivity) {
                ((WebMovieDetailActivity) this).shareMovie();
            } else if (this instanceof WbDetailActivity) {
                ((WbDetailActivity) this).onShareClick();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9476429)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9476429);
            return;
        }
        this.pageSpeedMeter.recordStep("onCreate");
        if (getPageLabel() != null) {
            this.customSpeedMeter = SpeedMeterTask.createCustomTask(getPageLabel());
        }
        // Started under the class simple name; onDestroy sends the event under the same name.
        CatReporter.getInstance().startEvent(getClass().getSimpleName());
        super.onCreate(bundle);
        initFields();
        // The pre-draw hook is added only when a custom meter exists, since markSpeedEvent would
        // otherwise do nothing.
        View decorView = getWindow() == null ? null : getWindow().getDecorView();
        if (decorView != null && this.customSpeedMeter != null) {
            decorView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself, so it fires once. The marker is posted to the
                    // main looper so it is recorded after this pre-draw pass. Returning true lets
                    // this first pass draw.
                    decorView.getViewTreeObserver().removeOnPreDrawListener(this);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            MovieProBaseActivity.this.markSpeedEvent("view_loaded");
                        }
                    });
                    return true;
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5483078)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5483078);
            return;
        }
        CatReporter.getInstance().sendEvent(getClass().getSimpleName());
        super.onDestroy();
        DialogManager.getInstance().dismiss(this);
        this.statusViewManager.reset();
        this.eventBus.unregister(this);
        Handler handler = this.messageHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages((Object) null);
            this.messageHandler = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Object[] objArr = {menuItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12591526)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12591526)).booleanValue();
        }
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    public void onPause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3964681)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3964681);
            return;
        }
        // When usesNewAnalytics is false, automatic page tracking is disabled for this activity
        // instead of written.
        if (usesNewAnalytics()) {
            EventTracker.writePageDisappear(this, getPageName(), getAnalyseParams());
        } else {
            EventTracker.disableAutoPageDisappear(this);
        }
        super.onPause();
        if (shouldUseMrn()) {
            ScreenshotMonitor screenshotMonitor = this.screenshotMonitor;
            if (screenshotMonitor != null) {
                screenshotMonitor.stop();
            }
        }
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8691400)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8691400);
            return;
        }
        if (shouldUseMrn()) {
            if (this.screenshotMonitor == null) {
                // Captured once when the handler is built; need_back is true only for the five
                // activity names listed below.
                final String simpleName = getClass().getSimpleName();
                this.screenshotMonitor = new ScreenshotMonitor(this, this);
                this.messageHandler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        // Paths are dropped when shouldIgnoreMessage says so (by default when
                        // offline) or when empty; returning true marks the message consumed.
                        if (MovieProBaseActivity.this.shouldIgnoreMessage((String) message.obj) || TextUtils.isEmpty((String) message.obj)) {
                            return true;
                        }
                        // A subclass that handles the path itself returns true, and
                        // FloatWindowActivity is not started.
                        if (MovieProBaseActivity.this.handleCustomMessage((String) message.obj)) {
                            return true;
                        }
                        Intent intent = new Intent(MovieProBaseActivity.this, FloatWindowActivity.class);
                        intent.putExtra("need_back", "MovieShowActivity".equals(simpleName) || "GlobalBoxV2Activity".equals(simpleName) || "MovieDetailActivity".equals(simpleName) || "WebMovieDetailActivity".equals(simpleName) || "WbDetailActivity".equals(simpleName));
                        intent.putExtra("screen_path", (String) message.obj);
                        MovieProBaseActivity activity = MovieProBaseActivity.this;
                        // Only CustomWebActivity adds share extras, each only when set: useH5Share
                        // when true, useH5ShareId when non-empty.
                        if (activity instanceof CustomWebActivity) {
                            CustomWebActivity customWebActivity = (CustomWebActivity) activity;
                            boolean useH5Share = customWebActivity.isCustom;
                            String useH5ShareId = customWebActivity.customId;
                            if (useH5Share) {
                                intent.putExtra("useH5Share", useH5Share);
                            }
                            if (!TextUtils.isEmpty(useH5ShareId)) {
                                intent.putExtra("useH5ShareId", useH5ShareId);
                            }
                        }
                        // Request code 250 brings the result back to onActivityResult.
                        MovieProBaseActivity.this.startActivityForResult(intent, 250);
                        return true;
                    }
                });
            }
            // Started on every resume, including the first one right after the monitor is built.
            this.screenshotMonitor.start();
        }
        if (usesNewAnalytics()) {
            EventTracker.writePageView(this, getPageName(), getAnalyseParams());
        } else {
            EventTracker.disableAutoPageView(this);
        }
        super.onResume();
        // When MovieProUtils.isDisabled returns true and the settings flag curFragmenttoast is
        // set, the class name is shown in a toast and copied to the clipboard.
        if (MovieProUtils.isDisabled() && MovieProApplication.getAppContext().getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("curFragmenttoast", false)) {
            ToastUtils.showToast(MovieProApplication.getAppContext(), getClass().getSimpleName(), 0);
            ((ClipboardManager) getAppCompatActivity().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("ActivityName", getClass().getSimpleName()));
        }
        // Under the same isDisabled condition a local broadcast carries the class name, whatever
        // the flag.
        if (MovieProUtils.isDisabled()) {
            Intent intent = new Intent("NameFloatWindow");
            intent.putExtra("name", getClass().getSimpleName());
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        // The page task reports on every resume, not only the first.
        this.pageSpeedMeter.recordStep("onResume").report();
    }

    /**
     * Return true to consume a screenshot path before FloatWindowActivity opens.
     */
    public boolean handleCustomMessage(String screenshotPath) {
        return false;
    }

    /**
     * Chooses between writing page view and disappear events and disabling automatic tracking in
     * onResume and onPause.
     */
    public boolean usesNewAnalytics() {
        return false;
    }

    /**
     * Read in attachBaseContext before onCreate; return false to attach the context unwrapped.
     */
    public boolean shouldWrapContext() {
        return true;
    }

    /**
     * Gates the screenshot monitor and its handler; with false, messageHandler stays null and
     * onScreenshot drops every path.
     */
    public boolean shouldUseMrn() {
        return true;
    }

    /**
     * Returns a new empty map on each call; subclasses override to add analytics parameters.
     */
    public Map<String, Object> getAnalyseParams() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4509921) ? (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4509921) : new ArrayMap<>();
    }

    /**
     * By default screenshots are dropped when MovieProUtils.isNetworkConnected is false.
     */
    public boolean shouldIgnoreMessage(String screenshotPath) {
        Object[] objArr = {screenshotPath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7309036) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7309036)).booleanValue() : !MovieProUtils.isNetworkConnected();
    }

    /**
     * Cancelling only runs onDialogCancelled and leaves the activity open, unlike
     * showTipDialogAndExit.
     */
    public void showTipDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9136862)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9136862);
        } else if (this.tipDialog == null) {
            // Built on getAppCompatActivity, so a subclass override of that method decides the dialog's
            // context.
            this.tipDialog = new Dialog(getAppCompatActivity(), R.style.y1);
            this.tipDialog.setContentView(R.layout.ah1);
            this.tipDialog.setCancelable(true);
            this.tipDialog.setCanceledOnTouchOutside(false);
            this.tipDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    MovieProBaseActivity.this.onDialogCancelled();
                }
            });
            this.tipDialog.show();
        } else {
            this.tipDialog.show();
        }
    }

    /**
     * Clears the field only when dismiss succeeds; on IllegalArgumentException the error is
     * printed and the reference is kept.
     */
    public void dismissTipDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3582698)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3582698);
            return;
        }
        Dialog dialog = this.tipDialog;
        if (dialog != null) {
            try {
                dialog.dismiss();
                this.tipDialog = null;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Built on this activity directly, not on getAppCompatActivity. Cancelling runs the hook and
     * then finishes, but only when this call created the dialog.
     */
    public void showTipDialogAndExit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14019328)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14019328);
        } else if (this.tipDialog == null) {
            this.tipDialog = new Dialog(this, R.style.y1);
            this.tipDialog.setContentView(R.layout.ah1);
            this.tipDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    MovieProBaseActivity.this.onDialogCancelled();
                    MovieProBaseActivity.this.finish();
                }
            });
            this.tipDialog.setCanceledOnTouchOutside(false);
            this.tipDialog.setCancelable(true);
            this.tipDialog.show();
        } else {
            this.tipDialog.show();
        }
    }

    /**
     * Skipped while finishing, so progressDialog stays set then; on success it is nulled so the
     * next showProgress builds a dialog with its new message.
     */
    public void dismissProgress() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12905687)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12905687);
            return;
        }
        if (!isFinishing()) {
            ProgressDialog progressDialog = this.progressDialog;
            if (progressDialog != null) {
                try {
                    progressDialog.dismiss();
                    this.progressDialog = null;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Nothing is shown once finishing; no cancel listener is passed, which matters only if this
     * call creates the dialog.
     */
    public void showProgressMessage(String message) {
        Object[] objArr = {message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9027735)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9027735);
        } else if (!isFinishing()) {
            showProgress(message, (DialogInterface.OnCancelListener) null);
        }
    }

    @Override
    public Resources getResources() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2662775) ? (Resources) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2662775) : DisplayUtils.resetFontScale(super.getResources());
    }

    /**
     * Overridable source of the activity used for the tip dialog and the clipboard lookup in
     * onResume.
     */
    public AppCompatActivity getAppCompatActivity() {
        return this;
    }

    /**
     * Called from onCreate; eventBus must be assigned before handleStatusChange reads it.
     * Inflater, keyboard helper and preferences come from MovieProApplication.instance, while the
     * title bar, image loader and UriParams use this activity.
     */
    public final void initFields() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1103718)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1103718);
            return;
        }
        this.layoutInflater = (LayoutInflater) MovieProApplication.instance.getSystemService("layout_inflater");
        this.keyboardHelper = new KeyboardHelper(MovieProApplication.instance);
        this.statusViewManager = new StatusViewManager(this.layoutInflater);
        this.eventBus = RxEventBus.getInstance();
        handleStatusChange(getDefaultStatus());
        this.intentParams = new UriParams(getIntent());
        this.commonTitleBar = new TitleBarView(this);
        this.imageLoader = ProviderLoader.getProvider(this, ImageLoader.class);
        this.activityRouter = ActivityRouter.getInstance();
        this.knbModule = KnbNavigator.getInstance();
        this.sharedPreferences = MovieProApplication.instance.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * Hook run when the loading or tip dialog is cancelled, and before finishing in
     * cancelAndFinish.
     */
    public void onDialogCancelled() {
    }

    /**
     * A non-null label enables customSpeedMeter and the view_loaded mark; read only in onCreate.
     */
    @Nullable
    public String getPageLabel() {
        return null;
    }

    /**
     * Reports at most once; afterwards this method and markSpeedEvent do nothing.
     */
    public void endSpeedMeter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14280776)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14280776);
            return;
        }
        SpeedMeterTask speedMeterTask = this.customSpeedMeter;
        if (speedMeterTask != null) {
            speedMeterTask.report();
            this.customSpeedMeter = null;
        }
    }

    /**
     * Resource-id form of the string overload; returns false when no support action bar is
     * attached.
     */
    public boolean setActionBarTitle(@StringRes int titleRes) {
        Object[] objArr = {new Integer(titleRes)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean titleSet = false;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9198791)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9198791)).booleanValue();
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(titleRes);
            titleSet = true;
        }
        return titleSet;
    }

    /**
     * Default analytics page name is the class simple name.
     */
    public String getPageName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3021565) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3021565) : getClass().getSimpleName();
    }

    /**
     * Unlike showDialog, the dialog built here always has an onDialogCancelled listener and is
     * cancelable but not on outside touch. Does nothing when loadingDialog already exists.
     */
    public void prepareLoadingDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 762492)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 762492);
        } else if (this.loadingDialog == null) {
            this.loadingDialog = new Dialog(this, R.style.y1);
            this.loadingDialog.setContentView(R.layout.o5);
            this.loadingDialog.setCancelable(true);
            this.loadingDialog.setCanceledOnTouchOutside(false);
            this.loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    MovieProBaseActivity.this.onDialogCancelled();
                }
            });
        }
    }

    /**
     * Goes through showDialog, so the finish-on-cancel listener applies only if loadingDialog is
     * still null; with these flags an outside tap is ignored and the back key cancels and
     * finishes.
     */
    public void showExitConfirm() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16359164)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16359164);
        } else {
            showDialog(dialogInterface -> cancelAndFinish(dialogInterface), false, true);
        }
    }

    /**
     * Calls AppCompatActivity's setContentView directly, bypassing any setContentView override in
     * subclasses.
     */
    public void setContentViewSafe(int layoutResId) {
        Object[] objArr = {new Integer(layoutResId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5140163)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5140163);
            return;
        }
        super.setContentView(layoutResId);
    }
}
