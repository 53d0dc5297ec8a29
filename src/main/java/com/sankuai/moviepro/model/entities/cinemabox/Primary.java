/*
 * Plain data holder of a request key, a name and an integer id, with no methods.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class Primary {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String requestKey;
    public String name;
    public int id;
}
