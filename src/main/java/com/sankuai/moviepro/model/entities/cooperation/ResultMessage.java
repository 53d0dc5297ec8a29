/*
 * Wraps a single text message from a response.
 */
package com.sankuai.moviepro.model.entities.cooperation;

public class ResultMessage {
    public String message;
}
