/*
 * Holds one module or banner entry's display and targeting settings, including ids, image URLs and
 * sizes, a time window as longs, type flags as ints and a standIdList array.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class ModuleInfo {
    public String name;
    public int defaultImgResId;

    public String url;

    public String bigImgTypeUrl;
    public String imageUrlSize;
    public int id;
    public String bigImgUrlSize;
    public String businessName;
    public String businessIds;
    public String imgUrl;
    public String app;
    public String typeSesc;
    public String commonTitle;
    public long startTime;
    public long endTime;
    public int channelType;
    public int type;
    public int newUser;
    public int closable;
    public int level;
    public int[] standIdList;

    /**
     * Sets only name, defaultImgResId and url. The remaining fields keep 0 or null, so standIdList
     * is null until assigned.
     */
    public ModuleInfo(String name, int defaultImgResId, String url) {
        this.name = name;
        this.defaultImgResId = defaultImgResId;
        this.url = url;
    }

}
