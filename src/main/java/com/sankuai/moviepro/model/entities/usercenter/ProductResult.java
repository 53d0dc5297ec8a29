package com.sankuai.moviepro.model.entities.usercenter;

/**
 * Pairs one Product in data with a success flag, both public and set directly.
 */
public class ProductResult {
    public boolean success;
    public Product data;
}
