/*
 * Data holder for a quick-report config version reply, carrying a status code, a message, a raw
 * JSON payload and a boolean switch. The constructor sets code to -1, so a code never assigned
 * afterwards reads as -1 rather than 0.
 */
package com.meituan.android.common.statistics.quickreport;

import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressWarnings("unused")
public class QuickReportConfigVersion {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public String message;
    /**
     * Kept as a generic JsonElement tree rather than a typed object.
     */
    public JsonElement data;
    public boolean lxOldVerSwitch;

    public QuickReportConfigVersion() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7889158e6ca4b17750e95565af324f5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7889158e6ca4b17750e95565af324f5a");
            return;
        }
        code = -1;
    }

}
