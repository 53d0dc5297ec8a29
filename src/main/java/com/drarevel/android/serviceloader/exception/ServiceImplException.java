/*
 * Error raised when the service config names two implementations for one interface; its message
 * carries both class names.
 */
package com.drarevel.android.serviceloader.exception;

public class ServiceImplException extends Error {
    public ServiceImplException(String exist, String newOne) {
        super("Has more than one SERVICE IMPL Found!\n" +
                "You shold check your package's assets/services/ first!\n"+
                "exist:"+exist+"\n" +
                "new:"+newOne
        );
    }
}
