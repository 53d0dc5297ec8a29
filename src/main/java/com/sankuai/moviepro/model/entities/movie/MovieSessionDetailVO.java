package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 区域排片数据
 */

public class MovieSessionDetailVO implements Serializable {
    /**
     * Serializable with no declared serialVersionUID, so changing the fields changes the default
     * one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //ID
    public int commonId;

    // 省 / 市 / 影院 名称
    public String name;

    // 排片量
    public int showNum;

    // 排片占比
    public String showRate;

    // 票房
    public long box;

    // 影院 - 跳转地址
    public String address;

    public String boxDesc;

}
