/*
 * String constants giving cache lifetimes in whole seconds as decimal text, so they can be passed
 * straight to INetService.create and read back with Long.parseLong.
 */
package com.drarevel.android.service.net;

@SuppressWarnings("unused")
public class CacheDuration {

    /**
     * 24 * 60 * 60 gives "86400"; NONE gives "0", which parses to a zero-second timeout.
     */
    public static final String ONE_DAY = String.valueOf(24 * 60 * 60);
    public static final String SIX_HOURS = String.valueOf(6 * 60 * 60);
    public static final String THREE_HOURS = String.valueOf(3 * 60 * 60);
    public static final String ONE_HOUR = String.valueOf(60 * 60);
    public static final String HALF_HOUR = String.valueOf(30 * 60);
    public static final String FIVE_MINUTES = String.valueOf(5 * 60);
    public static final String TEN_MINUTES = String.valueOf(10 * 60);
    public static final String FIFTEEN_MINUTES = String.valueOf(15 * 60);
    public static final String NONE = String.valueOf(0);
}
