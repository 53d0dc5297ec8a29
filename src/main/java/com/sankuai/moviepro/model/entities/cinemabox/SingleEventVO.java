/*
 * Serializable data object for one event, holding its text, dates, counts, ranks and a float
 * score. getFormatScore turns the score into display text.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class SingleEventVO implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String milestone;
    public String festivalInfo;
    public String days;
    public int rank;
    public int clubRank;
    public float score;
    public int yiCount;
    public String startDate;
    public String endDate;
    public String eventTimeDesc;
    public int eventType;
    public String festivalDate;
    public String boxInfo;
    public String wholeEventTimeDesc;
    public String timeCostDesc;
    public String imageUrl;
    public List<Integer> tagTypeList;

    /**
     * The "0.0" pattern gives exactly one fraction digit and at least one integer digit, so 0
     * becomes "0.0". With DecimalFormat's default half-even rounding, 8.75f becomes "8.8". The
     * decimal separator follows the default locale.
     */
    public String getFormatScore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13582598)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13582598);
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        return decimalFormat.format(score);
    }
}
