/*
 * A bridge module named NativeLogger whose JS-callable methods forward node-creation counts to the
 * shared ReactPageManager, which credits them to the page on top of its stack.
 */
package com.facebook.react.modules.log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.log.ReactPageManager;
import com.facebook.react.module.annotations.ReactModule;

/**
 * RN统计指标
 * NativeLogger
 */
@ReactModule(name = ReactLoggerModule.NAME)
@Deprecated
public class ReactLoggerModule extends ReactContextBaseJavaModule {

    protected static final String NAME = "NativeLogger";

    public ReactLoggerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * The body is empty, so a render-cost report from JS has no effect here.
     */
    @ReactMethod
    public void logReactPageRenderCostTime(String page, int costTime) {
    }

    @ReactMethod
    public void incJSNodeCreatedCount() {
        // Dropped without error when no page has been entered, because the manager returns on an
        // empty stack.
        ReactPageManager.sharedInstance().incJSNodeCreatedCount();
    }

    @ReactMethod
    public void incNativeNodeCreatedCount() {
        ReactPageManager.sharedInstance().incNativeNodeCreatedCount();
    }
}
