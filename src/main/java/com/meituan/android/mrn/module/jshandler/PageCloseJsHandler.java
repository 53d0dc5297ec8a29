/*
 * Bridge handler for the "MRN.closePage" call that closes the current activity. exec runs its
 * checks in order. Missing params report an error. Params carrying a rootTag key are refused with
 * an error. Any other params lead to PageFinisher finishing the activity returned by
 * getCurrentActivity.
 */
package com.meituan.android.mrn.module.jshandler;

import com.meituan.android.mrn.page.PageFinisher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class PageCloseJsHandler extends MRNBaseJsHandler {
    public static final String KEY = "MRN.closePage";
    public static ChangeQuickRedirect changeQuickRedirect;

    public PageCloseJsHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a351c3a57ea7b66731f8c30f26198c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a351c3a57ea7b66731f8c30f26198c5", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9944a699234dfdae609a63d80de77d0b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9944a699234dfdae609a63d80de77d0b", new Class[0], Void.TYPE);
            return;
        }
        JSONObject paramJSONObject = getParamJSONObject();
        // With no params nothing is closed; the failure goes back to the JS caller through
        // jsCallbackErrorMsg.
        if (paramJSONObject == null) {
            jsCallbackErrorMsg("MRNToastJsHandler: params should not null");
        } else if (paramJSONObject.has("rootTag")) {
            jsCallbackErrorMsg("PageCloseJsHandler: finishActivityWithRootTag should in mrn environment");
        } else {
            new PageFinisher().finish(getCurrentActivity());
        }
    }

    @Override
    public String getSignature() {
        return "N6JfJT6E4DSbeUg3qw57gt2DAqO/TDzHpqtRpUPT9UtuI7mYKJ1kHqCrqkoILYe3vpll+eMWycAYHBQCv0AgeA==";
    }
}
