package com.sankuai.moviepro.account.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.meituan.android.common.locate.util.LocationUtils;
import com.sankuai.moviepro.AppHost;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import rx.observers.TestSubscriber;
import standin.backend.StandInBackend;

/**
 * The locator asks the device for a fix, saves it and hands it to its subscriber; the device reports
 * its fixes in WGS-84, and the app works in the national (GCJ-02) system.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CityLocatorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    /** Starts the app with location allowed and the device holding a GPS fix at the given place. */
    private CityLocator locatorWithDeviceFixAt(double latitude, double longitude) throws Exception {
        AppHost host = AppHost.start(tmp.newFolder("data"));
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // the app's locator is built once per process, over the location service of the context it was first given
        Context locatorContext = ReflectionHelpers.getField(ReflectionHelpers.getField(LocationLoaderHolder.getFactory(), "locator"), "context");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) locatorContext.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        return CityLocator.getInstance(host.app);
    }

    @Test
    public void aDeviceFixIsHandedOnAndSavedInTheNationalCoordinates() throws Exception {
        CityLocator locator = locatorWithDeviceFixAt(39.9, 116.4);
        TestSubscriber<CityLocation> subscriber = new TestSubscriber<>();
        locator.observeLocation().subscribe(subscriber);

        double[] national = LocationUtils.a(new double[]{39.9, 116.4});
        CityLocation located = subscriber.getOnNextEvents().get(0);
        assertEquals(national[0], located.latitude, 1e-9);
        assertEquals(national[1], located.longitude, 1e-9);
        assertEquals((float) national[0], locator.getLatitude(), 0f);
        assertEquals((float) national[1], locator.getLongitude(), 0f);
    }

    @Test
    public void aFixEndsTheLocationRequest() throws Exception {
        CityLocator locator = locatorWithDeviceFixAt(39.9, 116.4);
        TestSubscriber<CityLocation> subscriber = new TestSubscriber<>();
        locator.observeLocation().subscribe(subscriber);

        subscriber.assertValueCount(1);
        subscriber.assertCompleted();
        assertTrue(subscriber.isUnsubscribed());
    }
}
