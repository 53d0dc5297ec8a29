/*
 * Groups box-office header data: prediction and re-release totals, status texts, a link, rows of
 * BoxList figures and share figures.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class BoxDetail {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PredictBox predictBox;
    public ReReleaseSumBox reReleaseSumBox;
    // 已看人数
    public String watchedNumDesc;
    public String releaseStatusTag;
    public String jumpUrl;
    public String tips;
    /**
     * Each row holds a major figure and lists of minor figures.
     */
    public List<BoxList> list;
    public ShareBoxDetail shareBoxDetail;
}
