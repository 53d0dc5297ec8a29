/*
 * Caps a RecyclerView's height so a long list scrolls instead of growing past a fixed share of the
 * screen.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.auth;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.config.AppConfig;

/**
 * 带有最大高度的RecyclerView
 */
public class MaxHeightRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 3667738)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 3667738);
        }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        Object[] objArr = {new Integer(widthSpec), new Integer(heightSpec)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2034239)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2034239);
            return;
        }
        // The incoming height spec is replaced by AT_MOST of 80% of the screen height minus 44 dp
        // and the status bar, and the width spec passes through; e.g. a 2000 px screen, 132 px for
        // 44 dp and a 72 px status bar give 1600 − 132 − 72 = 1396 px.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec((int) (DensityUtils.getScreenHeight() * 0.8 - DensityUtils.dp2px(44.0f) - AppConfig.statusBarHeight), MeasureSpec.AT_MOST));
    }
}
