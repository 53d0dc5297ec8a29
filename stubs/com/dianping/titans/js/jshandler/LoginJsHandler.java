package com.dianping.titans.js.jshandler;

import com.dianping.titans.js.DelegatedJsHandler;
import com.dianping.titansadapter.AbstractJSBPerformer;
import com.dianping.titansmodel.f_2;
import com.sankuai.meituan.android.knb.KNBWebManager;

// Stand-in for the web container's "login" bridge handler: hands the call to the app's performer,
// which answers through this handler (jsBean().argsJson carries the page's options).
public class LoginJsHandler extends DelegatedJsHandler<Object, f_2> {
    @Override
    public void exec() {
        AbstractJSBPerformer performer = KNBWebManager.getJSBPerformer();
        if (performer == null) {
            jsCallbackErrorMsg("no performer");
            return;
        }
        performer.login(this);
    }
}
