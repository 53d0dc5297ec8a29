/*
 * Provides a deprecated bridge handler whose exec does nothing. Only getSignature returns
 * anything: a fixed constant, unless a patch replaces it.
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Deprecated
public class ReloadWebJsHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void exec() {
        // ignore
    }

    @Override
    public String getSignature() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14368601)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14368601);
        }
        return "LZsvQPid7FTcGYmL9yMJfLOfEj1WarAXWTFw8rJkbDmpw0aFaLjph0hVTxypfTC37clQTxF1ddpDucN53tUO/w==";
    }
}
