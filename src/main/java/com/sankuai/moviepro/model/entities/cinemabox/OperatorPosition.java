package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class OperatorPosition {

    /**
     * errorTip : 该影城运营位配置错误
     * titlePicUrl : 影城运营位图片url
     * titleJumperUrl : 影城运营位跳转Url
     * contentPicUrl : 下方运营位图片url
     * contentJumperUrl : 下方运营位跳转Url
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All five values are plain strings, and nothing here checks that the URLs or the tip are
     * present.
     */
    public String errorTip;
    public String titlePicUrl;
    public String titleJumperUrl;
    public String contentPicUrl;
    public String contentJumperUrl;
}
