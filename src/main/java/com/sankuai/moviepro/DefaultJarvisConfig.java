/*
 * Supplies a BaseConfig that turns the feature off. isEnabled always returns false. Unless a
 * PatchProxy redirect takes the call, getReporter builds a new Reporter on each call, and that
 * Reporter's report and reportMessage ignore their arguments, so anything handed to it is dropped.
 */
package com.sankuai.moviepro;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.BaseConfig;
import com.sankuai.android.jarvis.Reporter;

import java.util.Map;

public class DefaultJarvisConfig extends BaseConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public Reporter getReporter() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 6847177)) {
            return (Reporter) PatchProxy.accessDispatch(args, this, redirect, 6847177);
        }
        return new Reporter() {

            @Override
            public void report(Map<String, Object> map) {

            }

            @Override
            public void reportMessage(String message) {

            }
        };
    }
}
