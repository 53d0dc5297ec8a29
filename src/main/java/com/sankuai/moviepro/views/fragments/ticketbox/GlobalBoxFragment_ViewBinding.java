/*
 * Looks up three views by id in a global box office fragment's layout, stores them in that
 * fragment's fields, and nulls the same fields on unbind. Unlike the statistics binding, it
 * implements Unbinder directly, so there is no parent binding to chain to. Both methods hand the
 * call to a hot-fix patch when one is registered.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;

public class GlobalBoxFragment_ViewBinding implements Unbinder {
    /**
     * 热修复补丁的重定向入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until the first unbind. A second unbind sees null and throws
     * below.
     */
    public GlobalBoxFragment target;

    public GlobalBoxFragment_ViewBinding(GlobalBoxFragment globalBoxFragment, View view) {
        // 获取patch方法，该方法有参
        Object[] objArr = {globalBoxFragment, view};
        // 获取热修复包中的ChangeQuickRedirect 属性
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // 检查是否已经有补丁方法
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6946673)) {
            // 有补丁则执行
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6946673);
            return;
        }
        // 没有补丁则执行原方法
        this.target = globalBoxFragment;
        // The layout must hold a PtrDrarevelFrameLayout at this id, or binding throws.
        globalBoxFragment.ptrRoot = Utils.findRequiredViewAsType(view, R.id.b7b,
                "field 'ptrRoot'", PtrDrarevelFrameLayout.class);
        // The view at this id must be a FrameLayout, and the next one must be a RecyclerView. A
        // mismatch throws while binding rather than later at first use.
        globalBoxFragment.root = Utils.findRequiredViewAsType(view, R.id.bde, "field 'root'",
                FrameLayout.class);
        globalBoxFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.bdg,
                "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // 获取patch方法，该方法无参
        Object[] objArr = new Object[0];
        // 获取热修复包中的ChangeQuickRedirect 属性
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // 检查是否已经有补丁方法
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12304685)) {
            // 有补丁则执行
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12304685);
            return;
        }
        // 没有补丁则执行原方法
        GlobalBoxFragment globalBoxFragment = this.target;
        // target is cleared before the fields so that a repeated unbind reaches the exception.
        if (globalBoxFragment != null) {
            this.target = null;
            globalBoxFragment.ptrRoot = null;
            globalBoxFragment.root = null;
            globalBoxFragment.recyclerView = null;
            return;
        }
        // Thrown on any unbind after the first, because target is then null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
