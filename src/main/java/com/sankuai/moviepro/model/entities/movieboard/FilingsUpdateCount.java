/*
 * Pairs the current latest timestamp with a count of newly added items; the class is marked with
 * ParseNodePath.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class FilingsUpdateCount {
    /*
        当前最新的时间戳
     */
    public long curTimestamp;

    /*
        新增长数量
     */
    public int newCount;

    public static ChangeQuickRedirect changeQuickRedirect;
}
