/*
 * React Native ReactPackage that also identifies itself by a name string.
 */
package com.meituan.android.mrn.config;

public interface MRNNamedModule extends com.facebook.react.ReactPackage {
    String getName();
}
