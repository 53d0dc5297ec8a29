/*
 * Describes one ranking entry with name, rank text, detail, platform name and jump URL; every
 * field defaults to an empty string.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.HeaderInfo;

import com.meituan.robust.ChangeQuickRedirect;

public class RankInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name="";
    public String rankInfo="";
    public String jumpUrl="";
    public String rankDetail="";
    public String platformName = "";
}
