/*
 * Registers MrnRefreshView with React Native as the component "MYPMRNRefreshView". Each use gets a
 * new view from createViewInstance. The integer "refreshStyle" prop is passed to the view's
 * setDrawableStyle, which stores only 0 or 1 and then reapplies the background color and animation
 * file. Each method yields to PatchProxy's dispatch when isSupport reports a match.
 */
package com.sankuai.moviepro.modules.mrn;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MYPMRNRefreshManager extends SimpleViewManager<MrnRefreshView> {
    /**
     * Holds the same string that getName returns.
     */
    public static final String TAG = "MYPMRNRefreshView";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8446610)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8446610);
        } else {
            return "MYPMRNRefreshView";
        }
    }

    @Override
    public MrnRefreshView createViewInstance(ThemedReactContext reactContext) {
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, 11311751)) {
            return (MrnRefreshView) PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, 11311751);
        }
        return new MrnRefreshView(reactContext);
    }

    //传入的字段名为refreshStyle
    @ReactProp(name = "refreshStyle")
    public void setDrawableStyle(MrnRefreshView view, int style) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(style)}, this, changeQuickRedirect, 15619678)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(style)}, this, changeQuickRedirect, 15619678);
            return;
        }
        // An unset int prop arrives as React Native's default 0, which selects the red files. A
        // value such as 2 keeps the view's previous style.
        view.setDrawableStyle(style);
    }

}
