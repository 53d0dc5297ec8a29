/*
 * View contract that receives a QueryTag through DataView and reports a selected tag by index and
 * id.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import com.sankuai.moviepro.model.entities.movieboard.QueryTag;
import com.sankuai.moviepro.mvp.views.DataView;

public interface QueryTagView extends DataView<QueryTag> {
    void showTagSelected(int index, long id);
}
