package com.meituan.metrics;

import com.meituan.metrics.interfaces.RenderFlowConstants;

/**
 * 用于存储一些constants
 */
public interface MetricsKeys {

    /**
     * 页面根布局
     */
    int ROOT_VIEW = RenderFlowConstants.rf_root_view;

    /**
     * 业务方信息
     */
    int BIZ_MODULE = RenderFlowConstants.rf_biz_module;
}
