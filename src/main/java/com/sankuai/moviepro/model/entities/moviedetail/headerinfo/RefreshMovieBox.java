/*
 * Pairs a success flag with the MovieBox payload of a refresh response; there are no methods.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class RefreshMovieBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean success;
    public MovieBox data;
}
