/*
 * Shows a single centered title line with 8dp bottom padding. setData stores the string and
 * displays it, and getData returns the last stored value.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class TitleTextView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView titleView;

    /**
     * Holds the last string passed to setData, or null before the first call.
     */
    public String data;

    public TitleTextView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 10341672)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 10341672);
            return;
        }
        initView();
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 925511)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 925511);
            return;
        }
        inflate(getContext(), R.layout.lx, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The layout was attached to this view, so the title is found among its own children.
        titleView = findViewById(R.id.c3w);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(0, 0, 0, DensityUtils.dp2px(8.0F));
    }

    public String getData() {
        return data;
    }

    /**
     * The argument is cast to String, so any other non-null type throws ClassCastException.
     */
    public void setData(Object data) {
        setData((String) data);
    }

    public void setData(String data) {

        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 9408039)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 9408039);
            return;
        }

        // The string is stored before it is displayed, so getData matches the visible text.
        this.data = data;
        titleView.setText(data);
    }
}
