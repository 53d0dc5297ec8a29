/*
 * Cubic easing curves that map an elapsed time to a value moving from begin by change over
 * duration. easeInOut speeds up through the first half and slows through the second, while easeOut
 * starts fast and slows to a stop.
 */
package com.sankuai.moviepro.views.customviews.imagecrop.easing;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CubicEasing implements Easing {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public double easeInOut(double time, double begin, double change, double duration) {
        Object[] objArr = new Object[]{new Double(time), new Double(begin), new Double(change), new Double(duration)};
        ChangeQuickRedirect changeQuickRedirect = CubicEasing.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6781929)) {
            return ((Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6781929)).doubleValue();
        }
        // Scales time so that the midpoint of duration becomes 1. For example, time 250 of
        // duration 1000 gives 0.5, which falls in the accelerating half.
        time /= duration / 2.0;

        if (time < 1) {
            return change / 2.0 * time * time * time + begin;
        } else {
            // Shifts the second half onto -1..0, so the mirrored cubic reaches begin plus change
            // exactly when time equals duration.
            time -= 2;

            return change / 2.0 * ((time * time * time) + 2.0) + begin;
        }
    }

    @Override
    public double easeOut(double time, double begin, double change, double duration) {
        Object[] objArr = new Object[]{new Double(time), new Double(begin), new Double(change), new Double(duration)};
        ChangeQuickRedirect changeQuickRedirect = CubicEasing.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11704631)) {
            return ((Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11704631)).doubleValue();
        }
        // Maps time onto -1..0, so time 0 gives begin and time equal to duration gives begin plus
        // change.
        time = time / duration - 1;
        return change * ((time * time * time) + 1) + begin;
    }

}
