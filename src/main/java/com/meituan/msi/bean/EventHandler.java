/*
 * Holds a patch hook field and an InnerEventType annotation that is discarded after compilation.
 */
package com.meituan.msi.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class EventHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Retention(RetentionPolicy.SOURCE)
    public @interface InnerEventType {
    }
}
