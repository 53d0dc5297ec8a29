/*
 * Combines a Button and a TextView inflated from a layout into one horizontal row that acts as a
 * single toggle. Clicks on the button, the text or the row itself all reach onClick, which either
 * reports a link click or, unless a SelectableListener vetoes it, flips the selected flag and
 * notifies a ToggleListener. In manual mode a toggle leaves the button's look alone, so the owner
 * updates it through refreshSelected or updateState. updateState, setTextAndState and setEnable
 * change state and appearance directly without calling any listener.
 */
package com.sankuai.moviepro.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.IdRes2;
import com.sankuai.moviepro.common.LayoutRes2;
import com.sankuai.moviepro.common.StyleableRes;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;

/**
 * 选择按钮
 */
public class SaleSelectButton extends LinearLayout implements View.OnClickListener {

    /**
     * When set and PatchProxy.isSupport accepts a call, the method hands it to
     * PatchProxy.accessDispatch and skips its own body, including initView in the constructors.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Button button;
    public TextView textView;

    /**
     * Set only by setManualListener and never cleared; setListener alone leaves it unchanged.
     */
    public boolean manualMode;
    /**
     * The toggle state kept by this class, separate from the button's own selected state, which
     * can differ from it in manual mode.
     */
    public boolean selected;
    /**
     * In sp, as TextView.setTextSize takes it; the one-argument constructor leaves it 0, so the
     * layout's own text size stays.
     */
    public float textSize;

    /**
     * When true, clicks never toggle; they go to onButtonClick and, if url is non-empty, show it
     * as a toast.
     */
    public boolean linkMode = false;

    public String url;

    public SaleSelectButton(Context context) {
        super(context);
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 3272246)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 3272246);
            return;
        }
        initView();
    }

    public SaleSelectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 16480999)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 16480999);
            return;
        }
        // Reads tvSelSize with a default of 12 before initView, which then applies it to the text.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.SaleSelectBtnStyle);
        textSize = array.getFloat(StyleableRes.SaleSelectBtnStyle_tvSelSize, 12);
        array.recycle();
        initView();
    }

    public final void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15087954)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15087954);
            return;
        }
        View v = inflate(getContext(), LayoutRes2.boxoffice_select_btn, this);
        // Fixes the width at 84 dp with wrap-content height.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtils.dp2px(84.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        setOrientation(HORIZONTAL);
        setLayoutParams(params);

        button = (Button) v.findViewById(IdRes2.btn_sel);
        textView = (TextView) v.findViewById(IdRes2.tv_sel);

        if (textSize > 0) {
            textView.setTextSize(textSize);
        }
        textView.setOnClickListener(this);
        button.setOnClickListener(this);
        setOnClickListener(this); //整个控件也能点
    }

    /**
     * Flips selected, mirrors it onto the button unless in manual mode, then calls onSelected or
     * onUnselected if a listener is set. Example: starting unselected in manual mode, selected
     * becomes true and onSelected fires while the button still looks unselected.
     */
    public void performToggle() {

        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13126622)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13126622);
            return;
        }
        selected = !selected;
        if (selected) {
            if (!manualMode)
                button.setSelected(true);
            if (listener != null) {
                listener.onSelected();
            }

        } else {
            if (!manualMode)
                button.setSelected(false);
            if (listener != null) {
                listener.onUnselected();
            }
        }
    }

    /**
     * Sets the flag and the button's look together regardless of manual mode and calls no
     * listener, then enables or disables both children.
     */
    public void updateState( boolean value,  boolean enable) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Byte.valueOf(value ? (byte) 1 : (byte) 0), Byte.valueOf(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12245839)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(value ? (byte) 1 : (byte) 0), Byte.valueOf(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12245839);
            return;
        }
        selected = value;
        button.setSelected(value);
        setEnable(enable);

    }

    public void setTextAndState( String text, boolean value, boolean enable) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{text, Byte.valueOf(value ? (byte) 1 : (byte) 0), Byte.valueOf(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5474773)) {
            PatchProxy.accessDispatch(new Object[]{text, Byte.valueOf(value ? (byte) 1 : (byte) 0), Byte.valueOf(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5474773);
            return;
        }
        textView.setText(text);
        updateState( value,  enable);
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 1082120)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 1082120);
            return;
        }
        if (linkMode) {
            if (listener != null) {
                listener.onButtonClick();
            }
            if (!TextUtils.isEmpty(url)) {
                ToastUtils.show(getContext(), url);
            }
        } else {

            // 如果有拦截器的话，交给拦截器处理
            if (selectCallback != null && !selectCallback.isSelected()) {
                // 不能正常选择则直接返回
                return;
            }

            // Reached when no SelectableListener is set or its isSelected returns true.
            performToggle();
        }
    }

    public void setEnable(boolean value) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Byte.valueOf(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3817500)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3817500);
            return;
        }
        // Only the two children change enabled state; the row itself is left as it was.
        textView.setEnabled(value);
        button.setEnabled(value);
        if (value) {
            textView.setTextColor(Color.parseColor("#222222"));
        } else {
            textView.setTextColor(Color.parseColor("#cccccc"));
        }

    }

    /**
     * Switches to manual mode for good: from then on performToggle only updates the flag and
     * notifies this listener, and the owner must update the button's look.
     */
    public void setManualListener(ToggleListener listener) {
        manualMode = true;
        this.listener = listener;
    }

    public interface ToggleListener {
        void onSelected();

        void onUnselected();

        void onButtonClick();
    }

    public interface SelectableListener {
        /**
         * 是否选中
         */
        boolean isSelected();
    }

    /**
     * Flips the flag only, with no visual change and no listener call; pair it with
     * refreshSelected to show the result.
     */
    public void toggleSelected() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13603449)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13603449);
            return;
        }
        selected = !selected;
    }

    /**
     * Copies the flag onto the button, for example after toggleSelected or a manual-mode toggle.
     */
    public void refreshSelected() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4988003)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4988003);
            return;
        }
        button.setSelected(selected);
    }

    public ToggleListener listener;

    /**
     * Replaces the listener without entering manual mode, so performToggle keeps updating the
     * button.
     */
    public void setListener(ToggleListener listener) {
        this.listener = listener;
    }

    /**
     * Consulted only outside link mode; returning false from isSelected cancels the click before
     * any state changes.
     */
    public SelectableListener selectCallback;

    public void setSelectListener(SelectableListener listener) {
        this.selectCallback = listener;
    }

}
