/*
 * Shows a bordered debug row with a title and an optional checkbox, configured from the topText
 * and showSwitch XML attributes. The three-argument constructor calls initView first, because
 * initView assigns titleView and switchView. It then reads the attributes and passes them to
 * updateContent. Afterwards, callers can change the title, checkbox visibility and row click
 * listener through updateContent, and drive the checkbox through setChecked and
 * setOnCheckedChangeListener.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DebugComponent extends LinearLayout {
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    //控件    
    public TextView titleView;
    public CheckBox switchView;
    //参数    
    public String topText;
    public boolean showSwitch;

    public DebugComponent(Context context, @Nullable AttributeSet attrs) {
        // Delegates to the three-argument constructor with a default style attribute of 0.
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 1224878)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 1224878);
        }
    }

    public DebugComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 7110889)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 7110889);
            return;
        }
        initView();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, DebugStyleables.component_Debug);
        topText = typedArray.getString(DebugStyleables.component_Debug_component_TopText);
        // showSwitch is false when the attribute is absent, and topText is null when unset;
        // TextView shows a null text as empty.
        showSwitch = typedArray.getBoolean(DebugStyleables.component_Debug_component_ShowSwitch, false);
        // The values are copied into fields first, because the TypedArray can't be read after
        // recycling.
        typedArray.recycle();
        updateContent(topText, showSwitch, null);
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15540785)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15540785);
            return;
        }

        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);
        // Inflating with this view as the root attaches the layout's children to the row, which
        // lets findViewById below find them.
        inflate(getContext(), ComponentLayoutIds.component_debug, this);

        titleView = (TextView) findViewById(ViewIds.tv_text);
        switchView = (CheckBox) findViewById(ViewIds.switch_icon);
        setBackgroundResource(ComponentDrawableIds.component_border_item);
    }

    /**
     * show is unboxed, so a null value throws NullPointerException. A null listener leaves any
     * earlier click listener in place instead of clearing it.
     */
    public void updateContent(String topText, Boolean show, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{topText, show, listener}, this, changeQuickRedirect, 8454260)) {
            PatchProxy.accessDispatch(new Object[]{topText, show, listener}, this, changeQuickRedirect, 8454260);
            return;
        }

        titleView.setText(topText);
        if (show) {
            switchView.setVisibility(VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden checkbox takes no space in the row.
            switchView.setVisibility(GONE);
        }
        if (listener != null) {
            this.setOnClickListener(listener);
        }
    }

    public void setChecked(Boolean isChecked) {
        if (PatchProxy.isSupport(new Object[]{isChecked}, this, changeQuickRedirect, 7745919)) {
            PatchProxy.accessDispatch(new Object[]{isChecked}, this, changeQuickRedirect, 7745919);
            return;
        }

        // CompoundButton calls its change listener only when the state actually changes, so
        // setting the starting state before registering a listener avoids an extra callback. A
        // null isChecked throws on unboxing.
        switchView.setChecked(isChecked);

    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, 16441827)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, 16441827);
            return;
        }

        // This listens on the checkbox only; the row's click listener set through updateContent is
        // separate.
        switchView.setOnCheckedChangeListener(listener);
    }

}
