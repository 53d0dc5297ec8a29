/*
 * Wraps a list of CelebrityPhotos. Unlike the other ParseNodePath uses here, this annotation gives
 * an explicit path ":data".
 */
package com.sankuai.moviepro.model.entities.zyfw;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath(path = ":data")
public class CelebrityPhotosData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CelebrityPhotos> celebrityPhotos;
}
