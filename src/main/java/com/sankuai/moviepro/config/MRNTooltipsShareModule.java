/*
 * Exposes a React Native method that turns a share description from JavaScript into one ShareModel
 * per requested channel and, when a local image path is given, opens a ShareDialog over the
 * decoded image. may_tooltip_share converts the ReadableMap to JSON on the UI thread, binds it
 * with Gson to MRNMovieShareModule.ShareArguments and passes its shareObject to shareInMain.
 * shareInMain loads the IShareBridge service on first use and fills a SparseArray through
 * getRealShareObject and getRealShareModel. After that it shows the dialog. The cached shareBridge
 * field is read by getRealShareModel, so it must be loaded before any model is built.
 */
package com.sankuai.moviepro.config;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.SparseArray;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.Gson;
import com.drarevel.android.mrn.bridge.MRNMovieShareModule;
import com.drarevel.android.mrn.utils.MRNUtils;
import com.drarevel.android.service.share.IShareBridge;
import com.drarevel.android.service.share.ShareModel;
import com.drarevel.android.serviceloader.ServiceLoader;
import com.sankuai.moviepro.common.utils.StringUtils;
import com.sankuai.moviepro.views.custom_views.dialog.ShareDialog;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@ReactModule(name = MRNTooltipsShareModule.TAG)
@Keep
public class MRNTooltipsShareModule extends ReactContextBaseJavaModule {

    public static final String TAG = "MAYProTooltipsShare";

    /**
     * Channel names JavaScript may send in the channel list; apart from ALL, each is also the key
     * looked up in the extra map, and ALL in the list turns on every channel.
     */
    public static final String WX = "wx";
    public static final String WXF = "wxf";
    public static final String QZONE = "qzone";
    public static final String WB = "wb";
    public static final String SMS = "sms";
    public static final String MORE = "more";
    public static final String COPY_LINK = "copyLink";
    public static final String IMAGE_SAVE = "image_save";
    public static final String ALL = "all";
    public static final String Q_Q = "qq";
    /**
     * Shared instance that binds the JSON form of the arguments to ShareArguments.
     */
    public static Gson GSON = new Gson();

    /**
     * Loaded on first use by shareInMain and kept for later calls; getRealShareModel dereferences
     * it, so models are built only after shareInMain has confirmed it is non-null.
     */
    public IShareBridge shareBridge;


    public MRNTooltipsShareModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * All work is posted to the UI thread, so control returns to JavaScript before the share is
     * processed; the callback argument is not used in this method.
     */
    @ReactMethod()
    public void may_tooltip_share(ReadableMap args, Callback callback) {


        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getCurrentActivity() == null) {
                    return;
                }

                try {
                    // The map goes through a JSONObject and back to a string so that Gson can bind
                    // it; a JSONException from the conversion is printed and the share is
                    // abandoned.
                    JSONObject jsonObject = MRNUtils.convertArgs(args);
                    String shareArgs = jsonObject.toString();

                    MRNMovieShareModule.ShareArguments shareArguments;
                    shareArguments = GSON.fromJson(shareArgs, MRNMovieShareModule.ShareArguments.class);

                    // A missing shareObject ends the call without sharing anything.
                    if (shareArguments.shareObject != null) {
                        shareInMain(shareArguments.shareObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void shareInMain(MRNMovieShareModule.MAYShareObject object) {
        if (object == null) {
            return;
        }

        // ServiceLoader is asked only while the field is null; if it still yields null, nothing is
        // shared.
        if (shareBridge == null) {
            shareBridge = (IShareBridge) ServiceLoader.load(getReactApplicationContext(), IShareBridge.class);
        }
        if (shareBridge == null) {
            return;
        }

        List<String> channels = object.channel;
        String screenImage = object.image;
        // Share models keyed by channel type.
        SparseArray<ShareModel> channelsMap = new SparseArray<>();
        // Each channel is added when named or when ALL is present, so a list containing ALL gives
        // nine entries, and a null list skips both the models and the dialog. Example: ["wx",
        // "sms"] gives entries under keys 5 and 6.
        if (channels != null) {
            if (channels.contains(WX) || channels.contains(ALL)) {
                channelsMap.put(5, getRealShareObject(5, object));
            }
            if (channels.contains(WXF) || channels.contains(ALL)) {
                channelsMap.put(4, getRealShareObject(4, object));
            }
            if (channels.contains(Q_Q) || channels.contains(ALL)) {
                channelsMap.put(1, getRealShareObject(1, object));
            }
            if (channels.contains(QZONE) || channels.contains(ALL)) {
                channelsMap.put(2, getRealShareObject(2, object));
            }
            if (channels.contains(WB) || channels.contains(ALL)) {
                channelsMap.put(3, getRealShareObject(3, object));
            }
            if (channels.contains(SMS) || channels.contains(ALL)) {
                channelsMap.put(6, getRealShareObject(6, object));
            }
            if (channels.contains(COPY_LINK) || channels.contains(ALL)) {
                channelsMap.put(8, getRealShareObject(8, object));
            }
            if (channels.contains(MORE) || channels.contains(ALL)) {
                channelsMap.put(7, getRealShareObject(7, object));
            }
            if (channels.contains(IMAGE_SAVE) || channels.contains(ALL)) {
                channelsMap.put(9, getRealShareObject(9, object));
            }

            // The dialog appears only when image names a file that decodes to a bitmap while an
            // activity is still attached; an empty image shows no dialog.
            if (!StringUtils.isEmpty(screenImage)) {
                Bitmap screenImageBitmap = getScreenShotBitmap(screenImage);
                if(screenImageBitmap!=null  && getCurrentActivity()!=null){
                    new ShareDialog(getCurrentActivity(), screenImageBitmap, getCurrentActivity(), 0, 2).show();
                }
            }
        }
    }

    /**
     * Maps the numeric type back to its channel name and fetches that name's override from extra,
     * so type 4 reads extra.get("wxf"). When extra is null, the type is unknown or no override
     * exists, the top-level object is passed as both arguments, and every field comes from the
     * defaults.
     */
    private ShareModel getRealShareObject(int type, MRNMovieShareModule.MAYShareObject object) {
        MRNMovieShareModule.MAYShareObject channelObject = null;
        if (object.extra != null) {
            switch (type) {
                case 1:
                    channelObject = object.extra.get(Q_Q);
                    break;
                case 2:
                    channelObject = object.extra.get(QZONE);
                    break;
                case 3:
                    channelObject = object.extra.get(WB);
                    break;
                case 4:
                    channelObject = object.extra.get(WXF);
                    break;
                case 5:
                    channelObject = object.extra.get(WX);
                    break;
                case 6:
                    channelObject = object.extra.get(SMS);
                    break;
                case 7:
                    channelObject = object.extra.get(MORE);
                    break;
                case 8:
                    channelObject = object.extra.get(COPY_LINK);
                    break;
                case 9:
                    channelObject = object.extra.get(IMAGE_SAVE);
                    break;
                default:
                    break;
            }
        }

        return getRealShareModel(object, channelObject == null ? object : channelObject);
    }

    // Channel-specific values win over the shared defaults.
    private ShareModel getRealShareModel(MRNMovieShareModule.MAYShareObject object, MRNMovieShareModule.MAYShareObject channelObject) {
        ShareModel shareObject = new ShareModel();
        // A channel value counts as missing when null or empty, so a channel title "" with a
        // top-level title "A" gives "A".
        shareObject.title = TextUtils.isEmpty(channelObject.title) ? object.title : channelObject.title;
        shareObject.content = TextUtils.isEmpty(channelObject.content) ? object.content : channelObject.content;
        shareObject.imageUrl = TextUtils.isEmpty(channelObject.imageUrl) ? object.imageUrl : channelObject.imageUrl;
        shareObject.url = TextUtils.isEmpty(channelObject.url) ? object.url : channelObject.url;
        shareObject.miniProgramPagePath = TextUtils.isEmpty(channelObject.miniProgramPagePath) ? object.miniProgramPagePath : channelObject.miniProgramPagePath;
        shareObject.cid = TextUtils.isEmpty(channelObject.cid) ? object.cid : channelObject.cid;

        // miniProgramId is fetched from shareBridge only when the resolved page path is non-empty.
        if (!TextUtils.isEmpty(shareObject.miniProgramPagePath)) {
            shareObject.miniProgramId = shareBridge.getMiniProgramId();
        }

        // When either object has an image, shareType becomes 1 and imageUrl is overwritten with
        // that image, channel value first, replacing the imageUrl resolved above.
        if (!TextUtils.isEmpty(object.image) || !TextUtils.isEmpty(channelObject.image)) {
            shareObject.shareType = 1;
            shareObject.imageUrl = TextUtils.isEmpty(channelObject.image) ? object.image : channelObject.image;
        }

        return shareObject;
    }


    /**
     * Returns null when the file is missing or BitmapFactory cannot decode it; the stream is
     * closed in finally, and a close failure is only printed.
     */
    private Bitmap getScreenShotBitmap(String path) {
        Bitmap bitmap = null;

        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bitmap;
    }


}
