/*
 * One page of MsgVO entries together with the page size reported for that page.
 */
package com.sankuai.moviepro.model.entities.notification;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public final class MsgList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<MsgVO> list;
    public int pageSize;
}
