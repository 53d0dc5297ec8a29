package com.meituan.msi.page;

import android.view.View;

import com.google.gson.JsonObject;

/**
 * setData addresses a view by its id, while updateView takes the View itself.
 */
public interface PageViewManager {
    /**
     * @param viewId view的id
     * @param data   view的数据
     * @see #updateView
     */
    void setData(int viewId, JsonObject data);

    /**
     * 子View的数据更新时调度
     *
     * @param view 对应的view
     * @param data view的数据
     * @see #setData
     */
    void updateView(View view, JsonObject data);

    View findViewAt(int x, int y);

    void removeView(View view);
}
