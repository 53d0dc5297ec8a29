/*
 * Wraps one int status code. The four constants are the values meant for the constructor. TYPE has
 * SOURCE retention, so it adds no check when the code runs and any int is accepted.
 */
package com.sankuai.moviepro.model.entities;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Status {
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
    }

    public static final int TYPE_COMM = 0;
    public static final int TYPE_ERROE_NET = 1;
    public static final int TYPE_ERROE_SERVER = 2;
    public static final int TYPE_EMPTY = 3;

    public Status (@TYPE  int statusType){
        this.statusType = statusType;
    }

    public int  statusType ;

}
