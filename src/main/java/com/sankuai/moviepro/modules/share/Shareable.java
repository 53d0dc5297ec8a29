package com.sankuai.moviepro.modules.share;

/**
 * A page (usually a fragment) that can share what it shows; its host calls share when the share
 * action is tapped.
 */
public interface Shareable {
    void share();
}
