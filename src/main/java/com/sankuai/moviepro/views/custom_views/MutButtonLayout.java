/*
 * Builds a horizontal row of mutually exclusive text buttons separated by thin gray dividers, and
 * reports which one the user taps. setItems creates one APTextView per string, drawn at 20sp when
 * selected and 15sp otherwise, with a divider view between neighbours, so the buttons sit at even
 * child indexes. Each button's click handler reads its tag, resizes every button by walking the
 * even indexes, then calls the listener. selectedTag and previousTag carry the selection from one
 * click to the next.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.views.custom_views.textview.APTextView;

/**
 * <互斥按钮 Layout>
 */
public class MutButtonLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Text of the most recently tapped item; each item is identified by its own string, which is
     * also its button's tag.
     */
    public String selectedTag = "";
    /**
     * Text of the item currently drawn large; a tap on that same item is ignored.
     */
    public String previousTag = "";

    public MutButtonLayout(Context paramContext) {
        super(paramContext);
        setupLayout();
    }

    public MutButtonLayout(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        setupLayout();
    }

    public MutButtonLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        setupLayout();
    }

    private void setupLayout() {
        // 子视图水平分布
        setOrientation(LinearLayout.HORIZONTAL);
        // 宽度与父视图一致，高度自适应
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        // 默认重力属性为CENTER_VERTICAL
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 设置Items
     *
     * @param items         items内容
     * @param selectedIndex 现在被选中的项
     */
    public void setItems(String[] items, final int selectedIndex, final OnItemSelectListener listener) {
        // If a Robust patch is registered for this method through changeQuickRedirect, the patched
        // code runs instead and nothing below it executes.
        if (PatchProxy.isSupport(new Object[]{items, new Integer(selectedIndex), listener}, this, changeQuickRedirect, false, "78726214a22978df805ae271ad5a4445", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items, new Integer(selectedIndex), listener}, this, changeQuickRedirect, false, "78726214a22978df805ae271ad5a4445");
            return;
        }
        // selectedIndex must be a valid index into items, or this throws
        // ArrayIndexOutOfBoundsException; both tags start out as the same String object.
        selectedTag = items[selectedIndex];
        previousTag = selectedTag;
        for (int i = 0; i < items.length; i++) {
            final TextView tv = new com.sankuai.moviepro.views.custom_views.textview.APTextView(getContext());
            tv.setText(items[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#ff222222"));
            // 设置TextView UI
            if (i == selectedIndex) {
                tv.setTextSize(20);
            } else {
                tv.setTextSize(15);
            }
            tv.setTag(items[i]);
            final String item = items[i];
            tv.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    selectedTag = (String) v.getTag();
                    // The tags, selectedTag and previousTag all refer to strings from the items
                    // array, so this reference check catches a tap on the item that is already
                    // large.
                    if (selectedTag == previousTag)
                        return;
                    // 子视图中按钮与分隔符交替排列，只遍历按钮
                    for (int j = 0; j < getChildCount(); j = j + 2) {
                        // Example with items {A, B, C} and B selected: the children are A,
                        // divider, B, divider, C, so j visits 0, 2 and 4; tapping C shrinks A,
                        // shrinks B and moves previousTag to C, then enlarges C.
                        TextView tv = (TextView) getChildAt(j);
                        if (selectedTag.equals(tv.getTag())) {
                            tv.setTextSize(20);
                        } else {
                            if (previousTag.equals(tv.getTag())) {
                                previousTag = selectedTag;
                            }
                            tv.setTextSize(15);
                        }
                    }
                    // Reached only when the tap changed the selection, and only after the sizes
                    // are updated.
                    listener.onItemSelected((String) v.getTag());
                }
            });
            addView(tv);
            // 最后一个TextView右侧不设置分隔符
            if (i != items.length - 1) {
                // 添加分隔符
                View v = new View(getContext());
                v.setBackgroundColor(Color.parseColor("#cccccc"));
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(com.sankuai.moviepro.common.utils.DensityUtils.dp2px(0.5f), com.sankuai.moviepro.common.utils.DensityUtils.dp2px(10));
                layoutParams.setMargins(
                        com.sankuai.moviepro.common.utils.DensityUtils.dp2px(10),
                        com.sankuai.moviepro.common.utils.DensityUtils.dp2px(0.5f),
                        com.sankuai.moviepro.common.utils.DensityUtils.dp2px(10),
                        0);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                // Each divider is 0.5dp wide and 10dp tall, with 10dp of space on each side and a
                // 0.5dp top margin.
                addView(v, layoutParams);
            }
        }
        requestLayout();
    }

    public interface OnItemSelectListener {
        void onItemSelected(String selectedTag);
    }
}
