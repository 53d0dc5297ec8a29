package com.sankuai.moviepro.account.event;

/** Posted after the user follows (operate 1) or unfollows (operate 0) a publisher, so lists refresh. */
public class FollowEvent {
    public int operate;
    public long publisherId;

    public FollowEvent(int operate, long publisherId) {
        this.operate = operate;
        this.publisherId = publisherId;
    }
}
