/*
 * Wraps a list of MovieCommonShow rows with one summary show text.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MovieCommonShowList {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<MovieCommonShow> list;
    public String showInfo;
}
