/*
 * Shares text plus one local image to Weibo. share records the application context and then runs
 * the base flow, which creates the API, checks that the app is installed and calls shareContent.
 * shareContent builds the text from the content or defaultText with the url appended, attaches a
 * file Uri for imagePath, and sends one WeiboMultiMessage. The three message hooks toast through
 * the stored context and do nothing until share has run.
 */
package com.sankuai.moviepro.modules.share.sina;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.utils.images.ImageUtils;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

import java.io.File;
import java.util.ArrayList;

public class WeiboImageShare extends WeiboShareBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until share runs; each show hook below checks it before toasting.
     */
    public Context appContext;

    @Override
    public void share(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 9716241)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 9716241);
            return;
        }
        // The application context is kept, not the activity, so the later toasts do not depend on
        // the activity still being alive.
        appContext = activity.getApplicationContext();
        super.share(activity);
    }

    @Override
    public void shareContent(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 4034797)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 4034797);
            return;
        }
        // Does nothing in WeiboShareBase, whose shareContent body is empty.
        super.shareContent(activity);

        // A null or empty path aborts with a long toast, and no message is sent.
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.showWithDuration(activity, activity.getString(R.string.ah4), Toast.LENGTH_LONG);
            return;
        }

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        // Empty content falls back to defaultText.
        textObject.text = TextUtils.isEmpty(shareData.content) ? defaultText : shareData.content;

        // The url is appended with no separator; for example, content "abc" and url "xyz" give
        // "abcxyz", and an empty url leaves the text unchanged.
        textObject.text = TextUtils.isEmpty(shareData.url) ? textObject.text : textObject.text + shareData.url;
        weiboMessage.textObject = textObject;

        MultiImageObject multiImageObject = new MultiImageObject();
        ArrayList<Uri> uriList = new ArrayList<>();
        // The image list always holds exactly this one Uri, built from imagePath by
        // ImageUtils.getFileUri.
        Uri uri = ImageUtils.getFileUri(activity, new File(imagePath));
        uriList.add(uri);
        multiImageObject.imageList = uriList;
        weiboMessage.multiImageObject = multiImageObject;

        wbApi.shareMessage(activity, weiboMessage, false);
    }

    @Override
    public void showShareUnavailable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12643636)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12643636);
            return;
        }
        // Before share runs there is no context, so the message is silently skipped.
        if (appContext == null)
            return;
        ToastUtils.showWithDuration(appContext, appContext.getString(R.string.agy), Toast.LENGTH_LONG);

    }

    @Override
    public void showImageMissing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1907785)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1907785);
            return;
        }
        if (appContext == null)
            return;
        ToastUtils.showWithDuration(appContext, appContext.getString(R.string.agu), Toast.LENGTH_LONG);
    }

    @Override
    public void showContentMissing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5869673)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5869673);
            return;
        }
        if (appContext == null)
            return;
        ToastUtils.showWithDuration(appContext, appContext.getString(R.string.ah6), Toast.LENGTH_LONG);
    }
}
