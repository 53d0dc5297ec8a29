package com.meituan.android.mrn;

import com.facebook.react.ReactPackage;

import java.util.List;

/**
 * 支持mrn的接口方案
 */
public interface PackageProvider {

    /**
     * Each call returns this provider's list of ReactPackage objects.
     */
    List<ReactPackage> getPackages();
}
