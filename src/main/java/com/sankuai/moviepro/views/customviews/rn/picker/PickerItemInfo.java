/*
 * One picker row: displayed title plus value returned to JavaScript.
 */
package com.sankuai.moviepro.views.customviews.rn.picker;

import androidx.annotation.Keep;

@Keep
public class PickerItemInfo {
    public String title;
    public String value;
}
