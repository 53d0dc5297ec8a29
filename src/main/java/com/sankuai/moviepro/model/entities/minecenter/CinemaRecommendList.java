/*
 * One recommended cinema. Every field, including id, is a String, so convert has to parse the id
 * into an int.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

public class CinemaRecommendList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String name;
    public String address;
    public String box;
    public String distance;
}
