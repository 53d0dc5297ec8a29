/*
 * Pairs one Demand in data with a success flag, both public and set directly.
 */
package com.sankuai.moviepro.model.entities;

public class SingleDemand {
    public boolean success;
    public Demand data;
}
