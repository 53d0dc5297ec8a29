/*
 * Distance filter codes: -1 means no limit, 0 three kilometres, 1 five kilometres.
 */
package com.sankuai.moviepro.model.enumtype;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DistanceRangeType {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Retention(RetentionPolicy.CLASS)
    public @interface ENUM {
    }

    public static final int UN_LIMITED = -1;
    /**
     * The codes are indexes, not distances; THREE_KM is 0, not 3.
     */
    public static final int THREE_KM = 0;
    public static final int FIVE_KM = 1;
}
