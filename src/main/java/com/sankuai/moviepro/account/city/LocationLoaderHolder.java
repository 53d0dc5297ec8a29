/*
 * Supplies one location-loader factory for the process, backed by a master locator built from the
 * application context and the app's network call factory. The nested holder builds it in its
 * static initializer, so the build happens on the first getFactory call. The JVM's
 * class-initialization lock keeps it to one instance, even across threads.
 */
package com.sankuai.moviepro.account.city;

import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.common.locate.LocationLoaderFactoryImpl;
import com.meituan.android.common.locate.MasterLocator;
import com.meituan.android.common.locate.MasterLocatorFactoryImpl;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.netconfig.NetworkConfig;

public class LocationLoaderHolder {

    public static class FactoryHolder {
        public static final LocationLoaderFactory factory;
        static {
            MasterLocator locator = new MasterLocatorFactoryImpl()
                    .createMasterLocator(MovieProApplication.getAppContext(), NetworkConfig.getCallFactory(), null, "YOUR_LOCATION_AUTH_KEY", 1, 1);
            factory = new LocationLoaderFactoryImpl(locator);
        }

        public static LocationLoaderFactory getFactory() {
            return factory;
        }
    }

    public static LocationLoaderFactory getFactory() {
        return FactoryHolder.getFactory();
    }

}
