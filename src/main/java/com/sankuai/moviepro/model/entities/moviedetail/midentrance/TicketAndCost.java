package com.sankuai.moviepro.model.entities.moviedetail.midentrance;

import com.meituan.robust.ChangeQuickRedirect;

public class TicketAndCost {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * labelType : 1
     * value : 50亿元
     */
    //1票房预估值 2成本预估值 3省份票房高的两个省 4城市平均票价 5省份个数 6城市个数 7票房节假日同比 8全国影院场次占比 9电影院个数
    public int labelType;
    public String value;

}
