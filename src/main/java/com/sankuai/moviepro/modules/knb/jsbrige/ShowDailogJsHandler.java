/*
 * Shows one of three native dialogs, chosen by the "mode" argument of a bridge call. "verify-done"
 * shows VerifyDoneDialog, and "goto-verify" shows AuthStateDialog set from the "state" argument.
 * "alert" builds an alert from the arguments, and its buttons report the tapped index back to the
 * page through addCallBack. Any other mode, including the "default" used when mode is absent,
 * shows nothing. The activity is held in a WeakReference and checked for null before any dialog is
 * built.
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.common.AlertDialogParamer;
import com.sankuai.moviepro.views.customviews.dialog.CustomAlertDialogBuilder;
import com.sankuai.moviepro.views.fragments.mine.AuthStateDialog;
import com.sankuai.moviepro.views.fragments.mine.VerifyDoneDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ShowDailogJsHandler extends BaseJsHandler {
    public static final String DATA = "data";
    public static final String ALERT_DAILOG = "alert";
    public static final String AUTHENT = "goto-verify";
    public static final String NAME_VERUFY_DLG = "verify-done";

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8918973)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8918973);
            return;
        }
        // The same reference is passed to showAlertDlg, which reads it again before building its
        // dialog.
        WeakReference<Activity> activityReference = new WeakReference<>(jsHost().getActivity());

        // A missing mode falls back to "default", which matches no branch below.
        String mode = jsBean().argsJson.optString("mode", "default");
        Activity activity = activityReference.get();
        if (activity != null) {
            if (NAME_VERUFY_DLG.equals(mode)) {
                VerifyDoneDialog verifyDoneDialog = new VerifyDoneDialog(activity);
                verifyDoneDialog.show();
            } else if (ALERT_DAILOG.equals(mode)) {
                showAlertDlg(activityReference);
            } else if (AUTHENT.equals(mode)) {
                AuthStateDialog authStateDialog = new AuthStateDialog(activity);
                // The dialog's state comes straight from the integer "state" argument.
                authStateDialog.setAuthState(jsBean().argsJson.optInt("state"));
                authStateDialog.show();
            }
        }
    }

    private void showAlertDlg(WeakReference<Activity> activityReference) {
        if (PatchProxy.isSupport(new Object[]{activityReference}, this, changeQuickRedirect, 13059517)) {
            PatchProxy.accessDispatch(new Object[]{activityReference}, this, changeQuickRedirect, 13059517);
            return;
        }
        // All of the arguments are parsed into AlertDialogParamer, and only message and titleArray
        // are used from it.
        AlertDialogParamer alertDialogParamer = new Gson().fromJson(jsBean().argsJson.toString(), AlertDialogParamer.class);
        ArrayList<String> titles = alertDialogParamer.titleArray;
        Activity activity = activityReference.get();
        // If the message is empty, there are no titles or the activity is gone, no dialog appears
        // and the page gets no callback.
        if (!TextUtils.isEmpty(alertDialogParamer.message) && !ListUtils.isEmpty(titles) && activity != null) {
            // The builder is set as not cancelable, so the buttons below are the dialog's only
            // listed actions.
            CustomAlertDialogBuilder tempAlertDlg = new CustomAlertDialogBuilder(activity).addMessage(alertDialogParamer.message)
                    .setCancelable(false);
            // Two titles put index 0 on the left and index 1 on the right. One title uses the left
            // button only. Three or more use the first two titles.
            switch (titles.size()) {
                default:
                    tempAlertDlg.addButton(titles.get(0), new Runnable() {
                        @Override
                        public void run() {
                            // Each button reads the call's callbackId at tap time and sends its
                            // own index: 0 for the left button, 1 for the right.
                            addCallBack(0, jsBean().callbackId);
                        }
                    }).addButton(titles.get(1), new Runnable() {
                        @Override
                        public void run() {
                            addCallBack(1, jsBean().callbackId);
                        }
                    });
                    break;
                case 1:
                    tempAlertDlg.addButton(titles.get(0), new Runnable() {
                        @Override
                        public void run() {
                            addCallBack(0, jsBean().callbackId);
                        }
                    });
                    break;
            }
            tempAlertDlg.show();
        }
    }

    /**
     * Sends the tapped button index to the page under the given callback id. For example, tapping
     * the right of two buttons with callback id "cb7" sends
     * {"data":{"selectIndex":1},"callbackId":"cb7"}.
     */
    private void addCallBack(int selectIndex, String jsCallBackId) {
        if (PatchProxy.isSupport(new Object[]{selectIndex, jsCallBackId}, this, changeQuickRedirect, 14529903)) {
            PatchProxy.accessDispatch(new Object[]{selectIndex, jsCallBackId}, this, changeQuickRedirect, 14529903);
            return;
        }
        JsonObject dataTemp = new JsonObject();
        dataTemp.addProperty("selectIndex", selectIndex);

        JsonObject bridgeEvent = new JsonObject();
        bridgeEvent.add(DATA, dataTemp);
        bridgeEvent.addProperty("callbackId", jsCallBackId);
        jsCallback(bridgeEvent.toString());
    }

    @Override
    public String getSignature() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13482829)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13482829);
        }
        return "snutK5oIs5YyGSuXrLNO+qHkAEtWjQRqZRPj1+DwRD/gx7yp9MxKeEm0Da11Pfv3jeubOu/wOY5f8YvDCBnG6g==";
    }
}
