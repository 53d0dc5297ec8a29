/*
 * ButterKnife binding for FeedBackBlock: the constructor stores the target and fills its tvFeed
 * from the given view, and unbind clears both references. The target is kept until unbind, which
 * may succeed only once.
 */
package com.sankuai.moviepro.views.block.company;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class FeedBackBlock_ViewBinding<T extends FeedBackBlock> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    public T target;

    public FeedBackBlock_ViewBinding(T target, View view) {
        if (PatchProxy.isSupport(new Object[]{target, view}, this, patchRedirect, false, "ab9c7ae95f1ee7a1edd6bd4531195b0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, patchRedirect, false, "ab9c7ae95f1ee7a1edd6bd4531195b0c");
            return;
        }
        this.target = target;
        // Throws if company_feed is missing or is not a TextView; the description string names the
        // field in that error message.
        target.tvFeed = Utils.findRequiredViewAsType(view, R.id.company_feed, "field 'tvFeed'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "eee537fdbdc7fe7f2acf55bcec769b8e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "eee537fdbdc7fe7f2acf55bcec769b8e");
            return;
        }
        T target = this.target;
        // A second unbind finds the target already cleared and throws IllegalStateException
        // instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvFeed = null;
        this.target = null;
    }
}
