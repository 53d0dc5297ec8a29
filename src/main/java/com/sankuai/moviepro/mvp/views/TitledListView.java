/*
 * List view over List<Object> with a separate title setter.
 */
package com.sankuai.moviepro.mvp.views;

import java.util.List;

public interface TitledListView extends DataView<List<Object>> {
    void setTitle(String title);
}
