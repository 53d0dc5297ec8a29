/*
 * Result of a submit call holding one primitive flag, publishMore, which is false unless it is
 * set.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class SubmitResult {
    public boolean publishMore;
    public static ChangeQuickRedirect changeQuickRedirect;
}
