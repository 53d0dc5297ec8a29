package com.sankuai.moviepro.views.block.fliter.filter;

import com.sankuai.moviepro.model.entities.meta.Position;

/** Told which position was picked in a FilterSheetComponent. */
public interface PositionListener {
    void onPositionSelected(Position position);
}
