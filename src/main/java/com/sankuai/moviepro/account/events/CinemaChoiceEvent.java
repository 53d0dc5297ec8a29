package com.sankuai.moviepro.account.events;

/**
 * A line (type 0) or cast (any other type) picked for the cinema ranking list; id 0 means none.
 */
public class CinemaChoiceEvent {
    public int id;
    public String name;
    public int type;

    public CinemaChoiceEvent(int id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }
}
