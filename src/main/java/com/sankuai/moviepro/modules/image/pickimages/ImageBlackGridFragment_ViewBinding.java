/*
 * Binds seven views from an ImageBlackGridFragment's layout onto its fields, and later clears
 * them. The constructor finds each view by resource id under the given root view and writes it
 * straight into a fragment field. The layout must therefore contain every one of these ids.
 * unbind() sets the same seven fields to null and drops the target reference. Each binding allows
 * one unbind(), and any later call throws.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ImageBlackGridFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the fragment from construction until unbind(). While it is non-null, the binding is
     * live.
     */
    public ImageBlackGridFragment target;

    public ImageBlackGridFragment_ViewBinding(ImageBlackGridFragment imageBlackGridFragment, View view) {
        Object[] objArr = {imageBlackGridFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor under this key, the call and
        // both arguments go to that replacement. None of the lookups below run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1991219)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1991219);
            return;
        }
        this.target = imageBlackGridFragment;
        // Each lookup throws if the id is missing under view or if the view found is not of the
        // given class. The quoted text names the field in that exception's message.
        imageBlackGridFragment.gridView = Utils.findRequiredViewAsType(view, R.id.a75, "field 'imageGridView'", GridView.class);
        imageBlackGridFragment.previewButton = Utils.findRequiredViewAsType(view, R.id.b6a, "field 'tvPreview'", TextView.class);
        imageBlackGridFragment.pickLayout = Utils.findRequiredViewAsType(view, R.id.b4h, "field 'imagePick'", RelativeLayout.class);
        imageBlackGridFragment.actionView = Utils.findRequiredViewAsType(view, R.id.bsu, "field 'tvPick'", TextView.class);
        imageBlackGridFragment.placeholderView = Utils.findRequiredViewAsType(view, R.id.abx, "field 'ivPick'", ImageView.class);
        imageBlackGridFragment.countText = Utils.findRequiredViewAsType(view, R.id.bo4, "field 'tip'", TextView.class);
        imageBlackGridFragment.emptyText = Utils.findRequiredViewAsType(view, R.id.bss, "field 'tvEmpty'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1274117)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1274117);
            return;
        }
        ImageBlackGridFragment imageBlackGridFragment = this.target;
        // target also serves as the bound flag. It is cleared first, so a repeated call falls
        // through to the IllegalStateException below.
        if (imageBlackGridFragment != null) {
            this.target = null;
            imageBlackGridFragment.gridView = null;
            imageBlackGridFragment.previewButton = null;
            imageBlackGridFragment.pickLayout = null;
            imageBlackGridFragment.actionView = null;
            imageBlackGridFragment.placeholderView = null;
            imageBlackGridFragment.countText = null;
            imageBlackGridFragment.emptyText = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
