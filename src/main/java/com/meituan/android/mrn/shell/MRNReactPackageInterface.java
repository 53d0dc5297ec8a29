/*
 * Contract for any provider that returns a list of ReactPackage instances.
 */
package com.meituan.android.mrn.shell;

import com.facebook.react.ReactPackage;

import java.util.List;

public interface MRNReactPackageInterface {
    List<ReactPackage> getReactPackages();
}
