/*
 * Describes one element of a template: text or image content with styling (size, color, line
 * height, bold, opacity) plus links and counts. The no-argument constructor sets customType to -1,
 * createNewFeedTemplate builds a partial copy through that constructor, and toString prints a
 * subset of fields. Being Serializable, its field set is also its serialized form.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class FeedTemplate implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 模版里面的文字、图片
     */
    public String content;
    public String type;
    public int size;
    public String color;
    public String lineHeight;
    public boolean bold;
    /**
     * HeadLineTextType.Enum lets lint flag values outside the codes 0 to 14 in source; at run time
     * any int is accepted.
     */
    @HeadLineTextType.Enum
    public int textType;
    public float opacity;
    public String thumbnail;
    public String cover;
    public String jumpUrl;
    public String thumbnails;
    public float score;
    public int xclubNum;
    public int customType;

    public FeedTemplate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15293009)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15293009);
            return;
        }
        this.customType = -1;
    }

    public FeedTemplate createNewFeedTemplate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2697681)) {
            return (FeedTemplate) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2697681);
        }
        // Created through the constructor, so customType is -1 in the copy; textType, score and
        // xclubNum are not copied and stay 0, and the String fields point to the same objects as
        // this one.
        FeedTemplate feedTemplate = new FeedTemplate();
        feedTemplate.content = this.content;
        feedTemplate.type = this.type;
        feedTemplate.size = this.size;
        feedTemplate.color = this.color;
        feedTemplate.lineHeight = this.lineHeight;
        feedTemplate.bold = this.bold;
        feedTemplate.opacity = this.opacity;
        feedTemplate.thumbnail = this.thumbnail;
        feedTemplate.cover = this.cover;
        feedTemplate.jumpUrl = this.jumpUrl;
        feedTemplate.thumbnails = this.thumbnails;
        return feedTemplate;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11139755)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11139755);
        }
        // Leaves out opacity, thumbnail, cover, jumpUrl, thumbnails and customType.
        return "FeedTemplate{" +
                "content='" + content + '\'' +
                ", type='" + type + '\'' +
                ", size=" + size +
                ", color='" + color + '\'' +
                ", lineHeight='" + lineHeight + '\'' +
                ", bold=" + bold +
                ", textType=" + textType +
                ", score=" + score +
                ", xclubNum=" + xclubNum +
                '}';
    }
}
