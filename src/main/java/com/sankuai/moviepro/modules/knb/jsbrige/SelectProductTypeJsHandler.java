/*
 * Lets a web page choose a product type on a native screen and receive the choice. exec saves the
 * bridge call's callback id and opens ProductTypeChoiceActivity for a result with REQUEST_CODE.
 * onActivityResult wraps the returned id and name under "data", adds the saved callback id and
 * sends the JSON to the page. The callBackId field is the only state shared by the two methods, so
 * exec must run before the result arrives.
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import android.app.Activity;
import android.content.Intent;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.views.activities.mine.product.ProductTypeChoiceActivity;

public class SelectProductTypeJsHandler extends BaseJsHandler {
    public static final int REQUEST_CODE = 10;
    public static final String CALLBACK_ID = "callbackId";
    public static final String DATA = "data";
    public static final String TYPE_COMMAND = "command";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in exec and read in onActivityResult to address the reply to the right JavaScript
     * callback.
     */
    public String callBackId;

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10658768)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10658768);
            return;
        }
        Activity activity = jsHost().getActivity();
        // Without a host activity nothing opens and callBackId is left unchanged.
        if (activity != null) {
            callBackId = jsBean().callbackId;
            Intent intent = new Intent();
            // The chooser is started with the command flag set to true.
            intent.putExtra(TYPE_COMMAND, true);
            intent.setClass(activity, ProductTypeChoiceActivity.class);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 3061662)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 3061662);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 10 is answered; anything else is ignored.
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST_CODE) {
            return;
        }
        JsonObject dataTemp = new JsonObject();
        // A missing id extra becomes 0, and a missing name comes back as null from getStringExtra.
        // For example, id 3 and name "Film" with callback id "cb1" produce
        // {"data":{"id":3,"name":"Film"},"callbackId":"cb1"}.
        dataTemp.addProperty("id", data.getIntExtra("id", 0));
        dataTemp.addProperty("name", data.getStringExtra("name"));

        JsonObject bridgeEvent = new JsonObject();
        bridgeEvent.add(DATA, dataTemp);
        bridgeEvent.addProperty(CALLBACK_ID, callBackId);
        jsCallback(bridgeEvent.toString());
    }

    @Override
    public String getSignature() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7804309)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7804309);
        }
        return "P3nbyYwnScgTvpy53MUj4+FwBHGQBjpYANqNB4CFIcVQz2CZz1VXCTDum223boE+3cWMjei3sESNHqSXlwqJ+A==";
    }
}
