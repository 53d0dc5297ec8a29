package com.sankuai.moviepro.account.event;

/** Tells the page that opened the login (fromId) how it ended: state 1 logged in. */
public class LoginNotifyEvent {
    public int state;
    public String fromId;

    public LoginNotifyEvent(int state, String fromId) {
        this.state = state;
        this.fromId = fromId;
    }
}
