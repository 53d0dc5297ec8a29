/*
 * Defines integer tag codes 0 to 4, with ALL as 0, and a marker annotation kept in class files but
 * not readable at runtime.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BreakingNewsTagType {
    public static final int ALL = 0, BOX_RELEATED = 1, BOX_MILESTONE = 2, PUBLIC_PRAISE = 3, DRAREVEL_CLUB = 4;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Retention(RetentionPolicy.CLASS)
    public @interface Enum {
    }
}
