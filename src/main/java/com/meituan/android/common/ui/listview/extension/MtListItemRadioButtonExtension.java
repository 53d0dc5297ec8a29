/*
 * Adds a selectable image to an MtListItem that works as a radio button, toggling its selected
 * state on click and reporting each change to an optional listener. addExtensionView must run
 * first, because it creates imageView, which setSelected, isSelected, toggleState and onClickArea
 * all use. The click area decides where a tap toggles: in area 0 a call to onClick toggles, in
 * area 1 the image gets its own listener and onClick does nothing. While attached, the item's
 * right arrow is hidden; removeExtensionView restores the state saved when attaching.
 */
package com.meituan.android.common.ui.listview.extension;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.common.ui.R;
import com.meituan.android.common.ui.listview.MtListItem;
import com.meituan.android.common.ui.utils.UIUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * ExtensionRadioButton
 *
 */
public class MtListItemRadioButtonExtension extends BaseMtListItemExtension {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView imageView;
    /**
     * True puts the image before the item's other children, false after them.
     */
    public boolean onLeft;
    /**
     * 0 or 1, matching AREA_ALL and AREA_ONLYEXTENSION; starts at 0.
     */
    public int clickArea;
    /**
     * -1 means no custom image, and addExtensionView then uses the default checked-button
     * drawable.
     */
    public int drawableId;
    /**
     * The item's right-arrow visibility when the extension was added, restored on removal.
     */
    public boolean hasRightArrow;
    public OnStateChangeListener onStateChangeListener;

    public MtListItemRadioButtonExtension() {
        this.clickArea = 0;
        this.drawableId = -1;
        this.hasRightArrow = false;
    }

    public MtListItemRadioButtonExtension(boolean onLeft) {
        this.clickArea = 0;
        this.drawableId = -1;
        this.hasRightArrow = false;
        this.onLeft = onLeft;
    }

    public MtListItemRadioButtonExtension(int drawableId, boolean onLeft) {
        Object[] objArr = {new Integer(drawableId), new Byte(onLeft ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MtListItemRadioButtonExtension.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "57bfe3e9b0b782e30059e014e195f365", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "57bfe3e9b0b782e30059e014e195f365");
            return;
        }
        this.clickArea = 0;
        this.drawableId = -1;
        this.hasRightArrow = false;
        this.drawableId = drawableId;
        this.onLeft = onLeft;
    }

    @Override
    public void addExtensionView(MtListItem parent) {
        Object[] objArr = {parent};
        ChangeQuickRedirect changeQuickRedirect = MtListItemRadioButtonExtension.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d775dc42d76b5036ce10608b2a5e6a71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d775dc42d76b5036ce10608b2a5e6a71");
            return;
        }
        Context context = parent.getContext();
        this.imageView = new ImageView(context);
        // The image is 34dp wide and as tall as the item; its 12dp padding goes on the side that
        // faces the item's content.
        int dip2px = UIUtil.dip2px(context, 34.0f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dip2px, ViewGroup.LayoutParams.MATCH_PARENT);
        this.imageView.setImageResource(this.drawableId == -1 ? R.drawable.commonui_circle_checked_button_selected : this.drawableId);
        if (this.onLeft) {
            this.imageView.setPadding(0, 0, UIUtil.dip2px(context, 12.0f), 0);
            // Index 0 puts the image ahead of all existing children.
            parent.addView(this.imageView, 0, params);
        } else {
            this.imageView.setPadding(UIUtil.dip2px(context, 12.0f), 0, 0, 0);
            parent.addView(this.imageView, params);
        }
        // The arrow state must be saved before it is hidden, or removeExtensionView would restore
        // false.
        this.hasRightArrow = parent.isShowRightArrow();
        parent.showRightArrow(false);
        parent.setOnClickListener();
    }

    @Override
    public void removeExtensionView(MtListItem parent) {
        Object[] objArr = {parent};
        ChangeQuickRedirect changeQuickRedirect = MtListItemRadioButtonExtension.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "faf0ba7d2128f516e95bf1c9a0aee2e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "faf0ba7d2128f516e95bf1c9a0aee2e0");
            return;
        }
        // imageView is not cleared here, so getExtensionView still returns it after removal.
        parent.removeView(this.imageView);
        parent.showRightArrow(this.hasRightArrow);
    }

    @Override
    public View getExtensionView() {
        return this.imageView;
    }

    @Override
    public boolean onClick(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect = MtListItemRadioButtonExtension.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ed766bf27500d023839ae202c69b2a14", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ed766bf27500d023839ae202c69b2a14")).booleanValue();
        }
        // In area 0 this toggles the state and returns false; in area 1 nothing toggles here,
        // since only the image's own listener does, and true is returned.
        if (this.clickArea == 0) {
            this.onClickListener.onClick(v);
            return false;
        }
        return true;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns true for every view, with no state change.
        return true;
    }

    /**
     * Used on both click paths, so an onClick in area 0 and a tap on the image in area 1 toggle
     * the same way.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            MtListItemRadioButtonExtension.this.toggleState();
        }
    };

    /**
     * Notifies the listener on every call, even when the state does not change.
     */
    public void setSelected(boolean selected) {
        this.imageView.setSelected(selected);
        if (this.onStateChangeListener != null) {
            this.onStateChangeListener.onStateChanged(this, selected);
        }
    }

    public boolean isSelected() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MtListItemRadioButtonExtension.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "50dcd7c53daf323365d307bb5e8307de", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "50dcd7c53daf323365d307bb5e8307de")).booleanValue();
        }
        return this.imageView.isSelected();
    }

    public void toggleState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MtListItemRadioButtonExtension.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5aa5f67d9fabc173cbb1be2cbbd9e1bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5aa5f67d9fabc173cbb1be2cbbd9e1bb");
            return;
        }
        // Going through setSelected means a toggle also notifies the listener; for example, from
        // unselected it calls setSelected(true) and the listener gets (this, true).
        setSelected(!isSelected());
    }

    public void onClickArea(int area) {
        Object[] objArr = {Integer.valueOf(area)};
        ChangeQuickRedirect changeQuickRedirect = MtListItemRadioButtonExtension.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "61c0f37613f0ff0b81a4b7838665e296", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "61c0f37613f0ff0b81a4b7838665e296");
            return;
        }
        // Area 0 removes the image's own listener so taps reach the item; area 1 attaches it so
        // taps on the image toggle. Any other value is ignored and clickArea keeps its old value.
        if (area == 0) {
            this.clickArea = area;
            this.imageView.setOnClickListener(null);
        } else if (area == 1) {
            this.clickArea = area;
            this.imageView.setOnClickListener(this.onClickListener);
        }
    }

    public OnStateChangeListener getOnStateChangeListener() {
        return this.onStateChangeListener;
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    public interface OnStateChangeListener {
        /**
         * Receives the extension whose state changed and its new selected state.
         */
        void onStateChanged(BaseMtListItemExtension baseMtListItemExtension, boolean selected);
    }
}
