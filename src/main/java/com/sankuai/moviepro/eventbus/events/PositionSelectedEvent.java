package com.sankuai.moviepro.eventbus.events;

import com.sankuai.moviepro.model.entities.meta.Position;

import java.util.List;

/**
 * Posted by the position picker with the positions the user chose (an empty list when none).
 */
public class PositionSelectedEvent {
    public List<Position> positions;

    public PositionSelectedEvent(List<Position> positions) {
        this.positions = positions;
    }

    public List<Position> getPositions() {
        return positions;
    }
}
