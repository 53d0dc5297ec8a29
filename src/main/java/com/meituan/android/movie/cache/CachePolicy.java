package com.meituan.android.movie.cache;

/**
 * How a cached call chooses between the cache and the network.
 */
public enum CachePolicy {
    /** No policy given; the builder's default applies. */
    UNSPECIFIED,
    /** Answer from the cache when it holds a fresh entry, else from the network. */
    PREFER_CACHE,
    /** Answer from the network, falling back to the cache when the network fails. */
    PREFER_NETWORK,
    /** Always ask the network and only store the answer. */
    STORE_ONLY
}
