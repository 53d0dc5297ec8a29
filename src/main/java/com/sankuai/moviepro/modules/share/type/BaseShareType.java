/*
 * Abstract base for share targets. Each subclass supplies a title resource, an icon resource and a
 * share(Activity) action, and reads its input from the fields here. The constructor gives every
 * instance an empty ShareData and state 0.
 */
package com.sankuai.moviepro.modules.share.type;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.modules.share.member.ShareData;

public abstract class BaseShareType {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int state;
    /**
     * Holds the url, content, title and pic that subclasses read when sharing. It is a fresh
     * object for each instance.
     */
    public ShareData shareData;
    public int typeId;
    public String shareText;
    public String imagePath;

    public abstract int getIcon();

    public abstract int getTitle();

    public abstract void share(Activity activity);

    public BaseShareType() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11157319)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11157319);
        } else {
            this.shareData = new ShareData();
            this.state = 0;
        }
    }
}
