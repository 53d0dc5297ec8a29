/*
 * Opens a schedule page from the web page and reports back whether the page should reload. exec
 * reads "params" and "handlerId" from the call arguments, parses params into KnbSelectSlide, and
 * closes the hosting activity when no data results. When existData is 1, it registers on
 * RxEventBus and opens SchEditActivity, and the answer arrives later as a
 * SendPaipianDataToKnbEvent. Otherwise it opens an add page chosen by type with
 * REQUEST_CODE_EMPTY, and the answer comes from onActivityResult. Both paths send
 * {"handlerId","needRefresh"} through jsCallback, so handlerId must be set in exec before either
 * answer can arrive.
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.SendPaipianDataToKnbEvent;
import com.sankuai.moviepro.modules.knb.jsbrige.data.KnbSelectSlide;
import com.sankuai.moviepro.views.activities.schedule.SchAddCinemaActivity;
import com.sankuai.moviepro.views.activities.schedule.SchAddShadowActivity;
import com.sankuai.moviepro.views.activities.schedule.SchEditActivity;
import com.sankuai.moviepro.views.activities.schedule.SchProvinceCityActivity;

public class MYPTitansNamespace extends BaseJsHandler {

    /**
     * Request code for the add pages; onActivityResult answers the page only for this code.
     */
    public static final int REQUEST_CODE_EMPTY = 10;
    /**
     * Request code for SchEditActivity; onActivityResult sends nothing for it, because that path
     * answers through the event bus instead.
     */
    public static final int REQUEST_CODE = 11;
    public static ChangeQuickRedirect changeQuickRedirect;
    public KnbSelectSlide knbSelectSlide;
    /**
     * Echoed back in every reply so the page can match it to its request; optString gives "" when
     * the key is missing.
     */
    public String handlerId;

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5391534)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5391534);
            return;
        }
        Activity activity = jsHost().getActivity();
        if (activity == null) {
            return;
        }
        // optString returns "" for a missing key, which TextUtils.isEmpty treats like an absent
        // value, so parsing is skipped.
        String params = jsBean().argsJson.optString("params");
        handlerId = jsBean().argsJson.optString("handlerId");
        if (!TextUtils.isEmpty(params)) {
            knbSelectSlide = new Gson().fromJson(params, KnbSelectSlide.class);
        }
        if (knbSelectSlide == null) {
            // Without parsed data the whole hosting activity is closed, not just this call ended.
            activity.finish();
            return;
        }
        if (knbSelectSlide.existData == 1) {
            // Registration happens before the edit page starts, so the event that page posts later
            // reaches onEventMainThread.
            RxEventBus.getInstance().register(this);
            toManagerPage(activity);
        } else {
            toSchAddPage(activity, knbSelectSlide.type);
        }
    }

    public void toManagerPage(Activity activity) {
        if(PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 624374)){
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 624374);
            return;
        }
        Intent intent = new Intent(activity, SchEditActivity.class);
        intent.putExtra("pageType", knbSelectSlide.type);
        // Type 12 also adds "single" true on the add path in toSchAddPage.
        if (knbSelectSlide.type == 12) {
            intent.putExtra("single", true);
        }
        intent.putExtra("business_type", 2);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void toSchAddPage(Activity activity, int type) {
        if(PatchProxy.isSupport(new Object[]{activity, new Integer(type)}, this, changeQuickRedirect, 3875164)){
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(type)}, this, changeQuickRedirect, 3875164);
            return;
        }
        Intent intent = null;
        // Types 1, 3 and 11 share the province-city page, 6 and 12 share the cinema page with 12
        // adding "single", and 4 opens the shadow page; any other type leaves intent null, so no
        // page opens and the web page never gets a reply.
        if (type == 1 || type == 3 || type == 11) {
            intent = new Intent(activity, SchProvinceCityActivity.class);
        } else if (type == 6) {
            intent = new Intent(activity, SchAddCinemaActivity.class);
        } else if (type == 4) {
            intent = new Intent(activity, SchAddShadowActivity.class);
        } else if (type == 12) {
            intent = new Intent(activity, SchAddCinemaActivity.class);
            intent.putExtra("single", true);
        }
        if (intent != null) {
            intent.putExtra("business_type", 2);
            intent.putExtra("pageType", type);
            activity.startActivityForResult(intent, REQUEST_CODE_EMPTY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 8879039)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 8879039);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // needRefresh is true only when the add page ended with RESULT_OK; a back press ends with
        // RESULT_CANCELED and gives false.
        if (requestCode == REQUEST_CODE_EMPTY) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("handlerId", handlerId);
            jsonObject.addProperty("needRefresh", resultCode == Activity.RESULT_OK);
            jsCallback(jsonObject.toString());
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4715733)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4715733);
            return;
        }
        super.onDestroy();
        // Unregistering here covers the case where the edit page never posted an event.
        RxEventBus.getInstance().unregister(this);
    }

    public void onEventMainThread(SendPaipianDataToKnbEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 10976059)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 10976059);
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("handlerId", handlerId);
        jsonObject.addProperty("needRefresh", event.needRefresh);
        jsCallback(jsonObject.toString());
        // Unregistering after the first event keeps later events from reaching this handler, so
        // one call gets one reply.
        RxEventBus.getInstance().unregister(this);
    }

    @Override
    public String getSignature() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10089157)){
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10089157);
        }
        return "hVVXqE/1l4Z5ZsKQgjz5xe6+o8MnuFTZeZ30gQwLj0DlJ7ILe3DoMwdToxzVR71jIWiec9UpPTEdBFVhKIVhFw==";
    }
}
