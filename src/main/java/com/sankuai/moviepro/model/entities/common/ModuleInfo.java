/*
 * Describes one entry module by its display name, link and image, plus placement and targeting
 * fields such as type, level, start and end times, and user tags. The only constructor fills just
 * the name, the default image resource id and the url; every other field keeps its Java default
 * (null, 0) until it is set directly.
 */
package com.sankuai.moviepro.model.entities.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class ModuleInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;//高频入口或者底部tab上的名字
    public String url;//跳转链接
    /**
     * A local image resource id, set only through the constructor; imgUrl is a separate remote
     * string.
     */
    public int defaultImgResId;
    public String imgUrl;

    public int id;
    public int type;
    public String typeSesc;
    public String bigImgTypeUrl;
    public String commonTitle;
    public String bigImgUrlSize;
    public String businessName;
    public String businessIds;
    public long startTime;
    public long endTime;
    public int level;
    public String imageUrlSize;
    public int newUser;//1老用户  2新用户  3新老用户
    public int channelType;
    public int closable;//是否展示关闭按钮   1不展示   2展示
    public String app;
    public int[] standIdList;//投放策略定投的用户分层标签的id列表


    /**
     * There is no no-arg constructor, so this one must be used. After the call, strings and the
     * array are null and numbers are zero.
     */
    public ModuleInfo(String name, int defaultResId, String url) {
        this.name = name;
        this.defaultImgResId = defaultResId;
        this.url = url;
    }

}
