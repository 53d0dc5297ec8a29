package com.sankuai.moviepro.mvp.views;

import java.util.List;

/**
 * A list of the user's own cooperation items (projects, apply records) that can delete rows: the
 * presenter reports each item the server has deleted through onItemDeleted.
 */
public interface CooperationListView<D> extends DataView<List<D>> {
    void onItemDeleted(D item);
}
