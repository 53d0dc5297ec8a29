package com.sankuai.moviepro.permission.core;

/** Request codes of the permission requests, kept in one block so results can be told apart. */
public final class PermissionRequestCodes {

    public static final int BASE = 0x5000;
    public static final int STORAGE = BASE + 1;
    public static final int CAMERA = BASE + 2;
    public static final int LOCATION = BASE + 3;
    public static final int PHONE = BASE + 4;
    public static final int SETTINGS = BASE + 5;
    public static final int LAST = BASE + 0xFF;

    private PermissionRequestCodes() {
    }

    public static boolean isPermissionRequestCode(int requestCode) {
        return requestCode >= BASE && requestCode <= LAST;
    }
}
