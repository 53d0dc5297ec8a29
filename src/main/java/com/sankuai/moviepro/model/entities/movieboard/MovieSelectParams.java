/*
 * Request values for movie selection: an int type and the movie ids packed in one string.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;

public class MovieSelectParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public String movieIds;
}
