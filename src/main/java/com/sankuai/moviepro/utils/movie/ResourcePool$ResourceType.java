/*
 * Declares an empty annotation type with no members.
 */
package com.sankuai.moviepro.utils.movie;

public @interface ResourcePool$ResourceType {
}
