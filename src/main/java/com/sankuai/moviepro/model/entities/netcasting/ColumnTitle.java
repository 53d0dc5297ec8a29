package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 新剧榜
 */
public class ColumnTitle {
    /**
     * type and dataType are plain ints. Nothing here checks them against the codes listed below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String text;
    //排序类型 0为默认 1为升序 2为降序
    public int type;
    //选择盒子类型 0为不可选 1为单选
    public int dataType;
    //选择对应类型的排序
    public List<SelectItem> selectList;
}
