/*
 * Holds one sampled point: coordinates x and y, pressure p, and the time values t and t2. The
 * four-argument constructor stores a single timestamp and leaves t2 at 0. The five-argument
 * constructor stores separate down and up times instead. toArray flattens the point in the order
 * x, y, t, t2, p.
 */
package com.meituan.android.yoda.widget.tool;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Point {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float x;
    public float y;
    public float p;
    public float t;
    public float t2;

    public Point(float x, float y, float timestamp, float pressure) {
        this.x = x;
        this.y = y;
        this.t = timestamp;
        this.p = pressure;
    }

    /**
     * Pressure is the third argument here but the fourth in the other constructor, so callers must
     * match the order of the constructor they use.
     */
    public Point(float x, float y, float pressure, float down, float up) {
        Object[] os = {new Float(x), new Float(y), new Float(pressure), new Float(down), new Float(up)};
        ChangeQuickRedirect changeQuickRedirect = Point.changeQuickRedirect;
        // If a ChangeQuickRedirect handler supports this call, it gets the arguments instead and
        // the fields below stay at 0.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "08fd33d77f8c14119bbd45b997da152a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "08fd33d77f8c14119bbd45b997da152a");
            return;
        }
        this.x = x;
        this.y = y;
        this.p = pressure;
        this.t = down;
        this.t2 = up;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getT() {
        return t;
    }

    public float getT2() {
        return t2;
    }

    public float getP() {
        return p;
    }

    public float[] toArray() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = Point.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d9566394ace81f6460c7648ce8a86799",
                4611686018427387904L)) {
            return (float[]) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "d9566394ace81f6460c7648ce8a86799");
        }
        // This order differs from both constructors: the times come before the pressure, and t2 is
        // 0 for points built with the four-argument constructor.
        return new float[]{x, y, t, t2, p};
    }

    @Override
    public String toString() {
        return "Point{" +
                "x=" + x +
                ", y=" + y +
                ", p=" + p +
                ", t=" + t +
                ", t2=" + t2 +
                '}';
    }
}
