package com.meituan.android.mrn.config;

import com.meituan.android.mrn.container.MRNContainer;

/**
 * MRN Resolver
 *
 * 用于业务方自定义
 */

public interface MRNResolver {

    /**
     * @param currentContainer 当前最顶层的container
     * @param requestContext 请求上下文
     * @return 是否需要拦截当前页面的创建
     */
    boolean shouldIntercept(MRNContainer currentContainer, MRNRequestContext requestContext);

    /**
     * 根据错误降级code返回处理结果
     *
     * @param errorDegradeCode 错误降级code
     */
    int resolveCode(String errorDegradeCode);
}
