/*
 * Binds the two views that MovieLibraryFragment adds on top of its PageRcFragment base. The super
 * constructor binds the base fields first, then mRoot and recyclerView are looked up by id. unbind
 * reverses this: it clears the two fields, then hands over to the base unbind.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.pinned.ViewPage2Rc;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class MovieLibraryFragment_ViewBinding extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This subclass's own reference to the fragment, checked and cleared by the unbind below.
     */
    public MovieLibraryFragment target;

    public MovieLibraryFragment_ViewBinding(MovieLibraryFragment movieLibraryFragment, View view) {
        super(movieLibraryFragment, view);
        if (PatchProxy.isSupport(new Object[]{movieLibraryFragment, view}, this, changeQuickRedirect, 1756834)) {
            PatchProxy.accessDispatch(new Object[]{movieLibraryFragment, view}, this, changeQuickRedirect, 1756834);
            return;
        }
        this.target = movieLibraryFragment;
        movieLibraryFragment.mRoot = Utils.findRequiredViewAsType(view, R.id.bde, "field 'mRoot'", FrameLayout.class);
        // recyclerView must be a ViewPage2Rc; a view of any other type under R.id.bdg makes the
        // lookup fail.
        movieLibraryFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.bdg, "field 'recyclerView'", ViewPage2Rc.class);
    }

    @Override // com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding, butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10754461)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10754461);
            return;
        }
        MovieLibraryFragment movieLibraryFragment = this.target;
        if (movieLibraryFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // super.unbind runs last, after the null check, so a repeated call throws here before the
        // base binding is touched.
        this.target = null;
        movieLibraryFragment.mRoot = null;
        movieLibraryFragment.recyclerView = null;
        super.unbind();
    }
}
