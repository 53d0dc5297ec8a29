package com.sankuai.moviepro.eventbus.events;

/**
 * Posted on the RxEventBus when the user's résumé (base info, experiences or products) was
 * changed, so screens showing it reload.
 */
public class ExperienceUpdatedEvent {
}
