/*
 * Binds seven views of a statistics fragment's inflated layout into that fragment's fields and
 * clears them again on unbind. It adds to the bindings that the PageRcFragment parent binding sets
 * up. Each method first offers the call to a loaded hot-fix patch through PatchProxy and runs its
 * own body only when no patch takes it. unbind works once per binding: a second call finds target
 * null and throws.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class BoxofficeStatisticFragment_ViewBinding extends PageRcFragment_ViewBinding {
    /**
     * 热修复补丁的重定向入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound fragment from construction until the first unbind. unbind reads null here as
     * the sign that the bindings were already cleared.
     */
    public BoxofficeStatisticFragment target;

    public BoxofficeStatisticFragment_ViewBinding(BoxofficeStatisticFragment boxofficeStatisticFragment,
            View view) {
        // Java requires the parent constructor to run first, before the patch check, so the
        // parent's views are bound even when a patch replaces the rest of this constructor.
        super(boxofficeStatisticFragment, view);
        // 获取patch方法，该方法有参
        Object[] objArr = {boxofficeStatisticFragment, view};
        // 获取热修复包中的ChangeQuickRedirect 属性
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // 检查是否已经有补丁方法
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15089477)) {
            // 有补丁则执行
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15089477);
            return;
        }
        // 没有补丁则执行原方法
        this.target = boxofficeStatisticFragment;
        // Each lookup throws at bind time if the id is missing from the layout or the view is not
        // of the given class. The quoted string names the field in that error.
        boxofficeStatisticFragment.shareImg = Utils.findRequiredViewAsType(view, R.id.by, "field 'shareImg'",
                ImageView.class);
        boxofficeStatisticFragment.mSearchImg = Utils.findRequiredViewAsType(view, R.id.bx, "field " +
                        "'mSearchImg'",
                ImageView.class);
        boxofficeStatisticFragment.layerTitle = Utils.findRequiredViewAsType(view, R.id.a4u,
                "field 'layerTitle'",
                LinearLayout.class);
        boxofficeStatisticFragment.mActionBg = Utils.findRequiredViewAsType(view, R.id.ac2,
                "field 'mActionBg'",
                ImageView.class);
        boxofficeStatisticFragment.mIvTitle = Utils.findRequiredViewAsType(view, R.id.kj, "field " +
                        "'mIvTitle'",
                ImageView.class);
        // mViewBg and progressContainer are looked up as plain View with no class argument, so any
        // widget type at these ids is accepted.
        boxofficeStatisticFragment.mViewBg = Utils.findRequiredView(view, R.id.cbf, "field 'mViewBg'");
        boxofficeStatisticFragment.progressContainer = Utils.findRequiredView(view, R.id.b6u, "field " +
                "'progressContainer'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // 获取patch方法，该方法无参
        Object[] objArr = new Object[0];
        // 获取热修复包中的ChangeQuickRedirect 属性
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // 检查是否已经有补丁方法
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6357711)) {
            // 有补丁则执行
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6357711);
            return;
        }
        // 没有补丁则执行原方法
        BoxofficeStatisticFragment boxofficeStatisticFragment = this.target;
        // Clearing target first means any later unbind falls through to the exception. The
        // parent's fields are cleared last, by super.unbind().
        if (boxofficeStatisticFragment != null) {
            this.target = null;
            boxofficeStatisticFragment.shareImg = null;
            boxofficeStatisticFragment.mSearchImg = null;
            boxofficeStatisticFragment.layerTitle = null;
            boxofficeStatisticFragment.mActionBg = null;
            boxofficeStatisticFragment.mIvTitle = null;
            boxofficeStatisticFragment.mViewBg = null;
            boxofficeStatisticFragment.progressContainer = null;
            super.unbind();
            return;
        }
        // Reached on any unbind after the first, or whenever target was left null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
