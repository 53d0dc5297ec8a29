package com.sankuai.moviepro.views.block.fliter.filter;

import com.sankuai.moviepro.model.entities.meta.Position;

/**
 * Told when a position is picked in SelectPositionComponent: isParent is true for a top-level tab
 * without children, false for a row of the list.
 */
public interface PositionSelectListener {
    void onPositionSelected(Position position, boolean isParent);
}
