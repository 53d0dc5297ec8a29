/*
 * Empty marker type that PassportProvider.startLogin and registerListener accept as an event
 * listener.
 */
package com.meituan.passport.interfaces;

public interface PassportListener {
}
