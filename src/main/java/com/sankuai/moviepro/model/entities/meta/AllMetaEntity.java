package com.sankuai.moviepro.model.entities.meta;

import java.util.List;

/**
 * Reply of BaseInfoApi.getAllMetaEntities (/api/allMetaEntities.json): the lists AppConfigManager
 * holds. The JSON keys are ours, named as the store names its lists.
 */
public class AllMetaEntity {
    public List<Category> categories;
    public List<Position> positions;
    public List<String> topics;
    public List<String> costOptions;
    public List<String> solveReasons;
}
