/*
 * Registers a Titans plugin whose only contribution is a web page lifecycle. getWebPageLifeCycle
 * builds a KnbWebPageLifeCycle from the pageType given at construction. The container lifecycle
 * and debug item are null, and onTitansReady does nothing.
 */
package com.sankuai.moviepro.modules.knb.plugin;

import android.app.Activity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.protocol.context.ITitansContext;
import com.sankuai.titans.protocol.lifecycle.IContainerLifeCycle;
import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.lifecycle.IWebPageLifeCycle;
import com.sankuai.titans.protocol.lifecycle.annotation.TitansPlugin;

@TitansPlugin(events = {}, name = "MTTitansPlugin", version = "1.0")
public class DefaultTitansPlugin implements ITitansPlugin {

    public static ChangeQuickRedirect changeQuickRedirect;

    // Page kind handed unchanged to each KnbWebPageLifeCycle this plugin creates; it is set only
    // in the constructor.
    public int pageType;

    public DefaultTitansPlugin(int pageType) {
        // When PatchProxy reports a redirect for this constructor, the call is handed to it and
        // the assignment below is skipped.
        if (PatchProxy.isSupport(new Object[]{pageType}, this, changeQuickRedirect, 5715529)) {
            PatchProxy.accessDispatch(new Object[]{pageType}, this, changeQuickRedirect, 5715529);
        } else {
            this.pageType = pageType;
        }
    }

    @Override
    public void onTitansReady(ITitansContext iTitansContext) {

    }

    @Override
    public View getDebugItem(Activity activity) {
        return null;
    }

    @Override
    public IContainerLifeCycle getContainerLifeCycle() {
        return null;
    }

    @Override
    public IWebPageLifeCycle getWebPageLifeCycle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4394767)) {
            return (IWebPageLifeCycle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4394767);
        }
        // A new lifecycle object is created on every call, so separate calls never share an
        // instance.
        return new KnbWebPageLifeCycle(pageType);
    }
}
