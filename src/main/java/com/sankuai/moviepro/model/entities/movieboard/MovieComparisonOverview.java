/*
 * Headline figures of a movie in a comparison: total and first-week box office, score and
 * want-to-see count, each as a number beside its display text.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class MovieComparisonOverview {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean release;
    public Float sumBox;
    public String sumBoxInfo;

    public Float firstWeekBox;
    public String firstWeekBoxInfo;


    public int id;
    public String name;
    public String category;

    public Float scoreValue;
    public String score;


    public Float wishNumValue;
    public String wishNum;

    public MovieComparisonOverview(){
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 5982967)){
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 5982967);
            return;
        }
        // The Float wrappers start as NaN, not null, so readers can unbox them and test
        // Float.isNaN for a missing value. If the patch path above returns early, they stay null.
        sumBox = Float.NaN;
        firstWeekBox = Float.NaN;
        scoreValue = Float.NaN;
        wishNumValue = Float.NaN;
    }
}
