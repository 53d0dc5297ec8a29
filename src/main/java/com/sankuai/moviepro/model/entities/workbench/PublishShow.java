package com.sankuai.moviepro.model.entities.workbench;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.minecenter.FirstDayShow;

import java.util.List;

/**
 * Publish list of FirstDayShow entries; the meaning of type is not decoded here.
 */
@ParseNodePath
public class PublishShow {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public List<FirstDayShow> movies;
}
