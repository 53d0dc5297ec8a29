/*
 * Shows a full-screen page whose one layout of title, panels and buttons is switched between three
 * states by fixupPageRunnable, upgradePageRunnable and leftFlowPageRunnable. Each of these stops
 * the pulse animation, rewires the buttons to shared click listeners, records pageName and reports
 * a mobile.launch.page event. The constructor builds all listeners and runnables up front; they
 * read the view fields only when run, so those views must be assigned before any of them fires.
 * pulseRunnable enlarges the views in pageViews one after another, rescheduling itself on
 * mainHandler each second until cancelAnimations removes it. Events leave through sendEvent on a
 * fresh background thread, and the exit listener blocks on a latch until its event has been
 * attempted, then kills the process.
 */
package com.meituan.metrics;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public class SafeModeActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by each page runnable and sent as the page_name tag by the page events and by the exit
     * and custom-service listeners.
     */
    public String pageName;
    public LinearLayout statusPanel, actionPanel;
    public Button primaryButton, secondaryButton;
    public View footerView;
    /**
     * Shrinks the previously enlarged view back to scale 1.0; kept so cancelAnimations can stop
     * it.
     */
    public ObjectAnimator resetAnimator;
    /**
     * Reposts itself every 1000 ms on mainHandler, so it keeps running until removed by
     * cancelAnimations or until it throws.
     */
    public Runnable pulseRunnable;
    public Handler mainHandler;
    public TextView titleText, extraTextA, extraTextB;
    /**
     * Starts as true, but the first isNetworkAvailable call queries the system anyway because
     * lastCheckTime starts at 0.
     */
    public boolean cachedNetworkState;
    /**
     * Wall-clock millisecond time of the last connectivity query; isNetworkAvailable reuses
     * cachedNetworkState for 60 seconds after it.
     */
    public long lastCheckTime;

    public SafeModeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14009256)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14009256);
        } else {
            // Bound to the main looper, so the pulse and anything else posted here runs on the UI
            // thread, where views may be touched.
            mainHandler = new Handler(Looper.getMainLooper());
            // Index into pageViews of the view currently enlarged by the pulse.
            pageIndex = 0;
            cachedNetworkState = true;
            restartClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // both branches end in a NullPointerException, handled below
                        if (LaunchDefender.getInstance().getConfig().getMode() != 1) {
                            LaunchDefender.getInstance().getAdapter();
                            throw null;
                        } else {
                            Intent restart = new Intent();
                            LaunchDefender.getInstance().getAdapter();
                            throw null;
                        }
                    } catch (final Throwable e) {
                        // On any failure the stack trace goes to logDebug and a short toast shows
                        // restartFailedText.
                        logDebug(Log.getStackTraceString(e));
                        Toast.makeText(SafeModeActivity.this, SafeModeStrings.restartFailedText,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            };
            exitClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        CountDownLatch countDownLatch = null;
                        // When offline the latch stays null, so no event is sent and the process
                        // is killed at once.
                        if (isNetworkAvailable()) {
                            countDownLatch = new CountDownLatch(1);
                            HashMap<String, String> tags = new HashMap<>();
                            tags.put("page_name", pageName);
                            sendEvent("mobile.launch.click.exit", tags, countDownLatch);
                        }
                        if (countDownLatch != null) {
                            // Blocks the UI thread with no timeout until sendEvent's background
                            // thread counts the latch down.
                            countDownLatch.await();
                        }
                        // Ends this app process directly, without finishing activities.
                        Process.killProcess(Process.myPid());
                    } catch (final Throwable e) {
                        e.printStackTrace();
                    }
                }
            };
            feedbackClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    LaunchDefender.getInstance().getContext();
                    HashMap<String, String> tags = new HashMap<>();
                    tags.put("page_name", pageName);
                    LaunchDefender.getInstance().getAdapter();
                    throw null;
                }
            };
            customServiceListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> tags = new HashMap<>();
                    tags.put("page_name", pageName);
                    try {
                        LaunchDefender.getInstance().getAdapter();
                        throw null;
                    } catch (final Throwable e) {
                        reportEvent("mobile.launch.click.call_custom_service", tags);
                    }
                }
            };
            h5ClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result becomes is_open "1" or "0"; a null helpUrl makes openUrl return
                    // false rather than throw.
                    boolean isOpen = IntentHelper.openUrl(helpUrl);
                    HashMap<String, String> tags = new HashMap<>();
                    tags.put("is_open", isOpen ? "1" : "0");
                    reportEvent("mobile.launch.reveal.h5", tags);
                }
            };
            pulseRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // One tick returns the current view to scale 1.0 over 500 ms, advances the
                        // index modulo the array length, e.g. 2 to 0 with three views, and grows
                        // the next view to 1.3. An empty or null pageViews throws here and is
                        // caught, which skips the repost and ends the pulse.
                        resetAnimator = ObjectAnimator.ofPropertyValuesHolder(pageViews[pageIndex],
                                PropertyValuesHolder.ofFloat("scaleX", 1.0f),
                                PropertyValuesHolder.ofFloat("scaleY", 1.0f)
                        );
                        resetAnimator.setDuration(500);
                        resetAnimator.start();
                        pageIndex = (pageIndex + 1) % pageViews.length;
                        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(pageViews[pageIndex],
                                PropertyValuesHolder.ofFloat("scaleX", 1.3f),
                                PropertyValuesHolder.ofFloat("scaleY", 1.3f)
                        );
                        pulseAnimator.setDuration(500);
                        pulseAnimator.start();
                        // The next tick comes after 1000 ms, so each view stays enlarged for about
                        // a second before it is shrunk again.
                        mainHandler.postDelayed(this, 1000);
                    } catch (final Throwable e) {
                        e.printStackTrace();
                    }
                }
            };
            fixupPageRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // The pulse is stopped first so the self-reposting runnable does not keep
                        // animating views on a page that no longer shows them.
                        cancelAnimations();
                        statusPanel.setVisibility(View.GONE);
                        primaryButton.setVisibility(View.VISIBLE);
                        titleText.setText(SafeModeStrings.fixupTitle);
                        primaryButton.setText(SafeModeStrings.restartText);
                        primaryButton.setOnClickListener(restartClickListener);
                        actionPanel.setVisibility(View.GONE);
                        footerView.setVisibility(View.GONE);
                        // pageName is updated before the tags are built, so the page event and
                        // later clicks report this page.
                        pageName = "try_fixup_page";
                        HashMap<String, String> tags = new HashMap<>();
                        tags.put("page_name", pageName);
                        reportEvent("mobile.launch.page", tags);
                    } catch (final Throwable e) {
                        e.printStackTrace();
                    }
                }
            };
            upgradePageRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        cancelAnimations();
                        titleText.setText(SafeModeStrings.upgradeTitle);
                        statusPanel.setVisibility(View.GONE);
                        primaryButton.setVisibility(View.VISIBLE);
                        secondaryButton.setVisibility(View.VISIBLE);
                        primaryButton.setText(SafeModeStrings.upgradeActionText);
                        // On this page the primary button leads to feedbackClickListener and the
                        // secondary one restarts.
                        primaryButton.setOnClickListener(feedbackClickListener);
                        secondaryButton.setText(SafeModeStrings.restartText);
                        secondaryButton.setOnClickListener(restartClickListener);
                        pageName = "upgrade_page";
                        HashMap<String, String> tags = new HashMap<>();
                        tags.put("page_name", pageName);
                        reportEvent("mobile.launch.page", tags);
                    } catch (final Throwable e) {
                        e.printStackTrace();
                    }
                }
            };
            leftFlowPageRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        cancelAnimations();
                        titleText.setText(SafeModeStrings.leftFlowTitle);
                        statusPanel.setVisibility(View.GONE);
                        extraTextA.setVisibility(View.VISIBLE);
                        extraTextB.setVisibility(View.VISIBLE);
                        primaryButton.setVisibility(View.VISIBLE);
                        secondaryButton.setVisibility(View.VISIBLE);
                        // On this page the primary button restarts and the secondary one exits
                        // through exitClickListener.
                        primaryButton.setOnClickListener(restartClickListener);
                        secondaryButton.setOnClickListener(exitClickListener);
                        pageName = "left_flow_page";
                        HashMap<String, String> tags = new HashMap<>();
                        tags.put("page_name", pageName);
                        reportEvent("mobile.launch.page", tags);
                    } catch (final Throwable e) {
                        e.printStackTrace();
                    }
                }
            };
        }
    }

    public final void cancelAnimations() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10175868)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10175868);
        } else {
            try {
                // removeCallbacks drops only a pending post of the pulse; the animators are then
                // cancelled only if still running, and finished ones are left as they are.
                mainHandler.removeCallbacks(pulseRunnable);
                if (resetAnimator != null && resetAnimator.isRunning()) {
                    resetAnimator.cancel();
                }
                if (pulseAnimator != null && pulseAnimator.isRunning()) {
                    pulseAnimator.cancel();
                }
            } catch (final Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 14795052)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 14795052);
        } else {
            // The theme is set before super.onCreate so the window is built with the full-screen
            // style.
            this.setTheme(SafeModeStyles.SafeModeTheme_Fullscreen);
            // Android 8.0 rejects a fixed orientation request from a translucent or floating
            // activity inside Activity.onCreate, so the orientation is cleared here, before
            // super.onCreate runs that check.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentWindow()) {
                unlockOrientation();
            }
            super.onCreate(savedInstanceState);
            LaunchDefender.getInstance().getAdapter();
            throw null;
        }
    }

    public final boolean unlockOrientation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10568473)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10568473);
        } else {
            try {
                // Reads the hidden mActivityInfo field by reflection and sets its orientation to
                // unspecified; if the field cannot be read, the stack trace is printed, false is
                // returned and nothing changes.
                final Field field = Activity.class.getDeclaredField("mActivityInfo");
                field.setAccessible(true);
                final ActivityInfo o = (ActivityInfo) field.get(this);
                o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                field.setAccessible(false);
                return true;
            } catch (final Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public final boolean isTranslucentWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 255340)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 255340);
        } else {
            try {
                // Fetches the hidden Window attribute array, resolves it against this activity's
                // theme and asks the hidden ActivityInfo.isTranslucentOrFloating; any reflection
                // failure yields false, so the orientation is then left untouched.
                final Class<?> styleableClz = Class.forName("com.android.internal.R$styleable");
                final Field windowField = styleableClz.getField("Window");
                final int[] windowStyleable = (int[]) windowField.get(null);
                final TypedArray typedArray = this.obtainStyledAttributes(windowStyleable);
                try {
                    final Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                            TypedArray.class);
                    method.setAccessible(true);
                    final boolean invoke = (boolean) method.invoke(null, typedArray);
                    method.setAccessible(false);
                    return invoke;
                } finally {
                    // The TypedArray is recycled even when the invoke throws.
                    typedArray.recycle();
                }
            } catch (final Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Starts at 0 and is advanced by pulseRunnable, always kept below pageViews.length.
     */
    public int pageIndex;
    public Runnable fixupPageRunnable;
    public Runnable upgradePageRunnable;
    public Runnable leftFlowPageRunnable;
    public View.OnClickListener restartClickListener;
    public View.OnClickListener exitClickListener;
    public View.OnClickListener feedbackClickListener;
    public View.OnClickListener customServiceListener;
    public View.OnClickListener h5ClickListener;
    public ObjectAnimator pulseAnimator;
    /**
     * Views cycled by pulseRunnable; must be non-empty for the pulse to run.
     */
    public View[] pageViews;
    /**
     * URL opened by h5ClickListener through IntentHelper.openUrl.
     */
    public String helpUrl;

    public final void logDebug(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, 5852799)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, 5852799);
        } else {
            // Writes to standard output with a fixed prefix rather than to the Android log.
            System.out.println("LD SafeMode:\t" + msg);
        }
    }

    public final void reportEvent(String eventName, HashMap<String, String> tags) {
        if (PatchProxy.isSupport(new Object[]{eventName, tags}, this, changeQuickRedirect, 8833472)) {
            PatchProxy.accessDispatch(new Object[]{eventName, tags}, this, changeQuickRedirect, 8833472);
        } else {
            // Fire-and-forget: no latch is passed, so the caller never waits.
            sendEvent(eventName, tags, null);
        }
    }

    public final void sendEvent(final String eventName, final HashMap<String, String> tags, final CountDownLatch countDownLatch) {
        if (PatchProxy.isSupport(new Object[]{eventName, tags, countDownLatch}, this, changeQuickRedirect, 4379222)) {
            PatchProxy.accessDispatch(new Object[]{eventName, tags, countDownLatch}, this, changeQuickRedirect, 4379222);
        } else {
            // A null or empty name returns here without starting the thread or counting down a
            // latch, so callers that pass a latch must pass a non-empty name, as the exit
            // listener's fixed name does.
            if (TextUtils.isEmpty(eventName)) return;
            IntentHelper.runInBackground(new Runnable() {
                @Override
                public void run() {
                    try {
                        LaunchDefender.getInstance().getAdapter();
                        throw null;
                    } finally {
                        // The exit tap waits on the latch, so it is counted down whether or not
                        // the event went out.
                        if (countDownLatch != null) {
                            countDownLatch.countDown();
                        }
                    }
                }
            });
        }
    }

    public final boolean isNetworkAvailable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1571448)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1571448);
        } else {
            try {
                long now = System.currentTimeMillis();
                // Results are cached for 60 seconds: a check at time t queries the system, one at
                // t+30 s returns the cached value, and one at t+60 s queries again.
                if (now - lastCheckTime < 60000L) {
                    return cachedNetworkState;
                }
                // The time is stored before the query, so if the query throws, false is returned
                // and the older cached value is reused for the next 60 seconds.
                lastCheckTime = now;
                ConnectivityManager cm = (ConnectivityManager) LaunchDefender.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                // A null active network counts as unavailable, as does one that is present but not
                // connected.
                cachedNetworkState = netInfo != null && netInfo.isConnected();
                return cachedNetworkState;
            } catch (final Throwable e) {
                return false;
            }
        }
    }
}
