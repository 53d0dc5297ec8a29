/*
 * Honor timeline summary: a total count plus an array of details, each holding a title, a
 * description, a long time and its text form.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
@Keep
public class HonorMoment {
    public HonorMomentDetails[] honorMomentDetails;
    public int total;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Keep
    public static class HonorMomentDetails {
        public String desc;
        public long time;
        public String timeDesc;
        public String title;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
