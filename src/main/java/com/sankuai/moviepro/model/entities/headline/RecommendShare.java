/*
 * Data for drawing a shareable card of a feed item: image and short QR-code urls, share templates,
 * score, wish count, background color, tag, name, and publisher and time labels. It is
 * Serializable, so Java serialization of an instance also needs every FeedTemplate in
 * shareTemplate to be serializable.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.io.Serializable;
import java.util.List;

@ParseNodePath
public class RecommendShare implements Serializable{

    public String imageUrl;
    public String shortQrcodeUrl;
    public int likeType;
    public int avatarFade;
    public List<FeedTemplate> shareTemplate;
    public int wishNumber;
    public float score;
    public String desc;
    public String backgroundColor;
    public String tag;
    public String extraIndexDesc;
    public String publisherType;
    public String name;
    public String showTime;//放映时间
    public String playCountSum;
    public String feedTime;

    public static ChangeQuickRedirect changeQuickRedirect;
}
