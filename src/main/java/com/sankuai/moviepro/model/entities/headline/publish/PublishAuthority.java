/*
 * Two publishing flags: whether more can be published and whether it is authorized. Both are false
 * until set.
 */
package com.sankuai.moviepro.model.entities.headline.publish;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class PublishAuthority {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean publishMore;
    public boolean authorized;
}
