/*
 * One work row in a company's movie, show or TV and net lists, with display-ready box text, a long
 * movieId, a double score and an int wish count.
 */
package com.sankuai.moviepro.model.entities.company;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CompanyMovie {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String boxInfo;
    public String boxInfo2;
    public String boxUnit;
    public List<String> companyRoles;
    public List<String> companyTypes;
    public String image;
    public String jumpUrl;
    public long movieId;
    public String movieName;
    public double score;
    public int wishNum;
}
