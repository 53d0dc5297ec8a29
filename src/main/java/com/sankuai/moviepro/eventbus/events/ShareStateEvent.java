package com.sankuai.moviepro.eventbus.events;

/**
 * Tells the hosting screen whether its share button may be used now.
 */
public class ShareStateEvent {
    public boolean enabled;

    public ShareStateEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
