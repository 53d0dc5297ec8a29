/*
 * Public-field holder that pairs box-office text and its unit with a rank, a count, one year and a
 * list of years.
 */
package com.sankuai.moviepro.model.entities.company;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PublishInfo {
    public String boxInfo;
    public String boxUnit;
    public String rank;
    public int count;
    public int year;
    public List<Integer> yearList;
    public static ChangeQuickRedirect changeQuickRedirect;
    public PublishInfo() {
    }
}
