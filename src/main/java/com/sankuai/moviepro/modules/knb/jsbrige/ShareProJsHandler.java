/*
 * Handles a JavaScript bridge call that asks the app to share or save content from a web page.
 * exec parses the call's JSON arguments into KnbShareData, stores them in shareData and passes
 * them to doShare, which picks exactly one path: a native feed-share template built from two
 * zipped network requests, a gallery, a card-share dialog, a preview image loaded with Glide, or a
 * capture of the page's WebView. Capture paths draw the whole WebView into one bitmap.
 * getShareBitmap then crops it and adds bars, titles and a QR image, and the result goes either to
 * an ImageShareSession or to PNG files written on an IO thread. Instance fields carry state
 * between these asynchronous steps: the parsed data, the host activity, the progress dialog, and
 * running success and failure counts that decide when the final count is reported back to the
 * page.
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.monitor.codelog.DrarevelCodeLog;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.time.TimeSync;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.domain.movie.MovieDomainImpl;
import com.sankuai.moviepro.domain.movie.MovieService;
import com.sankuai.moviepro.domain.newhost.NewHostUsecaseImpl;
import com.sankuai.moviepro.model.entities.common.ShortUrlBean;
import com.sankuai.moviepro.model.entities.headline.FeedTemplate;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.modules.knb.jsbrige.data.KnbShareData;
import com.sankuai.moviepro.modules.knb.jsbrige.data.ShotFrameItem;
import com.sankuai.moviepro.modules.knb.page.MovieProTitansFragment;
import com.sankuai.moviepro.modules.share.CardShareDialog;
import com.sankuai.moviepro.modules.share.SaveImageLoadingDialogFragment;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.modules.share.member.KnbShareCollector;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Callbacks from Glide, RxJava and the dialog listeners read and write this instance's fields
 * after exec returns, so those fields must stay valid until the last callback has run.
 */
public class ShareProJsHandler extends BaseJsHandler {
    /**
     * Fragment tag used for the progress dialog on both save paths, the single-image save in
     * doShare and the per-frame save in getCapture.
     */
    public static final String SAVE_IMAGE_LOADING_DIALOG = "save_image_loading_dialog";
    /**
     * NORMAL and the value 1 are the shotImageType values for which doShare captures the page; the
     * value 2 is answered with a failure message instead.
     */
    public static final int NORMAL = 0;

    public static final int SHOT_ONE = 1;
    /**
     * SHOT_ARRAY is also the getCapture type that saves one image per shot frame; getCapture uses
     * the literal 1 to share and 3 to save a single image.
     */
    public static final int SHOT_ARRAY = 2;

    /**
     * Passed as the last argument of getRecommendShare when the feed-share template is requested.
     */
    public static final int DEFAULT_SHARE_LINK_TYPE = 0;

    /**
     * Every method first asks PatchProxy whether this redirect supports it; if so, the call is
     * dispatched through PatchProxy and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Resolved in exec through ProviderLoader and used only by shareBitmap to preload the QR
     * image.
     */
    public ImageLoader imageLoader;

    /**
     * Assigned only in exec. onlySaveImgArray reads the frame list from this field rather than
     * from a parameter, and it overwrites the crop offsets and sizes here for each frame it saves.
     */
    public KnbShareData shareData;

    /**
     * Both use cases are created only when feedShareNative is present, right before
     * shareTemplateActivity needs them; on every other path they stay null.
     */
    public NewHostUsecaseImpl mToolsUseCase;
    public MovieService movieUsecase;

    /**
     * Taken from the JS host in exec; the save and crop error paths use it to load the failure
     * message string.
     */
    public Activity mActivity;

    // 保存图片成功个数
    public int saveImageSuccessCount = 0; 
    // 保存图片失败个数
    public int saveImageFailCount = 0; 

    /**
     * Null until a save path shows the dialog. The dialog's listener starts the capture;
     * onlySaveImgArray updates its progress after each frame, and onlySaveImgOne dismisses it when
     * its single save finishes.
     */
    public SaveImageLoadingDialogFragment imageLoadingDialogFragment = null;

    public ShareProJsHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5965716)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5965716);
            return;
        }
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11130213)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11130213);
            return;
        }
        // Looked up on every call so that shareBitmap has a loader if the QR image has to be
        // fetched later.
        imageLoader = ProviderLoader.getProvider(MovieProApplication.getAppContext(), ImageLoader.class);
        // A parse failure is only printed, which leaves shareData as it was before; on a fresh
        // handler that means null.
        try {
            Gson gson = new Gson();
            String s = jsBean().argsJson.toString();
            shareData = gson.fromJson(s, KnbShareData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no parsed data nothing is shared, and the page gets no callback on this path.
        if (shareData == null) {
            //重要数据为空，初始化失败
            return;
        }

        mActivity = jsHost().getActivity();
        // A missing activity also ends the call silently, because every share path below needs a
        // context.
        if (mActivity != null && shareData != null) {
            doShare(shareData, mActivity);
        }
    }


    /** 在控件树中查找WebView
     * @param parentView 父控件
     * @return 找到的控件
     */
    @Nullable
    public WebView findWebView(View parentView) {
        if (PatchProxy.isSupport(new Object[]{parentView}, this, changeQuickRedirect, 9394409)) {
            return (WebView) PatchProxy.accessDispatch(new Object[]{parentView}, this, changeQuickRedirect, 9394409);
        }

        // push adds at the head and pollLast removes from the tail, so the list works as a FIFO
        // queue and the search is breadth-first. Example: with root children [A, B], where A is a
        // ViewGroup holding a WebView and B is itself a WebView, B is returned because it is one
        // level shallower. A null parentView is polled as null, matches neither check and gives
        // null.
        LinkedList<View> queue = new LinkedList<>();
        queue.push(parentView);
        while (!queue.isEmpty()) {
            View child = queue.pollLast();
            if (child instanceof WebView) {
                return (WebView) child;
            }
            if (child instanceof ViewGroup) {
                ViewGroup childHolder = (ViewGroup) child;
                int childCount = childHolder.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    queue.push(childHolder.getChildAt(i));
                }
            }
        }

        return null;
    }

    /**
     * 截取整个WebView的长图，按type分享或保存
     */
    private void getCapture(int type, Activity activity, KnbShareData data) {
        if (PatchProxy.isSupport(new Object[]{type, activity, data}, this, changeQuickRedirect, 14153826)) {
            PatchProxy.accessDispatch(new Object[]{type, activity, data}, this, changeQuickRedirect, 14153826);
            return;
        }
        // Only a FragmentActivity can host the Titans fragment; for any other activity the call
        // ends with no callback.
        if (activity instanceof FragmentActivity) {
            List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
            MovieProTitansFragment fragment = null;
            if (!ListUtils.isEmpty(fragments)) {
                // The first MovieProTitansFragment in the support manager's list is used; if there
                // is none, or its view holds no WebView, the method returns without a callback.
                for (Fragment f : fragments) {
                    if (f instanceof MovieProTitansFragment) {
                        fragment = (MovieProTitansFragment) f;
                        break;
                    }
                }
            }

            if (null == fragment) {
                return;
            }

            View titansFragmentView = fragment.getView();
            WebView webView = findWebView(titansFragmentView);
            if (webView == null) {
                return;
            }
            // The content height is in page units, so it is multiplied by the current scale to get
            // pixels. Example: a content height of 2000 at scale 2.625 gives a bitmap 5250 pixels
            // tall.
            float scale = webView.getScale();//webview缩放比例

            int webViewHeight = (int) (webView.getContentHeight() * scale);//webview的实际高度

            try {
                // A full-page ARGB_8888 bitmap costs 4 bytes per pixel; 1080 × 5250 × 4 is about
                // 22.7 MB. That is why OutOfMemoryError is caught below. A zero width or height
                // makes createBitmap throw, and that case lands in the generic catch.
                Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webViewHeight, Bitmap.Config.ARGB_8888);
                if (bitmap != null) {
                    Canvas canvas = new Canvas(bitmap);
                    webView.draw(canvas);
                    // The type picks what happens to the capture: 1 shares it with an optional QR
                    // image, SHOT_ARRAY saves one cropped image per frame, and 3 saves one cropped
                    // image.
                    if (type == 1) {
                        shareBitmap(bitmap, activity, data);
                    } else if(type == SHOT_ARRAY) {
                        if (activity instanceof FragmentActivity) {
                            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                            if (fragmentManager != null) {
                                // The dialog is sized by the number of frames, and saving starts
                                // only once its listener fires. The first frame saved is the last
                                // index, and each completion moves one index down.
                                imageLoadingDialogFragment = SaveImageLoadingDialogFragment.newInstance(data.shotFrameArray.size());
                                imageLoadingDialogFragment.show(fragmentManager, SAVE_IMAGE_LOADING_DIALOG);
                                imageLoadingDialogFragment.setListener(() -> {
                                    onlySaveImgArray(bitmap, activity, data.shotFrameArray.size() - 1);
                                });
                            }
                        }
                    }
                    else if(type == 3) 
                    {
                        // Type 3 comes from the noActionSheet branch of doShare, which has already
                        // shown a one-item loading dialog.
                        onlySaveImgOne(bitmap, activity, data);
                    }

                    
                } else {
                    jsFailedCallback(-1, "internal error");
                }
            } catch (OutOfMemoryError outOfMemoryError) {
                jsFailedCallback(-1, "internal error");
                DrarevelCodeLog.e(activity, "ShareProJsHandler", "ShareProJsHandler_getBitmap_OOM", outOfMemoryError.getMessage());
            } catch (Exception e) {
                jsFailedCallback(-1, "internal error");
                DrarevelCodeLog.e(activity, "ShareProJsHandler", "ShareProJsHandler_getBitmapError", e.getMessage());
            }
        }
    }

    
    /**
     * 获取处理后的位图（不带二维码图）
     * @return 获取之后的位图
     */
    private Bitmap getShareBitmap(Bitmap srcBmp, Activity activity, KnbShareData data, ShotFrameItem shotFrameItem,
                                  boolean isCallback) {
        if (PatchProxy.isSupport(new Object[]{srcBmp, activity, data, shotFrameItem, new Byte(isCallback ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13468839)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{srcBmp, activity, data, shotFrameItem, new Byte(isCallback ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13468839);
        }
        // Delegates with a null QR bitmap, so a poster built on this path never includes a
        // downloaded QR image.
        return getShareBitmap(srcBmp, activity, data, shotFrameItem, null, isCallback);
    }

    private void jsFailedCallback(int errCode, String errMsg) {
        if (PatchProxy.isSupport(new Object[]{errCode, errMsg}, this, changeQuickRedirect, 3915599)) {
            PatchProxy.accessDispatch(new Object[]{errCode, errMsg}, this, changeQuickRedirect, 3915599);
            return;
        }
        // Produces {"status":"fail","errorCode":code,"errorMsg":msg}. A JSONException is only
        // printed, and whatever was filled in is still sent.
        JSONObject object = new JSONObject();
        try {
            object.put("status", "fail");
            object.put("errorCode", errCode);
            object.put("errorMsg", errMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsCallback(object);
    }


    /**
     * 将长截图按帧裁切后逐张保存到手机上
     */
    private void onlySaveImgArray(Bitmap bitmap, Activity activity, int index) {
        if (PatchProxy.isSupport(new Object[]{bitmap, activity, index}, this, changeQuickRedirect, 3615205)) {
            PatchProxy.accessDispatch(new Object[]{bitmap, activity, index}, this, changeQuickRedirect, 3615205);
            return;
        }
        // Copies the frame's geometry into shareData so that getShareBitmap crops exactly this
        // frame; the frame's yOffset goes into hOffset, the vertical offset used there.
        ShotFrameItem shotFrameItem = shareData.shotFrameArray.get(index);
        shareData.xOffset = shotFrameItem.xOffset;
        shareData.hOffset = shotFrameItem.yOffset;
        shareData.shareImageWidth = shotFrameItem.width;
        shareData.shareImageHeight = shotFrameItem.height;
        // Passing false keeps getShareBitmap from signalling the page; this method reports each
        // file through its own subscriber.
        final Bitmap result = getShareBitmap(bitmap, activity, shareData, shotFrameItem, false);
        // The file write runs on the IO scheduler and the results arrive on the main thread, where
        // the dialog and the counters are touched.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The file name is the corrected time plus ".png". An empty or null path returned
                // here is treated as a failed save in onNext.
                final String imagePath = ShotImageUtils.saveBitmapToFile(activity, result, TimeSync.getCorrectedTime() + ".png");
                subscriber.onNext(imagePath);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<String>() {
            @Override
            public void onCompleted() {
                // Progress is refreshed after every frame. Once successes plus failures equal the
                // frame count, the page receives {"successCount":n}.
                if (imageLoadingDialogFragment != null) {
                    final int total = shareData.shotFrameArray.size();
                    imageLoadingDialogFragment.updateProgress(saveImageSuccessCount, saveImageFailCount);
                    if (saveImageSuccessCount + saveImageFailCount == total) {
                        JsonObject object = new JsonObject();
                        object.addProperty("successCount", saveImageSuccessCount);
                        jsCallback(object.toString());
                    }
                }
                // The next frame starts only after this one completes, so frames are saved one at
                // a time from the last index down. Example: with 3 frames the order is 2, 1, 0.
                int nextIndex = index - 1;
                if(nextIndex >= 0)
                {
                    onlySaveImgArray(bitmap, activity,nextIndex);
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error counts as a failure and tells the page. onCompleted does not run after
                // onError, so no further frames are saved from this chain.
                saveImageFailCount ++;
                jsCallbackErrorMsg(mActivity.getResources().getString(R.string.a_v));
            }

            @Override
            public void onNext(String s) {
                // An empty path means the save produced no file, so it counts as a failure.
                if (TextUtils.isEmpty(s)) {
                    saveImageFailCount ++;
                    jsCallbackErrorMsg(mActivity.getResources().getString(R.string.a_v));
                } else {
                    saveImageSuccessCount ++;
                    jsCallback();
                }
            }
        });
    }

    private void onlySaveImgOne(Bitmap bitmap, Activity activity, KnbShareData data) {
        if (PatchProxy.isSupport(new Object[]{bitmap, activity, data}, this, changeQuickRedirect, 15421762)) {
            PatchProxy.accessDispatch(new Object[]{bitmap, activity, data}, this, changeQuickRedirect, 15421762);
            return;
        }

        // No frame item is passed, so the crop comes only from shareData's own size fields and no
        // top or bottom bars are added.
        final Bitmap result = getShareBitmap(bitmap, activity, data, null, false);
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                final String imagePath = ShotImageUtils.saveBitmapToFile(activity, result, TimeSync.getCorrectedTime() + ".png");
                subscriber.onNext(imagePath);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<String>() {
            @Override
            public void onCompleted() {
                // The dialog is dismissed as soon as this one save finishes; with a total of 1,
                // the count is reported only when exactly one result was recorded.
                if (imageLoadingDialogFragment != null) {
                    final int total = 1;
                    imageLoadingDialogFragment.dismiss();
                    if (saveImageSuccessCount + saveImageFailCount == total) {
                        JsonObject object = new JsonObject();
                        object.addProperty("successCount", saveImageSuccessCount);
                        jsCallback(object.toString());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                saveImageFailCount ++;
                jsCallbackErrorMsg(mActivity.getResources().getString(R.string.a_v));
            }

            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    saveImageFailCount ++;
                    jsCallbackErrorMsg(mActivity.getResources().getString(R.string.a_v));
                } else {
                    saveImageSuccessCount ++;
                    jsCallback();
                }
            }
        });
    }

    private void shareBitmap(Bitmap bitmap, Activity activity, KnbShareData data) {
        if (PatchProxy.isSupport(new Object[]{bitmap, activity, data}, this, changeQuickRedirect, 13344827)) {
            PatchProxy.accessDispatch(new Object[]{bitmap, activity, data}, this, changeQuickRedirect, 13344827);
            return;
        }
        // Without a QR URL the capture is shared at once. Otherwise a 56×56 QR image is preloaded
        // first, and sharing goes ahead without it if the load fails.
        if (TextUtils.isEmpty(data.shareQRUrl)) {
            commonShare(bitmap, activity, data, null);
        } else {
            String imageUrl = ImageUrlBuilder.buildDefaultImageUrl(data.shareQRUrl, 56, 56);
            imageLoader.preLoad(imageUrl, Integer.MIN_VALUE, Integer.MIN_VALUE, new ImageLoadCallback() {
                @Override
                public void onLoadFailed(Exception exception) {
                    commonShare(bitmap, activity, data, null);
                }

                @Override
                public void onLoadSuccess(Bitmap qrBitmap) {
                    commonShare(bitmap, activity, data, qrBitmap);
                }
            });
        }
    }

    private void commonShare(Bitmap bitmap, Activity activity, KnbShareData data, Bitmap qrBitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap, activity, data, qrBitmap}, this, changeQuickRedirect, 7921407)) {
            PatchProxy.accessDispatch(new Object[]{bitmap, activity, data, qrBitmap}, this, changeQuickRedirect, 7921407);
            return;
        }
        // showPreview selects share type 2, otherwise 4; doShare uses the same mapping for preview
        // images.
        int captureType = (data.showPreview) ? 2 : 4;
        new ImageShareSession.Builder(activity, new ImageShareSession.BitmapProvider() {
            @Override
            public
            @Nullable
            Bitmap getBitmap() {
                // With saveShotImageToCache set, the page first gets the path that ShareUtils
                // returns for this activity, and the full composed bitmap is still built below.
                if (data.saveShotImageToCache) {
                    final String imagePath = ShareUtils.getShareImagePath(activity);
                    jsCallback("{ shotImageLocalCache: \"" + imagePath + "\" }");
                } else if (!TextUtils.isEmpty(data.shotImageLocalCache)) {
                    File shotImageFile = new File(data.shotImageLocalCache);
                    if (shotImageFile.exists() && shotImageFile.length() > 0) {
                        //返回1X1透明图占位
                        jsCallback();
                        return Bitmap.createBitmap(1,1, Bitmap.Config.ALPHA_8);
                    }
                }
                // Passing true makes getShareBitmap signal the page once the composed bitmap is
                // ready.
                return getShareBitmap(bitmap, activity, data, null, qrBitmap, true);
            }
        }).setShareData(data).setMge(data.mge).shareWithType(captureType);
    }

    public void doShare(KnbShareData data, Activity activity) {
        if (PatchProxy.isSupport(new Object[]{data, activity}, this, changeQuickRedirect, 12246350)) {
            PatchProxy.accessDispatch(new Object[]{data, activity}, this, changeQuickRedirect, 12246350);
            return;
        }
        // The checks run in a fixed order and only the first match acts. For example, data that
        // carries both feedShareNative and imageUrl goes to the feed template, and imageUrl is
        // ignored.
        if (data.feedShareNative != null) {
            mToolsUseCase = new NewHostUsecaseImpl();
            movieUsecase = new MovieDomainImpl();
            shareTemplateActivity(activity, true, data.feedShareNative.publisherType, data.feedShareNative.publisherId, data.feedShareNative.linkUrl, data);
        //图库
        } else if (!TextUtils.isEmpty(data.imageUrl)) {
            HeadLineUtils.openGallery(activity, data.imageUrl);
        //卡片分享
        } else if (((data.type == 1) && (!TextUtils.isEmpty(data.cardUrl))) || data.type == 2) {
            cardShare(data, activity);
        //图片分享
        } else if (data.preViewUrl != null) {
            // An empty preViewUrl only shows a network-error toast, while a null one falls through
            // to the capture switch below.
            if (TextUtils.equals("", data.preViewUrl)) {
                ToastUtils.show(activity, "网络异常，请稍后再试试");
            } else {
                Uri uri = null;
                if (data.preViewUrl.startsWith("knb-media://client?url=")) {
                    data.preViewUrl = data.preViewUrl.replace("knb-media://client?url=", "");
                    try {
                        final String decode = URLDecoder.decode(data.preViewUrl, "UTF-8");
                        uri = Uri.parse(decode);
                    } catch (UnsupportedEncodingException e) {
                        ToastUtils.show(activity, "图片路径解析异常");
                    }
                }
                final int captureType = data.showPreview ? 2 : 4;
                Object source = (uri == null) ? data.preViewUrl : uri;
                // The image loads asynchronously. On success it is shared as-is through an
                // ImageShareSession, with no crop and no callback to the page; a load failure only
                // shows a toast.
                Glide.with(activity).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        new ImageShareSession.Builder(activity, new ImageShareSession.BitmapProvider() {
                            @Override
                            public
                            @Nullable
                            Bitmap getBitmap() {
                                return bitmap;
                            }
                        }).setMge(data.mge).shareWithType(captureType);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        ToastUtils.show(activity, "网络异常，请稍后再试试");
                    }
                });
            }
        } else {
            // This switch runs only when none of the fields above selected a path.
            switch (data.shotImageType) {
                case NORMAL:
                case 1:
                    // noActionSheet saves without a share sheet. A one-item dialog is shown first
                    // and the capture of type 3 starts when its listener fires. A
                    // non-FragmentActivity does nothing here.
                    if (data.noActionSheet) {
                        if (activity instanceof FragmentActivity) {
                            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                            imageLoadingDialogFragment = SaveImageLoadingDialogFragment.newInstance(1);
                            imageLoadingDialogFragment.show(fragmentManager, SAVE_IMAGE_LOADING_DIALOG);
                            imageLoadingDialogFragment.setListener(() -> {
                                getCapture(3, activity, data);
                            });
                        }
                    } else if (data.shareImage || data.shareUrlAndImage) {
                        // Image sharing captures the page and shares it; without either flag, a
                        // link share is started through KnbShareCollector.
                        getCapture(1, activity, data);
                    } else {
                        mtnbShare(data, activity);
                    }
                    break;
                case 2:
                    jsCallbackErrorMsg("下载失败");
                    break;
                default:
                    break;
            }
        }
    }

    private void shareTemplateActivity(final Activity activity, boolean mtnbShow, String publisherType, int publisherId, String url, final KnbShareData data) {
        if (PatchProxy.isSupport(new Object[]{activity, new Byte(mtnbShow ? (byte) 1 : 0), publisherType, new Integer(publisherId),url,data}, this, changeQuickRedirect, 11413847)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Byte(mtnbShow ? (byte) 1 : 0), publisherType, new Integer(publisherId),url,data}, this, changeQuickRedirect, 11413847);
            return;
        }
        // Both requests run on the IO scheduler. A short-URL error is turned into null so that zip
        // still emits, while a recommend-share error reaches the toast handler.
        Observable<RecommendShare> recommendShareObservable = movieUsecase.getRecommendShare(mtnbShow, publisherType, publisherId, DEFAULT_SHARE_LINK_TYPE).subscribeOn(Schedulers.io());
        Observable<ShortUrlBean> urlObservable = mToolsUseCase.getShortUrl(url).subscribeOn(Schedulers.io()).onErrorReturn(
                error -> {
                    return null;
                }
        );
        Observable.zip(urlObservable, recommendShareObservable, new Func2<ShortUrlBean, RecommendShare, RecommendShare>() {
            @Override
            public RecommendShare call(ShortUrlBean shortUrlBeans, RecommendShare recommendShare) {
                // Falls back to the original long URL when the short-URL request failed or
                // returned null.
                recommendShare.shortQrcodeUrl = shortUrlBeans==null?url:shortUrlBeans.data;
                return recommendShare;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                (Action1<RecommendShare>) recommendShare -> {
                    if (activity != null) {
                        shareTemplate(activity, recommendShare, data);
                    }
                },
                (Action1<Throwable>) throwable -> {
                    if (activity != null) {
                        ToastUtils.show(activity, "分享失败");
                    }
                }
        );
    }

    private void shareTemplate(final Activity activity, RecommendShare recommendShare, KnbShareData data) {
        if (PatchProxy.isSupport(new Object[]{activity, recommendShare, data}, this, changeQuickRedirect, 11969863)) {
            PatchProxy.accessDispatch(new Object[]{activity, recommendShare, data}, this, changeQuickRedirect, 11969863);
            return;
        }
        // The server's template content is replaced with a single text line: size 30, white,
        // textType 0, holding data.content. The avatar and publisher type come from
        // feedShareNative.
        recommendShare.feedTime = data.feedShareNative.feedTime;
        List<FeedTemplate> templateList = new ArrayList<>();
        FeedTemplate feedTemplate = new FeedTemplate();
        feedTemplate.size = 30;
        feedTemplate.color = "#ffffff";
        feedTemplate.textType = 0;
        feedTemplate.content = data.content;
        templateList.add(feedTemplate);
        recommendShare.shareTemplate = templateList;
        recommendShare.imageUrl = data.feedShareNative.publisherAvatar;
        recommendShare.publisherType = data.feedShareNative.publisherType;
        HeadLineUtils.openRecommendShare(activity, recommendShare);
    }


    /**
     * 按分享参数裁切原图，并合成顶部/底部图与标题、二维码
     */
    private Bitmap getShareBitmap(Bitmap srcBmp, Activity activity, KnbShareData data, ShotFrameItem shotFrameItem, Bitmap qrBitmap, boolean isCallback) {
        if (PatchProxy.isSupport(new Object[]{srcBmp, activity, data, shotFrameItem, qrBitmap, new Byte(isCallback ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16315979)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{srcBmp, activity, data, shotFrameItem, qrBitmap, new Byte(isCallback ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16315979);
        }
        // A null source is reported to the page with the save-failure string and no bitmap is
        // returned.
        if (srcBmp == null) {
            jsCallbackErrorMsg(mActivity.getResources().getString(R.string.a_v));
            return null;
        }
        Bitmap mainBitmap = srcBmp;
        // A crop happens only when a height/width scale or an explicit height is given. Sizes and
        // offsets are in dp and converted with DensityUtils.toPixels. Example: on a
        // 1080-pixel-wide screen, a scale of 1.5 with no height or width gives a 1080 × 1620 crop
        // at offset 0,0.
        if (Math.abs(data.shareImageHwScale) > 0.0f || data.shareImageHeight > 0) {
            int width = DensityUtils.getScreenWidth();
            int height = (data.shareImageHeight > 0.0f ? DensityUtils.toPixels(data.shareImageHeight) : (int) (data.shareImageHwScale * width));
            width = data.shareImageWidth > 0.0f ? DensityUtils.toPixels(data.shareImageWidth) : width;
            // Offsets of zero or below are treated as 0.
            int hOffset = (data.hOffset > 0.0f ? DensityUtils.toPixels(data.hOffset) : 0);
            int xOffset = (data.xOffset > 0.0f ? DensityUtils.toPixels(data.xOffset) : 0);

            // If the requested rectangle runs past the source bitmap, no crop is made and the
            // whole capture is used.
            if (xOffset + width <= srcBmp.getWidth() && hOffset + height <= srcBmp.getHeight()) {
                // After a crop the source is recycled, so callers must not draw from srcBmp again
                // once this returns.
                mainBitmap = Bitmap.createBitmap(srcBmp, xOffset, hOffset, width, height);
                if (!srcBmp.isRecycled())
                    srcBmp.recycle();
            }
        }
        if (mainBitmap != null) {
            Bitmap retBitmapA;
            Bitmap composeQrCode;
            // With a frame item, its top and bottom images are composed around the crop and the
            // uncomposed crop is recycled.
            if (shotFrameItem != null) {
                retBitmapA = ShotImageUtils.composeShotWithBars(activity, mainBitmap, shotFrameItem.topImg,
                        shotFrameItem.bottomImg);
                composeQrCode = retBitmapA;
                if (!mainBitmap.isRecycled()) {
                    mainBitmap.recycle();
                }
            } else {
                composeQrCode = mainBitmap;
            }
            // The title is logoTitle followed by the agz string, then shareTitle, and either part
            // is skipped if empty. A missing bottomSubTitle gets a default that is written back
            // into data.
            if (data.showTitle || data.showQR) {
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(data.logoTitle)) {
                    stringBuilder.append(data.logoTitle).append(activity.getString(R.string.agz));
                }
                if (!TextUtils.isEmpty(data.shareTitle)) {
                    stringBuilder.append(data.shareTitle);
                }
                if (TextUtils.isEmpty(data.bottomSubTitle)) {
                    data.bottomSubTitle = activity.getString(R.string.ags);
                }
                final Bitmap posterBitmap = ShotImageUtils.buildPosterBitmap(activity, composeQrCode, data.showTitle, stringBuilder
                        .toString(), data.showQR,data.showTopTitleLogo,data.topTitleShotTime,data.topTitleBgColor,data.bottomTitle,data.bottomSubTitle,qrBitmap);
                // The intermediate bitmap is recycled once the poster is built, so only the
                // returned bitmap stays usable.
                if (!composeQrCode.isRecycled()) {
                    composeQrCode.recycle();
                }
                retBitmapA = posterBitmap;
            } else {
                retBitmapA = composeQrCode;
            }
            // Only the share path passes true; the save paths report through their own
            // subscribers.
            if (isCallback) {
                jsCallback();
            }
            return retBitmapA;
        }
        return mainBitmap;
    }


    private void mtnbShare(KnbShareData data, Activity activity) {
        if (PatchProxy.isSupport(new Object[]{data, activity}, this, changeQuickRedirect, 4555447)) {
            PatchProxy.accessDispatch(new Object[]{data, activity}, this, changeQuickRedirect, 4555447);
            return;
        }
        // Used when the page asks for neither an image share nor a silent save, so the shared
        // content comes from data alone.
        KnbShareCollector shareCollector = new KnbShareCollector(activity, data);
        shareCollector.launch();
    }

    @Override
    public String getSignature() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7135711)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7135711);
        }
        // Returns the same constant string on every call.
        return "gPJ3BVSWLpb4pMQgN5dC5FObCm5K7iR6lL3NloOfWP9mDIlFrqg2+fVH5KZQenZN2iMxcW1321nJtDHbgRd3AQ==";
    }

    private void cardShare(KnbShareData data, Activity activity){
        if (PatchProxy.isSupport(new Object[]{data, activity}, this, changeQuickRedirect, 6484035)) {
            PatchProxy.accessDispatch(new Object[]{data, activity}, this, changeQuickRedirect, 6484035);
            return;
        }
        // Data with a wxMiniObject binds a URL card; any other data binds an image card.
        CardShareDialog cardShareDialog = new CardShareDialog(activity, this);
        if(data.wxMiniObject != null){
            cardShareDialog.bindUrlCardData(data);
        }else{
            cardShareDialog.bindImageCardData(data);
        }
        cardShareDialog.show();

        // The share mode is set after show: 1 for type 1, and 0 for type 2, the only other type
        // that reaches this method.
        if (data.type == 1) {
            cardShareDialog.setShareMode(1);
        } else {
            cardShareDialog.setShareMode(0);
        }
    }

}
