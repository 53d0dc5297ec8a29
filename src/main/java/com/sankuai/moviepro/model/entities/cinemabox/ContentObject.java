/*
 * One filter entry; isSelected is boxed, so it may be null.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class ContentObject {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String requestKey;
    public Boolean isSelected;
    public String showName;
}
