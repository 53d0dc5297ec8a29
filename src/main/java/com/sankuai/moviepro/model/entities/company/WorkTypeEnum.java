/*
 * Groups int codes for work types under a source-retained annotation, which is dropped from class
 * files and only marks ints in source.
 */
package com.sankuai.moviepro.model.entities.company;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WorkTypeEnum {
    int ALL = 0;
    int MOVIE = 1;
    int NO_LIMIT = 2;
    int TV = 3;
    int SHOW = 4;
}
