/*
 * Binds InfoRecommendBlock's title text, recommendation text and remote image from source into the
 * target's fields. Construction fails if any id is missing or has the wrong type. It holds no
 * views or listeners of its own, so unbind only nulls the three fields and the target.
 */
package com.sankuai.moviepro.views.block.library;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.RemoteImageView;

public class InfoRecommendBlock_ViewBinding<T extends InfoRecommendBlock> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected T target;

    public InfoRecommendBlock_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "902a9ca17e77ba9edca816ff2de827be", 4611686018427387904L, new Class[]{InfoRecommendBlock.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "902a9ca17e77ba9edca816ff2de827be", new Class[]{InfoRecommendBlock.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        // findRequiredViewAsType looks up and casts in one step, throwing if the view is absent or
        // of another type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRecword = Utils.findRequiredViewAsType(source, R.id.tv_recword, "field 'mTvRecword'", TextView.class);
        target.mRemoteImageView = Utils.findRequiredViewAsType(source, R.id.iv_rcimg, "field 'mRemoteImageView'", RemoteImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c8a194e62f697faf1302a283920a510", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c8a194e62f697faf1302a283920a510", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // A second unbind finds target null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mTvRecword = null;
        target.mRemoteImageView = null;

        this.target = null;
    }
}
