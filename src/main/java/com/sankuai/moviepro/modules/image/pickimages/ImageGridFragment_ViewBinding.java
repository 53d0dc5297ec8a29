/*
 * Wires seven views from an ImageGridFragment's layout into its fields and releases them on
 * unbind(). It uses the same ids and view classes as ImageBlackGridFragment_ViewBinding but stores
 * them in fields with different names. The constructor runs the lookups in the order written. The
 * first missing or mistyped view aborts construction, leaving the fields before it already
 * assigned. For example, if the id for emptyImage is absent, gridView, confirmButton, bottomBar
 * and selectionBar are set before the exception.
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

public class ImageGridFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageGridFragment target;

    public ImageGridFragment_ViewBinding(ImageGridFragment imageGridFragment, View view) {
        Object[] objArr = {imageGridFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7961265)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7961265);
            return;
        }
        this.target = imageGridFragment;
        imageGridFragment.gridView = Utils.findRequiredViewAsType(view, R.id.a75, "field 'imageGridView'", GridView.class);
        imageGridFragment.confirmButton = Utils.findRequiredViewAsType(view, R.id.b6a, "field 'tvPreview'", TextView.class);
        imageGridFragment.bottomBar = Utils.findRequiredViewAsType(view, R.id.b4h, "field 'imagePick'", RelativeLayout.class);
        imageGridFragment.selectionBar = Utils.findRequiredViewAsType(view, R.id.bsu, "field 'tvPick'", TextView.class);
        // emptyImage must be an ImageView. A view of any other class under this id makes the
        // lookup throw instead of assigning it.
        imageGridFragment.emptyImage = Utils.findRequiredViewAsType(view, R.id.abx, "field 'ivPick'", ImageView.class);
        imageGridFragment.countText = Utils.findRequiredViewAsType(view, R.id.bo4, "field 'tip'", TextView.class);
        imageGridFragment.emptyText = Utils.findRequiredViewAsType(view, R.id.bss, "field 'tvEmpty'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5911553)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5911553);
            return;
        }
        ImageGridFragment imageGridFragment = this.target;
        if (imageGridFragment != null) {
            // Nulling target and then each view field means the fragment no longer reaches those
            // views through these references.
            this.target = null;
            imageGridFragment.gridView = null;
            imageGridFragment.confirmButton = null;
            imageGridFragment.bottomBar = null;
            imageGridFragment.selectionBar = null;
            imageGridFragment.emptyImage = null;
            imageGridFragment.countText = null;
            imageGridFragment.emptyText = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
