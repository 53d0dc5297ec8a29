/*
 * Wraps a list of CommonBoxModel rows; the list stays null if never assigned.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class CommonBoxDatesList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CommonBoxModel> list;
}
