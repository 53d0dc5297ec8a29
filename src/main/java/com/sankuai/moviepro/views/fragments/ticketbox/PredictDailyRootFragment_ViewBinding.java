/*
 * Fills the four @BindView fields of PredictDailyRootFragment from its inflated layout and nulls
 * them again on unbind. That fragment's setupViews dereferences these fields, and its onClick
 * compares clicks against the same ids, so the ids here and there must stay in step. Each method
 * checks for a hot-fix patch before running its own body. A second unbind throws because target is
 * already null.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class PredictDailyRootFragment_ViewBinding implements Unbinder {
    /**
     * 热修复补丁的重定向入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null means unbound. It is set by the constructor and cleared by the first unbind.
     */
    public PredictDailyRootFragment target;

    /**
     * 目标预测每日根片段绑定视图
     *
     * @param predictDailyRootFragment 预测每日根片段
     * @param view 视图
     */
    public PredictDailyRootFragment_ViewBinding(PredictDailyRootFragment predictDailyRootFragment,
                                                View view) {
        // 获取patch方法，该方法有参
        Object[] objArr = {predictDailyRootFragment, view};
        // 获取热修复包中的ChangeQuickRedirect 属性
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // 检查是否有补丁方法
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1379269)) {
            // 有补丁则执行
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1379269);
            return;
        }
        // 没有补丁则执行原方法
        this.target = predictDailyRootFragment;
        // A missing id or a widget that is not a TextView or ImageView as stated throws as soon as
        // the binding is constructed. The quoted string names the field in that error.
        predictDailyRootFragment.boxForecast = Utils.findRequiredViewAsType(view, R.id
                .k5, "field 'boxForecast'", TextView.class);
        predictDailyRootFragment.boxIndex = Utils.findRequiredViewAsType(view, R.id.k7,
                "field 'boxIndex'", TextView.class);
        predictDailyRootFragment.backHome = Utils.findRequiredViewAsType(view, R.id.h9,
                "field 'backHome'",
                ImageView.class);
        predictDailyRootFragment.ivShare = Utils.findRequiredViewAsType(view, R.id.ag1,
                "field 'ivShare'",
                ImageView.class);
    }

    @Override
    // butterknife.Unbinder
    public void unbind() {
        // 获取patch方法，该方法无参
        Object[] objArr = new Object[0];
        // 获取热修复包中的ChangeQuickRedirect 属性
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // 检查是否有补丁方法
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4752725)) {
            // 有则执行
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4752725);
            return;
        }
        // 没有则执行原方法
        PredictDailyRootFragment predictDailyRootFragment = this.target;
        // Only the four bound views are cleared. forecastFragment, shareLayout and listener are
        // not bound here and keep their values.
        if (predictDailyRootFragment != null) {
            this.target = null;
            predictDailyRootFragment.boxForecast = null;
            predictDailyRootFragment.boxIndex = null;
            predictDailyRootFragment.backHome = null;
            predictDailyRootFragment.ivShare = null;
            return;
        }
        // Thrown on any unbind after the first, since target is then null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
