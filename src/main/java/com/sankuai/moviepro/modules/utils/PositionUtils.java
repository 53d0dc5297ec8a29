package com.sankuai.moviepro.modules.utils;

import com.sankuai.moviepro.feed.adapter.FilterItem;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.modules.manager.CelebritySkillManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Builds the position picker's data from the position tree of the meta data: each top-level
 * position is a tab, and its list holds its level-2 groups, each followed by its level-3 positions.
 */
public class PositionUtils {

    /**
     * source is SelectPositionActivity.Source; both read the position list the meta request stored
     * (the only position list the app keeps). Empty map until that list has arrived.
     */
    public static LinkedHashMap<Position, List<FilterItem>> getPositionMap(int source) {
        LinkedHashMap<Position, List<FilterItem>> map = new LinkedHashMap<>();
        CelebritySkillManager manager = CelebritySkillManager.getInstance();
        List<Position> positions = manager.meta == null ? null : manager.meta.position;
        if (positions == null) {
            return map;
        }
        for (Position top : positions) {
            List<FilterItem> items = new ArrayList<>();
            if (top.subPositions != null) {
                for (Position group : top.subPositions) {
                    items.add(new FilterItem(group));
                    if (group.subPositions != null) {
                        for (Position leaf : group.subPositions) {
                            // The picker reopens on the tab named by a chosen position's parentName.
                            if (leaf.parentName == null) {
                                leaf.parentName = top.name;
                            }
                            items.add(new FilterItem(leaf));
                        }
                    }
                }
            }
            map.put(top, items);
        }
        return map;
    }
}
