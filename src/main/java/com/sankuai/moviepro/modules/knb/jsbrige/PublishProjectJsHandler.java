/*
 * Opens native project screens from a web page's bridge call and reports a project id back to the
 * page. exec reads action, type, projectId and place from the call's arguments; "create" opens
 * ProjectInfoActivity without asking for a result, while "edit" picks a screen by type and opens
 * it for a result with REQUEST_CODE. The page gets its reply either in onActivityResult, when the
 * edit screen returns OK, or in onEventMainThread, when a ProjectSavedEvent arrives on RxEventBus.
 * The handler registers with the bus at the start of exec and unregisters after the first event or
 * in onDestroy. The action, type and projectId fields carry state from exec to these later
 * callbacks.
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.ProjectSavedEvent;
import com.sankuai.moviepro.views.activities.project.EditProjectContactActivity;
import com.sankuai.moviepro.views.activities.project.EditProjectPositionActivity;
import com.sankuai.moviepro.views.activities.project.ProjectInfoActivity;

public class PublishProjectJsHandler extends BaseJsHandler {
    public static final String ACTION_CREATE = "create";
    public static final String ACTION_EDIT = "edit";
    public static final String PROJECT_ID = "projectId";

    public static final int REQUEST_CODE = 100;

    public static ChangeQuickRedirect changeQuickRedirect;

    public String action;
    public String type;
    public long projectId;

    @Override
    public void exec() {
        // When PatchProxy reports a replacement for this method, the call is handed to it and the
        // body below is skipped; the same guard opens every method here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8749907)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8749907);
            return;
        }

        // Registration happens before the arguments are read and for every action, so a create
        // flow, which asks for no activity result, can still answer the page through
        // ProjectSavedEvent.
        RxEventBus.getInstance().register(this);

        String place = null;
        // With no arguments the fields are not assigned here and place stays null.
        if (!TextUtils.isEmpty(jsBean().args)) {
            action = jsBean().argsJson.optString("action");
            type = jsBean().argsJson.optString("type");
            projectId = jsBean().argsJson.optLong(PROJECT_ID);
            place = jsBean().argsJson.optString("place");
        }

        Activity activity = jsHost().getActivity();
        // startActivity passes no request code, so onActivityResult does not fire for this screen
        // and only the bus event can answer the page.
        if (ACTION_CREATE.equals(action)) {
            Intent intent = new Intent(activity, ProjectInfoActivity.class);
            jsHost().getActivity().startActivity(intent);
        } else if (ACTION_EDIT.equals(action)) {
            Intent intent = null;
            // A type other than these four leaves intent null, and the null check below then opens
            // nothing.
            switch (type) {
                case "base":
                    intent = new Intent(activity, ProjectInfoActivity.class);
                    break;
                case "contact":
                    intent = new Intent(activity, EditProjectContactActivity.class);
                    break;
                case "roles":
                    intent = new Intent(activity, EditProjectPositionActivity.class);
                    // "roles" and "jobs" open the same position screen and are told apart only by
                    // the is_role extra.
                    intent.putExtra("is_role", true);
                    break;
                case "jobs":
                    intent = new Intent(activity, EditProjectPositionActivity.class);
                    intent.putExtra("is_role", false);
                    // Only the jobs screen receives the place argument.
                    if (place != null) {
                        intent.putExtra("place", place);
                    }
                    break;
            }

            if (intent != null) {
                // Every edit screen gets the project id that exec read from the arguments.
                intent.putExtra(PROJECT_ID, projectId);
                jsHost().getActivity().startActivityForResult(intent, REQUEST_CODE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 14113366)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 14113366);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass: a cancelled screen or a result for another request code sends
        // nothing to the page.
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST_CODE) {
            return;
        }
        JsonObject bridgeEvent = new JsonObject();
        // The reply uses the projectId field set in exec; the returned data intent is not read.
        bridgeEvent.addProperty(PROJECT_ID, projectId);
        jsCallback(bridgeEvent.toString());
    }

    /**
     * Unlike onActivityResult, this reply takes the id from the event itself. Unregistering right
     * after means only the first saved event reaches the page.
     */
    public void onEventMainThread(ProjectSavedEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 7163094)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 7163094);
            return;
        }
        JsonObject bridgeEvent = new JsonObject();
        bridgeEvent.addProperty(PROJECT_ID, event.projectId);
        jsCallback(bridgeEvent.toString());
        RxEventBus.getInstance().unregister(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2700404)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2700404);
            return;
        }
        super.onDestroy();
        // Removes the handler from the bus when no saved event arrived before the handler was
        // destroyed.
        RxEventBus.getInstance().unregister(this);
    }

    @Override
    public String getSignature() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4058380)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4058380);
        }
        return "okPjfezIEYgacPl2A7UwrCchN/X1SzSR9tlGupeS8tuLuTze2UdP+xfwRwp5/14LXnKZ+1JqQbSHxn2/LDNsrA==";
    }
}
