package com.sankuai.moviepro.model.entities.meta;

/**
 * Reply of BaseInfoApi.getAllMetaEntities (/api/allMetaEntities.json). No caller reads its content.
 */
public class AllMetaEntity {
}
