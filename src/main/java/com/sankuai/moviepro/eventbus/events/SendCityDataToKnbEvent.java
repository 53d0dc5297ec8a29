/*
 * Bus event carrying a type, a name, city and province ids and a shouldUnregister flag.
 */
package com.sankuai.moviepro.eventbus.events;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Keep tells code shrinking to keep this class and its members.
 */
@Keep
public class SendCityDataToKnbEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public String name;
    public int cityId;
    public boolean shouldUnregister;
    public int provinceId;

    public SendCityDataToKnbEvent(int type, String name, int cityId, int provinceId, boolean shouldUnregister) {
        // The argument order puts provinceId before shouldUnregister; the flag is boxed as a Byte
        // of 1 or 0, the ints by autoboxing.
        if (PatchProxy.isSupport(new Object[]{type, name, cityId, provinceId, new Byte(shouldUnregister ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6232442)) {
            PatchProxy.accessDispatch(new Object[]{type, name, cityId, provinceId, new Byte(shouldUnregister ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6232442);
            return;
        }
        this.type = type;
        this.name = name;
        this.cityId = cityId;
        this.shouldUnregister = shouldUnregister;
        this.provinceId = provinceId;
    }
}
