/*
 * Declares the container side of a page: styling a view by name with three resource ids, reporting
 * scroll offset and content height, keeping PageMarker listeners, and dispatching a PageEvent.
 */
package com.meituan.msi.page;

import android.view.View;

import androidx.annotation.Size;

import com.meituan.msi.dispather.ComponentDispatcher;

public interface PageContainer {

    /**
     * 设置一些常用属性
     */
    void applyStyle(View view, String name, int res, int androidRes, int arkRes);

    /**
     * pageview位置发生变化
     *
     * @param offset 需要偏移的数值
     */
    @Deprecated
    void setOffset(int offset, int containerHeight, boolean isPersistent);

    void setPosition(@Size(2) int[] position);

    int getScrollOffset();

    int getContentHeight();

    void addListener(PageMarker listener);

    void removeListener(PageMarker listener);

    boolean dispatchEvent(PageEvent event, View pageView, PageContext pageContext, ComponentDispatcher componentDispatcher, ComponentParam param);
}
