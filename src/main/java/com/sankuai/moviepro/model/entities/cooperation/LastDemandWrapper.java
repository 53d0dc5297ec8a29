/*
 * Groups the most recent demand with its project.
 */
package com.sankuai.moviepro.model.entities.cooperation;

public class LastDemandWrapper {
    public Demand latestDemand;
    public Project project;
}
