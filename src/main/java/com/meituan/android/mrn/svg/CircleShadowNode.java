/*
 * Shadow node for an SVG circle. It keeps the cx, cy and r props as raw strings and calls
 * markUpdated whenever one changes. getPath parses them into a clockwise circle Path. The centre
 * comes from relativeOnWidth and relativeOnHeight. The radius goes through relativeOnOther when it
 * is a percentage; otherwise it is the parsed number times mScale.
 */
package com.meituan.android.mrn.svg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.facebook.react.uimanager.annotations.ReactProp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CircleShadowNode extends RenderableShadowNode {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept unparsed so each value may be a plain number or a percentage; conversion waits until
     * getPath, where the canvas size is known.
     */
    private String mCx;
    private String mCy;
    private String mR;

    public CircleShadowNode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b32d5b47ac02ffff858ebbb1eef4a609", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b32d5b47ac02ffff858ebbb1eef4a609", new Class[0], Void.TYPE);
        }
    }

    @ReactProp(name = "cx")
    public void setCx(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "73ab923c8eb2706da30b85c6cf31f29a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "73ab923c8eb2706da30b85c6cf31f29a", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // markUpdated flags the node so the new centre or radius is picked up the next time the
        // path is built.
        this.mCx = str;
        markUpdated();
    }

    @ReactProp(name = "cy")
    public void setCy(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "e985b6cb9a26e09868b00d4c42d3cef1", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "e985b6cb9a26e09868b00d4c42d3cef1", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.mCy = str;
        markUpdated();
    }

    @ReactProp(name = "r")
    public void setR(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "2fc080ef0d63ecceacc1f4fbe00f6302", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "2fc080ef0d63ecceacc1f4fbe00f6302", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.mR = str;
        markUpdated();
    }

    @Override // com.meituan.android.mrn.svg.RenderableShadowNode
    public Path getPath(Canvas canvas, Paint paint) {
        if (PatchProxy.isSupport(new Object[]{canvas, paint}, this, changeQuickRedirect, false, "4b5a130eca966ab836c9a35b1afc200b", 4611686018427387904L, new Class[]{Canvas.class, Paint.class}, Path.class)) {
            return (Path) PatchProxy.accessDispatch(new Object[]{canvas, paint}, this, changeQuickRedirect, false, "4b5a130eca966ab836c9a35b1afc200b", new Class[]{Canvas.class, Paint.class}, Path.class);
        }
        // A new Path is built on every call, so nothing from an earlier prop value carries over.
        Path path = new Path();
        // Radius example: r "10" with mScale 2 gives 20, while a percentage r is measured by
        // relativeOnOther instead; if isPercentage rejects a non-numeric r, Double.parseDouble
        // throws NumberFormatException.
        path.addCircle((float) relativeOnWidth(this.mCx), (float) relativeOnHeight(this.mCy), (float) (PropHelper.isPercentage(this.mR) ? relativeOnOther(this.mR) : Double.parseDouble(this.mR) * this.mScale), Path.Direction.CW);
        return path;
    }
}
