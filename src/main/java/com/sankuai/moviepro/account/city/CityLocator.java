/*
 * Gets one location fix per subscription from the location library's loader and converts fixes
 * given in device coordinates. It saves the city id, the city name and the coordinates under the
 * "locatedCity" preferences, then emits a CityLocation built from the fix's extras. The getters
 * read back the last saved values and return 0 or null before anything is saved. A single
 * process-wide instance is built lazily; the context from the first getInstance call is kept for
 * all later ones.
 */
package com.sankuai.moviepro.account.city;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;

import androidx.loader.content.Loader;

import com.meituan.android.common.locate.LoadConfig;
import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.loader.LoadConfigImpl;
import com.meituan.android.common.locate.util.LocationUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.permission.PermissionChecker;
import com.sankuai.moviepro.permission.privacy.PrivacyApiHelper;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public class CityLocator {
    public static volatile CityLocator instance;

    public Context context;
    public LoadConfig locateConfig;

    public CityLocator(Context context) {
        this.locateConfig = new LoadConfigImpl();
        this.context = context;
        // The config takes string values, and every loader this instance creates is given both
        // settings.
        locateConfig.set("locationTimeout", "6000");
        locateConfig.set("business_id", "YOUR_BUSINESS_ID");
    }

    /**
     * The second null check inside the lock, together with the volatile field, means concurrent
     * first calls still create only one instance; later calls skip the lock, and their context
     * argument is ignored.
     */
    public static CityLocator getInstance(Context context) {
        if (instance == null) {
            synchronized (CityLocator.class) {
                if (instance == null) {
                    instance = new CityLocator(context);
                }
            }
        }
        return instance;
    }

    public final void saveLatLng(double latitude, double longitude) {
        // Stored as floats, so the saved coordinates keep only about seven significant digits, and
        // the getters return floats.
        SharedPrefUtils.putFloat("locatedCity", "locatedLat", (float) latitude);
        SharedPrefUtils.putFloat("locatedCity", "locatedLon", (float) longitude);
    }

    public final void saveCityId(int cityId) {
        SharedPrefUtils.putInt("locatedCity", "cityId", cityId);
    }

    public final void saveCityName(String cityName) {
        SharedPrefUtils.putString("locatedCity", "city_name", cityName);
    }

    /**
     * Returns 0 when no city has been saved; CityLocation.hasNoCityId uses the same 0 to mean no
     * city.
     */
    public int getCityId() {
        return SharedPrefUtils.getInt("locatedCity", "cityId", 0);
    }


    public String getCityName() {
        return SharedPrefUtils.getString("locatedCity", "city_name", null);
    }

    /**
     * Returns 0 before any fix, which cannot be told apart from a real coordinate of 0.
     */
    public float getLatitude() {
        return SharedPrefUtils.getFloat("locatedCity", "locatedLat", 0);
    }

    public float getLongitude() {
        return SharedPrefUtils.getFloat("locatedCity", "locatedLon", 0);
    }

    public Observable<CityLocation> observeLocation() {
        return Observable.create(new Observable.OnSubscribe<CityLocation>() {
            @Override
            public void call(final Subscriber<? super CityLocation> subscriber) {
                // Checked on each subscription: without fine-location permission the stream fails
                // at once and no loader is created.
                if (!PermissionChecker.areAllPermissionsGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    subscriber.onError(new LocationPermissionException());
                    return;
                }

                try {
                    // Runs before each loader is created; its counterpart probeSystemPrivacy runs
                    // only after a successful fix.
                    PrivacyApiHelper.rotatePrivacyKey();

                    final LocationLoaderFactory locationLoaderFactory = LocationLoaderHolder.getFactory();

                    final Loader<MtLocation> loader = locationLoaderFactory.createMtLocationLoader(context, LocationLoaderFactory.LoadStrategy.normal, locateConfig);
                    // Each subscription creates its own loader and listener, and releases both
                    // when it ends.
                    final Loader.OnLoadCompleteListener<MtLocation> listener = (loader1, location) -> onLocationLoaded(subscriber, loader1, location);
                    // The listener is registered before startLoading, so the first result cannot
                    // arrive unheard.
                    loader.registerListener(loader.getId(), listener);
                    // Runs when the subscription ends for any reason, whether by unsubscribe,
                    // completion or error.
                    subscriber.add(Subscriptions.create(() -> {
                        loader.unregisterListener(listener);
                        loader.stopLoading();
                    }));
                    loader.startLoading();
                } catch (Exception e) {
                    // An exception thrown while creating or starting the loader reaches the
                    // subscriber as onError instead of escaping subscribe.
                    subscriber.onError(e);
                }
            }

            private void onLocationLoaded(Subscriber<? super CityLocation> subscriber, Loader<MtLocation> loader1, MtLocation location) {
                // A null fix ends the stream with an error, and nothing is saved.
                if (location == null) {
                    subscriber.onError(new LocationUnavailableException());
                } else {
                    Bundle bundle = location.getExtras();
                    // A fix in device coordinates is converted to the national system first, so
                    // the saved and the emitted coordinates are both converted ones.
                    if (location.getCoordinateType() == 0) {
                        double[] card = LocationUtils.a(new double[]{location.getLatitude(), location.getLongitude()});
                        location.setLatitude(card[0]);
                        location.setLongitude(card[1]);
                    }
                    // The id is read as a long and cast to int; if the key is absent,
                    // Bundle.getLong gives 0, the same value that means no city.
                    saveCityId((int) bundle.getLong("cityid_mt"));
                    saveCityName(bundle.getString("city"));
                    saveLatLng(location.getLatitude(), location.getLongitude());

                    // Built from the coordinates after any conversion above, so they match the
                    // saved ones.
                    CityLocation cityLocation = new CityLocation(location.getLatitude(), location.getLongitude());
                    cityLocation.country = bundle.getString("country");
                    cityLocation.cityName = bundle.getString("city");
                    cityLocation.cityId = (int) bundle.getLong("cityid_mt");
                    cityLocation.detail = bundle.getString("detail");
                    cityLocation.province = bundle.getString("province");
                    cityLocation.district = bundle.getString("district");
                    cityLocation.name = bundle.getString("name");
                    cityLocation.id = bundle.getString("id");

                    subscriber.onNext(cityLocation);
                    // One fix per subscription: completing ends it, which releases the loader.
                    subscriber.onCompleted();

                    // Runs after onCompleted, so the loader has already been released by then.
                    PrivacyApiHelper.probeSystemPrivacy();
                }
            }
        });
    }
}
