/*
 * Mirrors another view: once attach stores a target, this view takes the target's last measured
 * size and paints the target onto its own canvas.
 */
package com.meituan.android.common.ui.elastictabbar;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 绘制所关联的 view, 尺寸与其一致.
 */
public class CloneView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View v;

    public CloneView(Context context) {
        super(context);
    }

    /**
     * @param view 需要克隆的对象, 为 null 时保留原有对象
     */
    public void attach(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c3142be156da8d16e23ceec2521e698", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c3142be156da8d16e23ceec2521e698");
        } else if (view != null) {
            this.v = view;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (v != null) {
            // Replaces the size that super.onMeasure just set from the specs with the size from
            // the target's own last measure pass; without a target, the spec-based size stays.
            setMeasuredDimension(v.getMeasuredWidth(), v.getMeasuredHeight());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (v != null) {
            // Draws the target into this view's canvas at this view's origin, so the copy shows
            // the target's content only as of the last time this view was invalidated.
            v.draw(canvas);
        }
    }
}
