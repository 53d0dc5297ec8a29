/*
 * Response with a success flag, a map from string keys to integer counts, and raw JSON data left
 * unparsed.
 */
package com.sankuai.moviepro.model.entities;

import com.google.gson.JsonElement;

import java.util.Map;

public class CategoryStatsResult {
    public boolean success;
    public Map<String, Integer> categories;
    public JsonElement data;
}
