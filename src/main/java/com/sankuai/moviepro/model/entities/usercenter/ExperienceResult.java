package com.sankuai.moviepro.model.entities.usercenter;

/**
 * Pairs one Experience in data with a success flag, both public and set directly.
 */
public class ExperienceResult {
    public boolean success;
    public Experience data;
}
