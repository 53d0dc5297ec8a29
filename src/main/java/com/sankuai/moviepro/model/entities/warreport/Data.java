/*
 * Holds one movie's war-report entry, pairing a numeric movie id with the report link, a display
 * name and an image reference.
 */
package com.sankuai.moviepro.model.entities.warreport;

import com.meituan.robust.ChangeQuickRedirect;

public class Data {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int movieId;
    public String warReportUrl;
    public String name;
    public String image;
}
