/*
 * Per-cinema box office row, the element type of CinemaBoxModelList's list, whose field name
 * matches the path in the annotation.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath(path = ":cinemaBoxModelList")
public class CinemaBoxModel extends Status {
    public String cinemaName;
    public int rank, cityId, cinemaId, screenNum, avgShowPerson, showNum;
    public boolean attentioned;
    public long piaofang, viewNum, seatsNum;
    public String avgShowPersonShowInfo;
    public float screenIncome, avgShowIncome, avgPrice, seatIncome, seatRate;
    public String screenIncomeShowInfo, avgShowIncomeShowInfo, seatIncomeShowInfo, timely, boxShowInfo, showNumShowInfo, viewNumShowInfo;

    public CinemaBoxModel() {
        // Gives callers a no-argument constructor and passes 0 up to the Status constructor.
        super(0);
    }
}
