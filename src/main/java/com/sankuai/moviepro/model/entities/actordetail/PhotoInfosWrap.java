/*
 * Wraps a PhotoInfo list with a size count and a dataIsFromNet flag; no code here ties size to the
 * list length.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class PhotoInfosWrap {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<PhotoInfo> photos;
    public int size;
    public boolean dataIsFromNet;

}
