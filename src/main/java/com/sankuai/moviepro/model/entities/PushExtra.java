/*
 * Holds three extra string values attached to a PushMsg.
 */
package com.sankuai.moviepro.model.entities;

public class PushExtra {
    public String key1;
    public String key2;
    public String key3 ;
}
