/*
 * Response holding a success flag and one demand.
 */
package com.sankuai.moviepro.model.entities.cooperation;

public class SingleDemand {
    public boolean success;
    public Demand data;
}
