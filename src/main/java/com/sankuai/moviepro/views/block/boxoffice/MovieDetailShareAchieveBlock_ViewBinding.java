/*
 * Assigns and later clears the three view fields of MovieDetailShareAchieveBlock.
 * ButterKnife.bind(this) in that block's initView reaches this constructor with the block as both
 * target and source.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.detail.MdAwardAnimateLine;

public class MovieDetailShareAchieveBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieDetailShareAchieveBlock target;

    /**
     * Each lookup searches source for its id and throws IllegalStateException naming the field
     * when the view is missing or of the wrong type, so the layout must contain all three ids.
     */
    public MovieDetailShareAchieveBlock_ViewBinding(MovieDetailShareAchieveBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 11943001)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 11943001);
            return;
        }
        this.target = target;

        target.trendLine = Utils.findRequiredViewAsType(source, R.id.bsi, "field 'trendLine'", MdAwardAnimateLine.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.bdc, "field 'root'", LinearLayout.class);
        target.viewLine = Utils.findRequiredView(source, R.id.cc4, "field 'viewLine'");
    }

    /**
     * Nulls this.target before the fields, so a second unbind finds it null and throws instead of
     * clearing twice.
     */
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6212713)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6212713);
            return;
        }
        MovieDetailShareAchieveBlock target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trendLine = null;
        target.root = null;
        target.viewLine = null;
    }
}
