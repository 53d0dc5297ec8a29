package com.meituan.android.common.ui.listview;

/** An entry of the common list: the style of the row that shows it. */
public interface MtListItemDataInterface {
    MtListItem.Style getStyle();
}
