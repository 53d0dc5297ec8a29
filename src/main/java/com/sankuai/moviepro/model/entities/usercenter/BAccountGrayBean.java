/*
 * Pairs an int gray level with the BAccountUser record it belongs to.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class BAccountGrayBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int grayLevel;
    public BAccountUser userInfo;

}
