package com.sankuai.moviepro.views.fragments.debug;

/**
 * One row of the jump-test list: the link's URI, its parameters as one string, and the screen the
 * link is expected to reach.
 */
public class JumpTestItem {
    public String uri;
    public String paramsString;
    public String jumpGoal;

    public String getUri() {
        return uri;
    }

    public String getParamsString() {
        return paramsString;
    }

    public String getJumpGoal() {
        return jumpGoal;
    }
}
