/*
 * Plain data holder for one feed item: ids, title, media references (an images array, a single
 * imageUrl, video and thumbnail), publisher and review-state fields, and templateId. It has no
 * logic, and the long ids hold values beyond int range.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class FeedDetail {

    public static ChangeQuickRedirect changeQuickRedirect;
    public long feedUuid;
    public int id;
    public String timeDesc;
    public String title;
    public String[] images;
    public String imageUrl;
    public String video;
    public String publisherType;
    public long publisherId;
    public String reviewState;
    public String rejectReason;
    public String rejectTimeDesc;
    public long templateId;
    public String thumbnail;
    public String movieName;

}
