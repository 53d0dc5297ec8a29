/*
 * Exposes a React Native module that turns a JS share description into per-channel ShareInfo
 * entries and then opens FloatWindowActivity. may_tooltip_share converts the ReadableMap to JSON,
 * parses it with Gson into ShareArguments, and on the UI thread passes its shareObject to
 * shareInMain. shareInMain loads the IShareBridge service if it is not yet loaded. It then builds
 * a SparseArray keyed by channel number for each requested channel name, resolving each entry
 * through getRealShareObject and getRealShareModel. Finally it starts the activity with the
 * top-level image path. The share bridge and the Gson instance are kept in fields and reused
 * across calls.
 */
package com.sankuai.moviepro.config.mrn;

import android.app.Activity;
import android.content.Intent;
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
import com.drarevel.android.mrn.bridge.MRNMovieShareModule.MAYShareObject;
import com.drarevel.android.mrn.bridge.MRNMovieShareModule.ShareArguments;
import com.drarevel.android.mrn.utils.ReactJsonConverter;
import com.drarevel.android.service.share.IShareBridge;
import com.drarevel.android.service.share.ShareInfo;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.views.activities.FloatWindowActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

@ReactModule(name = MRNTooltipsShareModule.TAG)
@Keep
public class MRNTooltipsShareModule extends ReactContextBaseJavaModule {

    public static final String TAG = "MAYProTooltipsShare";
    /**
     * Channel names as they appear in the JS channel list and as keys of shareObject.extra; ALL in
     * the list selects every channel.
     */
    public static final String QZONE = "qzone";
    public static final String Q_Q = "qq";
    public static final String WB = "wb";
    public static final String SMS = "sms";
    public static final String MORE = "more";
    public static final String COPY_LINK = "copyLink";
    public static final String IMAGE_SAVE = "image_save";
    public static final String WXF = "wxf";
    public static final String WX = "wx";
    public static final String ALL = "all";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Loaded through ProviderLoader on the first share and then kept. It stays null if no provider
     * is found, and in that case every share returns early.
     */
    public IShareBridge shareBridge;
    public Gson gson;

    public MRNTooltipsShareModule(ReactApplicationContext reactContext) {
        super(reactContext);
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, 374289)) {
            // When a patch handles the constructor, this return skips creating gson.
            PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, 374289);
            return;
        }
        gson = new Gson();
    }

    @Override
    public String getName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7507176)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7507176);
        }
        return TAG;
    }

    @ReactMethod
    public void may_tooltip_share(final ReadableMap options, final Callback callback) {
        if (PatchProxy.isSupport(new Object[]{options, callback}, this, changeQuickRedirect, 8799063)) {
            PatchProxy.accessDispatch(new Object[]{options, callback}, this, changeQuickRedirect, 8799063);
            return;
        }
        // All the work, including reading the current activity, runs on the UI thread. A
        // RuntimeException from conversion or Gson parsing is printed and swallowed, and JS is not
        // told.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Activity context = getCurrentActivity();
                    // With no current activity, nothing is parsed or shared.
                    if (context == null) {
                        return;
                    }
                    final String jsonObject = ReactJsonConverter.toJsonObject(options).toString();
                    ShareArguments shareArguments = gson.fromJson(jsonObject, ShareArguments.class);

                    // A shareObject that is missing after parsing ends the call silently.
                    MAYShareObject shareObject = shareArguments.shareObject;
                    if (shareObject != null) {
                        shareInMain(shareObject);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @NonNull
    private ShareInfo getRealShareModel(MAYShareObject global, MAYShareObject model) {
        if (PatchProxy.isSupport(new Object[]{global, model}, this, changeQuickRedirect, 8064992)) {
            return (ShareInfo) PatchProxy.accessDispatch(new Object[]{global, model}, this, changeQuickRedirect, 8064992);
        }
        // Channel-specific values win over the global ones when present
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.title = TextUtils.isEmpty(model.title) ? global.title : model.title;
        shareInfo.imageUrl = TextUtils.isEmpty(model.content) ? global.content : model.content;
        shareInfo.content = TextUtils.isEmpty(model.imageUrl) ? global.imageUrl : model.imageUrl;
        shareInfo.link = TextUtils.isEmpty(model.url) ? global.url : model.url;
        shareInfo.path = TextUtils.isEmpty(model.miniProgramPagePath) ? global.miniProgramPagePath : model.miniProgramPagePath;
        shareInfo.miniProgramId = TextUtils.isEmpty(model.cid) ? global.cid : model.cid;
        // A non-empty page path also sets channel from the share bridge, so shareBridge must
        // already be loaded, which shareInMain ensures before calling here.
        if (!TextUtils.isEmpty(shareInfo.path))
            shareInfo.channel = shareBridge.getMiniProgramId();
        // If either object has an image, the info becomes type 1 and content is replaced by the
        // image, with model's image taking precedence.
        boolean isTag27Use = (!TextUtils.isEmpty(global.image) || !TextUtils.isEmpty(model.image));
        if (isTag27Use) {
            shareInfo.type = 1;
            shareInfo.content = TextUtils.isEmpty(model.image) ? global.image : model.image;
        }
        return shareInfo;
    }

    /**
     * Maps a channel number to its name key in global.extra: 1 is Q_Q, 2 QZONE, 3 WB, 4 WXF, 5 WX,
     * 6 SMS, 7 MORE, 8 COPY_LINK and 9 IMAGE_SAVE. Example: channel 4 looks up extras.get("wxf").
     */
    private ShareInfo getRealShareObject(int channel, MAYShareObject global) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(channel), global}, this, changeQuickRedirect, 11473696)) {
            return (ShareInfo) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(channel), global}, this, changeQuickRedirect, 11473696);
        }
        MAYShareObject model = null;
        Map<String, MAYShareObject> extras = global.extra;
        if (extras != null) {
            switch (channel) {
                case 1:
                    model = extras.get(Q_Q);
                    break;
                case 2:
                    model = extras.get(QZONE);
                    break;
                case 3:
                    model = extras.get(WB);
                    break;
                case 4:
                    model = extras.get(WXF);
                    break;
                case 5:
                    model = extras.get(WX);
                    break;
                case 6:
                    model = extras.get(SMS);
                    break;
                case 7:
                    model = extras.get(MORE);
                    break;
                case 8:
                    model = extras.get(COPY_LINK);
                    break;
                case 9:
                    model = extras.get(IMAGE_SAVE);
                    break;
                default:
                    model = global;
                    break;
            }
        }
        // A null extra map, a missing entry for the channel, or an unknown number all fall back to
        // global, so getRealShareModel then merges global with itself.
        if (model == null)
            model = global;
        return getRealShareModel(global, model);
    }

    private void shareInMain(MAYShareObject shareObject) {
        if (PatchProxy.isSupport(new Object[]{shareObject}, this, changeQuickRedirect, 11566935)) {
            PatchProxy.accessDispatch(new Object[]{shareObject}, this, changeQuickRedirect, 11566935);
            return;
        }
        if (shareObject == null)
            return;
        if (shareBridge == null) {
            shareBridge = (IShareBridge) ProviderLoader.getService(getReactApplicationContext(), IShareBridge.class);
        }
        if (shareBridge == null)
            return;
        // A null channel list ends the share before anything is built or started.
        List<String> channels = shareObject.channel;
        if (channels == null)
            return;
        // Keys are the same numbers that getRealShareObject uses. Example: the channels
        // ["wx","qq"] give keys 5 and 1, while ["all"] fills all nine keys.
        SparseArray config = new SparseArray();
        if (channels.contains(WX) || channels.contains(ALL)) {
            ShareInfo wxFriend = getRealShareObject(5, shareObject);
            config.put(5, wxFriend);
        }
        if (channels.contains(WXF) || channels.contains(ALL)) {
            ShareInfo wxGroup = getRealShareObject(4, shareObject);
            config.put(4, wxGroup);
        }
        if (channels.contains(Q_Q) || channels.contains(ALL)) {
            ShareInfo qq = getRealShareObject(1, shareObject);
            config.put(1, qq);
        }
        if (channels.contains(QZONE) || channels.contains(ALL)) {
            ShareInfo qZone = getRealShareObject(2, shareObject);
            config.put(2, qZone);
        }
        if (channels.contains(WB) || channels.contains(ALL)) {
            ShareInfo wb = getRealShareObject(3, shareObject);
            config.put(3, wb);
        }
        if (channels.contains(SMS) || channels.contains(ALL)) {
            ShareInfo sms = getRealShareObject(6, shareObject);
            config.put(6, sms);
        }

        if (channels.contains(COPY_LINK) || channels.contains(ALL)) {
            ShareInfo copyLink = getRealShareObject(8, shareObject);
            config.put(8, copyLink);
        }

        if (channels.contains(MORE) || channels.contains(ALL)) {
            ShareInfo more = getRealShareObject(7, shareObject);
            config.put(7, more);
        }
        if (channels.contains(IMAGE_SAVE) || channels.contains(ALL)) {
            ShareInfo saveImage = getRealShareObject(9, shareObject);
            config.put(9, saveImage);
        }

        // If there is no current activity, nothing is started. Otherwise FloatWindowActivity
        // receives the top-level image path as screen_path, with need_back false and
        // share_fragment_type 1.
        Activity activity = getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, FloatWindowActivity.class);
            intent.putExtra("need_back", false);
            intent.putExtra("screen_path", shareObject.image);
            intent.putExtra("share_fragment_type", 1);
            activity.startActivity(intent);
        }
    }
}
