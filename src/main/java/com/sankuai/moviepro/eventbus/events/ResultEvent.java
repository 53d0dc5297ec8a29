package com.sankuai.moviepro.eventbus.events;

import android.content.Intent;

/**
 * A chooser screen's result, handed back over the event bus: type names what was chosen
 * ("to_language", "to_city", ...), intent carries the chosen values as extras.
 */
public class ResultEvent {
    public String type;
    public Intent intent;

    public ResultEvent(String type, Intent intent) {
        this.type = type;
        this.intent = intent;
    }
}
