/*
 * A horizontal pill-shaped row showing a colored circle and a title, where the circle, the text
 * and the background all take one color. That color is the item's own color when the item is
 * selected and a fixed light gray otherwise. The constructor inflates and binds the child views
 * before applying the item, so setData can write to them. setSelected flips the item's flag and
 * re-applies the item, which keeps the view and the shared item in step. Each method except the
 * Object overload of setData first asks PatchProxy.isSupport; when it answers true, the same
 * arguments go to PatchProxy.accessDispatch instead of the body running.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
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

public class ColorBorderTextComponent extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.circle_view)
    public CircleView circleView;
    @BindView(R2.id.tv_name)
    public TextView tvName;

    /**
     * The item shown now, held by reference, so setSelected changes the caller's object as well.
     */
    public ColorBorderTextItem data;

    /**
     * Casts and forwards to the typed overload; another type throws ClassCastException, and a null
     * reaches the typed overload, which throws on data.selected.
     */
    public void setData(Object data) {
        setData((ColorBorderTextItem) data);
    }

    public ColorBorderTextComponent(Context context, ColorBorderTextItem data) {
        super(context);
        // initView must run first, because setData writes to circleView and tvName, which exist
        // only after the layout is inflated and bound.
        if (!PatchProxy.isSupport(new Object[]{context, data}, this, changeQuickRedirect, false, "ee060f11ee36c43c4eb28da6e8b29ba6", 4611686018427387904L)) {
            initView();
            setData(data);
        } else {
            PatchProxy.accessDispatch(new Object[]{context, data}, this, changeQuickRedirect, false, "ee060f11ee36c43c4eb28da6e8b29ba6");
        }
    }

    private void initView() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a4cc10a85fc0e41e9ccd59410bcdc0f", 4611686018427387904L)) {
            // Inflate before binding, since ButterKnife looks the child views up inside this
            // layout.
            inflate(getContext(), R.layout.component_color_border_text, this);
            ButterKnife.bind(this);
            int pad = DensityUtils.dp2px(5.0F);
            setPadding(pad, pad, pad, pad);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a4cc10a85fc0e41e9ccd59410bcdc0f");
        }
    }

    public void setData(ColorBorderTextItem data) {
        if (!PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "2409b41fb34bb99202a05d68ec2686ce", 4611686018427387904L)) {
            this.data = data;
            // Gray is the default. For example, an item with a red color and selected false shows
            // a gray circle, gray text and a gray background, and the same item once selected
            // shows all three in red.
            int color = 0xFFCCCCCC;
            if (data.selected) {
                color = data.color;
            }
            circleView.setColor(color);
            tvName.setText(data.title);
            tvName.setTextColor(color);
            // The background is rebuilt on each call from the same color, with a 15dp value passed
            // to ShapeUtils.createRoundDrawable.
            setBackground(ShapeUtils.createRoundDrawable(color, DensityUtils.dp2px(15.0F)));
        } else {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "2409b41fb34bb99202a05d68ec2686ce");
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Relies on data having been set by the constructor; with a null item the flag write
        // throws.
        if (!PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "01ccc01360fa522faf633ffda87ba946", 4611686018427387904L)) {
            super.setSelected(selected);
            // The flag is written before setData runs again, which is what makes the colors follow
            // the new state.
            data.selected = selected;
            setData(data);
        } else {
            PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "01ccc01360fa522faf633ffda87ba946");
        }
    }

    /**
     * Mutable item that setData reads and whose selected flag setSelected overwrites in place.
     */
    public static class ColorBorderTextItem {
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
