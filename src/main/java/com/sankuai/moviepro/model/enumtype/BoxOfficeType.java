/*
 * Plain int constants 1 to 3 selecting a box office kind: history, now or presale.
 */
package com.sankuai.moviepro.model.enumtype;

import com.meituan.robust.ChangeQuickRedirect;

public class BoxOfficeType {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int HISTORY_BOX = 1;
    public static final int NOW_BOX = 2;
    public static final int PRESALE_BOX = 3;

}
