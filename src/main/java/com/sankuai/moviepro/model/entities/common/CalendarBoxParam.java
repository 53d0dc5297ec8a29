/*
 * Bundles the six query options for a calendar box request. The class is Serializable and marked
 * @Keep, and its constructor sets every field.
 */
package com.sankuai.moviepro.model.entities.common;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class CalendarBoxParam implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean split;
    public int source;
    public int provinceCode;
    public int cityId;
    public int cityTier;
    public int date;

    public CalendarBoxParam(boolean split, int source, int provinceCode, int cityId, int cityTier, int date) {

        // The boolean goes to the dispatcher as a Byte, 1 for true and 0 for false, alongside the
        // boxed ints.
        Object[] args = {new Byte(split ? (byte) 1 : 0), new Integer(source), new Integer(provinceCode), new Integer(cityId), new Integer(cityTier), new Integer(date)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7048584)) {
            PatchProxy.accessDispatch(args, this, redirect, 7048584);
            return;
        }
        // Reached only when PatchProxy did not take the call; otherwise every field stays false or
        // 0.
        this.split = split;
        this.source = source;
        this.provinceCode = provinceCode;
        this.cityId = cityId;
        this.cityTier = cityTier;
        this.date = date;
    }
}
