/*
 * Describes one ranking type or category option for online films. It holds id, title, value, start
 * and end dates, date type, share and tracking fields, tips and display flags. subItem nests
 * further GroupType entries of the same shape, so options can form a tree. pointSelect is a
 * Boolean and can be null as well as true or false.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 网络电影内部分类类型
 * 排行包括：（1）单日重点网络电影排行榜（2）网络电影新片排行榜（3）网络电影热度总榜
 */

public class GroupType {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * dateType : 1
     * id : 2
     * isDefault : false
     * pointSelect : false
     * title : 中日两韩
     * value : 2
     */
    public Boolean pointSelect;

    public int dateType;
    public String endDate;
    public int id;
    public boolean isDefault;
    public String startDate;
    public String title;
    public int value;
    public int parentId;
    public List<GroupType> subItem;
    public String shareTitle;
    public String bid;
    public String cid;
    public String tipInfo;
    //榜单更新至
    public String updateInfo;
    //是否显示点映筛选
    public boolean showPointButton;
    //描述
    public String desc;
}
