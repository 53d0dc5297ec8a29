/*
 * Binds the views of a MineEditActivity to its fields and later releases them, following Butter
 * Knife's Unbinder contract. The constructor looks up each view by resource id under a given root
 * view, stores it straight into the matching field of the activity, and keeps the activity in
 * target. unbind later sets target and each of those fields back to null. The only shared state is
 * target, so the order of calls matters: construct once, then unbind once, because a second unbind
 * finds target null and throws. Both methods first ask PatchProxy whether the call should be
 * redirected, and if so they do nothing else.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.components.DescComponent;
import com.sankuai.moviepro.views.customviews.EditItemComponent;

public class MineEditActivity_ViewBinding implements Unbinder {
    /**
     * Both methods check this; when PatchProxy reports support for a method's id, the call is
     * handed to accessDispatch instead of running the body here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the activity whose fields the constructor filled; unbind sets it to null, which is how
     * a repeated unbind is detected.
     */
    public MineEditActivity target;

    /**
     * The view passed in must be the root that contains every id looked up below. A missing id or
     * a view of another class makes the lookup throw, so construction stops partway and any fields
     * assigned before that point stay set.
     */
    public MineEditActivity_ViewBinding(MineEditActivity mineEditActivity, View view) {
        Object[] objArr = {mineEditActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The arguments are packed so a redirected call gets the same activity and view. After the
        // dispatch the method returns without binding anything, which leaves target null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2554343)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2554343);
            return;
        }
        this.target = mineEditActivity;
        // Each lookup passes a text naming the field, and Butter Knife puts it in the exception
        // message when the id is absent or the view has the wrong type.
        mineEditActivity.mScroll = Utils.findRequiredViewAsType(view, R.id.a09, "field 'mScroll'", ScrollView.class);
        mineEditActivity.avatarImg = Utils.findRequiredViewAsType(view, R.id.gp, "field 'avatarImg'", RemoteImageView.class);
        // Here, and for nameLayout, the view is kept as a plain View, so only the presence of the
        // id is checked and not its class.
        mineEditActivity.avatarLayout = Utils.findRequiredView(view, R.id.gu, "field 'avatarLayout'");
        mineEditActivity.etUserName = Utils.findRequiredViewAsType(view, R.id.c_q, "field 'etUserName'", EditText.class);
        mineEditActivity.itemPos = Utils.findRequiredViewAsType(view, R.id.b5x, "field 'itemPos'", EditItemComponent.class);
        mineEditActivity.itemSex = Utils.findRequiredViewAsType(view, R.id.bgh, "field 'itemSex'", EditItemComponent.class);
        mineEditActivity.itemBithday = Utils.findRequiredViewAsType(view, R.id.ia, "field 'itemBithday'", EditItemComponent.class);
        mineEditActivity.ckHide = Utils.findRequiredViewAsType(view, R.id.a8o, "field 'ckHide'", CheckBox.class);
        mineEditActivity.itemCountry = Utils.findRequiredViewAsType(view, R.id.th, "field 'itemCountry'", EditItemComponent.class);
        mineEditActivity.itemMinzu = Utils.findRequiredViewAsType(view, R.id.ath, "field 'itemMinzu'", EditItemComponent.class);
        mineEditActivity.itemAddr = Utils.findRequiredViewAsType(view, R.id.ev, "field 'itemAddr'", EditItemComponent.class);
        // itemIntroduce is bound as a DescComponent, while most items around it are
        // EditItemComponent. Giving it one of their ids would therefore fail the type check.
        mineEditActivity.itemIntroduce = Utils.findRequiredViewAsType(view, R.id.ab8, "field 'itemIntroduce'", DescComponent.class);
        mineEditActivity.itemTag = Utils.findRequiredViewAsType(view, R.id.us, "field 'itemTag'", EditItemComponent.class);
        mineEditActivity.itemEName = Utils.findRequiredViewAsType(view, R.id.a1a, "field 'itemEName'", EditItemComponent.class);
        mineEditActivity.itemName = Utils.findRequiredViewAsType(view, R.id.ax9, "field 'itemName'", EditItemComponent.class);
        mineEditActivity.itemNick = Utils.findRequiredViewAsType(view, R.id.ayb, "field 'itemNick'", EditItemComponent.class);
        mineEditActivity.itemBirthAddr = Utils.findRequiredViewAsType(view, R.id.i_, "field 'itemBirthAddr'", EditItemComponent.class);
        mineEditActivity.itemBoold = Utils.findRequiredViewAsType(view, R.id.iw, "field 'itemBoold'", EditItemComponent.class);
        mineEditActivity.itemHeight = Utils.findRequiredViewAsType(view, R.id.a8i, "field 'itemHeight'", EditItemComponent.class);
        mineEditActivity.itemWight = Utils.findRequiredViewAsType(view, R.id.cee, "field 'itemWight'", EditItemComponent.class);
        mineEditActivity.itemXiong = Utils.findRequiredViewAsType(view, R.id.cf3, "field 'itemXiong'", EditItemComponent.class);
        mineEditActivity.itemYao = Utils.findRequiredViewAsType(view, R.id.cf6, "field 'itemYao'", EditItemComponent.class);
        mineEditActivity.itemTunW = Utils.findRequiredViewAsType(view, R.id.bsl, "field 'itemTunW'", EditItemComponent.class);
        mineEditActivity.itemSkill = Utils.findRequiredViewAsType(view, R.id.ur, "field 'itemSkill'", EditItemComponent.class);
        mineEditActivity.itemSchool = Utils.findRequiredViewAsType(view, R.id.be7, "field 'itemSchool'", EditItemComponent.class);
        mineEditActivity.nameLayout = Utils.findRequiredView(view, R.id.axc, "field 'nameLayout'");
        mineEditActivity.mSuggestProgress = Utils.findRequiredViewAsType(view, R.id.bk0, "field 'mSuggestProgress'", ProgressBar.class);
        mineEditActivity.bgImg = Utils.findRequiredViewAsType(view, R.id.hz, "field 'bgImg'", RemoteImageView.class);
        mineEditActivity.bgLayout = Utils.findRequiredViewAsType(view, R.id.i0, "field 'bgLayout'", RelativeLayout.class);
        mineEditActivity.tvAvatar = Utils.findRequiredViewAsType(view, R.id.gv, "field 'tvAvatar'", TextView.class);
        mineEditActivity.tvBg = Utils.findRequiredViewAsType(view, R.id.i2, "field 'tvBg'", TextView.class);
        mineEditActivity.rootFrame = Utils.findRequiredViewAsType(view, R.id.bde, "field 'rootFrame'", FrameLayout.class);
        mineEditActivity.tvName = Utils.findRequiredViewAsType(view, R.id.c_r, "field 'tvName'", TextView.class);
        mineEditActivity.avatarHint = Utils.findRequiredViewAsType(view, R.id.gt, "field 'avatarHint'", TextView.class);
        mineEditActivity.bgHint = Utils.findRequiredViewAsType(view, R.id.hy, "field 'bgHint'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The empty array keeps the same dispatch form as the constructor, even though unbind
        // takes no arguments.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13156007)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13156007);
            return;
        }
        // Reading target into a local before clearing it lets the field assignments below still
        // reach the activity after this.target is nulled.
        MineEditActivity mineEditActivity = this.target;
        if (mineEditActivity != null) {
            // target is cleared first, so any later unbind call falls through to the exception.
            this.target = null;
            // Fields are nulled in the same order they were bound, covering each view set in the
            // constructor, so the activity no longer holds those views once unbind returns.
            mineEditActivity.mScroll = null;
            mineEditActivity.avatarImg = null;
            mineEditActivity.avatarLayout = null;
            mineEditActivity.etUserName = null;
            mineEditActivity.itemPos = null;
            mineEditActivity.itemSex = null;
            mineEditActivity.itemBithday = null;
            mineEditActivity.ckHide = null;
            mineEditActivity.itemCountry = null;
            mineEditActivity.itemMinzu = null;
            mineEditActivity.itemAddr = null;
            mineEditActivity.itemIntroduce = null;
            mineEditActivity.itemTag = null;
            mineEditActivity.itemEName = null;
            mineEditActivity.itemName = null;
            mineEditActivity.itemNick = null;
            mineEditActivity.itemBirthAddr = null;
            mineEditActivity.itemBoold = null;
            mineEditActivity.itemHeight = null;
            mineEditActivity.itemWight = null;
            mineEditActivity.itemXiong = null;
            mineEditActivity.itemYao = null;
            mineEditActivity.itemTunW = null;
            mineEditActivity.itemSkill = null;
            mineEditActivity.itemSchool = null;
            mineEditActivity.nameLayout = null;
            mineEditActivity.mSuggestProgress = null;
            mineEditActivity.bgImg = null;
            mineEditActivity.bgLayout = null;
            mineEditActivity.tvAvatar = null;
            mineEditActivity.tvBg = null;
            mineEditActivity.rootFrame = null;
            mineEditActivity.tvName = null;
            mineEditActivity.avatarHint = null;
            mineEditActivity.bgHint = null;
            return;
        }
        // This is reached when target is already null: either a previous unbind cleared it, or
        // PatchProxy redirected the constructor so target was never set.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
