/*
 * Answers a bridge call from a web page with the current mobile operator, taken from the shared
 * OneKeyLoginHelper and sent back through jsCallback as a JSON object under the key "operator".
 * getSignature returns a fixed string unless a PatchProxy redirect supplies the answer instead.
 */
package com.meituan.passport.onekeylogin.jsbridge;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.singleton.ApplicationContextHolder;
import com.meituan.passport.onekeylogin.OneKeyLoginHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileOperatorJSHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void exec() {

        String curOperator = OneKeyLoginHelper.getInstance(ApplicationContextHolder.getContext()).getOperator();
        JSONObject jsObj = new JSONObject();
        try {
            // If put throws, the exception is swallowed and the callback below still sends
            // whatever the object holds.
            jsObj.put("operator", curOperator);
        } catch (JSONException e) {
        }
        jsCallback(jsObj);
    }

    @Override
    public String getSignature() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "185c77d0133115ea1dcd279542dd8af8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "185c77d0133115ea1dcd279542dd8af8");
        }
        return "UlEmI/LI9ptGjZa+EFZanyh1fMpjRNUP2fRWB0tr2T3mfuq/x6HR7pVjYYx9X6l/v1844VdGQuA0GejfiSAG8g==";
    }
}
