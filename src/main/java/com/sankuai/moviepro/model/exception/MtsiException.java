/*
 * Unchecked exception holding a numeric code, message and request code in public fields; msg also
 * goes to the superclass, so getMessage returns the same text.
 */
package com.sankuai.moviepro.model.exception;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MtsiException extends IllegalStateException {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int code;
    public String msg;
    public String requestCode;

    public MtsiException(int code, String msg, String requestCode) {
        super(msg);
        // If the patch proxy takes the call, super(msg) has already run but the three fields keep
        // their defaults (0, null, null).
        if (PatchProxy.isSupport(new Object[]{new Integer(code), msg, requestCode}, this, changeQuickRedirect, 11072292)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), msg, requestCode}, this, changeQuickRedirect, 11072292);
            return;
        }
        this.code = code;
        this.msg = msg;
        this.requestCode = requestCode;
    }
}
