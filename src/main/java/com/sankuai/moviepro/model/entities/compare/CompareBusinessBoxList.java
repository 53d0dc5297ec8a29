/*
 * Top-level business comparison result: CompareBusinessBox entries in detail, each for one cinema,
 * plus an update note as text.
 */
package com.sankuai.moviepro.model.entities.compare;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class CompareBusinessBoxList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CompareBusinessBox> detail;
    public String updateInfo;
}
