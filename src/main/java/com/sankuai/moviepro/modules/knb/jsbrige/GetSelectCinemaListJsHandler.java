/*
 * Lets a web page run the native cinema comparison picker. exec decodes the "cinemaAddressList"
 * argument into CinemaAddress objects, starts CompareListActivity with them, and listens on
 * RxEventBus. The first IntegerListEvent received is sent back to the page as "selectCinemaList"
 * ids, and the handler unregisters. onDestroy also unregisters.
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import android.app.Activity;
import android.content.Intent;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.IntegerListEvent;
import com.sankuai.moviepro.model.entities.compare.CinemaAddress;
import com.sankuai.moviepro.views.activities.compare.CompareListActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSelectCinemaListJsHandler extends BaseJsHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts as an empty list from the constructor and is replaced by the decoded list; it travels
     * to the activity as a Serializable intent extra.
     */
    public ArrayList<CinemaAddress> cinemaAddressList;

    public GetSelectCinemaListJsHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10421271)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10421271);
            return;
        }
        // Because the list is initialised here, the extra is an empty list rather than null when
        // the argument key is missing.
        cinemaAddressList = new ArrayList<>();
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14774969)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14774969);
            return;
        }
        // Registration precedes decoding, so it stays in place even if exec later returns because
        // there is no activity.
        RxEventBus.getInstance().register(this);
        try {
            // getString throws JSONException when "cinemaAddressList" is absent; the exception is
            // printed and the earlier list is kept.
            cinemaAddressList = new Gson().fromJson(jsBean().argsJson.getString("cinemaAddressList"), new TypeToken<List<CinemaAddress>>() {}.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Activity activity = jsHost().getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        // Extras for CompareListActivity: the flag "isKnb" set to true and the preselected cinemas
        // under "sel_cinema_list".
        intent.putExtra("isKnb", true);
        intent.putExtra("sel_cinema_list", cinemaAddressList);
        intent.setClass(activity, CompareListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2636537)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2636537);
            return;
        }
        super.onDestroy();
        RxEventBus.getInstance().unregister(this);
    }

    public void onEventMainThread(IntegerListEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 13996758)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 13996758);
            return;
        }
        JSONObject result = new JSONObject();
        try {
            // Sends the event's ids as the selectCinemaList value; a JSONException is only
            // printed, and the callback still goes out with whatever was added.
            result.put("selectCinemaList", event.ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsCallback(result.toString());
        // Unregisters after the first result, so later selections are not forwarded to this call.
        RxEventBus.getInstance().unregister(this);
    }

    @Override
    public String getSignature() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8037108)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8037108);
        } else {
            return "hmatT0+onPFESODwmjqMayMBMf84bx0OCfOUYFt2zY7aqfXz5zCmnTVVzLFx/MSTIv9tIPZhDaaZfNvpK7REpg==";
        }
    }
}
