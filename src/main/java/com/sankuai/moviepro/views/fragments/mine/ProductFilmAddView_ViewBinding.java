/*
 * Connects ProductFilmAddView to its child views and releases them again. The constructor looks up
 * each of the five blocks in the source view by id and stores it in the matching field of target.
 * unbind later sets those fields and the stored target to null. unbind works only once per
 * instance, because a second call finds target null and throws.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.cooperation.DemandItemBlock;
import com.sankuai.moviepro.views.block.cooperation.HorizontalTitleEditBlock;
import com.sankuai.moviepro.views.block.mine.PictureAddBlock;

public class ProductFilmAddView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ProductFilmAddView target;

    public ProductFilmAddView_ViewBinding(ProductFilmAddView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 6991413)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 6991413);
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view has a different type, so the inflated layout must contain all five.
        target.timeBlock = Utils.findRequiredViewAsType(source, R.id.vo, "field 'timeBlock'", DemandItemBlock.class);
        target.workBlock = Utils.findRequiredViewAsType(source, R.id.vp, "field 'workBlock'", DemandItemBlock.class);
        target.rolBlock = Utils.findRequiredViewAsType(source, R.id.a_6, "field 'rolBlock'", HorizontalTitleEditBlock.class);
        target.linkBlock = Utils.findRequiredViewAsType(source, R.id.a_4, "field 'linkBlock'", HorizontalTitleEditBlock.class);
        target.pictureAddBlock = Utils.findRequiredViewAsType(source, R.id.b4f, "field 'pictureAddBlock'", PictureAddBlock.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1513120)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1513120);
            return;
        }
        ProductFilmAddView target = this.target;
        // Calling unbind a second time lands here, because the first call already set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any method of target that touches these blocks will find null fields.
        target.timeBlock = null;
        target.workBlock = null;
        target.rolBlock = null;
        target.linkBlock = null;
        target.pictureAddBlock = null;
    }
}
