/*
 * A bordered, vertically stacked block with a title, a description and an arrow icon, filled from
 * a TitleDescData value. The constructor sets vertical orientation, inflates the layout into this
 * view and binds the three views, after which setData fills all of them while setDesc and
 * setDescColor change only the description.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.BorderLinearLayout;

public class VerticalTitleDescComponent extends BorderLinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(ComponentResources.Ids.component_iv_arrow)
    public ImageView ivArrow;
    @BindView(ComponentResources.Ids.component_tv_desc)
    public TextView tvDesc;
    @BindView(ComponentResources.Ids.component_tv_title)
    public TextView tvTitle;

    /**
     * Casts and forwards; a value of another type throws ClassCastException, and null passes the
     * cast and is rejected by the typed overload.
     */
    public void setData(Object data) {
        setData((TitleDescData) data);
    }

    public void setData(TitleDescData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "88d39494ecd88f9fb2990c0ce557422e", 4611686018427387904L, new Class[]{TitleDescData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "88d39494ecd88f9fb2990c0ce557422e", new Class[]{TitleDescData.class}, Void.TYPE);
            return;
        }
        if (data == null) {
            throw new IllegalArgumentException("TitleDescData requied.");
        }
        tvTitle.setText(data.title);
        tvDesc.setText(data.desc);
        // GONE removes the arrow from the layout entirely, so no space is kept for it when
        // arrowVisible is false.
        ivArrow.setVisibility(data.arrowVisible ? VISIBLE : GONE);
    }

    /**
     * Changes only the description text, leaving title and arrow as the last setData left them.
     */
    public void setDesc(String desc) {
        if (PatchProxy.isSupport(new Object[]{desc}, this, changeQuickRedirect, false, "373a38488ee3b5acfbf5fbce5d8774f3", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{desc}, this, changeQuickRedirect, false, "373a38488ee3b5acfbf5fbce5d8774f3", new Class[]{String.class}, Void.TYPE);
        } else {
            tvDesc.setText(desc);
        }
    }


    /**
     * color is a color value as TextView.setTextColor(int) takes it, not a resource id; passing a
     * color resource id here would be read as a raw color.
     */
    public void setDescColor(int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false, "3f870c87d90bfb8134b9f6fd8a79a85b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false, "3f870c87d90bfb8134b9f6fd8a79a85b", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            tvDesc.setTextColor(color);
        }
    }

    public VerticalTitleDescComponent(Context context) {
        this(context, null);
    }

    public VerticalTitleDescComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.component_vertical_title_desc, this);
        ButterKnife.bind(this);
    }

    protected VerticalTitleDescComponent() {
        super(null);
    }
}
