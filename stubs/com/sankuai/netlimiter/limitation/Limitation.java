// Stand-in for the maker's network limiter SDK: one limit rule on the app's OkHttp/Retrofit requests (held by NetLimiterManager; no rules are applied here).
package com.sankuai.netlimiter.limitation;

public interface Limitation {
}
