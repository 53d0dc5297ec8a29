/*
 * Exposes MrnEmptyView to React Native as the native component "MYPMRNEmptyView". getName supplies
 * that name, and createViewInstance builds a new view for each use. The "title" prop is forwarded
 * to the view's setTitle, which falls back to a default text for null or empty values. Each method
 * yields to PatchProxy's dispatch when isSupport reports a match.
 */
package com.sankuai.moviepro.modules.mrn;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MYPMRNEmptyManager extends SimpleViewManager<MrnEmptyView> {

    /**
     * Holds the same string that getName returns, so the two must change together.
     */
    public static final String TAG = "MYPMRNEmptyView";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16639956)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16639956);
        } else {
            return "MYPMRNEmptyView";
        }
    }

    @Override
    public MrnEmptyView createViewInstance(ThemedReactContext reactContext) {
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, 558097)) {
            return (MrnEmptyView) PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, 558097);
        }
        return new MrnEmptyView(reactContext);
    }

    //传入的字段名为title
    @ReactProp(name = "title")
    public void setTitle(MrnEmptyView view, @Nullable String title) {
        if (PatchProxy.isSupport(new Object[]{view, title}, this, changeQuickRedirect, 4061902)) {
            PatchProxy.accessDispatch(new Object[]{view, title}, this, changeQuickRedirect, 4061902);
            return;
        }
        // React Native passes null when the prop is absent or removed, and MrnEmptyView.setTitle
        // turns that into its default title.
        view.setTitle(title);
    }
}
