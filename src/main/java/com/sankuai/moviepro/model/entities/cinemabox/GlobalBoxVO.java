/*
 * One row of a box-office ranking, carrying movie names, image, link and a map of index values by
 * key; the constructor takes the unit label and the week flag.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfoV1;

import java.util.Map;

public class GlobalBoxVO {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String enName;
    public boolean isWeek;
    public String jumpUrl;
    public String movieImage;
    public long movieId;
    public String name;
    public String titleUnit;
    public Map<String, CinemaInfoV1.CinemaItemData.RangeBenefit.IndexItemDataModelVO> indexItemData;
    public boolean showNew;
    public int changeNum;
    public int regionId;

    public GlobalBoxVO(String titleUnit, boolean isWeek) {
        // The boolean isWeek goes into the PatchProxy argument array as a Byte, 1 for true and 0
        // for false.
        if (PatchProxy.isSupport(new Object[]{titleUnit, new Byte(isWeek ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4418783)) {
            PatchProxy.accessDispatch(new Object[]{titleUnit, new Byte(isWeek ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4418783);
            return;
        }
        // changeNum starts at -100 instead of the int default 0; every field other than changeNum,
        // titleUnit and isWeek keeps its Java default.
        this.changeNum = -100;
        this.titleUnit = titleUnit;
        this.isWeek = isWeek;
    }

}
