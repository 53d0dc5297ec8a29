/*
 * Holds the status field of a report reply, which Gson maps from the JSON key "status".
 */
package com.meituan.android.common.kitefly;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * report响应Json格式：
 * <p>
 * {"status":0}
 */

public class ReportResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("status")
    public int status;

    public ReportResponse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98849010800b01e9f6b8ffb2a98e9f69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98849010800b01e9f6b8ffb2a98e9f69");
            return;
        }
        // A reply with no status key keeps -1, because Gson leaves constructor-set values in place
        // for absent fields. This sets it apart from the 0 in the sample reply.
        status = -1;
    }

}
