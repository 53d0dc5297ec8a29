package com.sankuai.moviepro.utils.movie;

import com.meituan.robust.ChangeQuickRedirect;

public final class ResourcePool {

    /**
     * Both instances start null, and nothing in this class assigns them.
     */
    public static ResourcePool primaryInstance;
    public static ResourcePool secondaryInstance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public @interface ResourceType {
    }
}
