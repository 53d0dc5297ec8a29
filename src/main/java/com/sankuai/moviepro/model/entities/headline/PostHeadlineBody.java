/*
 * Request body for posting a headline: title, images, an optional video with its size, time, width
 * and height, a thumbnail, and a movieId boxed as Long so it can be null.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;

public class PostHeadlineBody {
    public String images;
    public String title;
    public String video;
    public String thumbnail;
    public Long movieId;
    public long feedUuid;
    public long videoSize;
    public long videoTime;
    public int videoWidth;
    public int videoHeight;
    public static ChangeQuickRedirect changeQuickRedirect;
}
