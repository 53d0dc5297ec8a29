/*
 * Measures a row of calendar cells as seven equal columns spanning the full available width. Each
 * visible child is given an exact width and the fixed cellHeight. The few pixels that do not
 * divide by seven go to the first and last column. Positioning is left to LinearLayout.
 */
package com.sankuai.moviepro.date_choose.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class CalendarRow extends LinearLayout {

    public static ChangeQuickRedirect patchRedirect;
    // 推荐cell高度
    private int cellHeight;

    public CalendarRow(Context context) {
        super(context);
        // The default cell height is 60 dp converted to pixels.
        cellHeight = DensityUtils.dpToPx(60F);
    }

    /**
     * This constructor leaves cellHeight at 0, so the row measures 0 pixels tall until
     * setCellHeight is called.
     */
    public CalendarRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, patchRedirect, false, 9456, new Class[]{int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, patchRedirect, false, 9456, new Class[]{int.class, int.class}, void.class);
            return;
        }
        int screenWidth = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = screenWidth / 7;
        // For a width of 1080, cellWidth is 154 and the remainder of 2 gives widthDiff 1, so the
        // edge columns get 155 and the total is 1080. For 1083, the remainder of 5 halves to 2, so
        // one pixel stays unassigned.
        int widthDiff = screenWidth % 7 / 2;
        int height = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // 多余宽度分配给第一列和最后一列，保证cell在屏幕中等分的居中
            int expectWidth = (i + 1) % 7 == 0 || i % 7 == 0 ? cellWidth + widthDiff : cellWidth;
            int width = MeasureSpec.makeMeasureSpec(expectWidth, MeasureSpec.EXACTLY);
            // Hidden children are not measured, but the index still advances, so the later visible
            // cells keep their column widths.
            if (child.getVisibility() == VISIBLE) {
                child.measure(width, height);
            }
        }

        // The width is taken from the spec size whatever its mode, and the height is always
        // cellHeight.
        setMeasuredDimension(screenWidth, MeasureSpec.getSize(height));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, patchRedirect, false, 9457, new Class[]{boolean.class, int.class, int.class, int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, patchRedirect, false, 9457, new Class[]{boolean.class, int.class, int.class, int.class, int.class}, void.class);
            return;
        }
        // LinearLayout places the children in order using the widths measured above.
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Only stores the value. It takes effect at the next measure pass.
     */
    public void setCellHeight(int cellHeight) {
        this.cellHeight = cellHeight;
    }
}
