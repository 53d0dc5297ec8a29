/*
 * Keeps the sample rate as a whole percent shared across threads, starting at 10 and replaced from
 * a MayConnectMonitor config.
 */
package com.sankuai.moviepro.lauch.sdks.init.horn;

import com.meituan.robust.ChangeQuickRedirect;
import java.math.BigDecimal;
import com.meituan.robust.PatchProxy;

/**
 * 保存MayConnectMonitor的采样率配置
 */
public class SampleRateHolder {
    /**
     * Volatile so a rate written by updateSampleRate on one thread is seen by readers on other
     * threads.
     */
    public volatile static int sampleRatePercent = 10;//百分制
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int getSampleRatePercent() {
        return sampleRatePercent;
    }

    public static void updateSampleRate(HornModel.MayConnectMonitor mayConnectMonitor) {
        if (PatchProxy.isSupport(new Object[]{mayConnectMonitor}, null, changeQuickRedirect, 13491614)) {
            PatchProxy.accessDispatch(new Object[]{mayConnectMonitor}, null, changeQuickRedirect, 13491614);
            return;
        }
        // A null config leaves the previous rate in place.
        if (mayConnectMonitor == null) {
            return;
        }
        // String.valueOf keeps the float's short decimal form, so 0.1f becomes "0.1", then 10.0
        // after moving the point, then 10; intValue truncates, so 0.255f gives 25.5 and then 25.
        sampleRatePercent = new BigDecimal(String.valueOf(mayConnectMonitor.sample)).movePointRight(2).intValue();
    }
}
