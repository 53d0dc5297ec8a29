package com.sankuai.moviepro.utils.box;

import android.content.Context;

import com.sankuai.moviepro.components.BoxComponent;

/**
 * The title row of the cinema ranking list's box columns; the box column reads as presell box for
 * a day after today (date type 2) and as box office otherwise.
 */
public class BoxDataBuilder {

    public static BoxComponent.RowData build(Context context, int dateType) {
        String box = dateType == 2 ? "预售票房(万)" : "票房(万)";
        return new BoxComponent.RowData("", "影院名称", box, "人次", "场次", "场均人次", false);
    }
}
