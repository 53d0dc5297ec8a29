/*
 * Bottom-anchored share sheet for a web card. A bind method loads KnbShareData into shareData,
 * analyticsData and cardUrl, and setShareMode picks between screenshot sharing and link sharing.
 * Each channel button first passes a storage-permission check, then goes to its own channel
 * method. In image mode the web view is captured asynchronously and saved to a temp file whose
 * path is kept in capturedImagePath; that file is shared as an image-only ShareData. In link mode
 * the bound shareData goes to a BaseShareType directly or to ShareSinaActivity. Every channel
 * click also reports its channel name through EventTracker.
 */
package com.sankuai.moviepro.modules.share;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.dianping.titans.js.jshandler.CaptureJsHandler;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.jsbrige.data.KnbShareData;
import com.sankuai.moviepro.modules.knb.page.CustomWebActivity;
import com.sankuai.moviepro.modules.share.member.ShareData;
import com.sankuai.moviepro.modules.share.sina.WeiboImageShare;
import com.sankuai.moviepro.modules.share.sina.WeiboTextShare;
import com.sankuai.moviepro.modules.share.type.BaseShareType;
import com.sankuai.moviepro.modules.share.type.CopyLinkShareType;
import com.sankuai.moviepro.modules.share.type.ImageShareType;
import com.sankuai.moviepro.modules.share.type.QqFriendShare;
import com.sankuai.moviepro.modules.share.type.QqImageShare;
import com.sankuai.moviepro.modules.share.type.QzoneShare;
import com.sankuai.moviepro.modules.share.type.TextShareType;
import com.sankuai.moviepro.modules.share.type.WeChatMiniProgramShareType;
import com.sankuai.moviepro.modules.share.type.WeChatSessionShareType;
import com.sankuai.moviepro.modules.share.type.WeChatWebpageShareType;
import com.sankuai.moviepro.permission.PermissionFragment;
import com.sankuai.moviepro.permission.PermissionChecker;
import com.sankuai.moviepro.permission.PermissionPreferences;
import com.sankuai.moviepro.utils.MovieProUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

public class CardShareDialog extends Dialog implements View.OnClickListener, PermissionFragment.PermissionCallback {
    /**
     * Marker annotation for shareMode. Its two int constants are the only values setShareMode acts
     * on.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface Enum {
        int IMAGE_SHARE = 0;
        int URL_SHARE_WITHENTER = 1;
    }
    /**
     * Starts as IMAGE_SHARE (0) until setShareMode runs, because an int field defaults to zero.
     * Every channel method except shareBySms branches on it.
     */
    @Enum
    public int shareMode;

    public KnbShareData.MgeData analyticsData;
    public Activity hostActivity;
    public ShareData shareData;
    public BaseJsHandler jsHandler;

    public LinearLayout urlShareLayout, imageShareLayout,cardPreviewLayout;

    public LinearLayout wechatButton, momentsButton, qqButton, qqZoneButton, weiboButton,smsButton;

    public String cardUrl;// 卡片地址,点击后在当前页面加载

    // 最近一次QQ分享使用的分享类型
    public BaseShareType currentShareType;

    /**
     * Builds the whole view tree in the constructor, so the layout fields exist before any bind or
     * setShareMode call. jsHandler is needed later for captures and error callbacks.
     */
    public CardShareDialog(Activity activity, BaseJsHandler handler) {
        super(activity, R.style.yq);
        this.hostActivity = activity;
        this.jsHandler = handler;
        setupDialog();
    }

    /**
     * Only the URL panel's visibility changes here. A value other than the two constants is stored
     * but leaves the panel as it was.
     */
    public void setShareMode(@CardShareDialog.Enum int mode) {
        shareMode = mode;
        switch (shareMode) {
            case Enum.IMAGE_SHARE:
                urlShareLayout.setVisibility(View.GONE);
                break;
            case Enum.URL_SHARE_WITHENTER:
                urlShareLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Remembers the last clicked button so onPermissionResult can replay it once permission is
     * granted.
     */
    public View clickView;

    @Override
    public void onClick(View v) {
        clickView = v;
        // Request code 1 must match the check in onPermissionResult. When the checker returns
        // false the click stops here and waits for that callback.
        if (!PermissionChecker.requestStoragePermission(hostActivity, 1)) {
            return;
        }
        handleButtonClick(v);
    }

    @Override
    public void onPermissionResult(int requestCode, boolean granted) {
        // Results for other request codes, and denials, leave the stored click unreplayed.
        if (requestCode != 1 || !granted) {
            return;
        }

        if (clickView != null) {
            handleButtonClick(clickView);
        }
        // After a granted result this stores false under the WRITE_EXTERNAL_STORAGE flag, whether
        // or not a click was pending.
        PermissionPreferences.getInstance().putFlag(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
    }

    /**
     * Temp file path of the latest web view capture, written by saveBitmap and read by
     * buildCardShareData and shareWithCapture. An empty or null value means there is no image to
     * share.
     */
    public String capturedImagePath;

    /**
     * Must run after setContentView, since the two listener bindings below dereference the found
     * views directly.
     */
    public final void initViews() {
        urlShareLayout = (LinearLayout) findViewById(R.id.mu);
        imageShareLayout = (LinearLayout) findViewById(R.id.bwz);
        cardPreviewLayout = (LinearLayout) findViewById(R.id.c4c);
        // 分享按钮
        wechatButton = (LinearLayout) findViewById(R.id.c7x);
        momentsButton = (LinearLayout) findViewById(R.id.c7y);
        qqButton = (LinearLayout) findViewById(R.id.c3h);
        qqZoneButton = (LinearLayout) findViewById(R.id.c3l);
        weiboButton = (LinearLayout) findViewById(R.id.c80);
        smsButton = (LinearLayout) findViewById(R.id.c11);
        // 绑定其他
        findViewById(R.id.ac0).setOnClickListener(view -> {
            openCardUrlAndDismiss();
        });

        findViewById(R.id.bvb).setOnClickListener(view -> {
            dismissDialog();
        });
    }

    /**
     * Order matters here: initViews must fill the button fields before the listener calls at the
     * end, or those fields would still be null.
     */
    public final void setupDialog() {
        setContentView(R.layout.a8b);
        initViews();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width with bottom gravity makes the dialog sit as a sheet along the bottom
        // edge of the screen.
        lp.width = AppConfig.screenWidth;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.xl);
        setCanceledOnTouchOutside(true);
        wechatButton.setOnClickListener(this);
        momentsButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        qqZoneButton.setOnClickListener(this);
        weiboButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);
    }

    /**
     * Copies only title, content, pic and url; any mini-program object on the input is dropped.
     */
    public ShareData buildShareData(KnbShareData data) {
        ShareData shareData = new ShareData();
        shareData.title = data.title;
        shareData.content = data.content;
        shareData.pic = data.pic;
        shareData.url = data.url;
        return shareData;
    }

	//卡片小程序
    public ShareData buildMiniProgramShareData(KnbShareData data) {
        ShareData shareData = new ShareData();
        shareData.title = data.title;
        shareData.content = data.content;
        shareData.pic = data.pic;
        shareData.url = data.wxMiniObject.webpageUrl;
        shareData.wxMiniObject = data.wxMiniObject;
        return shareData;
    }

	//卡片截图
    public final ShareData buildCardShareData() {
        if (TextUtils.isEmpty(capturedImagePath)) {
            return null;
        } else {
            ShareData shareData = new ShareData();
            shareData.imageOnly = true;
            shareData.pic = capturedImagePath;
            return shareData;
        }
    }

    /**
     * Link-mode binding: keeps the mini-program form of the data and shows the image share layout.
     * shareMode itself is set separately through setShareMode.
     */
    public void bindUrlCardData(KnbShareData data) {
        analyticsData = data.mge;
        shareData = buildMiniProgramShareData(data);
        imageShareLayout.setVisibility(View.VISIBLE);
        cardUrl = data.cardUrl;
    }

    /**
     * Image-mode binding: keeps plain share data without the mini-program object and shows the
     * card preview.
     */
    public void bindImageCardData(KnbShareData data) {
        analyticsData = data.mge;
        shareData = buildShareData(data);
        cardPreviewLayout.setVisibility(View.VISIBLE);
        cardUrl = data.cardUrl;
    }

    /**
     * Maps each button id assigned in initViews to its channel method. An unknown id does nothing.
     */
    public final void handleButtonClick(View v) {
        switch (v.getId()) {
            case R.id.c7x:
                shareToWechat();
                break;
            case R.id.c7y:
                shareToMoments();
                break;
            case R.id.c3h:
                shareToQq();
                break;
            case R.id.c3l:
                shareToQqZone();
                break;
            case R.id.c80:
                shareToWeibo();
                break;
            case R.id.c11:
                shareBySms();
                break;
            default:
        }
    }

    public void shareToWechat() {
        // Image mode shares a fresh web view capture. Link mode dereferences shareData, so a bind
        // call must have happened first.
        if (shareMode == Enum.IMAGE_SHARE) {
            shareLocally(new WeChatSessionShareType());
        } else {
            BaseShareType shareType = null;

	        //区分普通小程序分享
            //wx小program数据非空且不为""
            if (shareData.wxMiniObject!=null&& !TextUtils.isEmpty(shareData.wxMiniObject.path)){
                shareType = new WeChatMiniProgramShareType(shareData);
            }else {
                // A missing object or an empty path falls back to a plain webpage share of the
                // bound shareData.
                shareType = new WeChatWebpageShareType();
            }

            share(shareType);
        }

        // Reported once per click, even though an image-mode capture finishes later and may fail.
        EventTracker.reportShareChannel(analyticsData, "微信");
    }

    public void shareToMoments() {
        if (shareMode == Enum.IMAGE_SHARE) {
            shareLocally(new TextShareType());
        } else {
            share(new ImageShareType());
        }
        EventTracker.reportShareChannel(analyticsData, "朋友圈");
    }

    public void shareToQq() {
        if (shareMode == Enum.IMAGE_SHARE) {
            // The chosen QQ type is kept in the public currentShareType field in both modes.
            currentShareType = new QqImageShare();
            shareLocally(currentShareType);
        } else {
            currentShareType = new QqFriendShare();
            share(currentShareType);
        }
        EventTracker.reportShareChannel(analyticsData, "QQ好友");
    }

    public void shareToQqZone() {
        currentShareType = new QzoneShare();
        // 1: 截图分享, 2: 链接分享
        if (shareMode == Enum.IMAGE_SHARE) {
            currentShareType.state = 1;
            shareLocally(currentShareType);
        } else {
            currentShareType.state = 2;
            // In link mode the bound picture is also passed as imagePath, alongside shareData.
            currentShareType.imagePath = shareData.pic;
            share(currentShareType);
        }
        EventTracker.reportShareChannel(analyticsData, "QQ空间");
    }

    public void shareToWeibo() {
        if (shareMode == Enum.IMAGE_SHARE) {
            WeiboImageShare shareType = new WeiboImageShare();
            // The true flag makes both Weibo branches open ShareSinaActivity with the share data
            // instead of calling share directly.
            shareWithCapture(shareType, true);
        } else {
            WeiboTextShare shareType = new WeiboTextShare();
            shareWithSina(shareType, true);
        }
        EventTracker.reportShareChannel(analyticsData, "微博");
    }

    public void shareBySms() {
        // Builds its own ShareData from a string resource and a fixed download link, ignoring the
        // bound card data, and hands it to CopyLinkShareType.
        ShareData shareData = new ShareData();
        shareData.content = getContext().getString(R.string.ak6);
        shareData.url = "https://app-download.example/app";
        if (hostActivity != null) {
            CopyLinkShareType shareLinkType = new CopyLinkShareType();
            shareLinkType.shareData = shareData;
            shareLinkType.share(hostActivity);
        }
        // The channel is reported even when hostActivity is null and nothing was shared.
        EventTracker.reportShareChannel(analyticsData, "短信");
    }

    public final void openCardUrlAndDismiss() {
        // Only a CustomWebActivity host loads cardUrl in its titans fragment. Any other host, or
        // null, just closes the dialog.
        if (hostActivity != null && hostActivity instanceof CustomWebActivity) {
            CustomWebActivity customWebActivity = (CustomWebActivity) hostActivity;
            customWebActivity.titansFragment.loadUrl(cardUrl);// 加载新路由
        }
        dismiss();
    }

    public final void dismissDialog() {
        dismiss();
    }

    /**
     * Capture-based share that calls shareType.share directly instead of opening
     * ShareSinaActivity.
     */
    public void shareLocally(final BaseShareType shareType) {
        shareWithCapture(shareType, false);
    }

    public void shareWithSina(BaseShareType shareType, boolean needPost) {
        // Returns silently when the host, the bound data or the type is missing. Otherwise it
        // fills the type with shareData and sets shareText to the share url before dispatching.
        if (hostActivity == null || shareData == null || shareType == null) {
            return;
        }

        shareType.shareData = shareData;
        shareType.shareText = shareData.url;
        if (needPost) {
            // needPost sends the data to ShareSinaActivity under the "share" extra; false shares
            // in place.
            Intent intent = new Intent(hostActivity, ShareSinaActivity.class);
            intent.putExtra("share", shareType.shareData);
            hostActivity.startActivity(intent);
        } else {
            shareType.share(hostActivity);
        }
    }

    public void shareWithCapture(final BaseShareType shareType, final boolean isSendWeibo) {
        // The capture is asynchronous, and its result and both failure cases all come back through
        // this listener.
        jsHandler.jsHost().getCapture("webview", new CaptureJsHandler.BitmapCallbackListener() {
            @Override
            public void onGetBitmap(Bitmap bitmap, Bitmap.CompressFormat compressFormat) {
                // Saving first overwrites capturedImagePath, so buildCardShareData below sees this
                // capture and not an earlier one.
                saveBitmap(bitmap);

                if (hostActivity == null || shareType == null) {
                    return;
                }

                ShareData data = buildCardShareData();
                // An empty saved path ends the share here without any error callback.
                if (data == null || TextUtils.isEmpty(data.pic)) {
                    return;
                }

                shareType.imagePath = capturedImagePath;
                shareType.shareData = data;
                if (isSendWeibo) {
                    Intent intent = new Intent(hostActivity, ShareSinaActivity.class);
                    intent.putExtra("share", shareType.shareData);
                    hostActivity.startActivity(intent);
                } else {
                    shareType.share(hostActivity);
                }
            }

            @Override
            public void onTimeOut() {
                // A timeout and an out-of-memory failure both report code -1 to the page, and no
                // share is attempted.
                sendErrorCallback(-1, "internal error");
            }

            @Override
            public void onOOM() {
                sendErrorCallback(-1, "internal error");
            }
        });
    }

    /**
     * Link-mode path: shares the bound shareData straight through the type, with no
     * ShareSinaActivity step.
     */
    public void share(BaseShareType shareType) {
        shareWithSina(shareType, false);
    }

    public void saveBitmap(Bitmap bitmap) {
        // hostActivity serves as the context for writing the temp file. The returned path replaces
        // any earlier one.
        capturedImagePath = MovieProUtils.saveBitmapTemp(hostActivity, bitmap);
    }

    public final void sendErrorCallback(int code, String errMsg) {
        // Builds {status: fail, errorCode, errorMsg} for the page. A JSONException is only
        // printed, and the callback still goes out with whatever fields were set.
        JSONObject obj = new JSONObject();
        try {
            obj.put("status", "fail");
            obj.put("errorCode", code);
            obj.put("errorMsg", errMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsHandler.jsCallback(obj);
    }
}
