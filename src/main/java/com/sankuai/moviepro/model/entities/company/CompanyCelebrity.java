/*
 * Plain data for one person linked to a company, held in CompanyInfo's artist and staff lists; it
 * has public fields only and no behaviour.
 */
package com.sankuai.moviepro.model.entities.company;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class CompanyCelebrity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String authIconV3;
    public String authTextV3;
    public String avatar;
    public String enName;
    public int id;
    public String name;
    public String position;
    public String representative;
}
