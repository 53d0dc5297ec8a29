/*
 * Exposes a React Native module whose one bridge method lets JS make the current screen call
 * markVerified when that screen is an MRNMovieProActivity. Any other activity, or no activity,
 * leaves the call without effect, and nothing is reported back to JS.
 */
package com.sankuai.moviepro.config.mrn;

import android.app.Activity;

import androidx.annotation.Keep;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.views.activities.MRNMovieProActivity;

@Keep
public class MRNScreenShotModule extends ReactContextBaseJavaModule {
    public static final String TAG = "MAYScreenShot";
    public static ChangeQuickRedirect changeQuickRedirect;

    public MRNScreenShotModule(ReactApplicationContext reactContext) {
        super(reactContext);
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, 9110234)) {
            PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, 9110234);
        }
    }

    @Override
    public String getName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3575596)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3575596);
        }
        return TAG;
    }

    @ReactMethod
    public void needScreenShot() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 283831)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 283831);
            return;
        }
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        // markVerified is the only effect this bridge call has.
        if (activity instanceof MRNMovieProActivity) {
            ((MRNMovieProActivity) activity).markVerified();
        }
    }
}
