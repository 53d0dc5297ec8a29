/*
 * Document kind codes MOVIE 1, CELEBRITY 2, CINEMA 3 and COMPANY 6, with a CLASS-retained marker
 * annotation.
 */
package com.sankuai.moviepro.model.enumtype;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DocumentMgeType {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Retention(RetentionPolicy.CLASS)
    public @interface Enum{}
    public static final int MOVIE = 1;
    public static final int CELEBRITY = 2;
    /**
     * CINEMA is 3 here but 4 in DocumentType, so the two code sets are not interchangeable.
     */
    public static final int CINEMA = 3;
    public static final int COMPANY = 6;
}
