// Stand-in for the MTMP push SDK's tag change of an app: tags to add and to remove (comma separated input).
package com.sankuai.mtmp.model;

import java.util.ArrayList;
import java.util.List;

public class TagConfig {
    private String app;
    private final List<String> added = new ArrayList<>();
    private final List<String> removed = new ArrayList<>();

    public void setApp(String app) {
        this.app = app;
    }

    public String getApp() {
        return app;
    }

    public void addTags(String tags) {
        split(tags, added);
    }

    public void removeTags(String tags) {
        split(tags, removed);
    }

    public List<String> getAdded() {
        return added;
    }

    public List<String> getRemoved() {
        return removed;
    }

    private static void split(String tags, List<String> into) {
        if (tags == null) {
            return;
        }
        for (String tag : tags.split(",")) {
            if (!tag.trim().isEmpty()) {
                into.add(tag.trim());
            }
        }
    }
}
