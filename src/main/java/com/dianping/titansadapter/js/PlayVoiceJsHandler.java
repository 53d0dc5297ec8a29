/*
 * Bridges a web page's "play voice" call to the JsDelegate singleton. exec() passes the call's
 * arguments and this handler to playVoice, which receives the handler as its callback. When no
 * delegate is registered, isApiSupported() reports false and exec() does nothing. jsHandlerType()
 * returns 1 when the delegate reports isSync(18); otherwise it returns the superclass's type.
 */
package com.dianping.titansadapter.js;

import com.dianping.jsbridge.model.JsArgs;
import com.dianping.jsbridge.JsResult;
import com.dianping.titans.js.DelegatedJsHandler;
import com.dianping.titans.js.JsDelegate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 播放声音
 */
public class PlayVoiceJsHandler extends DelegatedJsHandler<JsArgs, JsResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PlayVoiceJsHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99f4ce9e5ebfa3094cbfa6fe5aa88f60", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99f4ce9e5ebfa3094cbfa6fe5aa88f60", new Class[0], void.class);
        }
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "348e3fc2d7bace8b9b7f59d2fc251e38", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "348e3fc2d7bace8b9b7f59d2fc251e38", new Class[0], void.class);
            return;
        }
        // Without a registered delegate the call is dropped, so exec() never throws for a missing
        // delegate.
        if( JsDelegate.getInstance() != null ) {
            JsDelegate.getInstance().playVoice( args(), this );
        }
    }

    @Override
    public boolean isApiSupported() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21197f8e706093d00cd06aec00e1a19c", 4611686018427387904L, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21197f8e706093d00cd06aec00e1a19c", new Class[0], boolean.class);
        }
        // Support depends only on whether a delegate is registered when this method is called.
        return JsDelegate.getInstance() != null;
    }

    @Override
    public int jsHandlerType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "41d845387391593928beb6519072673b", 4611686018427387904L, new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "41d845387391593928beb6519072673b", new Class[0], int.class)).intValue();
        }
        // The delegate chooses the handler type at each call. 1 is returned only when isSync(18)
        // holds; any other case falls back to the superclass.
        if(JsDelegate.getInstance() != null && JsDelegate.getInstance().isSync( 18 )){
            return 1;
        }
        return super.jsHandlerType();
    }
}
