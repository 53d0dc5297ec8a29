/*
 * Shows a date picker for a web page's JS call and returns the picked date to it. exec parses the
 * whole argument JSON into DateParamer. Type 0 shows a TimePickerFragment and type 1 a
 * XunPickerFragment, each built from a TimeBean of the start, end and default dates. Either
 * picker's selection listener calls dateToJs, which sends the date's epoch milliseconds together
 * with the callback id captured when exec ran. A picker is shown only when the host activity is a
 * MovieProBaseActivity, whose support fragment manager it needs.
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import android.text.TextUtils;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.views.pickerview.view.TimeBean;
import com.sankuai.moviepro.common.views.pickerview.view.TimePickerFragment;
import com.sankuai.moviepro.common.views.pickerview.view.XunPickerFragment;
import com.sankuai.moviepro.modules.knb.jsbrige.data.DateParamer;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

import java.util.Date;

/**
 * 选择日期
 */
public class SelectDateJsHandler extends BaseJsHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void exec() {
        // When a Robust patch is installed for this method, the patched code runs instead.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12332045)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12332045);
            return;
        }
        // Captured now so the listener, which fires later, answers the same JS call.
        String callbackId = jsBean().callbackId;
        DateParamer dateParamer = new Gson().fromJson(jsBean().argsJson.toString(), DateParamer.class);
        if (dateParamer != null) {
            // A type other than 0 or 1 shows no picker and sends no reply.
            if (dateParamer.type == 0) {
                // This TimeBean takes two extra arguments, 2 and 1, which the type 1 branch does
                // not pass.
                TimeBean timeBean = new TimeBean(dateParamer.startDate, dateParamer.endDate, false, dateParamer.defaultDate, 2, 1);

                TimePickerFragment fragment = TimePickerFragment.newInstance(timeBean);
                // Cancelling only closes the dialog; no listener runs, so the page gets no reply.
                fragment.setCancelable(true);
                // The title is set only when non-empty; otherwise the picker keeps its own.
                if (!TextUtils.isEmpty(dateParamer.title)) {
                    fragment.setTitle(dateParamer.title);
                }
                fragment.setTimeListener(new TimePickerFragment.TimeSelectListener() {
                    @Override
                    public void onTimeSelected(Date date) {
                        dateToJs(date, callbackId);
                    }
                });
                // If the activity is null or not a MovieProBaseActivity, the dialog is never shown
                // and no callback is sent.
                if (jsHost().getActivity() instanceof MovieProBaseActivity) {
                    fragment.show(((MovieProBaseActivity) jsHost().getActivity()).getSupportFragmentManager(), "datePicker");
                }
            } else if (dateParamer.type == 1) {
                TimeBean timeBean = new TimeBean(dateParamer.startDate, dateParamer.endDate, false, dateParamer.defaultDate);

                XunPickerFragment fragment = new XunPickerFragment();
                fragment = XunPickerFragment.newInstance(timeBean);
                fragment.setCancelable(true);
                if (!TextUtils.isEmpty(dateParamer.title)) {
                    fragment.setTitle(dateParamer.title);
                }
                fragment.setOnTimeSelectListener(new XunPickerFragment.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        dateToJs(date, callbackId);
                    }
                });
                if (jsHost().getActivity() instanceof MovieProBaseActivity) {
                    // Shown under the tag "xunPicker", distinct from the "datePicker" tag above.
                    fragment.show(((MovieProBaseActivity) jsHost().getActivity()).getSupportFragmentManager(), "xunPicker");
                }
            }
        }
    }

    /**
     * Wraps the reply as {"callbackId":id,"data":{"callbackDate":ms}}. For example, new Date(1000)
     * gives callbackDate 1000. Unlike SelectCityJsHandler, the callback id travels inside the
     * JSON.
     */
    private void dateToJs(Date date, String callbackId) {
        if (PatchProxy.isSupport(new Object[]{date, callbackId}, this, changeQuickRedirect, 9466010)) {
            PatchProxy.accessDispatch(new Object[]{date, callbackId}, this, changeQuickRedirect, 9466010);
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("callbackDate", date.getTime());

        JsonObject json = new JsonObject();
        json.addProperty("callbackId", callbackId);
        json.add("data", data);

        jsCallback(json.toString());
    }

    @Override
    public String getSignature() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12600481)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12600481);
        }
        // Fixed signature string the bridge reads for this handler.
        return "TSWA5gt+VBKIv5XvzcMO8wjlheuDZmy2lTHgwJQTeEEDvps0eRpkTsLLHRajYq4JjAm447fgnwHXajkIQfoM7w==";
    }
}
