/*
 * Holds a single list of CelebrityWorks items in the field data, with nothing else.
 */
package com.sankuai.moviepro.model.entities.zyfw;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CandeleteCelebrityWorksData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CelebrityWorks> data;
}
