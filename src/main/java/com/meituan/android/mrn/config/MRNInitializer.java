/*
 * Single-method contract that receives the Application object in init.
 */
package com.meituan.android.mrn.config;

import android.app.Application;

/**
 * 接入方实现该接口，做一些初始化
 */
public interface MRNInitializer {
    void init(Application application);
}
