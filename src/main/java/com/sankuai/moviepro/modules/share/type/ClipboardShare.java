/*
 * Copies the share text to the system clipboard as one of the share targets, and reports the
 * outcome with a toast. share goes straight to copyToClipboard, so this target needs no login or
 * outside app. Title and icon are fixed resource ids. Each method first offers the call to
 * PatchProxy and runs its own body only when PatchProxy does not take it.
 */
package com.sankuai.moviepro.modules.share.type;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;

public class ClipboardShare extends BaseShareType {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ClipboardShare() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 16193466)) {
            PatchProxy.accessDispatch(params, this, redirect, 16193466);
        } else {
            // Type id 9 identifies the clipboard target among the share types.
            this.typeId = 9;
        }
    }

    /**
     * Public and final, so callers can copy without going through share.
     */
    public final void copyToClipboard(Activity activity) {
        Object[] params = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 891505)) {
            PatchProxy.accessDispatch(params, this, redirect, 891505);
            return;
        }
        // A null or empty shareText copies nothing and leaves the clipboard as it was; the user
        // sees a failure toast instead of the success one.
        if (!TextUtils.isEmpty(this.shareText)) {
            ((ClipboardManager) activity.getApplicationContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("copy", this.shareText));
            ToastUtils.show(activity, "复制成功");
            return;
        }
        ToastUtils.show(activity, "复制失败");
    }

    @Override
    public int getTitle() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 12855555)) {
            return ((Integer) PatchProxy.accessDispatch(params, this, redirect, 12855555)).intValue();
        }
        return R.string.cx;
    }

    @Override
    public int getIcon() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 2124224)) {
            return ((Integer) PatchProxy.accessDispatch(params, this, redirect, 2124224)).intValue();
        }
        return R.drawable.ac_;
    }

    @Override
    public void share(Activity activity) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{activity}, this, redirect, 12101740)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, redirect, 12101740);
            return;
        }
        // No session or permission step is needed here, unlike the QQ targets, which check login
        // first.
        copyToClipboard(activity);
    }
}
