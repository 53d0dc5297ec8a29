package com.sankuai.moviepro.account.event;

/** The account's login state changed: state 0 logged in, 1 logged out. */
public class LoginStateEvent {
    public int state;

    public LoginStateEvent(int state) {
        this.state = state;
    }
}
