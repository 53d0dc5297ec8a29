package com.sankuai.moviepro.model.entities.page;

import java.util.List;

/**
 * for  List style data;
 */
public interface AbstractPageResult<D> {
    /**
     * Implementations decide whether the page number is stored or derived from offset and limit.
     */
    int getPage();

    int getLimit();

    int getTotal();

    boolean hasMore();

    int getOffset();

    List<D> getData();

    boolean isSuccess();
}
