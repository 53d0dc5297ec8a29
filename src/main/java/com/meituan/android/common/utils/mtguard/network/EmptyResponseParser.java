/*
 * Handles a report's outcome by logging it and nothing more. onResponse returns false only for a
 * null response, logs any status code other than 200 and returns true, while onError logs the
 * exception and returns false.
 */
package com.meituan.android.common.utils.mtguard.network;

import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import okhttp3.Response;
import okhttp3.Call;

import java.io.IOException;

public class EmptyResponseParser implements IResponseParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String TAG;

    public EmptyResponseParser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d08dd5643403bf4483009b01995df2e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d08dd5643403bf4483009b01995df2e0", new Class[0], Void.TYPE);
        } else {
            // TAG is set but not read; the logging below passes the same tag as a literal.
            this.TAG = "MTGuard";
        }
    }

    @Override // com.meituan.android.common.utils.mtguard.network.IResponseParser
    public boolean onResponse(Response response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "6bae2cbb4510f9e0f24f6079606b7be7", 4611686018427387904L, new Class[]{Response.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "6bae2cbb4510f9e0f24f6079606b7be7", new Class[]{Response.class}, Boolean.TYPE)).booleanValue();
        }
        if (response == null) {
            return false;
        }
        // For example, a 404 logs "response code = 404" but still returns true, because only a
        // null response counts as false.
        int code = response.code();
        if (code != 200) {
            MTGuardLog.info("MTGuard", "response code = " + code);
        }
        return true;
    }

    @Override // com.meituan.android.common.utils.mtguard.network.IResponseParser
    public boolean onError(Call call, IOException iOException) {
        if (PatchProxy.isSupport(new Object[]{call, iOException}, this, changeQuickRedirect, false, "d2a00ad6065ca517112a853a78d590e5", 4611686018427387904L, new Class[]{Call.class, IOException.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{call, iOException}, this, changeQuickRedirect, false, "d2a00ad6065ca517112a853a78d590e5", new Class[]{Call.class, IOException.class}, Boolean.TYPE)).booleanValue();
        }
        // Every error is logged, and false is returned whatever the exception is.
        MTGuardLog.error(iOException);
        return false;
    }
}
