/*
 * Lets a web page ask the user for text input. exec parses the call's JSON arguments into
 * EditTextData, passes it as a Parcelable argument to an EditTextDialog, and waits on RxEventBus.
 * The first StringEvent received is returned to the page as a "text" value, and the handler then
 * unregisters. onDestroy also unregisters, so a handler torn down before any input receives no
 * later events.
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.StringEvent;
import com.sankuai.moviepro.modules.knb.jsbrige.data.EditTextData;
import com.sankuai.moviepro.views.customviews.EditTextDialog;

public class EditTextJsHandler extends BaseJsHandler {

    /**
     * Bundle key under which showEditText stores the parsed data for the dialog.
     */
    public static final String EDIT_TEXT_DATA = "editTextData";
    /**
     * JSON key under which the entered text is returned to the page.
     */
    public static final String TEXT = "text";
    public static ChangeQuickRedirect changeQuickRedirect;
    public EditTextData editTextData;

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11392931)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11392931);
            return;
        }
        // Registration happens before parsing, so it stays in place even when parsing fails or
        // there is no activity and exec returns early; only a StringEvent or onDestroy removes it
        // then.
        RxEventBus.getInstance().register(this);
        try {
            // A parse exception is printed and leaves editTextData unchanged; if it is null
            // afterwards, the call ends with no dialog and no callback.
            editTextData = new Gson().fromJson(jsBean().argsJson.toString(), EditTextData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (editTextData == null) {
            return;
        }
        Activity activity = jsHost().getActivity();
        if (activity == null) {
            return;
        }
        if (editTextData != null) {
            showEditText(activity, editTextData);
        }
    }

    /**
     * Shows the dialog through the activity's framework fragment manager, with the data stored as
     * a Parcelable under EDIT_TEXT_DATA.
     */
    private void showEditText(Activity activity, EditTextData editTextData) {
        if (PatchProxy.isSupport(new Object[]{activity, editTextData}, this, changeQuickRedirect, 1272286)) {
            PatchProxy.accessDispatch(new Object[]{activity, editTextData}, this, changeQuickRedirect, 1272286);
            return;
        }
        DialogFragment fragment = new EditTextDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EDIT_TEXT_DATA, editTextData);
        fragment.setArguments(bundle);
        fragment.show(activity.getFragmentManager(), "EditTextDialogFragment");
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4090265)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4090265);
            return;
        }
        super.onDestroy();
        RxEventBus.getInstance().unregister(this);
    }

    public void onEventMainThread(StringEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 846146)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 846146);
            return;
        }
        // Wraps the text under TEXT and unregisters after the callback, so only the first event
        // reaches the page.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(TEXT, event.text);
        jsCallback(jsonObject.toString());
        RxEventBus.getInstance().unregister(this);
    }

    @Override
    public String getSignature() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4301704)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4301704);
        } else {
            return "d0fKoyViQd33BNovDpSO4H21M9fibqnyQkMXyE9o3/tniuWj+Ra/blRWBsrSfHeEkBQUCC+zaB9ZL7993z7q/Q==";
        }
    }
}
