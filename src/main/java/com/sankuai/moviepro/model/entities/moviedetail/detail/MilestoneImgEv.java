/*
 * Milestone image entry: a MimgInfo button, a URL and a display flag, kept as public fields with
 * no behavior.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class MilestoneImgEv {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MimgInfo buttonInfo;
    public String url;
    public boolean isDisplay;
}
