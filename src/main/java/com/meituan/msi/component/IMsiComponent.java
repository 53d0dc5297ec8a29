package com.meituan.msi.component;

import android.view.View;

import com.meituan.msi.bean.ComponentCallback;

/**
 * 定义组件的接口
 *
 * @param <T> 组件参数类型
 */
public interface IMsiComponent<T> {

    /**
     * 判断是否可以使用该组件进行视图渲染
     *
     * @param viewId    视图ID
     * @param pageUrl   页面地址
     * @param props     渲染组件需要的参数
     * @return 是否给当前组件分配视图
     */
    boolean canRender(String viewId, String pageUrl, T props);

    /**
     * 创建View视图控件
     *
     * @param viewId    视图ID
     * @param pageUrl   页面地址
     * @param props     渲染组件需要的参数
     * @param callback  创建视图的回调接口
     * @return 新创建的View组件
     */
    View createView(String viewId, String pageUrl, T props, ComponentCallback callback);
}
