package com.sankuai.moviepro.lauch.sdks.manager;

import android.app.Application;

/**
 * SdkInitManager calls init on the calling thread, then asyncInit on a pool thread, for matching
 * processes only.
 */
public interface SdkInitializer {

    /**
     * 用于打印在初始化日志上的标识：SDK名字
     */
    String tag();

    /**
     * 同步初始化
     *
     * @param app 要初始化SDK的Application引用
     */
    void init(Application app);

    /**
     * 异步初始化
     *
     * @param app 要初始化SDK的Application引用
     */
    void asyncInit(Application app);
}
