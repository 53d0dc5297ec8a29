/*
 * Connects an AwardDetailShareItemBlock to its inflated child views and later releases them. The
 * constructor looks up the icon, title and description by id, failing if any is missing or has the
 * wrong type, and stores them in the block's public fields. unbind clears those fields and the
 * stored target.
 */
package com.sankuai.moviepro.views.block.headline;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class AwardDetailShareItemBlock_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind. unbind uses it to tell whether the fields have
     * already been cleared.
     */
    public AwardDetailShareItemBlock target;

    public AwardDetailShareItemBlock_ViewBinding(AwardDetailShareItemBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 6224392)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 6224392);
            return;
        }
        this.target = target;

        target.rivImg = Utils.findRequiredViewAsType(source, R.id.bbw, "field 'rivImg'", RoundImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.bxn, "field 'tvDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15556971)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15556971);
            return;
        }
        AwardDetailShareItemBlock target = this.target;
        // A second unbind throws instead of clearing again, because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rivImg = null;
        target.tvTitle = null;
        target.tvDesc = null;
    }
}
