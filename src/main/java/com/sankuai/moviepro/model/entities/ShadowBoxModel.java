/*
 * Public-field record of one ranked entry's box office, screen, seat, show and viewer figures,
 * several of them paired with a string field ending in ShowInfo. It extends Status with 0 and
 * gives ParseNodePath an explicit path, unlike the other three ParseNodePath classes here, which
 * use the default.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath(path = ":data:shadowBoxModelList")
public class ShadowBoxModel extends Status {
    public float avgPrice; //客单价
    public float avgShowIncome; //场均票房
    public String avgShowIncomeShowInfo; //场均票房改动
    public int avgShowPerson; //场均人次
    public String boxShowInfo; //票房改动
    public int cityId;
    public long piaofang;
    public int rank;
    public float screenIncome; //单屏票房
    public String screenIncomeShowInfo; //单屏票房改动
    public int screenNum;
    public float seatIncome; // 单座产出
    public String seatIncomeShowInfo; // 单座产出改动
    public float seatRate; //座位上座率
    public long seatsNum;
    public int shadowId;
    public String shadowName;
    public int showNum; //排期
    public String showNumShowInfo; //排期改动
    public String timely;
    public long viewNum; //观影人次
    public String viewNumShowInfo; // 观影人次改动

    public ShadowBoxModel() {
        super(0);
    }
}
