/*
 * Audience features of a cinema persona: charts for age range, education, occupation, gender and
 * movie interests, plus the customer count as a plain int.
 */
package com.sankuai.moviepro.model.entities.portrait;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.chart.ProChart;

public class CinemaPersonaFeatureVO {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ProChart ageRangeInfoChart;
    public ProChart eduLevelInfoChart;
    public ProChart occupationInfoChart;
    public ProChart genderInfoChart;
    public int customerNum;
    public ProChart userMovieInterestInfoChart;
}
