/*
 * Holds a success flag, raw JSON data, and integer counts keyed by category name.
 */
package com.sankuai.moviepro.model.entities.cooperation;

import com.google.gson.JsonElement;

import java.util.Map;

public class CategoryStatsResult {
    public JsonElement data;
    public boolean success;
    public Map<String, Integer> categories;
}
