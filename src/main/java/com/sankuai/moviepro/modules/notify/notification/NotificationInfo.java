/*
 * Holds the values for one notification: PushNotifier fills them in and NotificationFactory reads
 * them. The getters and setters do no checks.
 */
package com.sankuai.moviepro.modules.notify.notification;

import android.app.PendingIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NotificationInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null unless set, in which case NotificationFactory does not set a content intent.
     */
    public PendingIntent contentIntent;
    public String content;
    /**
     * Read as bit flags by getPriorityFromFlags, not as a plain level; only bits 0x400, 0x200 and
     * 0x100 matter.
     */
    public int importance;
    /**
     * Defaults to 0 and serves as the NotificationManager key, so two posts with the same id show
     * only the later one.
     */
    public int notificationId;
    public String title;
    public String subTitle;

    public NotificationInfo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4181929)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4181929);
        } else {
            // Text fields start empty rather than null, so a factory built from an info whose text
            // was never set gets empty strings; a setter can still store null.
            this.title = "";
            this.content = "";
            this.subTitle = "";
        }
    }

    public String getContent() {
        return this.content;
    }

    public String getTitle() {
        return this.title;
    }

    public int getImportance() {
        return this.importance;
    }

    public int getNotificationId() {
        return this.notificationId;
    }

    public PendingIntent getContentIntent() {
        return this.contentIntent;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setContentIntent(PendingIntent pendingIntent) {
        this.contentIntent = pendingIntent;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
