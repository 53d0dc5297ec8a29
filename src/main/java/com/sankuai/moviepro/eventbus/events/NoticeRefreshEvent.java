package com.sankuai.moviepro.eventbus.events;

/**
 * Posted by CinemaNoticeActivity when the followed-cinema notice list changed, so the list that
 * opened it reloads.
 */
public class NoticeRefreshEvent {
}
