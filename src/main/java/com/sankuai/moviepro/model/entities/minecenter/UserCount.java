/*
 * Wraps a single count value, which is kept as a String rather than a number.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class UserCount {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String count;
}
