package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;

public class MYSearchMovie {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * id is a long here but an int in SearchMovie, so copying between them needs a range check.
     */
    public long id;//电影id
    public String nm;//电影中文名
    public String img;//电影海报url
    public int type;
    public String cat;//影片类型
    public float sc;//评分
    public int wish;//想看人数
    public String show;//上映日期描述
    public int dur;//影片时长 单位分钟
    public String enm;//电影英文名
    public String ver;//影片版本
    public String rt;//上映日期
    public boolean globalReleased;
    public int wishst;
    public int showst;

}
