/*
 * Resolves a Location to an AddressResult with a background loader and caches the answer at two
 * levels: per loader in cachedResult, and in one static LocationCache shared by every
 * AddressLoader. onStartLoading delivers from either cache when it can. Otherwise it calls
 * forceLoad, which runs loadInBackground and so fetchAddress on the geocoder. Every delivery,
 * cached or fresh, goes through deliverAddress. Unless the loader has been reset, deliverAddress
 * refreshes both caches and then passes the result to the superclass.
 */
package com.sankuai.moviepro.modules.locate;

import android.content.Context;
import android.location.Location;

import com.meituan.android.common.locate.AddressResult;
import com.meituan.android.common.locate.GeoCoder;
import com.meituan.android.common.locate.GeoCoderImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.ConcurrentTaskLoader;

import java.io.IOException;

public class AddressLoader extends ConcurrentTaskLoader<AddressResult> {
    public static ChangeQuickRedirect changeQuickRedirect2;
    /**
     * Static, so it holds only the last location and result stored by any loader instance.
     */
    private static final LocationCache cache = new LocationCache();
    private final GeoCoder geoCoder;
    private final Location location;
    private AddressResult cachedResult;

    public AddressLoader(Context context, Location location) {
        super(context);
        // The geocoder is built with the application context rather than the loader's context.
        this.geoCoder = new GeoCoderImpl(MovieProApplication.appContext);
        this.location = location;
    }

    @Override
    public void onStartLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, 12209, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, 12209, new Class[0], Void.TYPE);
            return;
        }

        // Lookup order is this loader's own result, then the shared cache, then a background load.
        if (this.cachedResult != null) {
            deliverAddress(this.cachedResult);
        } else if (cache.lookup(this.location) != null) {
            deliverAddress(cache.lookup(this.location));
        } else {
            forceLoad();
        }
    }

    public AddressResult fetchAddress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, 12210, new Class[0], AddressResult.class)) {
            return (AddressResult) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, 12210, new Class[0], AddressResult.class);
        }

        // An IOException from the geocoder yields null, which is then delivered and cached like
        // any other result.
        AddressResult result = null;
        try {
            result = this.geoCoder.getAddress(location);
        } catch (IOException e) {
            // ignore
        }
        return result;
    }

    public void deliverAddress(AddressResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect2, false, 12211, new Class[]{AddressResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect2, false, 12211, new Class[]{AddressResult.class}, Void.TYPE);
            return;
        }

        // After a reset nothing is stored or delivered, so a late background result cannot fill
        // either cache.
        if (!this.isReset()) {
            this.cachedResult = result;
            // Overwrites the shared cache's single entry with this loader's location and result.
            cache.store(this.location, result);
            super.deliverResult(result);
        }
    }

    @Override
    public AddressResult loadInBackground() {
        return fetchAddress();
    }

    @Override
    public void deliverResult(AddressResult data) {
        deliverAddress(data);
    }

    private static class LocationCache {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Location location;
        private AddressResult result;

        public void store(Location location, AddressResult result) {
            this.location = location;
            this.result = result;
        }

        public AddressResult lookup(Location location) {
            if (PatchProxy.isSupport(new Object[]{location}, this, changeQuickRedirect, false, 12208, new Class[]{Location.class}, AddressResult.class)) {
                return (AddressResult) PatchProxy.accessDispatch(new Object[]{location}, this, changeQuickRedirect, false, 12208, new Class[]{Location.class}, AddressResult.class);
            }

            // A null location on either side counts as a miss.
            if (this.location != null && location != null) {
                // distanceTo measures in metres, so a hit needs the two locations to be less than
                // half a metre apart: 0.3 m returns the stored result, while 0.6 m returns null.
                return this.location.distanceTo(location) < 0.5f ? result : null;
            }
            return null;
        }
    }
}
