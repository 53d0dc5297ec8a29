/*
 * Carries a box office board. indexItems lists indicator columns, list holds one MovieBox per
 * film, and the total and split-total figures each come as text paired with unit text.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so each object stored in a non-transient field must itself be serializable or
 * writing throws NotSerializableException.
 */
@ParseNodePath
public class Box implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Indicator> indexItems;
    public List<MovieBox> list;
    public String splitTotalBoxUnitInfo;
    public String splitTotalBoxInfo;
    public String totalBoxUnitInfo;
    public String totalBoxInfo;
    public String queryDate;
    public String splitTotalBox;
    public String splitTotalBoxUnit;
    public String totalBox;
    public String totalBoxUnit;
    public String updateInfo;
    public String updateInfoTip;
    public String holidays;
    public String color;
    public String dayInfo;
    public String serverTime;
    public int boxOfficeType;
    public List<Crystal> crystalV2;
    public OperatorPosition operatorPosition;
    /**
     * A boxed Long is null when absent rather than 0, and unboxing a null throws
     * NullPointerException.
     */
    public Long serverTimestamp;
    public OneKeyDirect oneKeyDirect;
    public String dateDesc;//消息流
    public List<WarReport> warReports;
}
