// Stand-in for the maker's NV network SDK (com.dianping.nvnetwork): how long a response may be served from its cache.
package com.dianping.nvnetwork.cache;

public enum CacheType {
    NORMAL, DISABLED, FORCE, CRITICAL, HOURLY, DAILY, SERVICE, CIRCLE, CUSTOMTOP, PULL_FROM_START
}
