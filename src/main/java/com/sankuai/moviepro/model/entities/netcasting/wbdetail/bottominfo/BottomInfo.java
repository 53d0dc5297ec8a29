/*
 * Bottom section of a detail page: material, company, celebrity and technical lists, storyline,
 * extra info, an email, a jump config and a fill-data prompt. Each list may be null when the JSON
 * leaves it out.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.bottominfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Celebrity;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Company;
import com.sankuai.moviepro.model.entities.moviedetail.detail.JumpUrlConfig;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Material;
import com.sankuai.moviepro.model.entities.moviedetail.detail.MoreInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Technical;

import java.util.List;

@ParseNodePath
public class BottomInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String officialEmail;
    public Material material;
    public List<Company> company;
    public List<Celebrity> celebrity;
    public List<Technical> technical;
    public String storyline;
    public List<MoreInfo> moreInfo;
    /**
     * A primitive boolean, so it stays false when the JSON has no such key, while fillDataJumpUrl
     * stays null.
     */
    public boolean needFillData;
    public String fillDataJumpUrl;
    public JumpUrlConfig jumpUrlConfig;
}
