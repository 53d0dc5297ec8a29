/*
 * Document kind codes from ALL 0 to IP 7, with a CLASS-retained marker annotation.
 */
package com.sankuai.moviepro.model.enumtype;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DocumentType {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Retention(RetentionPolicy.CLASS)
    public @interface Enum{}

    /**
     * ALL is 0, so an int left at its default equals ALL.
     */
    public static final int ALL = 0;
    public static final int MOVIE = 1;
    public static final int CELEBRITY = 2;
    /**
     * COMPANY and CINEMA are 3 and 4 here but 6 and 3 in DocumentMgeType; map between the two by
     * name, not by value.
     */
    public static final int COMPANY = 3;
    public static final int CINEMA = 4;
    public static final int VIDEO = 5;
    public static final int GAME = 6;
    public static final int IP = 7;

}
