/*
 * Shows a popup menu anchored to a view and keeps it placed next to that view. The constructor
 * wraps a menu view in a PopupWindow and passes the view's click callbacks, and its pull-down
 * dismissal, to the listeners held here. showPopupWindow picks a layout mode from the data and has
 * the view render it. calculateLocation then works out x from the anchor's centre, plus the
 * arrow's right margin when the arrow is shown, and y below or above the anchor. Setters take
 * effect on the next show, and arrow margins are converted from dp to pixels once after each
 * margin setter call.
 */
package com.meituan.android.common.ui.commonmenu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.meituan.android.common.ui.R;
import com.meituan.android.common.ui.commonmenu.listener.PullDownMenuDismissListener;
import com.meituan.android.common.ui.commonmenu.model.PopupMenuData;
import com.meituan.android.common.ui.commonmenu.view.MtPopupMenuView;
import com.meituan.android.common.ui.utils.UIUtil;

import java.util.ArrayList;

/**
 * Acts as the menu view's pull-down dismiss listener, so a pull-down gesture ends in onDismiss
 * below.
 */
public class MtPopupMenuManager implements PullDownMenuDismissListener {

    /**
     * Upper bound in dp for verticalDistance, which calculateLocation clamps to before converting
     * to pixels.
     */
    public static final int POPUP_VERTICAL_MAX_MARGIN_DISTANCE = 10;
    /**
     * Compared with the margins stored by the setters, which are still in dp then; a margin below
     * it snaps to a resource minimum or maximum.
     */
    public static final int POPUP_ARROW_MIN_MARGIN_RIGHT = 10;
    public PopupMenuData popupMenuData;
    /**
     * Dim amount applied behind the window after it is shown; 0 gives no visible dim.
     */
    public float alpha = 0.0f;
    /**
     * Layout mode from seletedShowMode: 0 shows nothing, 1 has no top title, 2 has a title but no
     * special item, 3 has both.
     */
    public int showMode;
    public boolean isArrowShow;
    //滑杆距离右边距
    public int arrowMarginRight = Integer.MIN_VALUE;
    /**
     * Same unset sentinel; read only when no right margin is set, and then converted into
     * arrowMarginRight.
     */
    public int arrowMarginLeft = Integer.MIN_VALUE;
    /**
     * Setting a margin resets this to true, so calculateArrowMargin converts the new dp value on
     * the next show and not again after that.
     */
    public boolean isFirstCalculate = true;
    public int verticalDistance;
    public boolean isPullDown = true;
    /**
     * Measured window height; it stays 0 until the global layout listener reads it, and it is used
     * only when placing the popup above the anchor.
     */
    public int popupWindowHeight;

    /**
     * The isArrowShow value at the last height check; a toggle counts as a height change.
     */
    public boolean lastArrowState;
    public Context context;
    public View anchorView;
    public PopupWindow popupWindow;
    public MtPopupMenuView mtPopupMenuView;
    public MtPopupMenu.OnShowListener onShowListener;
    public MtPopupMenu.OnDismissListener onDismissListener;
    public MtPopupMenu.OnCloseButtonClickListener onCloseButtonClickListener;
    public MtPopupMenu.OnListItemClickListener onListItemClickListener;
    public MtPopupMenu.OnSpecialItemClickListener onSpecialItemClickListener;

    //used to check whether the layout should be refreshed
    public PopupMenuData changeData;

    /**
     * The window is built at once. The listener fields are read only when an event fires, so they
     * can be set after construction.
     */
    public MtPopupMenuManager(Context context, View anchorView, PopupMenuData popupMenuData) {
        this.context = context;
        this.anchorView = anchorView;
        this.popupMenuData = popupMenuData;
        initPopupWindow();
    }

    private void initPopupWindow() {
        // Each callback reads its listener field when clicked and skips it when null.
        mtPopupMenuView = new MtPopupMenuView(context, anchorView, new MtPopupMenuView.PopupViewClickListener() {
            @Override
            public void onCloseButtonClick() {
                if (onCloseButtonClickListener != null) {
                    onCloseButtonClickListener.onCloseButtonClick();
                }
            }

            @Override
            public void onListItemClick(PopupMenuData.PopupMenuListItemModel item, int position) {
                if (onListItemClickListener != null) {
                    onListItemClickListener.onListItemClick(item, position);
                }
            }

            @Override
            public void onSpecialItemClick() {
                if (onSpecialItemClickListener != null) {
                    onSpecialItemClickListener.onSpecialItemClick();
                }
            }
        });
        // The view's pull-down gesture calls onDismiss here, which closes the window.
        mtPopupMenuView.setPullDownDismissListener(this);

        popupWindow = new PopupWindow(mtPopupMenuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A transparent drawable gives the window a background without drawing anything; older
        // platform versions need a background before outside touches dismiss a PopupWindow.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.MtPopupMenuAnimation);
        // Forwards every dismissal, whether by outside touch, back key or pull-down, to the
        // listener.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        // Focus lets the window take the back key and, with outside touch, close when the user
        // taps elsewhere.
        popupWindow.setFocusable(true);
        //设置之后，点击popupWindow以外区域会自动关闭
        popupWindow.setOutsideTouchable(true);

        changeData = new PopupMenuData();
    }

    /**
     * Does nothing while the window is shown or when there is no anchor.
     */
    public void showPopupWindow() {
        if (!isShowing() && anchorView != null) {
            showMode = seletedShowMode(popupMenuData);
            // Mode 0 means a null or empty list, so no popup appears.
            if (showMode == 0) {
                return;
            }
            mtPopupMenuView.updateView(popupMenuData, showMode, isArrowShow, isPullDown);
            // isHeightChanged also updates the changeData snapshot, so each show compares against
            // the previous one.
            if (isHeightChanged(changeData)) {
                //修正PopupMenu高度
                mtPopupMenuView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindowHeight = mtPopupMenuView.getHeight();
                            mtPopupMenuView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            calculateLocation();
                        }
                    }
                });
            }
            // First placement. When pulling up before any height is known, y falls back to the
            // status bar height until the listener corrects it.
            calculateLocation();
        }
    }

    private void calculateLocation() {
        //计算左边距
        int[] anchorViewLocation = new int[2];
        anchorView.getLocationOnScreen(anchorViewLocation);
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int phoneScreenWidth = dm.widthPixels;
        int popupWindowX;
        int popupWindowY;
        int popupWindowWidth = getPopupViewWidth();
        //显示滑杆时：计算滑杆位置，并据此设置PopupWindow显示位置
        if (isArrowShow) {
            calculateArrowMargin();
            // Puts the arrow's centre under the anchor's centre. Example: anchor centre 120, width
            // 300, margin 20, arrow 20 gives x = 120 - (300 - 20 - 10) = -150.
            popupWindowX = anchorViewLocation[0] + anchorView.getWidth() / 2 - (popupWindowWidth - arrowMarginRight - getPixelOffset(R.dimen.commonui_popup_menu_view_arrow_width) / 2);
            // Overflow on the left pins x at 0 and moves the arrow instead. In the example the
            // margin becomes 300 - (120 + 10) = 170, and the arrow centre is 0 + 300 - 170 - 10 =
            // 120.
            if (popupWindowX < 0) { //超出屏幕左侧
                arrowMarginRight = popupWindowWidth - (anchorViewLocation[0] + anchorView.getWidth() / 2 + getPixelOffset(R.dimen.commonui_popup_menu_view_arrow_width) / 2);
                popupWindowX = 0;
            } else if (phoneScreenWidth - (anchorViewLocation[0] + anchorView.getWidth() / 2) < arrowMarginRight + getPixelOffset(R.dimen.commonui_popup_menu_view_arrow_width) / 2) { //挤到屏幕最右边
                arrowMarginRight = phoneScreenWidth - (anchorViewLocation[0] + anchorView.getWidth() / 2) - getPixelOffset(R.dimen.commonui_popup_menu_view_arrow_width) / 2;
                popupWindowX = phoneScreenWidth - popupWindowWidth;
            }
            // The adjusted margin stays in the field, and because calculateArrowMargin has already
            // run it is reused on later shows.
            mtPopupMenuView.setArrowLocation(popupWindowWidth, arrowMarginRight, isPullDown);
        } else {
            // 无滑杆模式下  与anchorView水平居中
            popupWindowX = anchorViewLocation[0] + anchorView.getWidth() / 2 - popupWindowWidth / 2;
        }
        Resources resource = this.context.getResources();
        // Looks up the platform status bar height resource by name; it stays 0 when the id is not
        // found.
        int statusBarHeightResourceId = resource.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (statusBarHeightResourceId > 0) {
            statusBarHeight = resource.getDimensionPixelSize(statusBarHeightResourceId);
        }
        // verticalDistance holds dp from the setter, so the clamp is in dp and changes the stored
        // value.
        if (verticalDistance > POPUP_VERTICAL_MAX_MARGIN_DISTANCE) {
            verticalDistance = POPUP_VERTICAL_MAX_MARGIN_DISTANCE;
        }
        // A shown window only moves, keeping its current size. A new one is shown, dimmed and
        // reported to the listener.
        if (popupWindow.isShowing()) {
            if (isPullDown) {
                popupWindowY = anchorViewLocation[1] + anchorView.getHeight() + UIUtil.dip2px(context, verticalDistance);
            } else {
                popupWindowY = anchorViewLocation[1] - popupWindowHeight - UIUtil.dip2px(context, verticalDistance);
            }
            popupWindow.update(popupWindowX, popupWindowY, popupWindow.getWidth(), popupWindow.getHeight());
        } else {
            if (isPullDown) {
                popupWindowY = anchorViewLocation[1] + anchorView.getHeight() + UIUtil.dip2px(context, verticalDistance);
            } else {
                // With no measured height the popup starts at the status bar height, near the top
                // of the screen.
                popupWindowY = popupWindowHeight == 0 ? statusBarHeight : anchorViewLocation[1] - popupWindowHeight - UIUtil.dip2px(context, verticalDistance);
            }
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, popupWindowX, popupWindowY);
            // Dimming needs the window's parent views, which exist only after showAtLocation.
            backgroundAlpha(alpha);

            if (onShowListener != null) {
                onShowListener.onShow();
            }
        }
    }

    /**
     * Modes 2 and 3 share the type2 width; mode 0 gives 0.
     */
    private int getPopupViewWidth() {
        int popupWindowWidth;
        switch (showMode) {
            case 1:
                popupWindowWidth = context.getResources().getDimensionPixelOffset(R.dimen.commonui_popup_menu_width_type1);
                break;
            case 2:
                popupWindowWidth = context.getResources().getDimensionPixelOffset(R.dimen.commonui_popup_menu_width_type2);
                break;
            case 3:
                popupWindowWidth = context.getResources().getDimensionPixelOffset(R.dimen.commonui_popup_menu_width_type2);
                break;
            default:
                popupWindowWidth = 0;
        }
        return popupWindowWidth;
    }

    /**
     * Converts user margins from dp to pixels once, with the right margin taking priority. The
     * allowed range runs from the minimum-margin resource up to width minus minimum margin minus
     * arrow width.
     */
    private void calculateArrowMargin() {
        //首次设置弹出框显示才进行滑杆的位置重新计算，以防设置数据后位置没变
        if (isFirstCalculate) {
            isFirstCalculate = false;
            int popupWindowWidth = getPopupViewWidth();

            //计算滑杆可拖动的范围
            int arrowPopupWindowMaxMargin = popupWindowWidth - getPixelOffset(R.dimen.commonui_popup_menu_view_arrow_min_margin) - getPixelOffset(R.dimen.commonui_popup_menu_view_arrow_width);
            // No margin set at all centres the arrow.
            if (arrowMarginRight == Integer.MIN_VALUE && arrowMarginLeft == Integer.MIN_VALUE) {
                getDefaultArrowMargin(showMode);
            } else {
                //判断距离右边距是否有效
                if (arrowMarginRight != Integer.MIN_VALUE) {
                    // The dp value is compared with the threshold before conversion, and the upper
                    // bound is checked after conversion to pixels.
                    if (arrowMarginRight < POPUP_ARROW_MIN_MARGIN_RIGHT) {
                        arrowMarginRight = getPixelOffset(R.dimen.commonui_popup_menu_view_arrow_min_margin);
                    } else {
                        if (UIUtil.dip2px(context, arrowMarginRight) > arrowPopupWindowMaxMargin) {
                            arrowMarginRight = arrowPopupWindowMaxMargin;
                        } else {
                            arrowMarginRight = UIUtil.dip2px(context, arrowMarginRight);
                        }
                    }
                } else if (arrowMarginLeft != Integer.MIN_VALUE) {
                    // A left margin is mirrored into a right margin. A small left margin puts the
                    // arrow at its leftmost point, and a too-large one at its rightmost.
                    if (arrowMarginLeft < POPUP_ARROW_MIN_MARGIN_RIGHT) {
                        arrowMarginRight = arrowPopupWindowMaxMargin;
                    } else {
                        if (UIUtil.dip2px(context, arrowMarginLeft) > arrowPopupWindowMaxMargin) {
                            arrowMarginRight = getPixelOffset(R.dimen.commonui_popup_menu_view_arrow_min_margin);
                        } else {
                            // Example: width 300px, left 20dp at density 2 gives 40px; arrow 20
                            // gives right = 300 - 40 - 20 = 240.
                            arrowMarginRight = popupWindowWidth - UIUtil.dip2px(context, arrowMarginLeft) - getPixelOffset(R.dimen.commonui_popup_menu_view_arrow_width);
                        }
                    }
                }
            }
        }
    }

    private int getPixelOffset(int id) {
        // Resource dimension in pixels, truncated to an int.
        return context.getResources().getDimensionPixelOffset(id);
    }

    /**
     * 根据三种模式去设定默认的滑杆位置
     */
    private void getDefaultArrowMargin(int mode) {
        // Centres the arrow: (width - arrowWidth) / 2, for example (300 - 20) / 2 = 140. Mode 0
        // leaves the field as it was.
        switch (mode) {
            case 1:
                arrowMarginRight = (context.getResources().getDimensionPixelOffset(R.dimen.commonui_popup_menu_width_type1) -
                            context.getResources().getDimensionPixelOffset(R.dimen.commonui_popup_menu_view_arrow_width))/2;
                break;
            case 2:
                arrowMarginRight = (context.getResources().getDimensionPixelOffset(R.dimen.commonui_popup_menu_width_type2)
                                -context.getResources().getDimensionPixelOffset(R.dimen.commonui_popup_menu_view_arrow_width))/2;
                break;
            case 3:
                arrowMarginRight = (context.getResources().getDimensionPixelOffset(R.dimen.commonui_popup_menu_width_type2)
                        -context.getResources().getDimensionPixelOffset(R.dimen.commonui_popup_menu_view_arrow_width))/2;
                break;
            default:
                break;
        }
    }

    /**
     * Compares only whether the title and special item are present, the list's presence and size,
     * and the arrow flag, not their contents. It copies the live values into the snapshot so the
     * next call compares against this show.
     */
    private boolean isHeightChanged(PopupMenuData popupMenuData) {
        boolean popupMenuHeightChanged = false;

        if ((this.popupMenuData.topTitle != null && popupMenuData.topTitle == null) ||
                (this.popupMenuData.topTitle == null && popupMenuData.topTitle != null)) {
            popupMenuData.topTitle = this.popupMenuData.topTitle;
            popupMenuHeightChanged = true;
        }
        if ((this.popupMenuData.specialItem != null && popupMenuData.specialItem == null) ||
                (this.popupMenuData.specialItem == null && popupMenuData.specialItem != null)) {
            popupMenuData.specialItem = this.popupMenuData.specialItem;
            popupMenuHeightChanged = true;
        }
        if ((popupMenuData.list == null && this.popupMenuData.list != null) ||
                (popupMenuData.list != null && this.popupMenuData.list == null)) {
            if (popupMenuData.list == null) {
                // Gives the snapshot its own list, so a later size change in the live list is
                // still detected.
                popupMenuData.list = new ArrayList<>();
            }
            popupMenuData.list.clear();
            popupMenuData.list.addAll(this.popupMenuData.list);
            popupMenuHeightChanged = true;
        } else if (popupMenuData.list != null && this.popupMenuData.list != null
                && popupMenuData.list.size() != this.popupMenuData.list.size()) {
            popupMenuData.list.clear();
            popupMenuData.list.addAll(this.popupMenuData.list);
            popupMenuHeightChanged = true;
        }
        // Toggling the arrow counts as a height change, so the popup is measured again.
        if (lastArrowState != this.isArrowShow) {
            lastArrowState = this.isArrowShow;
            popupMenuHeightChanged = true;
        }
        return popupMenuHeightChanged;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    private int seletedShowMode(PopupMenuData popupMenuData) {
        // A null or empty list yields mode 0, which stops showPopupWindow.
        if (popupMenuData == null || popupMenuData.list == null || popupMenuData.list.size() <= 0) {
            return 0;
        }
        // TextUtils.isEmpty treats null and "" alike. Example: title "A" with an empty special
        // item gives mode 2.
        if (TextUtils.isEmpty(popupMenuData.topTitle)) { //上推荐语为空
            return 1;
        } else if (!TextUtils.isEmpty(popupMenuData.topTitle) && TextUtils.isEmpty(popupMenuData.specialItem)) {
            return 2;
        } else if (!TextUtils.isEmpty(popupMenuData.topTitle) && !TextUtils.isEmpty(popupMenuData.specialItem)) {
            return 3;
        }
        return 0;
    }

    public void setBackgroundAlpha(float backgroundAlpha) {
        // Stored only; it is applied by calculateLocation on the next first show.
        this.alpha = backgroundAlpha;
    }

    public void backgroundAlpha(float alpha) {
        View contentView;

        // From Android M the popup wraps its content in an extra container, so the window's root
        // view is two parents up rather than one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            contentView = (View) popupWindow.getContentView().getParent().getParent();
        } else {
            contentView = (View) popupWindow.getContentView().getParent();
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) contentView.getLayoutParams();
        // Adds the dim flag to the other window flags. The default alpha of 0 gives no
        // visible dim.
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = alpha;
        wm.updateViewLayout(contentView, lp);
    }

    /**
     * applyDimension converts the value to pixels, and dividing by density turns that into dp.
     * Example: 30px at density 3 gives 10 dp, and 10 in DIP units stays 10.
     */
    private float changeSizeToDip(int unit, int size) {
        Resources resources = null;
        // With no context, system resources supply the display metrics.
        if (context == null) {
            resources = Resources.getSystem();
        } else {
            resources = context.getResources();
        }
        DisplayMetrics dm = resources.getDisplayMetrics();
        return TypedValue.applyDimension(unit, size, dm) / dm.density;
    }

    /**
     * @param isArrowShow 是否设置滑杆
     */
    public void setPopupViewTopArrow(boolean isArrowShow) {
        this.isArrowShow = isArrowShow;
    }

    /**
     * @param unitType 单位
     * @param num      滑杆距离popupWindow右边距
     */
    public void setArrowMarginRight(int unitType, int num) {
        // Stored as dp and truncated; it is converted to pixels on the next show because the flag
        // is reset.
        this.arrowMarginRight = (int) changeSizeToDip(unitType, num);
        isFirstCalculate = true;
    }

    /**
     * @param unitType 单位
     * @param num      滑杆距离popupWindow左边距
     */
    public void setArrowMarginLeft(int unitType, int num) {
        // After a conversion the right margin holds pixels, so it is cleared to let the new left
        // margin apply. Before any conversion a right margin set earlier still wins.
        if (!isFirstCalculate) {
            this.arrowMarginRight = Integer.MIN_VALUE;
        }
        this.arrowMarginLeft = (int) changeSizeToDip(unitType, num);
        isFirstCalculate = true;
    }

    /**
     * @param unitType 单位
     * @param num      PopupWindow与anchorView在竖直方向上的距离，最大为10dp
     */
    public void setVerticalDistance(int unitType, int num) {
        // Truncated to whole dp; values above 10 are clamped when shown.
        this.verticalDistance = (int) changeSizeToDip(unitType, num);
    }

    /**
     * @param pullDown 默认设置向下
     */
    public void setPopupWindowDown(boolean pullDown) {
        // Read on the next show both by the view update and by the y placement.
        isPullDown = pullDown;
    }

    public void setOnShowListener(MtPopupMenu.OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
    }

    public void setOnDismissListener(MtPopupMenu.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setOnCloseButtonClickListener(MtPopupMenu.OnCloseButtonClickListener onCloseButtonClickListener) {
        this.onCloseButtonClickListener = onCloseButtonClickListener;
    }

    public void setOnListItemClickListener(MtPopupMenu.OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    public void setOnSpecialItemClickListener(MtPopupMenu.OnSpecialItemClickListener onSpecialItemClickListener) {
        this.onSpecialItemClickListener = onSpecialItemClickListener;
    }

    /**
     * 下拉关闭时关闭PopupWindow
     */
    @Override
    public void onDismiss() {
        // Reached from the view's pull-down gesture; closing the window also fires the dismiss
        // listener set in initPopupWindow.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
