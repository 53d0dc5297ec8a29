/*
 * One message item with title, publish time text, content, type and its description, icon, link,
 * tag, ids and read state; msgTag is meant to hold one of the MsgTagEnum values.
 */
package com.sankuai.moviepro.model.entities.notification;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class MsgVO {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;
    public String pubTimeDesc;
    public String content;
    public int msgType; // 消息类型
    public String msgTypeDesc; // 消息类型描述
    public String msgIcon;
    public String url; // 站内链接
    public int msgTag;
    public long id;
    public long sourceId;  //来源消息id
    public boolean read;

    /**
     * Source retention only, so these tag codes serve compile-time checks and leave no annotation
     * in the class file.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MsgTagEnum {
        int ALL = 0;
        int SERVICE_MSG = 1;
        int BROADCAST = 2;
    }

    public MsgVO() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13273693)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13273693);
        } else {
            // A new message starts out marked read, and stays so unless something later sets read
            // to false.
            this.read = true;
        }
    }

}
