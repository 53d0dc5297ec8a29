/*
 * Holds TYPE, a marker annotation with no members that is kept only in source and dropped at
 * compile time.
 */
package com.sankuai.moviepro.common.views.pickerview.view;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Desction:时间类型
 */

public final class TimeType {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
    }
}
