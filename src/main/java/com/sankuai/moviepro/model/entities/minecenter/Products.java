/*
 * One profile item: year, name, images, category and link, plus positions and topics lists whose
 * element type is unspecified.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

//作品或资源模块实体类
public class Products {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int year;
    public String name;
    public String images;
    public String category;
    public List<?> positions;
    public List<?> topics;

    public String link;
}
