/*
 * Groups int level codes, NATIONAL at 0 through CINEMA at 6, plus ZONE and SINGLE_CINEMA; CLASS
 * retention keeps it out of runtime reflection.
 */
package com.sankuai.moviepro.views.activities.schedule;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface LevelEnum {
    int ZONE = 11;
    int SINGLE_CINEMA = 12;
    int NATIONAL = 0;
    int PROVINCE = 1;
    int AREA = 2;
    int CITY = 3;
    int SHADOW = 4;
    int YX = 5;
    int CINEMA = 6;
}
