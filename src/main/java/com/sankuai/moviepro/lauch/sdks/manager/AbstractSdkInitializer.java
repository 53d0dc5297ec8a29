/*
 * Gives SdkInitializer empty init and asyncInit bodies so a subclass overrides only the phase it
 * needs and supplies tag.
 */
package com.sankuai.moviepro.lauch.sdks.manager;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 增加一个实现类，可以只覆写所需的方法，避免实现接口时实现了太多不需要实现的方法
 */
public abstract class AbstractSdkInitializer implements SdkInitializer {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Application app) {
    }

    @Override
    public void asyncInit(Application app) {
    }
}
