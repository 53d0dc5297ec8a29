/*
 * Share option that sets typeId to 2 and returns the same title and icon resources as
 * ImageShareType. Unlike that class, share loads nothing first: it calls shareImageToWx directly
 * with scene value 1 and the activity. Each method first lets PatchProxy handle the call when a
 * patch supports it.
 */
package com.sankuai.moviepro.modules.share.type;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class TextShareType extends WeChatShareType {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextShareType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8535038)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8535038);
            return;
        }
        this.typeId = 2;
    }

    @Override
    public int getTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 845142)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 845142);
        }
        return R.string.xy;
    }

    @Override
    public int getIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3488343)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3488343);
        }
        return R.drawable.acb;
    }

    @Override
    public void share(Activity activity) {
        // The if/else shape means that when a patch is dispatched, the default shareImageToWx call
        // is not made.
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 1641672)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 1641672);
        } else {
            shareImageToWx(1, activity);
        }
    }
}
