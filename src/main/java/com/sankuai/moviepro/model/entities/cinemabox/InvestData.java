/*
 * One named entry with an int id, a full name and a request key string.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class InvestData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String name;
    public String requestKey;
    public String fullName;
}
