/*
 * Declares no methods; implementing it only tags a type with this interface.
 */
package com.sankuai.moviepro.model.entities;

public interface IMovieDetail {

}
