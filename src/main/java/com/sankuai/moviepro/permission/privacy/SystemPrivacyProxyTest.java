/*
 * Declares a kept singleton whose test method has an empty body, so calling it does nothing.
 */
package com.sankuai.moviepro.permission.privacy;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class SystemPrivacyProxyTest {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SystemPrivacyProxyTest INSTANCE = new SystemPrivacyProxyTest();

    public void test() {
    }
}
