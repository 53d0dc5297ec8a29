/*
 * Serializable card wrapping a list of Movie entries.
 */
package com.sankuai.moviepro.model.entities.bigsearch;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SearchCard implements java.io.Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Movie> movie;
}
