/*
 * Wraps a single message string returned with a result such as ProjectDeleteResult.
 */
package com.sankuai.moviepro.model.entities;

public class ResultMessage {
    public String message;
}
