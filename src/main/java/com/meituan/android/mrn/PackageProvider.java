package com.meituan.android.mrn;

import com.facebook.react.n;

import java.util.List;

/**
 * 支持mrn的接口方案
 */
public interface PackageProvider {

    /**
     * Each call returns this provider's list of n objects.
     */
    List<n> getPackages();
}
