/*
 * One work experience entry: position, duration and top position strings, and a list of category
 * strings.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class Experiences {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String position;
    public String duration;
    public String topPosition;
    public List<String> categories;
}
