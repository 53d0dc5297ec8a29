/*
 * Groups the movie, company and celebrity filter metadata into one object.
 */
package com.sankuai.moviepro.model.entities.meta;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class QueryTag {

    public Movie movie;
    /**
     * Gson reads this field from the JSON key tagCompany rather than company.
     */
    @SerializedName("tagCompany")
    public CompanyTag company;
    public CelebrityTag celebrity;
    public static ChangeQuickRedirect changeQuickRedirect;

}
