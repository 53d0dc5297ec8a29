package com.sankuai.moviepro.eventbus.events;

/**
 * Posted when the video picker rejects a file for its size: the file's size and the limit it broke.
 */
public class VideoOversizeEvent {
    public long oversize;
    public long limitSize;

    public VideoOversizeEvent(long oversize, long limitSize) {
        this.oversize = oversize;
        this.limitSize = limitSize;
    }
}
