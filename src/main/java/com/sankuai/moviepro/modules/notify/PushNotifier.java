/*
 * Turns a pass-through push message into a system notification. handlePushMessage decodes the JSON
 * in the message extra, drops messages meant for another package or missing a title, content, url
 * or group id, and builds a VIEW intent for the url tagged with lch and pushid. Any interceptor
 * that can handle that intent stops the notification; otherwise a NotificationInfo goes to
 * postNotification, which builds it with NotificationFactory and posts it through the stored
 * NotificationManager.
 */
package com.sankuai.moviepro.modules.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.model.entities.usercenter.PushMsg;
import com.sankuai.moviepro.modules.notify.notification.NotificationFactory;
import com.sankuai.moviepro.modules.notify.notification.NotificationInfo;
import com.sankuai.moviepro.modules.notify.notification.interceptor.ActivityResolveInterceptor;
import com.sankuai.moviepro.modules.notify.notification.interceptor.NotificationInterceptor;

import java.util.ArrayList;
import java.util.List;

public class PushNotifier {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static PushNotifier instance;
    /**
     * Checked in list order by handlePushMessage; the first canHandle that returns true ends
     * processing. The constructor registers only ActivityResolveInterceptor.
     */
    public List<NotificationInterceptor> interceptors;
    public NotificationManager notificationManager;

    public PushNotifier() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3038929)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3038929);
            return;
        }
        this.interceptors = new ArrayList<>();
        this.interceptors.add(new ActivityResolveInterceptor());
        this.notificationManager = (NotificationManager) MovieProApplication.getAppContext().getSystemService("notification");
    }

    /**
     * Creates the shared instance on first use; synchronized so concurrent first calls cannot each
     * build one with its own interceptor list.
     */
    public static synchronized PushNotifier getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4955915)) {
            return (PushNotifier) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4955915);
        }
        if (instance == null) {
            instance = new PushNotifier();
        }
        return instance;
    }

    public void handlePushMessage(Intent intent, Context context) {
        Object[] objArr = {intent, context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15129150)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15129150);
            return;
        }
        String stringExtra = intent.getStringExtra("message");
        // A missing extra hands Gson a null string and so yields null, which returns below;
        // malformed JSON makes fromJson throw, and nothing in this method catches it.
        PushMsg pushMsg = new Gson().fromJson(stringExtra, PushMsg.class);
        if (pushMsg == null) {
            return;
        }
        String appName = pushMsg.appname;
        // Only messages whose appname equals this app's package name continue; an empty or
        // different appname ends processing without a notification.
        if (TextUtils.isEmpty(appName) || !TextUtils.equals(appName, context.getPackageName())) {
            return;
        }
        String title = pushMsg.title;
        String content = pushMsg.content;
        String url = pushMsg.url;
        String groupId = pushMsg.groupid;
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content) || TextUtils.isEmpty(url) || TextUtils.isEmpty(groupId)) {
            return;
        }
        // These two parameters are what PushActivityCallbacks later reads back as lch and pushid;
        // for example url path?a=1 with group id 42 becomes path?a=1&lch=push&pushid=42.
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        uriBuilder.appendQueryParameter("lch", "push").appendQueryParameter("pushid", groupId);
        Intent viewIntent = new Intent("android.intent.action.VIEW", uriBuilder.build());
        // An interceptor that handles the intent suppresses the notification
        for (NotificationInterceptor notificationInterceptor : this.interceptors) {
            if (notificationInterceptor.canHandle(context, viewIntent)) {
                return;
            }
        }
        NotificationInfo notificationInfo = new NotificationInfo();
        int notificationId;
        try {
            // A numeric group id is used directly, so 42 gives notification id 42; a non-numeric
            // one such as abc falls back to its hashCode. Either way, a later push with the same
            // group id replaces the earlier notification.
            notificationId = Integer.parseInt(groupId);
        } catch (NumberFormatException e) {
            notificationId = groupId.hashCode();
        }
        notificationInfo.setNotificationId(notificationId);
        // Importance 0 sets none of the bits getPriorityFromFlags tests, so the built notification
        // gets priority 1.
        notificationInfo.setImportance(0);
        notificationInfo.setContent(content);
        notificationInfo.setTitle(title);
        notificationInfo.setContentIntent(PendingIntent.getActivity(context, 0, viewIntent, PendingIntent.FLAG_IMMUTABLE));
        notificationInfo.setSubTitle(title);
        postNotification(notificationInfo, context);
    }

    public void postNotification(NotificationInfo notificationInfo, Context context) {
        Object[] objArr = {notificationInfo, context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7651274)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7651274);
            return;
        }
        // The notification goes to the channel with id default, and the quiet-hour check inside
        // the factory is evaluated now, when this push is posted.
        Notification buildNotification = new NotificationFactory(notificationInfo).buildNotification(context, "default");
        NotificationManager notificationManager = this.notificationManager;
        if (notificationManager != null) {
            notificationManager.notify(notificationInfo.getNotificationId(), buildNotification);
        }
    }
}
