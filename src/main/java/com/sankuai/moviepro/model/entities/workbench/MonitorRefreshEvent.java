package com.sankuai.moviepro.model.entities.workbench;

import com.meituan.robust.ChangeQuickRedirect;

public class MonitorRefreshEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Values for mType; the constructor does not check them.
     */
    public static final int MOVIE_PROPAGATE = 0;
    public static final int MOVIE_PUBLISH = 1;
    public static final int CINEMA = 2;
    public static final int MANAGER = 3;

    public MonitorRefreshEvent(int type) {
        mType = type;
    }

    /**
     * Always overwritten, because the only constructor assigns mType after this initializer runs.
     */
    public int mType = MOVIE_PROPAGATE;
}
