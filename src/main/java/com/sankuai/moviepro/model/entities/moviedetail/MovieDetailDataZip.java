/*
 * Bundles the header entry, the detail body and the related-IP data for one movie detail into a
 * single object, so the three results can be passed on as one value.
 */
package com.sankuai.moviepro.model.entities.moviedetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.movie.RelatedIpData;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Detail;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.MovieDetailEntry;

public class MovieDetailDataZip {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieDetailEntry movieDetailEntry;
    public Detail detail;
    public RelatedIpData relatedIpData;

    /**
     * Stores the three references as given, with no copying and no null checks; a null argument
     * leaves that field null.
     */
    public MovieDetailDataZip(final MovieDetailEntry movieDetailEntry, final Detail detail, final RelatedIpData relatedIpData) {
        // A loaded patch takes over the whole constructor, and in that case none of the three
        // fields is assigned here.
        if (PatchProxy.isSupport(new Object[]{movieDetailEntry, detail, relatedIpData}, this, changeQuickRedirect, 3923865)) {
            PatchProxy.accessDispatch(new Object[]{movieDetailEntry, detail, relatedIpData}, this, changeQuickRedirect, 3923865);
            return;
        }
        this.movieDetailEntry = movieDetailEntry;
        this.detail = detail;
        this.relatedIpData = relatedIpData;
    }

}
