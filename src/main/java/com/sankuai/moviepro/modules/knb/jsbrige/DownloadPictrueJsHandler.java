/*
 * Serves a web-page download request in one of three ways, chosen by the raw JSON arguments. If an
 * "image" key is present, it loads that URL through the ImageLoader provider and saves the
 * resulting bitmap asynchronously, with a toast if loading fails. Otherwise the arguments are read
 * as DownloadData: type 0 starts DownloadFilesIntentService with the URL list, and type 1 opens a
 * DownloadVideoDialog for the first URL. Only this non-image path registers on RxEventBus. The
 * first StringPairEvent it receives is returned to the page as "success" and "fail" values, after
 * which it unregisters; onDestroy also unregisters.
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.StringPairEvent;
import com.sankuai.moviepro.modules.knb.jsbrige.data.DownloadData;
import com.sankuai.moviepro.service.DownloadFilesIntentService;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.customviews.DownloadVideoDialog;

import java.util.ArrayList;

public class DownloadPictrueJsHandler extends BaseJsHandler {


    /**
     * Filled by exec on the non-image path; its type field selects a batch download (0) or the
     * video dialog (1).
     */
    public DownloadData downloadData;
    /**
     * Extra key under which the batch URL list is placed on the intent that starts
     * DownloadFilesIntentService.
     */
    public static final String DOMNLOAD_FILES_ARRAY = "download_files_array";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Opens the video download dialog for one URL, passed in the fragment arguments under "url";
     * an empty URL shows nothing.
     */
    private void showDownloadVideoDialog(Activity act, String url) {
        if (PatchProxy.isSupport(new Object[]{act, url}, this, changeQuickRedirect, 7220795)) {
            PatchProxy.accessDispatch(new Object[]{act, url}, this, changeQuickRedirect, 7220795);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        DialogFragment fragment = new DownloadVideoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        fragment.show(act.getFragmentManager(), "downloadDialogFragment");
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 354914)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 354914);
            return;
        }
        // Empty args end the call here, with no bus registration and no callback.
        String args = jsBean().args;
        if (!TextUtils.isEmpty(args)) {
            // The top-level arguments are parsed as a JSON object, and the presence of the "image"
            // key decides between saving one picture and the DownloadData path.
            JsonObject jsonObject = (JsonObject) new JsonParser().parse(args);
            if (jsonObject.get("image") != null) {
                String imgUrl = jsonObject.get("image").getAsString();
                // The image path never registers on the bus, so the page receives no callback for
                // it; the save happens inside the load-success callback.
                if (!TextUtils.isEmpty(imgUrl)) {
                    ImageLoader imageLoader = ProviderLoader.getProvider(MovieProApplication.getAppContext(), ImageLoader.class);
                    imageLoader.loadIntoImageMWH(imgUrl, new ImageLoadCallback() {
                        @Override
                        public void onLoadFailed(Exception e) {
                            ToastUtils.showMessageRes(MovieProApplication.getAppContext(), R.string.a_k);
                        }

                        @Override
                        public void onLoadSuccess(Bitmap bitmap) {
                            ShotImageUtils.saveBitmapAsync(MovieProApplication.getAppContext(), bitmap);
                        }
                    });
                }
            } else {
                try {
                    // This parse reads argsJson rather than the raw args string. A parse exception
                    // is printed and leaves downloadData as it was, and a null result returns
                    // before registering.
                    downloadData = new Gson().fromJson(jsBean().argsJson.toString(), DownloadData.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (downloadData == null) {
                    return;
                }
                // Registration comes before starting the service or dialog so the completion event
                // cannot arrive before this handler listens. It also happens for types other than
                // 0 or 1, in which case nothing is started.
                RxEventBus.getInstance().register(this);
                Activity activity = jsHost().getActivity();
                // Type 0 passes the whole list to the service; type 1 uses only the first URL and
                // is skipped when the list is null or empty.
                if (downloadData.type == 0) {
                    //批量下载
                    Intent intent = new Intent();
                    // Gson builds List fields as ArrayList, and this cast relies on that; a null
                    // list becomes a null extra.
                    intent.putStringArrayListExtra(DOMNLOAD_FILES_ARRAY, ((ArrayList<String>) downloadData.urls));
                    intent.setClass(activity, DownloadFilesIntentService.class);
                    activity.startService(intent);
                } else if (downloadData.type == 1 && downloadData.urls != null && !downloadData.urls.isEmpty()) {
                    //视频下载
                    showDownloadVideoDialog(activity, downloadData.urls.get(0));
                }


            }
        }

    }


    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14050411)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14050411);
            return;
        }
        super.onDestroy();
        // Covers handlers destroyed before any completion event arrives, so they stop receiving
        // bus events.
        RxEventBus.getInstance().unregister(this);
    }

    /*下载完成回调*/
    public void onEventMainThread(StringPairEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 13630288)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 13630288);
            return;
        }
        // Puts event.first under "success" and event.second under "fail", then unregisters after
        // the callback so later events are not forwarded again.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("success", event.first);
        jsonObject.addProperty("fail", event.second);
        jsCallback(jsonObject.toString());
        RxEventBus.getInstance().unregister(this);
    }

    @Override
    public String getSignature() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11706337)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11706337);
        } else {
            return "p//LBWd1FvwIOjln84lUCQCxl9BZwWFXGti/8Fdic/5iSvwUHxaTbVeOR1rXdg5v7UO/pWz48ypki4dOYGFLTQ==";
        }
    }
}
