/*
 * One point in a movie's wish series: an int key paired with a float value, both set only by the
 * constructor.
 */
package com.sankuai.moviepro.model.entities.compare;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MovieCompareDayWish {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int key;
    public float value;

    public MovieCompareDayWish(int key, float value) {
        Object[] args = {new Integer(key), new Float(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If PatchProxy takes the call, key stays 0 and value stays 0.0f.
        if (PatchProxy.isSupport(args, this, redirect, 10331746)) {
            PatchProxy.accessDispatch(args, this, redirect, 10331746);
            return;
        }
        this.key = key;
        this.value = value;
    }
}
