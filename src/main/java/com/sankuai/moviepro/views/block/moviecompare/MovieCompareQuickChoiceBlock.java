/*
 * Horizontal row of four equal-width choice items, each inflated from one layout with an icon and
 * a label, which tracks one selected item and reports taps to a listener. setType must be called
 * to build the items: it picks a white or gray base background, shows icons only in white mode and
 * starts with nothing selected. A tap goes through selectItem, which repaints every child via
 * updateItemState, and then notifies the listener. applyBackgroundFade blends unselected
 * backgrounds from white toward light gray and stores the blended color, which later repaints of
 * unselected items reuse ahead of the base background.
 */
package com.sankuai.moviepro.views.block.moviecompare;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class MovieCompareQuickChoiceBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index of the highlighted item; it defaults to 0 until setType runs, and after setType it is
     * -1, meaning none.
     */
    public int selectedIndex;
    public OnItemClickListener itemClickListener;
    public int[] selectedIcons;
    public int[] normalIcons;
    public String[] labels;
    public boolean useWhiteBackground;
    public int backgroundColor; // 渐变背景色，-1表示未设置
    /**
     * Set true by a fade and never cleared in this class, so after the first fade, unselected
     * items keep the faded color even across setType.
     */
    private boolean backgroundColorSet;

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public MovieCompareQuickChoiceBlock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // When a patch redirect is registered, PatchProxy runs the replacement and the body below
        // is skipped; the same guard opens every patched method here.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 4670619)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 4670619);
            return;
        }
        // Icon arrays are indexed by item position and cover only the four items setType builds,
        // which is why updateItemState checks index < 4 before reading them.
        selectedIcons = new int[]{
                R.drawable.yy,
                R.drawable.z2,
                R.drawable.z0,
                R.drawable.yw
        };
        normalIcons = new int[]{
                R.drawable.yz,
                R.drawable.z3,
                R.drawable.z1,
                R.drawable.yx
        };
        // -1 marks "no fade color yet". Opaque white (0xFFFFFFFF) is also -1, so a fade at
        // progress 0 is tracked by backgroundColorSet to keep it from reading as unset.
        backgroundColor = -1;
        initView();
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8704612)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8704612);
            return;
        }
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);

        // The string array must hold at least four entries, because setType reads labels[0] to
        // labels[3].
        labels = getResources().getStringArray(R.array.l);
    }

    public void selectItem(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, 15484095)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, 15484095);
            return;
        }
        // An index with no matching child, such as -1, leaves every child unselected.
        selectedIndex = index;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            updateItemState(i, i == index);
        }
    }

    public void applyBackgroundFade(float progress) {
        if (PatchProxy.isSupport(new Object[]{progress}, this, changeQuickRedirect, 15933473)) {
            PatchProxy.accessDispatch(new Object[]{progress}, this, changeQuickRedirect, 15933473);
            return;
        }
        // 只对非选中项生效，progress: 0（白色）~1（灰色）
        for (int i = 0; i < 4; i++) {
            // The blended color depends only on progress, so every unselected child gets the same
            // value; with no children nothing is painted and the stored color is left unchanged.
            if (i < getChildCount() && i != selectedIndex) {
                int white = Color.parseColor("#FFFFFF");
                int gray = Color.parseColor("#F5F5F5");
                // 线性插值
                int color = blendColor(white, gray, progress);
                backgroundColor = color;
                backgroundColorSet = true;
                getChildAt(i).setBackgroundColor(color);
            }
        }
    }

    public final int blendColor(int from, int to, float ratio) {
        if (PatchProxy.isSupport(new Object[]{from, to, ratio}, this, changeQuickRedirect, 12539132)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{from, to, ratio}, this, changeQuickRedirect, 12539132);
        }

        // Ratios outside 0..1 clamp to an endpoint, so progress below 0 gives white and progress
        // above 1 gives gray.
        if (ratio <= 0f) return from;
        if (ratio >= 1f) return to;
        int fA = (from >> 24) & 0xFF, fR = (from >> 16) & 0xFF, fG = (from >> 8) & 0xFF, fB = from & 0xFF;
        int tA = (to >> 24) & 0xFF, tR = (to >> 16) & 0xFF, tG = (to >> 8) & 0xFF, tB = to & 0xFF;
        // Each channel moves by (to - from) * ratio, truncated toward zero: white to #F5F5F5 at
        // 0.5 gives 255 + (int)(-5.0) = 250 per color channel, so 0xFFFAFAFA, while at 0.25
        // (int)(-2.5) = -2 gives 253.
        int a = fA + (int) ((tA - fA) * ratio);
        int r = fR + (int) ((tR - fR) * ratio);
        int g = fG + (int) ((tG - fG) * ratio);
        int b = fB + (int) (ratio * (tB - fB));
        // Repacks ARGB; alpha 255 shifted left by 24 makes a negative int, which is the normal
        // packed form.
        return b | ((a << 24) | (r << 16) | (g << 8));
    }

    public final void updateItemState(int index, boolean selected) {
        if (PatchProxy.isSupport(new Object[]{index, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11174476)) {
            PatchProxy.accessDispatch(new Object[]{index, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11174476);
            return;
        }
        // Guards indexes past the built children; selectItem only passes indexes from 0 to
        // childCount - 1.
        if (index >= getChildCount()) return;
        View itemView = getChildAt(index);
        ImageView icon = itemView.findViewById(R.id.aeh);
        TextView label = itemView.findViewById(R.id.c68);

        if (selected) {
            // 选中状态：白底，使用选中图标
            if (index < 4) {
                icon.setImageResource(selectedIcons[index]);
            }
            label.setTextColor(getContext().getResources().getColor(R.color.lf));
            itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            // 未选中状态：使用普通图标
            if (index < 4) {
                icon.setImageResource(normalIcons[index]);
            }
            label.setTextColor(Color.parseColor("#26282E"));
            // 优先使用渐变背景色
            if (backgroundColorSet || backgroundColor != -1) {
                itemView.setBackgroundColor(backgroundColor);
            } else if (useWhiteBackground) {
                itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                itemView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            }
        }
    }

    public void setType(boolean isWhiteBg) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isWhiteBg ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10999020)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isWhiteBg ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10999020);
            return;
        }
        useWhiteBackground = isWhiteBg;
        removeAllViews();

        // Each item gets width 0 and weight 1, so the four share the row width equally.
        for (int i = 0; i < 4; i++) {
            final int index = i;
            LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;

            // Inflated without attaching, so that addView can apply the weighted params.
            View itemView = LayoutInflater.from(getContext())
                    .inflate(R.layout.r2, this, false);

            if (isWhiteBg) {
                itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                itemView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            }

            ImageView icon = itemView.findViewById(R.id.aeh);
            // Icons show only in white mode; in gray mode the items are text-only.
            icon.setVisibility(isWhiteBg ? VISIBLE : GONE);

            TextView label = itemView.findViewById(R.id.c68);
            label.setText(labels[i]);

            addView(itemView, params);

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is updated before the listener runs, so the listener already sees
                    // the new selectedIndex.
                    selectItem(index);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(index);
                    }
                }
            });
        }
        // 默认不选中任何项
        selectItem(-1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Only one listener is kept: a later call replaces it, and null stops notifications.
        this.itemClickListener = listener;
    }
}
