package com.meituan.android.common.locate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The one locator of the app: it reads the newest fix the device's location providers (GPS,
 * network, passive) hold and turns it into an MtLocation. Status 0 means a fix; without one the
 * result is null.
 */
public class MasterLocator {

    private final Context context;
    private final String authKey;

    public MasterLocator(Context context, String authKey) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.authKey = authKey;
    }

    public String getAuthKey() {
        return authKey;
    }

    /** The newest fix any provider holds, or null when there is none or no permission. */
    @SuppressLint("MissingPermission")
    public MtLocation getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best == null ? null : new MtLocation(best, 0);
    }
}
