/*
 * Response holding a success flag and the message returned for a delete.
 */
package com.sankuai.moviepro.model.entities.cooperation;

public class ProjectDeleteResult {
    public boolean success;
    public ResultMessage data;
}
