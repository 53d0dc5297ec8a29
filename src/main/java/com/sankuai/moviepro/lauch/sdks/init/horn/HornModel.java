/*
 * Holds Gson-mapped remote settings. The nested MayConnectMonitor carries one sample rate from the
 * key moviepro_mayconnect_monitor_sample, which SampleRateHolder.updateSampleRate turns into a
 * whole percent.
 */
package com.sankuai.moviepro.lauch.sdks.init.horn;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class HornModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Keep
    public static class MayConnectMonitor implements Serializable {
        @SerializedName("moviepro_mayconnect_monitor_sample")
        public float sample;
        public static ChangeQuickRedirect changeQuickRedirect;

        public MayConnectMonitor() {
            // When PatchProxy reports support for this constructor, accessDispatch handles the
            // call and the default below is not set.
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 2552353)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 2552353);
                return;
            }
            // Gson fills fields after running this no-arg constructor, so 0.1 stays when the key
            // is missing; it equals SampleRateHolder's starting 10 percent.
            sample = 0.1f;
        }
    }
}
