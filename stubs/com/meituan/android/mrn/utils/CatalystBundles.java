// Stand-in for the MRN SDK's reader of the JS bundles a React Native bridge has loaded (its private list, read by reflection).
package com.meituan.android.mrn.utils;

import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.p;

import java.lang.reflect.Field;
import java.util.List;

public class CatalystBundles {
    @SuppressWarnings("unchecked")
    public static List<p> getLoadedBundles(CatalystInstanceImpl catalystInstance) {
        try {
            Field field = catalystInstance.getClass().getDeclaredField("mJSBundleHasLoaded");
            field.setAccessible(true);
            return (List<p>) field.get(catalystInstance);
        } catch (Exception e) {
            return null;
        }
    }
}
