/*
 * Binds the fragment's three views from the inflated layout and clears them again. The constructor
 * runs when onCreateView calls ButterKnife.bind; it looks up the list, home and title views by id
 * and stores them on the target. unbind sets those fields and the target reference to null, so
 * calling it a second time throws IllegalStateException.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ImageListBlackDialogFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageListBlackDialogFragment target;

    @UiThread
    public ImageListBlackDialogFragment_ViewBinding(ImageListBlackDialogFragment target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11423587)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11423587);
            return;
        }

        this.target = target;
        // The findRequired lookups throw if the id is absent from the layout, naming the field in
        // the message, instead of leaving a null field.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.m5, "field 'mListView'", RecyclerView.class);
        target.vHome = Utils.findRequiredView(source, R.id.a8x, "field 'vHome'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.bj, "field 'tvTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 9159961)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 9159961);
            return;
        }

        ImageListBlackDialogFragment target2 = this.target;
        // target is null only after an earlier unbind, which is the case that reaches the throw
        // below.
        if (target2 != null) {
            this.target = null;
            target2.mListView = null;
            target2.vHome = null;
            target2.tvTitle = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
