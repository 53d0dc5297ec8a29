/*
 * One conversation entry in a message list, with its icon, title, unread count, latest time text,
 * summary and target id; type tells system notifications (0) from user messages (1).
 */
package com.sankuai.moviepro.model.entities.notification;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MsgSesstion {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TYPE_USER_MESSAGE = 1;
    public static final int TYPE_SYSTEM_NOTICATION = 0;

    public String icon;
    public String title;
    public int unread;
    public String msgTime;
    public int entityId;// 目标Id
    public String summary;
    public boolean showDviLine;
    public int type;//0 系统通知，1人人通知
    public int id;

    /**
     * Sets showDviLine to false unless PatchProxy reports a patch for this constructor, in which
     * case the patched code runs instead.
     */
    public MsgSesstion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7372353)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7372353);
        } else {
            this.showDviLine = false;
        }
    }


}
