/*
 * Response holding a success flag and one project.
 */
package com.sankuai.moviepro.model.entities.cooperation;

public class SingleProject {
    public boolean success;
    public Project data;
}
