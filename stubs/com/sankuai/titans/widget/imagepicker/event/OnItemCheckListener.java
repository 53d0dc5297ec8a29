// Stand-in for the maker's Titans image picker: asked before an item's check changes; false vetoes it.
package com.sankuai.titans.widget.imagepicker.event;

import com.sankuai.titans.widget.imagepicker.entity.Photo;

public interface OnItemCheckListener {
    boolean onItemCheck(int position, Photo item, int selectedItemCount);
}
