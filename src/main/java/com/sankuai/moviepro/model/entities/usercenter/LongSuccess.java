/*
 * Wraps a success value held as a long rather than a boolean.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class LongSuccess {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long success;
}
