/*
 * Serializable rank type and name; Rank writes it into a Parcel with writeSerializable.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

public class RankInfo implements java.io.Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int rankType;
    public String rankName;
}
