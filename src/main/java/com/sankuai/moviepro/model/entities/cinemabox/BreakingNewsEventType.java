/*
 * Integer codes from 0 to 6 for kinds of box-office and rating events, plus a marker annotation
 * for ints meant to take these codes.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BreakingNewsEventType {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 票房里程碑
    public static final int BOX_MILESTONE = 0;

    // 单日票房冠军
    public static final int BOX_DAILY_CHAMPION = 1;

    // 单日破亿
    public static final int BOX_DAILY_POYI = 2;

    // 节日票房纪录
    public static final int BOX_FESTIVAL_RECORD = 3;

    // 猫眼评分
    public static final int DRAREVEL_SCORE = 4;

    // 票房亿元俱乐部
    public static final int BOX_CLUB_BILLION = 5;


    // 开演评分
    public static final int DRAREVEL_OPEN_SCORE = 6;

    /**
     * CLASS retention keeps the annotation in class files, but it cannot be read through
     * reflection at runtime.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface Enum {
    }
}
