/*
 * One movie in a comparison: a long id, a name, an image URL and a popularity value kept as text.
 */
package com.sankuai.moviepro.model.entities.compare;

import com.meituan.robust.ChangeQuickRedirect;

public class CinemaMovie {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String imageUrl;
    public long movieId;
    public String movieName;
    public String popularity;
}
