package com.sankuai.moviepro.eventbus.events;

import com.sankuai.moviepro.model.dao.AttentionCinema;

import java.util.List;

/**
 * Posted when cinemas are followed or unfollowed: the cinemas, whether they are now followed, and
 * the page that changed them (1 cinema detail, 2 the followed-cinema edit page).
 */
public class AttentionEvent {
    public List<AttentionCinema> cinemas;
    public boolean isAttention;
    public int from;

    public AttentionEvent(List<AttentionCinema> cinemas, boolean isAttention, int from) {
        this.cinemas = cinemas;
        this.isAttention = isAttention;
        this.from = from;
    }
}
