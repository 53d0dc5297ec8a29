/*
 * Pairs a tab strip with a drop-down PopupWindow that shows one content view per tab entry.
 * setData passes the model to the tab strip and keeps the content views, but only when their count
 * matches the number of entries. showContentIndex then sizes the popup to this layout's current
 * width, sets the chosen view as its content and shows it below the tab strip. It therefore
 * depends on setData having stored the views and on this layout having been laid out.
 */
package com.meituan.android.common.ui.selector;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.RequiresApi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MtLayeredSelector extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 列表筛选模式
     */
    public static final int MTSELECTOR_LIST_MODEL = 0;
    /**
     * 网格筛选模式
     */
    public static final int MTSELECOTR_GRID_MODEL = 1;

    /**
     * Popup height in pixels, applied in init and changed by setContentHeight.
     */
    public int mContentHeight = 400;

    public MtTabSelector mTabSelector;

    public PopupWindow mPopupWindow;

    public List<View> mContentViews;

    public MtLayeredSelector(Context context) {
        this(context, null);
    }

    public MtLayeredSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public MtLayeredSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MtLayeredSelector(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        init();
    }


    private void init() {
        setOrientation(VERTICAL);

        // The popup starts with no content or width; both are set each time a view is shown.
        mPopupWindow = new PopupWindow();
        mPopupWindow.setHeight(mContentHeight);
        mPopupWindow.setOutsideTouchable(true);

        mTabSelector = new MtTabSelector(getContext());

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mTabSelector, lp);
    }

    /**
     * 设置内容区域的高度
     * @param height
     */
    public void setContentHeight(int height) {
        // When PatchProxy reports support, the call is dispatched through it and the body is
        // skipped; the same check opens setData and showContentIndex.
        if (PatchProxy.isSupport(new Object[]{height}, this, changeQuickRedirect, false, "c0ce4cae7bd4c0a1040fb2a03913809a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{height}, this, changeQuickRedirect, false, "c0ce4cae7bd4c0a1040fb2a03913809a");
            return;
        }

        mContentHeight = height;
        // Both the field and the popup are updated, so the new height applies to later shows.
        mPopupWindow.setHeight(height);
    }

    public void setData(MtSelectorModel data, List<View> contentViews) {
        if (PatchProxy.isSupport(new Object[]{data, contentViews}, this, changeQuickRedirect, false, "09032f56db957dac404e0eedea6a6c85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data, contentViews}, this, changeQuickRedirect, false, "09032f56db957dac404e0eedea6a6c85");
            return;
        }

        // A mismatch, such as three entries with two views, is ignored, and any earlier tabs and
        // views are kept.
        if (data == null || contentViews == null || data.data == null || data.data.data == null || data.data.data.size() != contentViews.size()) {
            return;
        }

        mTabSelector.setData(data);

        // The caller's list is kept by reference, so later edits to it change which view an index
        // shows.
        mContentViews = contentViews;

    }

    public void showContentIndex(int index) {

        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, "4323009d0cf5cc1b6cedd4c0f5eab531", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, "4323009d0cf5cc1b6cedd4c0f5eab531");
            return;
        }

        if (mContentViews == null || index < 0 || index >= mContentViews.size()) {
            return;
        }

        // A null view at a valid index leaves the previous content in place.
        if (mContentViews.get(index) != null) {
            // The width is read at show time because getWidth returns 0 until this layout has been
            // laid out.
            mPopupWindow.setWidth(getWidth());
            mPopupWindow.setContentView(mContentViews.get(index));
        }

        if (mTabSelector != null) {
            mPopupWindow.showAsDropDown(mTabSelector);
        }
    }
}
