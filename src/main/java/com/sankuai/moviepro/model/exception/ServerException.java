/*
 * Unchecked exception with a numeric code, message and info text in public fields;
 * ExceptionUtils.isServerException matches it directly or as the immediate cause.
 */
package com.sankuai.moviepro.model.exception;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ServerException extends IllegalStateException {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int code;
    public String msg;
    public String info;

    public ServerException(int code, String msg, String info) {
        super(msg);
        // On patch dispatch getMessage still returns msg, but code, msg and info stay unset.
        if (PatchProxy.isSupport(new Object[]{new Integer(code), msg, info}, this, changeQuickRedirect, 4616929)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), msg, info}, this, changeQuickRedirect, 4616929);
            return;
        }
        this.msg = msg;
        this.code = code;
        this.info = info;
    }
}
