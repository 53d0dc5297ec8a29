/*
 * Helpers for rendering views: one checks whether a ViewGroup has any visible child groups, the
 * other renders a RecyclerView into a Bitmap at screen width through ShotImageUtils. Both are
 * static and consult PatchProxy before running their own body.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;

public class ViewCaptureUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Counts direct children that are ViewGroups with VISIBLE visibility and returns true when
     * there are none. Plain Views are ignored, deeper levels are not searched, and an empty group
     * returns true. Example: a TextView and a GONE LinearLayout give true; adding a VISIBLE
     * FrameLayout gives false.
     */
    public static boolean hasNoVisibleChildGroup(ViewGroup viewGroup) {
        int index = 0;
        if (PatchProxy.isSupport(new Object[]{viewGroup}, null, changeQuickRedirect, 7245867)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{viewGroup}, null, changeQuickRedirect, 7245867)).booleanValue();
        }
        int visibleCount = 0;
        while (true) {
            if (index >= viewGroup.getChildCount()) {
                break;
            }
            if ((viewGroup.getChildAt(index) instanceof ViewGroup) && viewGroup.getChildAt(index).getVisibility() == View.VISIBLE) {
                visibleCount++;
            }
            index++;
        }
        return visibleCount == 0;
    }

    public static Bitmap captureRecyclerView(Context context, RecyclerView recyclerView) {
        if (PatchProxy.isSupport(new Object[]{context, recyclerView}, null, changeQuickRedirect, 6316273)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, recyclerView}, null, changeQuickRedirect, 6316273);
        }
        // A null list yields null instead of a Bitmap.
        if (recyclerView == null) {
            return null;
        }
        // Moves the list back to its first item before capturing.
        recyclerView.scrollToPosition(0);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With more than 12 items the height is fixed at 682dp; otherwise it is the full content
        // height. Example: 20 items render at screen width by 682dp, while 8 items render at
        // screen width by the list's content height.
        if (adapter != null && adapter.getItemCount() > 12) {
            int dpToPx = DensityUtils.dpToPx(682.0f);
            return ShotImageUtils.captureViewSize(recyclerView, DensityUtils.getScreenWidth(), dpToPx);
        }
        return ShotImageUtils.captureViewSize(recyclerView, DensityUtils.getScreenWidth(), RecyclerViewUtils.getContentHeight(recyclerView));
    }
}
