/*
 * Builds the query map for an ad position request. create fills the position id and the device
 * values once; each call to observeParams then adds session and location values from IEnvironment
 * and ILoginSession, overwriting earlier ones, and emits that same mutable map. Because the map is
 * shared, later puts show up in any request built from it.
 */
package com.drarevel.android.adx.net;

import android.content.Context;

import com.drarevel.android.adx.util.VersionUtils;
import com.drarevel.android.service.environment.IEnvironment;
import com.drarevel.android.service.login.ILoginSession;
import com.drarevel.android.serviceloader.ProviderLoader;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class AdRequestParams {
    public Map<String, String> params = new HashMap<>();
    public Context context;

    /**
     * positionId becomes a decimal string, for example 1024 gives "1024"; only the application
     * context is stored, but the device values are read through the context passed in.
     */
    public static AdRequestParams create(Context context, long positionId) {
        AdRequestParams params = new AdRequestParams();
        params.params.put("positionIds", "" + positionId);
        params.context = context.getApplicationContext();
        params.addDeviceParams(context);
        return params;
    }

    /**
     * Must run before the map is used, since the session keys are added only here; calling it
     * again replaces those keys with current values.
     */
    public Observable<Map<String, String>> observeParams() {
        addSessionParams(context);
        return Observable.just(params);
    }

    public final void addSessionParams(Context context) {
        IEnvironment env = ProviderLoader.getProvider(context, IEnvironment.class);
        ILoginSession session = ProviderLoader.getProvider(context, ILoginSession.class);

        // Numbers become strings by concatenation; if the environment returns null for uuid or
        // city id, the map stores null for that key.
        params.put("channelId", "" + env.getChannelId());
        params.put("uuid", env.getUuid());
        params.put("userid", "" + session.getUserId());
        params.put("ci", env.getCityId());
        params.put("longitude", "" + env.getLng());
        params.put("latitude", "" + env.getLat());
    }

    public final void addDeviceParams(Context context) {
        params.put("clientType", "android");
        params.put("version_name", VersionUtils.getVersionName(context));
        params.put("phoneModel", "android");
        // Screen size in pixels from the current display metrics, for example a 1080-pixel width
        // gives "1080".
        params.put("screenHeight", "" + context.getResources().getDisplayMetrics().heightPixels);
        params.put("screenWidth", "" + context.getResources().getDisplayMetrics().widthPixels);
        params.put("os", "android");
        params.put("mac", "");
    }
}
