/*
 * Holds one headline index: a title, its formatted value and a separate unit text.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import com.meituan.robust.ChangeQuickRedirect;

public class MajorIndex {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;
    public String valueDesc;
    public String unitDesc;

}
