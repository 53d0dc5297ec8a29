/*
 * Pairs a week number with its text label; the constructor only sets both fields and checks
 * neither.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class NorthAmericaBoxDate {


    public static ChangeQuickRedirect changeQuickRedirect;
    public int weekNum; // 周编号
    public String weekly; // 周描述

    public NorthAmericaBoxDate(int weekNum, String weekly) {
        this.weekNum = weekNum;
        this.weekly = weekly;
    }

}
