package com.sankuai.meituan.kernel.net.controller.strategy;

/**
 * 基础弱网策略接口
 */

public interface NetStrategy {

    /**
     * 应用网络策略
     *
     * @param priority 请求优先级
     * @param category 请求类别
     * @param uri      请求URI
     */
    void applyStrategy(int priority, int category, StrategyDispatcher.RequestUri uri);


    /**
     * 获取策略类别
     *
     * @return 策略类别
     */
    int getCategory();

}
