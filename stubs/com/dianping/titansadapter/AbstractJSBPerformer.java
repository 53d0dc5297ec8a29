package com.dianping.titansadapter;

import com.dianping.titans.js.IJSHandlerDelegate;
import com.dianping.titans.js.JsBridgeResult;
import com.dianping.titansmodel.c_2;
import com.dianping.titansmodel.d_2;
import com.dianping.titansmodel.f_2;
import com.dianping.titansmodel.g_2;
import com.dianping.titansmodel.h_2;

import org.json.JSONObject;

// Stand-in for the web container's app-side performer: the account, location, share and payment
// calls a page makes, which the app answers (KNBWebManager.init installs it).
public abstract class AbstractJSBPerformer {
    public abstract void bind(com.dianping.titansmodel.apimodel.a_2 bindinfo, IJSHandlerDelegate<Object> callback);

    public abstract void getUserInfo(IJSHandlerDelegate<h_2> callback);

    public abstract void getLocation(JSONObject params, IJSHandlerDelegate<JsBridgeResult> callback);

    public abstract void getCityInfo(IJSHandlerDelegate<c_2> callback);

    public abstract void pay(com.dianping.titansmodel.apimodel.e_2 paymodel, IJSHandlerDelegate<Object> callback);

    public abstract void share(com.dianping.titansmodel.apimodel.f_2 model, IJSHandlerDelegate<g_2> callback);

    public abstract void uploadPhoto(com.dianping.titansmodel.apimodel.g_2 photomodel, IJSHandlerDelegate<Object> callback);

    public abstract void getFingerprint(com.dianping.titansmodel.apimodel.c_2 model, IJSHandlerDelegate<d_2> callback);

    public abstract void logout(IJSHandlerDelegate<f_2> callback);

    public abstract void login(IJSHandlerDelegate<f_2> callback);
}
