/*
 * Hosts an MRN page and adds app-specific behaviour around the base container. onCreate first
 * reads launch options, which set the soft input mode and an opening animation. It then registers
 * JS handlers, subscribes to RxEventBus and registers a "verifyCaptureResult" broadcast receiver,
 * all of which onDestroy releases. presentTransition is the state shared between readLaunchOptions
 * and finish, so the closing animation matches the opening one. Between onResume and onPause a
 * ScreenshotMonitor reports screenshots, which are published to JS. Volume key presses are sent to
 * o.q, and permission results are passed on to PermissionFragment children.
 */
package com.sankuai.moviepro.views.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dianping.titans.js.JsHandlerFactory;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.meituan.android.mrn.container.MRNBaseActivity;
import com.meituan.android.mrn.engine.o;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.config.mrn.MRNTencentCrawlerCallBackImpl;
import com.sankuai.moviepro.config.mrn.ScreenshotCallback;
import com.sankuai.moviepro.config.mrn.ScreenshotMonitor;
import com.sankuai.moviepro.config.mrn.TokenExpireCallBackImpl;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.modules.knb.jsbrige.SelectCalendarJsHandler;
import com.sankuai.moviepro.modules.knb.jsbrige.UploadPictureJsHandler;
import com.sankuai.moviepro.permission.PermissionFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ScreenshotCallback so the ScreenshotMonitor built in onResume can call back into
 * onScreenshot.
 */
public class MRNMovieProActivity extends MRNBaseActivity implements ScreenshotCallback {
    /** 标记验证结果**/
    public boolean verified;
    /**
     * Passed to every PatchProxy check in this class; when isSupport returns true, the call goes
     * through accessDispatch and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from the launch options in readLaunchOptions and read once in onCreate to pick the soft
     * input mode.
     */
    public boolean shouldAdjustPan;
    /**
     * True only when the page was launched with mrn_present true and mrn_presentStyle 0; finish
     * then plays a matching closing animation.
     */
    public boolean presentTransition;

    /**
     * Kept so onDestroy can unregister it; null before onCreate and after onDestroy.
     */
    public BroadcastReceiver captureReceiver;
    /**
     * Built on the first onResume and reused afterwards, so resumes do not create extra monitors.
     */
    public ScreenshotMonitor tokenWatcher;

    @Override
    public void onScreenshot(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, 14164285)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, 14164285);
            return;
        }
        // The screenshot path is not used; only a fixed action name is published to JS, and a
        // JSONException is printed rather than thrown.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "com.movie.notification.user.didTakeScreenshot");
            JsHandlerFactory.publish(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void readLaunchOptions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2220565)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2220565);
            return;
        }
        // With no bundle, both flags keep their defaults and no opening animation is set.
        Bundle bundle = X5();
        if (bundle == null) return;
        // A Boolean is used as is and a String is parsed without regard to case ("TRUE" gives
        // true); any other type or a missing key leaves the field unchanged.
        Object shouldAdjustPan = bundle.get("shouldAdjustPan");
        if (shouldAdjustPan instanceof Boolean) {
            this.shouldAdjustPan = (Boolean) shouldAdjustPan;
        } else if (shouldAdjustPan instanceof String) {
            this.shouldAdjustPan = Boolean.parseBoolean((String) shouldAdjustPan);
        }

        Object mrnPresentObj = bundle.get("mrn_present");
        Boolean mrnPresent;
        if (mrnPresentObj instanceof Boolean) {
            mrnPresent = (Boolean) mrnPresentObj;
        } else if (mrnPresentObj instanceof String) {
            mrnPresent = Boolean.parseBoolean((String) mrnPresentObj);
        } else {
            mrnPresent = false;
        }
        // Example: mrn_present "true" with mrn_presentStyle "0" gives true and 0, so
        // presentTransition is set; a style of "abc" throws NumberFormatException and falls back
        // to -1, which means no animation.
        Object mrnPresentStyleObj = bundle.get("mrn_presentStyle");
        Integer mrnPresentStyle;
        if (mrnPresentStyleObj instanceof Integer) {
            mrnPresentStyle = (Integer) mrnPresentStyleObj;
        } else if (mrnPresentStyleObj instanceof String) {
            try {
                mrnPresentStyle = Integer.parseInt((String) mrnPresentStyleObj);
            } catch (NumberFormatException e) {
                mrnPresentStyle = -1;
            }
        } else {
            mrnPresentStyle = -1;
        }
        if (mrnPresent && mrnPresentStyle == 0) {
            presentTransition = true;
            overridePendingTransition(R.anim.bm, R.anim.bo);
        }
    }

    public final void registerCaptureReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1145252)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1145252);
            return;
        }
        // Exceptions from generateData are caught and printed, so a malformed broadcast cannot
        // crash the activity; a missing "data" extra is passed on as null.
        captureReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String params = intent.getStringExtra("data");
                    MRNTencentCrawlerCallBackImpl.generateData(MRNMovieProActivity.this, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        IntentFilter filter = new IntentFilter("verifyCaptureResult");
        // Registered as not exported, so broadcasts from other apps are not delivered to this
        // receiver.
        ContextCompat.registerReceiver(this, captureReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    public MRNMovieProActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1957436)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1957436);
            return;
        }
        verified = false;
        shouldAdjustPan = false;
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4647826)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4647826);
            return;
        }
        super.finish();
        if (presentTransition) {
            overridePendingTransition(0, R.anim.bq);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 4420189)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 4420189);
            return;
        }
        // Runs before super.onCreate; the flags it sets are applied only after the base creation
        // finishes.
        readLaunchOptions();
        super.onCreate(savedInstanceState);
        if (this.shouldAdjustPan) {
            Window window = getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        }

        // Each handler is registered under a plain name and under a "moviepro." name that also
        // carries a string argument.
        JsHandlerFactory.registerJsHandler("selectCalendar", SelectCalendarJsHandler.class);
        JsHandlerFactory.registerJsHandler("moviepro.selectCalendar", "CXEOOWM6plIT8RWW46a4eZRaDymxHIblJ4I1QVlu6xrH3i95mDnovssfkD7+5I/onAiqzEaplCumYt61U2bbeg==", SelectCalendarJsHandler.class);
        JsHandlerFactory.registerJsHandler("uploadPicture", UploadPictureJsHandler.class);
        JsHandlerFactory.registerJsHandler("moviepro.uploadPicture", "ODd49YwWsE4z5rQsc6TrNcAOephWkysj7CR0TcOma5VLsQsBeP3DofQp2TbH/TkAHAoXzfxW26kVX/G+Ab3Q6g==", UploadPictureJsHandler.class);

        // Delivers CodeMessageEvent to onEventMainThread until the matching unregister in
        // onDestroy.
        RxEventBus.getInstance().register(this);

        registerCaptureReceiver();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7067358)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7067358);
            return;
        }
        super.onDestroy();
        RxEventBus.getInstance().unregister(this);
        // The null check and reset mean a second onDestroy does not unregister the receiver again.
        if (captureReceiver != null) {
            unregisterReceiver(captureReceiver);
            captureReceiver = null;
        }
    }


    public boolean isVerified() {
        return verified;
    }

    /**
     * Only ever sets the flag to true; nothing in this class sets it back to false.
     */
    public void markVerified() {
        verified = true;
    }

    //根据事件结果重新加载数据
    public void onEventMainThread(CodeMessageEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 9253359)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 9253359);
            return;
        }
        // Code 0 reloads with true only when the message names this activity, and code 2 reloads
        // with false for any message; all other codes are ignored.
        if (event.code == 0 && "MRNMovieProActivity".equals(event.message)) {
            TokenExpireCallBackImpl.reloadData(this, true);
        } else if (event.code == 2) {
            TokenExpireCallBackImpl.reloadData(this, false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, 6123158)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, 6123158);
        }
        // Example: pressing volume up sends {action: "up"}. Key-up events and all other keys send
        // nothing.
        if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            WritableMap writableMap = Arguments.createMap();
            String action = keyCode == KeyEvent.KEYCODE_VOLUME_UP ? "up" : "down";
            writableMap.putString("action", action);
            // Nothing is sent when j6() returns null.
            if (j6() != null) o.q(j6().B0(), "onVolumeChange", writableMap);
        }

        // The key always goes on to super.onKeyDown, and its result is returned, so the default
        // volume handling still runs.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2874067)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2874067);
            return;
        }
        super.onPause();
        // Stopped on every pause and started again on every resume, so screenshots are reported
        // only while the page is in the foreground.
        if (tokenWatcher != null) {
            tokenWatcher.stop();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2734296)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2734296);
            return;
        }
        super.onResume();
        if (tokenWatcher == null) {
            tokenWatcher = new ScreenshotMonitor(this, this);
        }
        tokenWatcher.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, 4229957)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, 4229957);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (getSupportFragmentManager() != null) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments != null && fragments.size() > 0) {
                // Each PermissionFragment receives the result with the request code replaced by 1,
                // whatever code the activity got.
                for (Fragment fragment : fragments) {
                    if (fragment instanceof PermissionFragment) {
                        fragment.onRequestPermissionsResult(1, permissions, grantResults);
                    }
                }
            }
        }
    }

}
