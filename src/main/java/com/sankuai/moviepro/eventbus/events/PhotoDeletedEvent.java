package com.sankuai.moviepro.eventbus.events;

/**
 * Posted when a photo of the celebrity's photo wall was deleted from its preview, so the wall reloads.
 */
public class PhotoDeletedEvent {
}
