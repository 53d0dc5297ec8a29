// Stand-in for one of the MRN debug panel's native modules (the React Native runtime is absent): registered under its name, it exposes no methods.
package com.meituan.android.mrn.debug.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class FifthDebugPanelModule extends ReactContextBaseJavaModule {
    public FifthDebugPanelModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "FifthDebugPanelModule";
    }
}
