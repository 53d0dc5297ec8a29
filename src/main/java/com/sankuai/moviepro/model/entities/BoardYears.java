/*
 * Holds a years string and an update URL read together.
 */
package com.sankuai.moviepro.model.entities;

public class BoardYears {
    public String boxOfficeYears;
    public String updateUrl;
}
