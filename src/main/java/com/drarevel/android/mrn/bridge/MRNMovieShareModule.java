/*
 * Exposes two React Native methods that start native sharing from a JS description: may_share
 * offers a panel for several channels and may_single_share shares to one channel. Both run on the
 * UI thread and convert the JS map through JSON and the public Gson instance into ShareArguments.
 * They do nothing if there is no current Activity, no shareObject or a parse failure. Requested
 * channel strings are mapped to fixed integer keys, and getRealShareObject merges the per-channel
 * overrides in extra with the top-level values to build each ShareInfo. The IShareBridge provider
 * is looked up lazily and cached in a field that getRealShareModel also reads.
 */
package com.drarevel.android.mrn.bridge;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.Gson;
import com.drarevel.android.mrn.utils.ReactJsonConverter;
import com.drarevel.android.service.share.IShareBridge;
import com.drarevel.android.service.share.ShareInfo;
import com.drarevel.android.serviceloader.ProviderLoader;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Module name matches TAG, which getName returns.
 */
@ReactModule(name = "MAYNativeShare")
@Keep
public class MRNMovieShareModule extends ReactContextBaseJavaModule {

    /**
     * Strings accepted in the channel list and used as keys of extra; ALL is honoured only by the
     * panel path, not by shareInSingle.
     */
    private static final String QZONE = "qzone";
    private static final String Q_Q = "qq";
    private static final String WB = "wb";
    private static final String WXF = "wxf";
    private static final String WX = "wx";
    private static final String SMS = "sms";
    private static final String MORE = "more";
    private static final String COPY_LINK = "copyLink";
    private static final String IMAGE_SAVE = "image_save";
    private static final String ALL = "all";
    private static final String TAG = "MAYNativeShare";
    /**
     * Provider cached on first use; getRealShareModel reads this field when a mini-program path is
     * set, so it must be filled before a model is built.
     */
    private IShareBridge shareBridge;

    /**
     * Gson maps JS keys onto these fields by name. extra maps a channel string to a partial
     * MAYShareObject whose non-empty fields override the top-level ones for that channel.
     */
    @Keep
    public static class MAYShareObject {

        public String title;
        public String content;
        public String imageUrl;
        public String image;
        public String url;
        public String miniProgramPagePath;
        public String cid;
        public boolean noneShowPreview;
        public List<String> channel;
        public Map<String, MAYShareObject> extra;
    }

    @Keep
    public static class ShareArguments {
        /**
         * Expects JSON shaped as {"shareObject": {...}}; without that key the field stays null and
         * nothing is shared.
         */
        public MAYShareObject shareObject;
    }

    /**
     * One Gson instance shared across modules, including MRNMovieNetworkModule for HTTP arguments;
     * Gson instances are thread-safe, so sharing is fine.
     */
    public static Gson GSON = new Gson();


    public MRNMovieShareModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void may_share(final ReadableMap args, Callback callback) {
        // Posted to the UI thread because sharing needs the current Activity; the JS call returns
        // before sharing starts.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no Activity to attach the share UI to, the request is dropped without
                // notice.
                if (getCurrentActivity() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = ReactJsonConverter.toJsonObject(args);
                    String json = jsonObject.toString();
                    MAYShareObject shareObject = GSON.fromJson(json, ShareArguments.class).shareObject;
                    if (shareObject != null) {
                        shareInMain(shareObject);
                    }
                } catch (RuntimeException e) {
                    // A parse failure only prints a stack trace; JS receives no signal.
                    e.printStackTrace();
                } catch (Exception e) {
                    // malformed share arguments are ignored
                }
            }
        });

    }

    @ReactMethod
    public void may_single_share(final ReadableMap args, Callback callback) {
        // Same flow as may_share but routed to shareInSingle, which picks one channel.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getCurrentActivity() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = ReactJsonConverter.toJsonObject(args);
                    String json = jsonObject.toString();
                    MAYShareObject shareObject = GSON.fromJson(json, ShareArguments.class).shareObject;
                    if (shareObject != null) {
                        shareInSingle(shareObject);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    // malformed share arguments are ignored
                }
            }
        });
    }

    /*分享面板多平台，处理特定渠道透出不同的分享文案*/
    private void shareInMain(MAYShareObject shareObject) {
        if (shareObject == null) {
            return;
        }
        // The provider is fetched once and cached; if none is registered, nothing is shared.
        if (shareBridge == null) {
            shareBridge = ProviderLoader.getProvider(getReactApplicationContext(), IShareBridge.class);
        }
        if (shareBridge == null) {
            return;
        }
        List<String> channels = shareObject.channel;
        IShareBridge shareBridge = ProviderLoader.getProvider(getReactApplicationContext(), IShareBridge.class);
        // One ShareInfo per requested channel, keyed by that channel's integer.
        SparseArray<ShareInfo> shares = new SparseArray<>();
        // A null channel list shares nothing; an empty list goes on and passes an empty set to
        // share.
        if (channels == null) {
            return;
        }
        // Each channel string, or "all", adds one entry: wx→5, wxf→4, qq→1, qzone→2, wb→3, sms→6,
        // copyLink→8, more→7, image_save→9. Example: ["wx","sms"] gives keys 5 and 6, and ["all"]
        // gives all nine. Unknown strings are ignored.
        if (channels.contains(WX) || channels.contains(ALL)) {
            shares.put(5, getRealShareObject(5, shareObject));
        }
        if (channels.contains(WXF) || channels.contains(ALL)) {
            shares.put(4, getRealShareObject(4, shareObject));
        }
        if (channels.contains(Q_Q) || channels.contains(ALL)) {
            shares.put(1, getRealShareObject(1, shareObject));
        }
        if (channels.contains(QZONE) || channels.contains(ALL)) {
            shares.put(2, getRealShareObject(2, shareObject));
        }
        if (channels.contains(WB) || channels.contains(ALL)) {
            shares.put(3, getRealShareObject(3, shareObject));
        }
        if (channels.contains(SMS) || channels.contains(ALL)) {
            shares.put(6, getRealShareObject(6, shareObject));
        }
        if (channels.contains(COPY_LINK) || channels.contains(ALL)) {
            shares.put(8, getRealShareObject(8, shareObject));
        }
        if (channels.contains(MORE) || channels.contains(ALL)) {
            shares.put(7, getRealShareObject(7, shareObject));
        }
        if (channels.contains(IMAGE_SAVE) || channels.contains(ALL)) {
            shares.put(9, getRealShareObject(9, shareObject));
        }
        // Sends the whole collected set to the bridge with the current Activity, even when it is
        // empty.
        shareBridge.share(getCurrentActivity(), shares);
    }

    /*单个平台分享，没有分享面板*/
    private void shareInSingle(MAYShareObject shareObject) {
        if (shareObject == null) {
            return;
        }
        if (shareBridge == null) {
            shareBridge = ProviderLoader.getProvider(getReactApplicationContext(), IShareBridge.class);
        }
        if (shareBridge == null) {
            return;
        }
        // Unlike the panel path, a list holding only "all" or only unknown strings reaches the
        // final else and shares nothing.
        List<String> channels = shareObject.channel;
        IShareBridge shareBridge = ProviderLoader.getProvider(getReactApplicationContext(), IShareBridge.class);
        ShareInfo model;
        int channel;
        if (channels == null) {
            return;
        }
        // The first match in this fixed order wins when several channels are listed: ["sms","qq"]
        // picks qq, key 1, because qq is checked before sms.
        if (channels.contains(WX)) {
            channel = 5;
            model = getRealShareObject(5, shareObject);
        } else if (channels.contains(WXF)) {
            channel = 4;
            model = getRealShareObject(4, shareObject);
        } else if (channels.contains(Q_Q)) {
            channel = 1;
            model = getRealShareObject(1, shareObject);
        } else if (channels.contains(QZONE)) {
            channel = 2;
            model = getRealShareObject(2, shareObject);
        } else if (channels.contains(WB)) {
            channel = 3;
            model = getRealShareObject(3, shareObject);
        } else if (channels.contains(SMS)) {
            channel = 6;
            model = getRealShareObject(6, shareObject);
        } else if(channels.contains(COPY_LINK)) {
            channel = 8;
            model = getRealShareObject(8, shareObject);
        } else if(channels.contains(MORE)){
            channel = 7;
            model = getRealShareObject(7, shareObject);
        }else if(channels.contains(IMAGE_SAVE)) {
            channel = 9;
            model = getRealShareObject(9, shareObject);
        }else {
            return;
        }
        if (model == null) {
            return;
        }
        // The single-channel overload of share receives the integer key and its ShareInfo.
        shareBridge.share(getCurrentActivity(), channel, model);
    }

    //适配不同通道的分享文案
    private ShareInfo getRealShareObject(int channel, MAYShareObject shareObject) {
        // Picks the object holding per-channel overrides. With no extra map, the top-level object
        // is both base and override. Otherwise the entry under this channel's string key is used,
        // or the top-level object if that entry is absent. Example: key 4 with extra
        // {"wxf":{"title":"A"}} gives title A and every other field from the top level.
        MAYShareObject channelModelObj = null;
        if (shareObject.extra == null) {
            channelModelObj = shareObject;
        } else {
            // An integer outside 1..9 matches no case and so falls back to the top-level object.
            switch (channel) {
                case 5:
                    channelModelObj = shareObject.extra.get(WX);
                    break;
                case 1:
                    channelModelObj = shareObject.extra.get(Q_Q);
                    break;
                case 2:
                    channelModelObj = shareObject.extra.get(QZONE);
                    break;
                case 3:
                    channelModelObj = shareObject.extra.get(WB);
                    break;
                case 4:
                    channelModelObj = shareObject.extra.get(WXF);
                    break;
                case 6:
                    channelModelObj = shareObject.extra.get(SMS);
                    break;
                case 7:
                    channelModelObj = shareObject.extra.get(MORE);
                    break;
                case 8:
                    channelModelObj = shareObject.extra.get(COPY_LINK);
                    break;
                case 9:
                    channelModelObj = shareObject.extra.get(IMAGE_SAVE);
                    break;
            }
            if (channelModelObj == null) {
                channelModelObj = shareObject;
            }
        }
        return getRealShareModel(shareObject, channelModelObj);
    }

    /**
     * Builds the ShareInfo field by field: a non-empty override value wins, otherwise the
     * top-level value is used. TextUtils.isEmpty treats null and "" alike.
     */
    @NonNull
    private ShareInfo getRealShareModel(MAYShareObject shareObject, MAYShareObject channelModelObj) {
        ShareInfo model = new ShareInfo();
        model.title = TextUtils.isEmpty(channelModelObj.title) ? shareObject.title : channelModelObj.title;
        model.imageUrl = TextUtils.isEmpty(channelModelObj.content) ? shareObject.content : channelModelObj.content;
        model.content = TextUtils.isEmpty(channelModelObj.imageUrl) ? shareObject.imageUrl : channelModelObj.imageUrl;
        model.link = TextUtils.isEmpty(channelModelObj.url) ? shareObject.url : channelModelObj.url;
        model.path = TextUtils.isEmpty(channelModelObj.miniProgramPagePath) ? shareObject.miniProgramPagePath : channelModelObj.miniProgramPagePath;
        model.miniProgramId = TextUtils.isEmpty(channelModelObj.cid) ? shareObject.cid : channelModelObj.cid;
        // hasImage is true if either object sets noneShowPreview, so a false override cannot clear
        // a true top-level value.
        model.hasImage = channelModelObj.noneShowPreview ? channelModelObj.noneShowPreview : shareObject.noneShowPreview;
        // A non-empty path, from either source, sets model.channel to the bridge's mini-program
        // id; this uses the cached shareBridge field set by the calling share method.
        if (!TextUtils.isEmpty(model.path)) {
            model.channel = shareBridge.getMiniProgramId();
        }
        // An image on either object sets type 1 and replaces the content chosen above with the
        // image, the override image first.
        if (!TextUtils.isEmpty(shareObject.image) || !TextUtils.isEmpty(channelModelObj.image)) {
            // image share
            model.type = 1;
            model.content = TextUtils.isEmpty(channelModelObj.image) ? shareObject.image : channelModelObj.image;
        }
        return model;
    }

}
