/*
 * A horizontal row with a colored circle and a possibly shortened title on a fixed faint
 * background, where selection shows as the opacity of the whole row rather than as a color. It
 * inflates the same layout as the bordered variant, with wider side padding. The constructor
 * inflates and binds before applying the item. setSelected updates the item's flag and re-applies
 * the item, so the view and the item stay in step. Every method except the Object overload of
 * setData runs through PatchProxy's check-and-dispatch.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ShapeUtils;
import com.sankuai.moviepro.common.views.CircleView;

public class ColorCircleTextComponent extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.circle_view)
    public CircleView circleView;
    @BindView(R2.id.tv_name)
    public TextView tvName;

    /**
     * The item shown now; setSelected changes its selected flag in place.
     */
    public ColorCircleTextItem data;

    /**
     * Casts and forwards to the typed overload; any other type throws ClassCastException.
     */
    public void setData(Object data) {
        setData((ColorCircleTextItem) data);
    }

    public ColorCircleTextComponent(Context context, ColorCircleTextItem data) {
        super(context);
        if (!PatchProxy.isSupport(new Object[]{context, data}, this, changeQuickRedirect, false, "3fe0d266121a12a1852a38732f6a4f44", 4611686018427387904L)) {
            initView();
            // setData needs the views bound by initView, hence this order.
            setData(data);
        } else {
            PatchProxy.accessDispatch(new Object[]{context, data}, this, changeQuickRedirect, false, "3fe0d266121a12a1852a38732f6a4f44");
        }
    }

    private void initView() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e82c4b3d549daaf0e3609cf4c518eb23", 4611686018427387904L)) {
            inflate(getContext(), R.layout.component_color_border_text, this);
            ButterKnife.bind(this);
            int verticalPad = DensityUtils.dp2px(5.0F);
            int horizonPad = DensityUtils.dp2px(10.0F);
            // Padding is 10dp left and right and 5dp top and bottom.
            setPadding(horizonPad, verticalPad, horizonPad, verticalPad);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e82c4b3d549daaf0e3609cf4c518eb23");
        }
    }

    /**
     * 设置数据
     *
     * @param data 需要显示的数据
     */
    public void setData(ColorCircleTextItem data) {
        if (!PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "91610538e47d811a7321dda058543a8a", 4611686018427387904L)) {
            this.data = data;
            // The circle always takes the item's color, whether or not the item is selected.
            circleView.setColor(data.color);
            // Titles over 12 characters are cut. A 15-character title shows its first 12
            // characters plus three dots, while a 12-character title shows unchanged. A null title
            // throws here.
            if (data.title.length() > 12) {
                tvName.setText(data.title.substring(0, 12) + "...");
            } else {
                tvName.setText(data.title);
            }
            // Unlike the bordered variant, the background depends neither on the item's color nor
            // on its selection.
            setBackground(ShapeUtils.createRoundDrawableWithAlpha(Color.parseColor("#33D8D8D8"), DensityUtils.dp2px(15.0F)));
            // Selection changes only opacity: the whole row, circle and text included, is fully
            // opaque when selected and 30% when not.
            if (data.selected) {
                setAlpha(1f);
            } else {
                setAlpha(0.3f);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "91610538e47d811a7321dda058543a8a");
        }
    }

    @Override
    public void setSelected(boolean selected) {
        if (!PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6be58eafb52721e76f14e44ba6c2529a", 4611686018427387904L)) {
            super.setSelected(selected);
            // The flag must be written before setData, which reads it.
            data.selected = selected;
            setData(data);
        } else {
            PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6be58eafb52721e76f14e44ba6c2529a");
        }
    }

    /**
     * Mutable item read by setData; setSelected overwrites its selected flag.
     */
    public static class ColorCircleTextItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 颜色
         */
        public int color;
        /**
         * 是否选中
         */
        public boolean selected;
        /**
         * 显示的文字
         */
        public String title;
    }
}
