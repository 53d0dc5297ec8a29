/*
 * Connects the seven view fields of ProductAddBaseViewActivity to the views in an inflated layout
 * and releases them again. The constructor looks up each id through Utils.findRequiredViewAsType,
 * giving the expected type and a label that names the field for the failure message. unbind sets
 * the target and every bound field to null. Because the target field is the only record of state,
 * a second unbind throws instead of running silently.
 */
package com.sankuai.moviepro.views.activities.mine.product;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.TopBarBlock;
import com.sankuai.moviepro.views.block.cooperation.DemandItemBlock;
import com.sankuai.moviepro.views.block.cooperation.HorizontalTitleEditBlock;
import com.sankuai.moviepro.views.block.mine.PictureAddBlock;

public class ProductAddBaseViewActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ProductAddBaseViewActivity target;

    public ProductAddBaseViewActivity_ViewBinding(ProductAddBaseViewActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 1487531)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 1487531);
            return;
        }
        this.target = target;
        // Each lookup requires the view to exist and to match the given class. The quoted text
        // names the field in the failure message when either check fails.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.brg, "field 'topBar'",
                TopBarBlock.class);
        target.nameBlock = Utils.findRequiredViewAsType(source, R.id.a_5,
                "field 'nameBlock'", HorizontalTitleEditBlock.class);
        target.timeBlock = Utils.findRequiredViewAsType(source, R.id.vo, "field 'timeBlock'",
                DemandItemBlock.class);
        target.workBlock = Utils.findRequiredViewAsType(source, R.id.vp, "field 'workBlock'",
                DemandItemBlock.class);
        target.rolBlock = Utils.findRequiredViewAsType(source, R.id.a_6,
                "field 'rolBlock'", HorizontalTitleEditBlock.class);
        target.linkBlock = Utils.findRequiredViewAsType(source, R.id.a_4,
                "field 'linkBlock'", HorizontalTitleEditBlock.class);
        target.pictureAddBlock = Utils.findRequiredViewAsType(source, R.id.b4f,
                "field 'pictureAddBlock'", PictureAddBlock.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1059711)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1059711);
            return;
        }
        // The target is copied to a local variable so the fields can still be cleared after
        // this.target is set to null.
        ProductAddBaseViewActivity target = this.target;
        if (target == null) {
            // Hitting this means unbind was called twice, since the first call already left target
            // as null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After this line, topBar is null, which is why the activity's text watcher checks it
        // before use.
        target.topBar = null;
        target.nameBlock = null;
        target.timeBlock = null;
        target.workBlock = null;
        target.rolBlock = null;
        target.linkBlock = null;
        target.pictureAddBlock = null;
    }
}
