/*
 * Turns a web page's share request into a native share call: onExecute parses the message data as
 * JSON into a ShareData, checks that the bridge, its activity and the application context are
 * present, and then hands the data, an empty callback and that context to the subclass's share
 * method. The status is set to 11 before the checks and to 12 only once share is about to run, and
 * each returned string names the step that stopped it. The parsed data stays in the shareData
 * field between calls.
 */
package com.sankuai.moviepro.modules.mtnb.share;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.meituan.android.interfaces.JsNativeBridge;
import com.meituan.android.interfaces.JsNativeCommandResult;
import com.meituan.android.mtnb.JsAbstractWebviewCodeCommand;

public abstract class AbstractShareCommand extends JsAbstractWebviewCodeCommand {
    /**
     * Overwritten on every onExecute and reset to null first, so a failed parse never reuses the
     * previous request's data.
     */
    ShareData shareData;

    @Override
    public Object onExecute(JsNativeCommandResult jsNativeCommandResult) {
        JsNativeBridge jsNativeBridge = getJsBridge();
        shareData = null;
        try {
            // Gson maps JSON keys onto ShareData fields by name; any exception, such as malformed
            // JSON, is swallowed.
            shareData = new Gson().fromJson(message.getData(), ShareData.class);
        } catch (Exception ignored) {
            // malformed data leaves shareData null
        }
        // Every early return below leaves status 11; only the path that reaches share sets 12.
        jsNativeCommandResult.setStatus(11);
        if (shareData == null) {
            return "AbstractShareCommand onExecute shareData null";
        }
        if (jsNativeBridge == null) {
            return "AbstractShareCommand onExecute jsBridge null";
        }

        Activity activity = jsNativeBridge.getActivity();
        if (activity == null) {
            return "AbstractShareCommand Activity null";
        }
        // The application context, not the activity, is what share receives.
        Context context = activity.getApplicationContext();
        if (context == null) {
            return "AbstractShareCommand context null";
        }

        ShareCallback callback = new ShareCallback() {
        };

        jsNativeCommandResult.setStatus(12);
        share(shareData, callback, context);
        return "sharing";
    }

    /**
     * Called only after every check passes, so shareData and context are non-null here.
     */
    public abstract void share(ShareData shareData, ShareCallback callback, Context context);

    public interface ShareCallback {
    }


    /**
     * Gson fills this through its implicit no-argument constructor, so showTitle keeps its default
     * of true when the JSON omits it, while other missing keys stay null, 0 or false.
     */
    public static class ShareData {
        String content;
        long channel;
        String url;
        String title;
        String pic;
        String handlerId;
        boolean shareImage;
        String shareTitle;

        //是否要显示title
        boolean showTitle = true;

        public boolean isShowTitle() {
            return showTitle;
        }

        public void setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getChannel() {
            return channel;
        }

        public void setChannel(long channel) {
            this.channel = channel;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getHandlerId() {
            return handlerId;
        }

        public void setHandlerId(String handlerId) {
            this.handlerId = handlerId;
        }

        public boolean isShareImage() {
            return shareImage;
        }

        public void setShareImage(boolean shareImage) {
            this.shareImage = shareImage;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }
    }
}
