/*
 * Response holding a success flag and a single string result in data.
 */
package com.sankuai.moviepro.model.entities;

public class ShortUrlBean {

    public boolean success;
    public String data;
}
