package com.sankuai.moviepro.modules.filter;

import com.sankuai.moviepro.feed.adapter.FilterItem;
import com.sankuai.moviepro.model.entities.meta.Category;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.modules.config.AppConfigManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The position and category choices of the cooperation filters (demand list, dataType 0, and
 * project library, dataType 1), built from the meta lists AppConfigManager holds. The loaders hand
 * out copies, since the sorting dialog sets choose flags on what it gets.
 */
public class FilterDataStore {
    private static final String ALL_POSITION = "全部职位";
    private static final String ALL_CATEGORY = "全部类别";

    /** The "all positions" entry, the name a filter without position shows. */
    public static Position getAllPosition() {
        Position position = new Position();
        position.name = ALL_POSITION;
        position.parentName = ALL_POSITION;
        return position;
    }

    public static Position getDefaultPosition() {
        return getAllPosition();
    }

    public static Category getDefaultCategory() {
        Category category = new Category();
        category.name = ALL_CATEGORY;
        category.infoCount = -1;
        return category;
    }

    /** Each top-level position with its sub-positions as filter items, in meta order. */
    public static LinkedHashMap<Position, List<FilterItem>> loadPositionFilters(int dataType) throws IOException, ClassNotFoundException {
        LinkedHashMap<Position, List<FilterItem>> map = new LinkedHashMap<>();
        for (Position top : copy(new ArrayList<>(AppConfigManager.getInstance().getPositions()))) {
            List<FilterItem> items = new ArrayList<>();
            if (top.subPositions != null) {
                for (Position sub : top.subPositions) {
                    if (sub.parentName == null) {
                        sub.parentName = top.name;
                    }
                    items.add(new FilterItem(sub));
                }
            }
            map.put(top, items);
        }
        return map;
    }

    public static List<Category> loadCategories(int dataType) throws IOException, ClassNotFoundException {
        return copy(new ArrayList<>(AppConfigManager.getInstance().getCategories()));
    }

    /** The positions of the meta tree (any level) named name. */
    public static ArrayList<Position> findPositions(String name, int dataType) {
        ArrayList<Position> found = new ArrayList<>();
        collect(AppConfigManager.getInstance().getPositions(), name, found);
        return found;
    }

    private static void collect(List<Position> positions, String name, ArrayList<Position> found) {
        if (positions == null) {
            return;
        }
        for (Position position : positions) {
            if (name != null && name.equals(position.name)) {
                found.add(position);
            }
            collect(position.subPositions, name, found);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> ArrayList<T> copy(ArrayList<T> list) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(list);
        out.close();
        return (ArrayList<T>) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }
}
