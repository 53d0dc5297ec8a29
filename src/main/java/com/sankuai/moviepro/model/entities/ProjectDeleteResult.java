/*
 * Result of a project delete call: a success flag plus a ResultMessage.
 */
package com.sankuai.moviepro.model.entities;

public class ProjectDeleteResult {
    public boolean success;
    public ResultMessage data;
}
