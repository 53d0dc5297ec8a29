/*
 * Registers the debug panel's native modules with React Native through a single package that
 * contributes fifteen modules and no view managers. getReactPackages wraps an anonymous
 * ReactPackage in a one-element list, and the host calls that package's two factory methods with
 * the application context. Every method first asks PatchProxy whether a replacement is registered,
 * and uses its result when one is.
 */
package com.meituan.android.mrn.debug;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.meituan.android.mrn.debug.modules.EighthDebugPanelModule;
import com.meituan.android.mrn.debug.modules.EleventhDebugPanelModule;
import com.meituan.android.mrn.debug.modules.FifteenthDebugPanelModule;
import com.meituan.android.mrn.debug.modules.FifthDebugPanelModule;
import com.meituan.android.mrn.debug.modules.FirstDebugPanelModule;
import com.meituan.android.mrn.debug.modules.FourteenthDebugPanelModule;
import com.meituan.android.mrn.debug.modules.FourthDebugPanelModule;
import com.meituan.android.mrn.debug.modules.NinthDebugPanelModule;
import com.meituan.android.mrn.debug.modules.SecondDebugPanelModule;
import com.meituan.android.mrn.debug.modules.SeventhDebugPanelModule;
import com.meituan.android.mrn.debug.modules.SixthDebugPanelModule;
import com.meituan.android.mrn.debug.modules.TenthDebugPanelModule;
import com.meituan.android.mrn.debug.modules.ThirdDebugPanelModule;
import com.meituan.android.mrn.debug.modules.ThirteenthDebugPanelModule;
import com.meituan.android.mrn.debug.modules.TwelfthDebugPanelModule;
import com.meituan.android.mrn.shell.MRNReactPackageInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MRNDebugPanelPackage implements MRNReactPackageInterface {
    /**
     * Passed to the PatchProxy checks in this class. The anonymous package below declares its own
     * field of the same name, so each class's checks read their own field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Does nothing beyond the PatchProxy check; the package holds no state.
     */
    public MRNDebugPanelPackage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6917fae8da0dd3399627c74204e585cd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6917fae8da0dd3399627c74204e585cd", new Class[0], Void.TYPE);
        }
    }

    @Override
    public List<ReactPackage> getReactPackages() {
        // Each call builds a new package object inside an immutable singleton list, so callers
        // cannot add packages to it.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59e0e95446447ca961ef1ff2cfe443bd", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59e0e95446447ca961ef1ff2cfe443bd", new Class[0], List.class) : Collections.singletonList(new ReactPackage() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
                // Builds all fifteen modules afresh on each call, all sharing the given context
                // and ordered First to Fifteenth. Arrays.asList gives a fixed-size list, so
                // entries can be replaced but not added or removed.
                return PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "dc2cb9933270a8a4d1cbf89628b9acc2", 4611686018427387904L, new Class[]{ReactApplicationContext.class}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "dc2cb9933270a8a4d1cbf89628b9acc2", new Class[]{ReactApplicationContext.class}, List.class) : Arrays.asList(new FirstDebugPanelModule(reactContext), new SecondDebugPanelModule(reactContext), new ThirdDebugPanelModule(reactContext), new FourthDebugPanelModule(reactContext), new FifthDebugPanelModule(reactContext), new SixthDebugPanelModule(reactContext), new SeventhDebugPanelModule(reactContext), new EighthDebugPanelModule(reactContext), new NinthDebugPanelModule(reactContext), new TenthDebugPanelModule(reactContext), new EleventhDebugPanelModule(reactContext), new TwelfthDebugPanelModule(reactContext), new ThirteenthDebugPanelModule(reactContext), new FourteenthDebugPanelModule(reactContext), new FifteenthDebugPanelModule(reactContext));
            }

            @Override
            public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
                // No custom views are contributed, so an empty immutable list is returned.
                return PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "adf6f802612390593716306debd882e8", 4611686018427387904L, new Class[]{ReactApplicationContext.class}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "adf6f802612390593716306debd882e8", new Class[]{ReactApplicationContext.class}, List.class) : Collections.emptyList();
            }
        });
    }
}
