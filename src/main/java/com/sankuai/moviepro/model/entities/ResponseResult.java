/*
 * Minimal response that holds only a success flag, which stays false until set.
 */
package com.sankuai.moviepro.model.entities;

public class ResponseResult {

    public boolean success;

    public ResponseResult() {
    }
}
