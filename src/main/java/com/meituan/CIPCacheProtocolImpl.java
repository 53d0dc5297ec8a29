/*
 * Implements CIPCacheProtocol by forwarding to the object returned by e_2.e(). b takes a type and
 * version from a string map and reports them, while a passes its callback through. Each method
 * first checks PatchProxy and skips its own body when the call is dispatched there.
 */
package com.meituan;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.CIPCacheProtocol;
import com.meituan.metrics.e_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class CIPCacheProtocolImpl implements CIPCacheProtocol {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 更新缓存版本，data 中包含 "type"、"version"、"from"
     */
    @Override
    public void b(Map<String, String> data) {

        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 14401888)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 14401888);
            return;
        }

        // Any Throwable from the map reads or the e_2 calls is swallowed, so callers never see a
        // failure.
        try {
            if (data != null) {
                String type = data.get("type");
                String version = data.get("version");
                String from = data.get("from");

                // Both "type" and "version" must be present or nothing is reported; "from" may be
                // null and is passed on as is.
                if (type != null && version != null) {

                    XLog.d("HornCacheSDK", type, ":", version, ":", from);

                    e_2.e().h(type, version);
                    e_2.e().k(type, version, from, "");
                }
            }
        } catch (Throwable t) {
            // ignored
        }
    }

    /**
     * 拉取缓存更新
     */
    @Override
    public void a(a_2 callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, 2934790)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, 2934790);
            return;
        }

        e_2.e().j(callback);
    }
}
