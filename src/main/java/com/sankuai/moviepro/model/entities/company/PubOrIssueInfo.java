/*
 * Summary of a company's publishing or issuing record as box text, a count and a rank. CompanyInfo
 * keeps one instance for each role.
 */
package com.sankuai.moviepro.model.entities.company;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PubOrIssueInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String boxInfo;
    public String boxInfo2;
    public String boxUnit;
    public int count;
    public String rank;
    @Deprecated
    public int year;
    @Deprecated
    public List<Integer> yearList;
}
