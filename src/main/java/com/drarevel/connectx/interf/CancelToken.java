package com.drarevel.connectx.interf;

/**
 * Lets a caller waiting for the channel give up early.
 */
public interface CancelToken {
    boolean isCanceled();
}
