/*
 * Binds the one view DProjectListFragment adds on top of what PageRcFragment_ViewBinding binds,
 * and later releases it. The constructor lets the base bind first, then stores the R.id.tv_new
 * TextView in newBtn. unbind lets the base release its views before newBtn is cleared.
 */
package com.sankuai.moviepro.views.fragments.cooperate;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class DProjectListFragment_ViewBinding extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect patchRedirect;
    @UiThread
    public DProjectListFragment_ViewBinding(DProjectListFragment target, View source) {
        super(target, source);
        // findRequiredViewAsType throws when the layout lacks tv_new or when that view is not a
        // TextView.
        target.newBtn = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'newBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 13507, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 13507, new Class[0], Void.TYPE);
            return;
        }
        DProjectListFragment target = (DProjectListFragment) this.target;

        super.unbind();
        target.newBtn = null;
    }
}
