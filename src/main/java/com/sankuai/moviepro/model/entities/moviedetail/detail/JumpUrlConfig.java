/*
 * Five URL strings, one each for want index, box show, marketing, celebrity list and company list.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;

public class JumpUrlConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String wantindex;
    public String boxShow;
    public String marketing;
    public String celebrityList;
    public String companyList;
}
