package com.sankuai.moviepro.modules.position;

import android.text.TextUtils;

import com.sankuai.moviepro.model.entities.meta.Position;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds the position picker's selection from position names saved in a résumé entry.
 */
public class PositionHelper {

    /** One Position per non-empty name (only the name is known); null for no names. */
    public static ArrayList<Position> toPositions(List<String> names) {
        if (names == null) {
            return null;
        }
        ArrayList<Position> positions = new ArrayList<>();
        for (String name : names) {
            if (!TextUtils.isEmpty(name)) {
                Position position = new Position();
                position.name = name;
                positions.add(position);
            }
        }
        return positions;
    }
}
