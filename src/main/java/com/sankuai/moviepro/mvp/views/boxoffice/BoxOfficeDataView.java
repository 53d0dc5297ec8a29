/*
 * Generic data view adding a box notice string and a box error message string.
 */
package com.sankuai.moviepro.mvp.views.boxoffice;

import com.sankuai.moviepro.mvp.views.DataView;

public interface BoxOfficeDataView<T> extends DataView<T> {
    void showBoxNotice(String notice);
    void showBoxError(String message);
}
