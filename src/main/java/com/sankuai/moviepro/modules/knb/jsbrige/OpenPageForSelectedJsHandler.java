/*
 * Opens OpenPageForResultActivity with the call's argument JSON as its "page_info" extra and sends
 * the chosen text back to the page. exec parses the arguments only to check that pageName and
 * selectedList are present; when either is missing it shows a toast and stops. The result does not
 * come through onActivityResult: the handler registers on RxEventBus before starting the page and
 * answers the first TextEvent it receives, then unregisters. onDestroy unregisters as well, for
 * the case where no event ever arrives.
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
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.TextEvent;
import com.sankuai.moviepro.model.entities.common.OpenPageForSelected;
import com.sankuai.moviepro.views.activities.common.OpenPageForResultActivity;

/**
 * 在H5中打开一个选择页面，传入数据为空时提示。新页面带回数据时，handler返回带回的数据
 */
public class OpenPageForSelectedJsHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15002808)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15002808);
            return;
        }
        Activity activity = jsHost().getActivity();
        // With no activity or no arguments the call ends silently, with no toast and no reply.
        if (activity == null || jsBean().argsJson == null) {
            return;
        }

        OpenPageForSelected openPageForSelected = new Gson().fromJson(jsBean().argsJson.toString(), OpenPageForSelected.class);

        // A missing pageName or an empty selectedList gets only a toast; the page receives no
        // callback.
        if (TextUtils.isEmpty(openPageForSelected.pageName) || ListUtils.isEmpty(openPageForSelected.selectedList)) {
            ToastUtils.show(activity, "传入数据为空");
            return;
        }

        RxEventBus.getInstance().register(this);
        Intent intent = new Intent();
        // The argument JSON is passed on as a string, unchanged, not as the parsed object.
        intent.putExtra("page_info", jsBean().argsJson.toString());
        intent.setClass(activity, OpenPageForResultActivity.class);
        activity.startActivity(intent);

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11199616)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11199616);
            return;
        }
        super.onDestroy();
        RxEventBus.getInstance().unregister(this);
    }

    public void onEventMainThread(TextEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 11878043)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 11878043);
            return;
        }
        JsonObject jsonObject = new JsonObject();
        // The reply has the shape {"name": text}, with the text taken from the event.
        jsonObject.addProperty("name", event.text);
        jsCallback(jsonObject.toString());
        RxEventBus.getInstance().unregister(this);

    }
}
