package com.sankuai.moviepro.eventbus.events;

/** A third-party login failed; code 2 is a denied or broken OAuth page. */
public class LoginErrorEvent {
    public int code;

    public LoginErrorEvent(int code) {
        this.code = code;
    }
}
