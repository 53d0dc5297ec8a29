/*
 * A custom view inflates a context-menu layout into itself and shows itself in a PopupWindow next
 * to an anchor view. showAt works as a toggle: calling it while the popup is visible only
 * dismisses it. Otherwise it measures the menu, compares the anchor's window position with the
 * parent's bounds to choose above or below and centered or right-aligned placement, and shows the
 * one arrow icon that matches. setupMenu passes flags and a listener to the inner menu.
 */
package com.sankuai.moviepro.views.activities.actordetailedit.photo.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.databinding.ContextMenuBinding;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class PhotoContextMenuView extends ConstraintLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public PopupWindow popupWindow;
    public ContextMenuBinding binding;

    public PhotoContextMenuView(@NonNull Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 401419)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 401419);
            return;
        }
        initViews(context);
    }

    /**
     * Hides all four icons, then shows at most one: 1 shows thirdIcon (below, left half), 2 shows
     * firstIcon (above, left half), 3 shows fourthIcon (below, right half), and 4 shows secondIcon
     * (above, right half). Any other value leaves all four hidden.
     */
    public final void showArrow(int arrowPosition) {
        Object[] objArr = {Integer.valueOf(arrowPosition)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5006389)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5006389);
            return;
        }
        binding.thirdIcon.setVisibility(View.GONE);
        binding.fourthIcon.setVisibility(View.GONE);
        binding.firstIcon.setVisibility(View.GONE);
        binding.secondIcon.setVisibility(View.GONE);
        if (arrowPosition == 1) {
            binding.thirdIcon.setVisibility(View.VISIBLE);
        } else if (arrowPosition == 2) {
            binding.firstIcon.setVisibility(View.VISIBLE);
        } else if (arrowPosition == 3) {
            binding.fourthIcon.setVisibility(View.VISIBLE);
        } else if (arrowPosition == 4) {
            binding.secondIcon.setVisibility(View.VISIBLE);
        }
    }

    @SuppressFBWarnings({"DLS_DEAD_LOCAL_STORE"})
    public void showAt(View anchor, View parent) {
        int xoff;
        int yoff;
        // Starts at 2 because the above-and-left-half branch does not assign a direction.
        int arrowDirection = 2;
        Object[] objArr = {anchor, parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8232392)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8232392);
        } else if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Created on the first show and reused after that, with this view as its content.
            if (popupWindow == null) {
                popupWindow = new PopupWindow((View) this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setOutsideTouchable(true);
            }
            // UNSPECIFIED specs give the menu's natural size, which is needed to place it before
            // it has ever been laid out.
            measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int menuWidth = getMeasuredWidth();
            int menuHeight = getMeasuredHeight();
            int[] anchorLoc = new int[2];
            anchor.getLocationInWindow(anchorLoc);
            int anchorXoff = anchorLoc[0];
            int anchorYoff = anchorLoc[1];
            int anchorWidth = anchor.getWidth();
            int anchorHeight = anchor.getHeight();
            int[] parentLoc = new int[2];
            parent.getLocationInWindow(parentLoc);
            int parentYoff = parentLoc[1];
            int parentWidth = parent.getWidth();
            int parentHeight = parent.getHeight();
            // Below the anchor when the parent has room for the menu there, else above it;
            // centered on anchors in the left half, right-aligned otherwise
            if (anchorXoff < parentWidth / 2) {
                // Free space is the parent's bottom minus the anchor's bottom. For example, a
                // parent at y 100 with height 1000 ends at 1100, and an anchor at y 800 with
                // height 100 ends at 900, leaving 200. A 150px menu then goes below, with yoff 900
                // minus 10dp, so it overlaps the anchor by 10dp.
                if ((parentYoff + parentHeight) - (anchorYoff + anchorHeight) > menuHeight) {
                    xoff = (anchorXoff + (anchorWidth / 2)) - (menuWidth / 2);
                    yoff = (anchorYoff + anchorHeight) - DensityUtils.dp2px(10.0f);
                    arrowDirection = 1;
                } else {
                    xoff = (anchorXoff + (anchorWidth / 2)) - (menuWidth / 2);
                    yoff = (anchorYoff - menuHeight) + DensityUtils.dp2px(10.0f);
                }
            } else if ((parentYoff + parentHeight) - (anchorYoff + anchorHeight) > menuHeight) {
                arrowDirection = 3;
                // Puts the menu's right edge 20dp past the anchor's right edge.
                xoff = (anchorXoff + anchorWidth) - menuWidth + DensityUtils.dp2px(20.0f);
                yoff = (anchorYoff + anchorHeight) - DensityUtils.dp2px(10.0f);
            } else {
                arrowDirection = 4;
                xoff = (anchorXoff + anchorWidth) - menuWidth + DensityUtils.dp2px(20.0f);
                yoff = (anchorYoff - menuHeight) + DensityUtils.dp2px(10.0f);
            }
            showArrow(arrowDirection);
            // With clipping off, the computed offsets may put part of the menu outside the screen
            // bounds.
            popupWindow.setClippingEnabled(false);
            // The offsets come from getLocationInWindow. With NO_GRAVITY they are measured from
            // the window's top-left corner.
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, yoff);
        }
    }

    public void dismiss() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10567829)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10567829);
            return;
        }
        // Needs showAt to have run at least once, because popupWindow is only created there.
        popupWindow.dismiss();
    }

    public final void initViews(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10631658)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10631658);
            return;
        }
        // attachToRoot is true, so the inflated layout becomes this view's child.
        this.binding = ContextMenuBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setupMenu(boolean canModifyType, boolean canRollback, ContextMenu.ContextMenuListener listener) {
        Object[] objArr = {new Byte(canModifyType ? (byte) 1 : 0), new Byte(canRollback ? (byte) 1 : 0), listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10030435)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10030435);
            return;
        }
        // Passes both flags and the listener unchanged to the menu view inside the layout.
        binding.menu.setup(canModifyType, canRollback, listener);
    }
}
