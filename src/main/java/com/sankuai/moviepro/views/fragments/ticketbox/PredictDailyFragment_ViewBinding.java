/*
 * Binds nine views of the daily forecast fragment's layout into its fields and nulls the same nine
 * on unbind. Every lookup is required, so a layout missing any of the ids fails as soon as the
 * binding is constructed. Both methods check for a hot-fix patch first and skip their own body
 * when a patch handles the call. The fragment bound here is the child that
 * PredictDailyRootFragment creates in onCreate and commits into its own container.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;

public class PredictDailyFragment_ViewBinding implements Unbinder {
    /**
     * 热修复补丁的重定向入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and cleared in unbind. Its null state is what makes a repeated
     * unbind throw.
     */
    public PredictDailyFragment target;

    public PredictDailyFragment_ViewBinding(PredictDailyFragment predictDailyFragment, View view) {
        // 获取patch方法，该方法有参
        Object[] objArr = {predictDailyFragment, view};
        // 获取热修复包中的ChangeQuickRedirect 属性
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // 检查是否已经有补丁方法
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2581066)) {
            // 有补丁则执行
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2581066);
            return;
        }
        // 没有补丁则执行原方法
        this.target = predictDailyFragment;
        // Each typed lookup casts to the stated class. For example, turning this frame into a
        // LinearLayout in the layout makes binding throw instead of failing where the field is
        // used.
        predictDailyFragment.progress = Utils.findRequiredViewAsType(view, R.id.b6w, "field " +
                        "'progress'",
                FrameLayout.class);
        // The cast follows the class argument, not the field name: this field is a ScrollView.
        predictDailyFragment.llBoxForecast = Utils.findRequiredViewAsType(view, R.id.ala,
                "field 'llBoxForecast'", ScrollView.class);
        predictDailyFragment.headerDate = Utils.findRequiredViewAsType(view, R.id.a7u,
                "field 'headerDate'", LinearLayout.class);
        predictDailyFragment.llMovieData = Utils.findRequiredViewAsType(view, R.id.auj,
                "field 'llMovieData'",
                LinearLayout.class);
        // Uses the same id as the pull frame in GlobalBoxFragment's binding. Android lookups
        // search only the given view's tree, so the ids need to be unique within one inflated
        // layout only.
        predictDailyFragment.mPtrFrame = Utils.findRequiredViewAsType(view, R.id.b7b,
                "field 'mPtrFrame'",
                PtrDrarevelFrameLayout.class);
        predictDailyFragment.content = Utils.findRequiredViewAsType(view, R.id.sv, "field " +
                        "'content'",
                LinearLayout.class);
        predictDailyFragment.forecastTitle = Utils.findRequiredViewAsType(view, R.id.a5p,
                "field " +
                        "'forecastTitle'",
                LinearLayout.class);
        predictDailyFragment.rootFrame = Utils.findRequiredViewAsType(view, R.id.bde, "field " +
                        "'rootFrame'",
                FrameLayout.class);
        // floatView is bound as a plain View, so any widget at this id is accepted without a type
        // check.
        predictDailyFragment.floatView = Utils.findRequiredView(view, R.id.a5o, "field 'floatView'");
    }

    @Override
    public void unbind() {
        // 获取patch方法，该方法无参
        Object[] objArr = new Object[0];
        // 获取热修复包中的ChangeQuickRedirect 属性
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // 检查是否已经有补丁方法
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4209110)) {
            // 有补丁则执行
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4209110);
            return;
        }
        // 没有补丁则执行原方法
        PredictDailyFragment predictDailyFragment = this.target;
        // target is nulled first so that a later unbind throws. All nine fields are then cleared
        // in the same order they were bound.
        if (predictDailyFragment != null) {
            this.target = null;
            predictDailyFragment.progress = null;
            predictDailyFragment.llBoxForecast = null;
            predictDailyFragment.headerDate = null;
            predictDailyFragment.llMovieData = null;
            predictDailyFragment.mPtrFrame = null;
            predictDailyFragment.content = null;
            predictDailyFragment.forecastTitle = null;
            predictDailyFragment.rootFrame = null;
            predictDailyFragment.floatView = null;
            return;
        }
        // Thrown on any unbind after the first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
