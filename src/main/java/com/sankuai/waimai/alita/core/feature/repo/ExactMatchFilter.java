/*
 * Accepts a string only when it equals the value the subclass supplies; a null expected value
 * rejects every input, including null.
 */
package com.sankuai.waimai.alita.core.feature.repo;

import androidx.annotation.Nullable;

import com.sankuai.waimai.alita.core.base.Filter;

public abstract class ExactMatchFilter implements Filter<String> {

    @Override
    public boolean isAllowed(@Nullable String data) {
        String expect = getExpectedValue();
        return expect != null && expect.equals(data);
    }

    public abstract String getExpectedValue();
}
