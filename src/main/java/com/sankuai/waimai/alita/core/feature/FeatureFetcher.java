package com.sankuai.waimai.alita.core.feature;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * 特征拉取
 */
public interface FeatureFetcher {

    /**
     * 执行拉取逻辑
     *
     * @param executor 执行任务Executor
     * @param list 特征请求列表
     * @param callback 回调
     */
    void fetch(Executor executor, List<FeatureRequest> list, FeatureCallback callback);
}
