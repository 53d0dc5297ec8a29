/*
 * ButterKnife binding for ApplyUserBlock. The constructor looks up seven views in source by id and
 * assigns them to the target's fields. findRequiredViewAsType fails when a view is missing or of
 * the wrong type. unbind nulls those fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.sankuai.moviepro.views.block.cooperation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.CircleImageView;

public class ApplyUserBlock_ViewBinding<T extends ApplyUserBlock> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings are already
     * released.
     */
    protected T target;

    @UiThread
    public ApplyUserBlock_ViewBinding(T t, View source) {
        this.target = t;
        // The quoted field description is used in the error raised when the id is missing or has
        // the wrong view type.
        t.civAvatar = Utils.findRequiredViewAsType(source, R.id.civAvatar, "field 'civAvatar'", CircleImageView.class);
        t.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        t.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
        t.tvAbilities = Utils.findRequiredViewAsType(source, R.id.tvAbilities, "field 'tvAbilities'", TextView.class);
        t.tvWorks = Utils.findRequiredViewAsType(source, R.id.tvWorks, "field 'tvWorks'", TextView.class);
        t.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        // The identify_icon id is bound to the ivIdentify field; the id and field names differ.
        t.ivIdentify = Utils.findRequiredViewAsType(source, R.id.identify_icon, "field 'ivIdentify'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15630, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15630, new Class[0], Void.TYPE);
            return;
        }
        T t = this.target;
        // A second unbind fails here because target was nulled by the first.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.civAvatar = null;
        t.tvName = null;
        t.tvSend = null;
        t.tvAbilities = null;
        t.tvWorks = null;
        t.tvTime = null;
        t.ivIdentify = null;
        // Clearing target marks the binding as used, so later unbind calls hit the check above.
        this.target = null;
    }
}
