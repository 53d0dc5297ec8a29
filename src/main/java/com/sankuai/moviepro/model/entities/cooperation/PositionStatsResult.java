/*
 * Response carrying a success flag, raw JSON data, and two maps of integer counts keyed by string,
 * named level one and level three. Unlike the other cooperation results, these fields are private
 * and reached only through the getters and setters, which store and return the same references
 * without copying.
 */
package com.sankuai.moviepro.model.entities.cooperation;

import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public class PositionStatsResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Map<String, Integer> levelOne;
    private Map<String, Integer> levelThree;
    private JsonElement data;
    private boolean success;

    public Map<String, Integer> getLevelOne() {
        return levelOne;
    }

    public void setLevelOne(Map<String, Integer> levelOne) {
        this.levelOne = levelOne;
    }

    public Map<String, Integer> getLevelThree() {
        return levelThree;
    }

    public void setLevelThree(Map<String, Integer> levelThree) {
        this.levelThree = levelThree;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
