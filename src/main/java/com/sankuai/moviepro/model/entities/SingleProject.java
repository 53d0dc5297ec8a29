/*
 * Pairs one Project in data with a success flag, both public and set directly.
 */
package com.sankuai.moviepro.model.entities;

public class SingleProject {
    public boolean success;
    public Project data;
}
