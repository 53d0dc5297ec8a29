/*
 * Binds the share dialog's nine layout fields and two click handlers to views found under the
 * given root view, and undoes all of it on unbind. The constructor uses Butter Knife's required
 * lookups, so a missing id or a view of the wrong type fails while binding rather than later in
 * use. The two clickable views are kept in fields only so unbind can detach their listeners. The
 * target field doubles as the "still bound" flag, so a second unbind throws instead of silently
 * doing nothing.
 */
package com.sankuai.moviepro.modules.share;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class CardShareDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Dialog whose fields are filled here and cleared in unbind; null once unbind has run.
     */
    public CardShareDialog target;
    /**
     * Stored only so unbind can remove the listener set on it; cancelView below serves the same
     * purpose.
     */
    public View longTypeView;
    public View cancelView;

    public CardShareDialog_ViewBinding(CardShareDialog cardShareDialog, View source) {
        Object[] args = {cardShareDialog, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, the call is handed to
        // accessDispatch and none of the lookups or listeners below are set up.
        if (PatchProxy.isSupport(args, this, redirect, 12551762)) {
            PatchProxy.accessDispatch(args, this, redirect, 12551762);
            return;
        }
        this.target = cardShareDialog;
        cardShareDialog.llCardChoose = Utils.findRequiredViewAsType(source, R.id.mu, "field 'llCardChoose'", LinearLayout.class);
        cardShareDialog.llCopyLink = Utils.findRequiredViewAsType(source, R.id.bwz, "field 'llCopyLink'", LinearLayout.class);
        cardShareDialog.llSavePic = Utils.findRequiredViewAsType(source, R.id.c4c, "field 'llSavePic'", LinearLayout.class);
        cardShareDialog.wechatLayout = Utils.findRequiredViewAsType(source, R.id.c7x, "field 'wechatLayout'", LinearLayout.class);
        cardShareDialog.wechatFriendLayout = Utils.findRequiredViewAsType(source, R.id.c7y, "field 'wechatFriendLayout'", LinearLayout.class);
        cardShareDialog.qqLayout = Utils.findRequiredViewAsType(source, R.id.c3h, "field 'qqLayout'", LinearLayout.class);
        cardShareDialog.qzoneLayout = Utils.findRequiredViewAsType(source, R.id.c3l, "field 'qzoneLayout'", LinearLayout.class);
        cardShareDialog.weiboLayout = Utils.findRequiredViewAsType(source, R.id.c80, "field 'weiboLayout'", LinearLayout.class);
        cardShareDialog.messageLayout = Utils.findRequiredViewAsType(source, R.id.c11, "field 'messageLayout'", LinearLayout.class);
        // Looked up as a plain View because only its click is needed; the string names the handler
        // in the error thrown if the id is missing.
        View longTypeButton = Utils.findRequiredView(source, R.id.ac0, "method 'longTypeClick'");
        this.longTypeView = longTypeButton;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap runs longTypeClick once.
        longTypeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                cardShareDialog.longTypeClick();
            }
        });
        View cancelButton = Utils.findRequiredView(source, R.id.bvb, "method 'cancleClick'");
        this.cancelView = cancelButton;
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                cardShareDialog.cancleClick();
            }
        });
    }

    @Override
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3838723)) {
            PatchProxy.accessDispatch(args, this, redirect, 3838723);
            return;
        }
        CardShareDialog cardShareDialog = this.target;
        if (cardShareDialog != null) {
            this.target = null;
            cardShareDialog.llCardChoose = null;
            cardShareDialog.llCopyLink = null;
            cardShareDialog.llSavePic = null;
            cardShareDialog.wechatLayout = null;
            cardShareDialog.wechatFriendLayout = null;
            cardShareDialog.qqLayout = null;
            cardShareDialog.qzoneLayout = null;
            cardShareDialog.weiboLayout = null;
            cardShareDialog.messageLayout = null;
            // The anonymous listeners capture the dialog, so they are detached before the view
            // references are dropped; otherwise the views would keep the dialog reachable.
            this.longTypeView.setOnClickListener(null);
            this.longTypeView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            return;
        }
        // Reached only when target is already null, that is when unbind is called twice.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
