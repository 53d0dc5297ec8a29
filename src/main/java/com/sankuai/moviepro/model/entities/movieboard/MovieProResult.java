/*
 * Paged result whose item list is the data field itself. getData hands it back unchanged, null
 * included.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.BasePageResultV2;

import java.util.List;

public class MovieProResult<T> extends BasePageResultV2<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<T> data;

    @Override
    public List<T> getData() {
        return data;
    }
}
