/*
 * Bundles lists of Services, Projects and Tools entries with two description strings, one for
 * recommended movies and one for recommended projects.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MoreServices {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<Services> services;
    public List<Projects> projects;
    public List<Tools> tools;
    public String recommendMovieDesc;   //电影数量描述
    public String recommendProjectDesc;
}
