/*
 * Response holding a success flag and the latest-demand wrapper.
 */
package com.sankuai.moviepro.model.entities.cooperation;

public class LastDemand {
    public boolean success;
    public LastDemandWrapper data;
}
