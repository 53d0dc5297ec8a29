/*
 * Opens the city list screen for a web page's JS call and sends the chosen city back through the
 * JS callback. exec registers the handler on the event bus, reads mode, selectedCity and showArea
 * from the call arguments, builds an Intent for CityListActivity whose extras depend on mode, and
 * starts it for result. The selection arrives later as a SendCityDataToKnbEvent on the bus.
 * onEventMainThread turns it into JSON for jsCallback and unregisters when the event asks.
 * onDestroy also unregisters, so events stop reaching the handler once it is destroyed.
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
import com.sankuai.moviepro.eventbus.events.SendCityDataToKnbEvent;
import com.sankuai.moviepro.views.activities.MRNMovieProActivity;
import com.sankuai.moviepro.views.activities.common.CityListActivity;

public class SelectCityJsHandler extends BaseJsHandler {

    /**
     * Request code passed to startActivityForResult; the chosen city reaches this handler through
     * onEventMainThread.
     */
    public static final int REQUEST_CODE = 8;
    /**
     * Values accepted in the "mode" argument; a missing mode falls back to this one.
     */
    public static final java.lang.String METHOD_DEFAULT_CITY_LIST = "default";
    public static final java.lang.String METHOD_HOLDON_CITY_LIST = "hold";
    public static final java.lang.String METHOD_PROVINCE_CITY_LIST = "province";

    /**
     * The previous selection parsed from the selectedCity argument. It is only reassigned when
     * that argument is non-empty, so an empty argument keeps whatever an earlier exec stored.
     */
    public SendCityDataToKnbEvent sendCityDataToKnbEvent;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void exec() {
        // When a Robust patch is installed for this method, the patched code runs instead and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14988282)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14988282);
            return;
        }
        // Registration comes before the activity check, so the handler listens for selections
        // whether or not the city list is opened.
        RxEventBus.getInstance().register(this);

        Activity activity = jsHost().getActivity();
        if (activity != null) {
            String cityList = jsBean().argsJson.optString("mode", METHOD_DEFAULT_CITY_LIST);

            String selectedCity = jsBean().argsJson.optString("selectedCity");
            if (!TextUtils.isEmpty(selectedCity)) {
                // Gson maps the JSON text onto the event's fields; malformed JSON makes Gson throw
                // a JsonSyntaxException.
                sendCityDataToKnbEvent = new Gson().fromJson(selectedCity, SendCityDataToKnbEvent.class);
            }

            Intent intent = new Intent();
            // showArea defaults to true when the page omits it.
            intent.putExtra("showArea", jsBean().argsJson.optBoolean("showArea", true));

            // A mode matching none of the three branches still launches the list, with only
            // showArea set.
            if (METHOD_DEFAULT_CITY_LIST.equals(cityList)) {
                // Default mode uses page 30 inside MRNMovieProActivity and 16 elsewhere, and
                // closes after a pick.
                if (activity instanceof MRNMovieProActivity) {
                    intent.putExtra("page", 30);
                } else {
                    intent.putExtra("page", 16);
                }
                intent.putExtra("closeOnSelect", true);
            } else if (METHOD_HOLDON_CITY_LIST.equals(cityList)) {
                // Hold mode uses the same page as the non-MRN default but keeps the list open
                // after a pick.
                intent.putExtra("page", 16);
                intent.putExtra("closeOnSelect",false);
            } else if (METHOD_PROVINCE_CITY_LIST.equals(cityList)) {
                intent.putExtra("page", 25);
                // city_type is set only when a prior selection with a non-zero provinceId was
                // passed. For example, selectedCity {"provinceId":0} leaves it unset.
                if (null != sendCityDataToKnbEvent && 0 != sendCityDataToKnbEvent.provinceId) {
                    intent.putExtra("city_type", 1);
                }
                intent.putExtra("closeOnSelect",true);
            }
            intent.setClass(activity, CityListActivity.class);

            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4345167)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4345167);
            return;
        }
        super.onDestroy();
        RxEventBus.getInstance().unregister(this);
    }

    /**
     * Each event received while registered produces one jsCallback. The type field is sent as
     * cityTier and name as cityName. The handler stays registered unless shouldUnregister is true.
     */
    public void onEventMainThread(SendCityDataToKnbEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 7701059)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 7701059);
            return;
        }

        JsonObject data = new JsonObject();
        data.addProperty("cityId", event.cityId);
        data.addProperty("cityTier", event.type);
        data.addProperty("cityName", event.name);
        data.addProperty("provinceId", event.provinceId);

        jsCallback(data.toString());
        if (event.shouldUnregister) {
            RxEventBus.getInstance().unregister(this);
        }
    }

    @Override
    public String getSignature() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15948222)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15948222);
        }
        // Fixed signature string the bridge reads for this handler.
        return "gNa4bNdVVdH6D0yvqo4SmaMrjztonhumAsVMvrdKLqo8pbt6y2dNbq/zjNb6nF9w1QwnfBZIqE+VrGjEknlRDQ==";
    }
}
