package com.meituan.passport.pojo;

/** Answer of the check whether a logout may go ahead. */
public class LogoutResult {
    public boolean canLogout;
}
