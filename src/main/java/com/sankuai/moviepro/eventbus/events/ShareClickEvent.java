package com.sankuai.moviepro.eventbus.events;

/**
 * Posted when the user taps a screen's share button; the page on show builds and shares its content.
 */
public class ShareClickEvent {
}
