/*
 * Wraps a popup menu anchored to a view behind a small setter API. The constructor builds one
 * PopupMenuData and hands that same instance to a MtPopupMenuManager, so the list, title and
 * special-item setters write straight into data the manager already holds. The appearance and
 * listener setters forward to the manager instead, and show() asks the manager to display the
 * window. Those forwarding setters first let PatchProxy redirect the call and skip their body when
 * a redirect runs.
 */
package com.meituan.android.common.ui.commonmenu;

import android.content.Context;
import android.view.View;

import com.meituan.android.common.ui.commonmenu.model.PopupMenuData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MtPopupMenu {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view the popup is positioned against; it is handed to the manager once and not read
     * again here.
     */
    public View anchorView;
    public Context context;
    /**
     * Shared with the manager: the content setters write into this same object instead of passing
     * values along.
     */
    public PopupMenuData popupMenuData;
    /**
     * Created in the constructor and never reassigned by this class; the null checks in the
     * setters cover the public field being cleared from outside.
     */
    public MtPopupMenuManager mtPopupMenuManager;

    /**
     * Builds the data object before the manager so the manager receives that exact instance, and
     * content set later reaches it through the shared reference.
     */
    public MtPopupMenu(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        this.popupMenuData = new PopupMenuData();
        this.mtPopupMenuManager = new MtPopupMenuManager(context, anchorView, this.popupMenuData);
    }

    /**
     * Delegates display entirely to the manager; the data it was given is the same object the
     * content setters write into.
     */
    public void show() {
        this.mtPopupMenuManager.showPopupWindow();
    }

    /**
     * Replaces the list reference on the shared data. The list is stored rather than copied, so
     * later edits the caller makes to it are seen through the data object.
     */
    public void setListItems(List<PopupMenuData.PopupMenuListItemModel> list) {
        this.popupMenuData.list = list;
    }

    /**
     * Writes straight into the shared data; unlike the appearance setters, the content setters
     * skip both the patch check and the manager null check.
     */
    public void setTopTitle(String topTitle) {
        this.popupMenuData.topTitle = topTitle;
    }

    /**
     * Stores the special item's text as a plain String on the shared data.
     */
    public void setSpecialItem(String specialItem) {
        this.popupMenuData.specialItem = specialItem;
    }

    public void setArrowEnable(boolean arrowEnable) {
        // The flag is boxed as a Byte of 1 or 0 to go into the patch argument array.
        Object[] objArr = {new Byte(arrowEnable ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "2c0fcc37d04bcbd549efa135c22d93fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "2c0fcc37d04bcbd549efa135c22d93fc");
            return;
        }
        // Reads the field into a local once, so the null check and the call use the same
        // reference.
        MtPopupMenuManager manager = this.mtPopupMenuManager;
        if (manager != null) {
            manager.setPopupViewTopArrow(arrowEnable);
        }
    }

    /**
     * Convenience form that fixes the unit argument at 1 and passes the value through unchanged;
     * the two-argument form accepts any other unit code.
     */
    public void setArrowMarginRightdp(int marginRightdp) {
        Object[] objArr = {new Integer(marginRightdp)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "a3ec941a7a4424016b6f903b7f70ea35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "a3ec941a7a4424016b6f903b7f70ea35");
        } else {
            setArrowMarginRightdp(1, marginRightdp);
        }
    }

    /**
     * Hands the unit code and the raw value to the manager, which does any conversion; nothing is
     * validated here.
     */
    public void setArrowMarginRightdp(int unit, int marginRight) {
        Object[] objArr = {new Integer(unit), new Integer(marginRight)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "80a6b8c4cbeefd1f06df14053c170dc7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "80a6b8c4cbeefd1f06df14053c170dc7");
            return;
        }
        MtPopupMenuManager manager = this.mtPopupMenuManager;
        if (manager != null) {
            manager.setArrowMarginRight(unit, marginRight);
        }
    }

    /**
     * Same shape as the right-margin pair: it fixes the unit at 1 and defers to the two-argument
     * overload.
     */
    public void setArrowMarginLeftdp(int marginLeftdp) {
        Object[] objArr = {new Integer(marginLeftdp)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "b15cf9c1abc59f09acb2e5587a28b45e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "b15cf9c1abc59f09acb2e5587a28b45e");
        } else {
            setArrowMarginLeftdp(1, marginLeftdp);
        }
    }

    /**
     * Forwards to the manager's left-margin setter; left and right margins are separate calls, and
     * this class does not reconcile them.
     */
    public void setArrowMarginLeftdp(int unit, int marginLeft) {
        Object[] objArr = {new Integer(unit), new Integer(marginLeft)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "ac6c7917fb240fa48b93545bac58fe68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "ac6c7917fb240fa48b93545bac58fe68");
            return;
        }
        MtPopupMenuManager manager = this.mtPopupMenuManager;
        if (manager != null) {
            manager.setArrowMarginLeft(unit, marginLeft);
        }
    }

    /**
     * Defaults the unit to 1, like the arrow-margin overloads.
     */
    public void setVerticalDistanceToAnchorView(int verticalDistance) {
        Object[] objArr = {new Integer(verticalDistance)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "2d8e4b60796ff7c218ca1e2149904c90", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "2d8e4b60796ff7c218ca1e2149904c90");
        } else {
            setVerticalDistanceToAnchorView(1, verticalDistance);
        }
    }

    /**
     * Passes the gap between popup and anchor to the manager as a unit and value pair.
     */
    public void setVerticalDistanceToAnchorView(int unit, int verticalDistance) {
        Object[] objArr = {new Integer(unit), new Integer(verticalDistance)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "2df06955a83ec639037e8053d3a49b44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "2df06955a83ec639037e8053d3a49b44");
            return;
        }
        MtPopupMenuManager manager = this.mtPopupMenuManager;
        if (manager != null) {
            manager.setVerticalDistance(unit, verticalDistance);
        }
    }

    /**
     * Forwards to the manager's setPopupWindowDown with the flag unchanged.
     */
    public void setPopupBelowAnchor(boolean belowAnchor) {
        Object[] objArr = {new Byte(belowAnchor ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "c13f934c32e275ee9c4f9916528b10ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "c13f934c32e275ee9c4f9916528b10ce");
            return;
        }
        MtPopupMenuManager manager = this.mtPopupMenuManager;
        if (manager != null) {
            manager.setPopupWindowDown(belowAnchor);
        }
    }

    /**
     * Forwards the value unchanged to setBackgroundAlpha; no range check is made here.
     */
    public void setAlpha(float alpha) {
        Object[] objArr = {new Float(alpha)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "235045cc2b961a8e65dce8c744ddfaa4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "235045cc2b961a8e65dce8c744ddfaa4");
            return;
        }
        MtPopupMenuManager manager = this.mtPopupMenuManager;
        if (manager != null) {
            manager.setBackgroundAlpha(alpha);
        }
    }

    /**
     * The listener setters only register on the manager, and a null argument is passed through as
     * is.
     */
    public void setOnPopupShowListener(OnShowListener onShowListener) {
        Object[] objArr = {onShowListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "7e1223b898b6fa3857de8a2c4a14d39e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "7e1223b898b6fa3857de8a2c4a14d39e");
            return;
        }
        MtPopupMenuManager manager = this.mtPopupMenuManager;
        if (manager != null) {
            manager.setOnShowListener(onShowListener);
        }
    }

    public void setOnPopupDismissListener(OnDismissListener onDismissListener) {
        Object[] objArr = {onDismissListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "8c81d10f839dde0b83bf442988e74268", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "8c81d10f839dde0b83bf442988e74268");
            return;
        }
        MtPopupMenuManager manager = this.mtPopupMenuManager;
        if (manager != null) {
            manager.setOnDismissListener(onDismissListener);
        }
    }

    public void setOnCloseButtonClickListener(OnCloseButtonClickListener onCloseButtonClickListener) {
        Object[] objArr = {onCloseButtonClickListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "fb6f2abe6cf1c03f2b6bedfc765a57cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "fb6f2abe6cf1c03f2b6bedfc765a57cd");
            return;
        }
        MtPopupMenuManager manager = this.mtPopupMenuManager;
        if (manager != null) {
            manager.setOnCloseButtonClickListener(onCloseButtonClickListener);
        }
    }

    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        Object[] objArr = {onListItemClickListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "e7d8ae2ab8c985a11133e698f78059fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "e7d8ae2ab8c985a11133e698f78059fe");
            return;
        }
        MtPopupMenuManager manager = this.mtPopupMenuManager;
        if (manager != null) {
            manager.setOnListItemClickListener(onListItemClickListener);
        }
    }

    public void setOnSpecialItemClickListener(OnSpecialItemClickListener onSpecialItemClickListener) {
        Object[] objArr = {onSpecialItemClickListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "2af45a93782f5781dc2a67feaed95aff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "2af45a93782f5781dc2a67feaed95aff");
            return;
        }
        MtPopupMenuManager manager = this.mtPopupMenuManager;
        if (manager != null) {
            manager.setOnSpecialItemClickListener(onSpecialItemClickListener);
        }
    }

    /**
     * Callback interfaces registered through the setters above and handed on to the manager.
     */
    public interface OnCloseButtonClickListener {
        void onCloseButtonClick();
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Receives the clicked item model and its position in the list.
     */
    public interface OnListItemClickListener {
        void onListItemClick(PopupMenuData.PopupMenuListItemModel popupMenuListItemModel, int position);
    }

    public interface OnShowListener {
        void onShow();
    }

    public interface OnSpecialItemClickListener {
        void onSpecialItemClick();
    }
}
