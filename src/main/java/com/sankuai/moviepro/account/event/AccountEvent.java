package com.sankuai.moviepro.account.event;

/** Login state changed: type 0 logged in, 1 logged out; target is the page that asked for the login. */
public class AccountEvent {
    public int type;
    public String target;

    public AccountEvent(int type) {
        this(type, null);
    }

    public AccountEvent(int type, String target) {
        this.type = type;
        this.target = target;
    }
}
