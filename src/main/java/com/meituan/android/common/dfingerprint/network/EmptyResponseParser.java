/*
 * Treats every non-null HTTP response as a success and never reads its status or body, while
 * transport errors passed to onError always give false.
 */
package com.meituan.android.common.dfingerprint.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class EmptyResponseParser implements IResponseParser {

    public String TAG;

    public EmptyResponseParser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ab21ef13a9d030dcc330bd85faf5bb8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ab21ef13a9d030dcc330bd85faf5bb8");
            return;
        }
        TAG = "mtdfp";
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean onResponse(Response response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "2bc74d98e7dbe86d37998c5be36a8f0d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "2bc74d98e7dbe86d37998c5be36a8f0d");
        }

        // A null response is the only case onResponse rejects.
        if (response == null) {
            return false;
        }

        // Any response is accepted, whatever its status code
        return true;
    }

    /**
     * Unlike the other methods here, onError has no PatchProxy guard and ignores both of its
     * arguments.
     */
    @Override
    public boolean onError(Call call, IOException e) {
        return false;
    }
}
