package com.meituan.android.mrn.module.jshandler;

import android.app.Activity;

import com.dianping.titans.js.JsHost;
import com.dianping.titans.js.jshandler.BaseJsHandler;

import org.json.JSONObject;

/** Base of MRN's bridge handlers: the call's parameters as JSON and the activity of the page that made it. */
public abstract class MRNBaseJsHandler extends BaseJsHandler {

    /** The call's arguments, or null when it carried none. */
    public JSONObject getParamJSONObject() {
        return jsBean() == null ? null : jsBean().argsJson;
    }

    /** The activity showing the calling page, or null once the page is gone. */
    public Activity getCurrentActivity() {
        JsHost host = jsHost();
        return host == null ? null : host.getActivity();
    }
}
