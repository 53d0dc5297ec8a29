/*
 * Empty marker type for the integrator's login and logout callback, which is handed to
 * PassportProvider.setCallback.
 */
package com.meituan.passport.interfaces;

public interface PassportCallback {
}
