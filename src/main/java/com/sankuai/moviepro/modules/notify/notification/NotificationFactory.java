/*
 * Builds a platform Notification from a NotificationInfo. The info given to the constructor is
 * read only when buildNotification runs, which fills a NotificationCompat builder with the title,
 * content and subtitle, a big-text style that shows the full content when expanded, sound and
 * vibration defaults from the quiet-hour check, and a priority derived from the importance flags.
 */
package com.sankuai.moviepro.modules.notify.notification;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class NotificationFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public NotificationInfo info;

    public NotificationFactory(NotificationInfo notificationInfo) {
        Object[] objArr = {notificationInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9084652)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9084652);
        } else {
            this.info = notificationInfo;
        }
    }

    public Notification buildNotification(Context context, String channelId) {
        Object[] objArr = {context, channelId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1241996)) {
            return (Notification) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1241996);
        }
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.setBigContentTitle(this.info.getTitle()).bigText(this.info.getContent());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(R.drawable.a9n);
        // setAutoCancel removes the notification when the user taps it, and the light blinks on
        // for 1000 ms and off for 2000 ms. During quiet hours setDefaults receives 0, so neither
        // sound nor vibration plays.
        builder.setContentTitle(this.info.getTitle()).setContentText(this.info.getContent()).setSubText(this.info.getSubTitle()).setDefaults(NotificationHelper.getQuietPriority(context)).setAutoCancel(true).setShowWhen(true).setLights(context.getResources().getColor(R.color.hr), 1000, 2000).setStyle(style).setPriority(NotificationHelper.getPriorityFromFlags(this.info.getImportance()));
        // A null content intent is not passed to the builder at all, leaving the builder's own
        // default in place.
        if (this.info.getContentIntent() != null) {
            builder.setContentIntent(this.info.getContentIntent());
        }
        return builder.build();
    }
}
