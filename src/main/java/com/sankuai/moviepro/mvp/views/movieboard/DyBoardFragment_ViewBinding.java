/*
 * Binds four views of the DyBoardFragment in addition to the base PageRcFragment bindings: a
 * FrameLayout root, a layerTitle container and two TextView titles. Unbind nulls all four. The
 * super constructor binds first, and unbind clears these four fields before delegating to the
 * base. The target field marks whether the binding is live, so calling unbind on an
 * already-cleared binding throws.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class DyBoardFragment_ViewBinding extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DyBoardFragment target;

    public DyBoardFragment_ViewBinding(DyBoardFragment dyBoardFragment, View source) {
        super(dyBoardFragment, source);
        Object[] args = {dyBoardFragment, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7024960)) {
            PatchProxy.accessDispatch(args, this, redirect, 7024960);
            return;
        }
        this.target = dyBoardFragment;
        dyBoardFragment.mRoot = Utils.findRequiredViewAsType(source, R.id.bde, "field 'mRoot'", FrameLayout.class);
        // Looked up under a different id from the layerTitle of the other board fragments, so this
        // fragment's layout must contain this id.
        dyBoardFragment.layerTitle = Utils.findRequiredView(source, R.id.ai0, "field 'layerTitle'");
        // Typed as TextView so the fragment can set text without casting; any other view type at
        // this id makes the lookup throw.
        dyBoardFragment.layerTitleOne = Utils.findRequiredViewAsType(source, R.id.bq9, "field 'layerTitleOne'", TextView.class);
        dyBoardFragment.layerTitleTwo = Utils.findRequiredViewAsType(source, R.id.bqg, "field 'layerTitleTwo'", TextView.class);
    }

    @Override
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7162916)) {
            PatchProxy.accessDispatch(args, this, redirect, 7162916);
            return;
        }
        DyBoardFragment dyBoardFragment = this.target;
        if (dyBoardFragment != null) {
            this.target = null;
            dyBoardFragment.mRoot = null;
            dyBoardFragment.layerTitle = null;
            dyBoardFragment.layerTitleOne = null;
            dyBoardFragment.layerTitleTwo = null;
            // Called last so the base fields stay bound until this class has finished its own
            // teardown.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
