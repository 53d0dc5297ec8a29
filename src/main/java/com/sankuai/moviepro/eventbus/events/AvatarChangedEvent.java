package com.sankuai.moviepro.eventbus.events;

/**
 * Posted on the RxEventBus once a new avatar has been uploaded, so screens showing it reload.
 */
public class AvatarChangedEvent {
}
