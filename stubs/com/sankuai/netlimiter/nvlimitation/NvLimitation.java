// Stand-in for the maker's network limiter SDK: one limit rule on the NV network channel (held by NetLimiterManager; no rules are applied here).
package com.sankuai.netlimiter.nvlimitation;

public interface NvLimitation {
}
