/*
 * Registers the exception-reporting module under the older bridge name ExceptionsManager and
 * forwards its bridge calls to MRNExceptionsManagerModule. The report methods exposed to
 * JavaScript keep the old three-argument form, while the remaining overrides simply delegate to
 * the parent.
 */
package com.meituan.android.mrn.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.devsupport.interfaces.c;
import com.meituan.android.mrn.engine.m;

/**
 * 以旧名ExceptionsManager注册的异常管理模块，调用转给MRNExceptionsManagerModule
 */
@com.facebook.react.module.annotations.a(a = MRNExceptionsManagerModuleDeprecated.NAME)
public class MRNExceptionsManagerModuleDeprecated extends MRNExceptionsManagerModule {

    public static final String NAME = "ExceptionsManager";

    public MRNExceptionsManagerModuleDeprecated(ReactApplicationContext reactContext, m reactHost, c devSupportManager) {
        super(reactContext, reactHost, devSupportManager);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void reportFatalException(String message, ReadableArray stack, int exceptionId) {
        // The parent's fourth parameter has no counterpart in the old three-argument signature, so
        // null is passed for it here and in reportSoftException.
        super.reportFatalException(message, stack, exceptionId, null);
    }

    @ReactMethod
    public void reportSoftException(String message, ReadableArray stack, int exceptionId) {
        super.reportSoftException(message, stack, exceptionId, null);
    }

    @Override
    @ReactMethod
    public void updateExceptionMessage(String message, ReadableArray stack, int exceptionId) {
        super.updateExceptionMessage(message, stack, exceptionId);
    }

    @Override
    @ReactMethod
    public void dismissRedbox() {
        super.dismissRedbox();
    }

    /**
     * Returning true allows registration to succeed even when another native module is already
     * registered under the name ExceptionsManager.
     */
    @Override
    public boolean canOverrideExistingModule() {
        return true;
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
    }
}
