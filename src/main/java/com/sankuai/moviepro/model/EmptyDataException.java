/*
 * Checked exception with no message or cause, so only its type tells a catcher what happened.
 */
package com.sankuai.moviepro.model;

public class EmptyDataException extends Exception {
    public EmptyDataException() {
        super();
    }
}
