/*
 * One release entry per location: release text, a link and its label, cumulative box text and a
 * first-release flag.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class ReleaseDetail {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String location;
    public String releaseInfo;
    public String jumpUrl;
    /**累计票房信息*/
    public String sumBoxInfo;
    /**
     * 跳转文案
     **/
    public String jumpText;
    /***是否首映**/
    public boolean firstRelease;


}
