/*
 * Plain data holder for a list of CompanyMainMovieBean entries, together with a count, a rank,
 * box-office text with its unit and an update note.
 */
package com.sankuai.moviepro.model.entities.company;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class CompanyMainMovie {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String boxInfo;
    public String boxUnit;
    public int count;
    public List<CompanyMainMovieBean> list;
    public String rank;
    public String updateInfo;
}
