package com.sankuai.moviepro.account.location;

import android.content.Context;

import com.sankuai.moviepro.account.city.CityLocator;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Asks the city locator for one fix. stop() ends every request still waiting, so a page that is
 * no longer visible gets no late result.
 */
public class LocationService {
    private final CityLocator locator;
    private final PublishSubject<Object> stopSignal = PublishSubject.create();

    public LocationService(Context context) {
        this.locator = CityLocator.getInstance(context);
    }

    /** Emits the place of the next fix, or an error when locating is not allowed or fails. */
    public Observable<LocationInfo> requestLocation() {
        return locator.observeLocation()
                .first()
                .map(LocationInfo::new)
                .takeUntil(stopSignal);
    }

    public void stop() {
        stopSignal.onNext(null);
    }
}
