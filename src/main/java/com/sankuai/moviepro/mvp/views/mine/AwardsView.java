package com.sankuai.moviepro.mvp.views.mine;

import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

/**
 * The signed-in celebrity's awards list (AwardsListAcitivity), with the outcome of deleting some.
 */
public interface AwardsView extends DataView {

    /** The awards to show: all of them, or the editable ones while editing. */
    void showAwards(List list);

    /** The selected awards were deleted (true) or the server refused (false). */
    void onDeleteResult(boolean isSuccess);

    void setLoading(boolean loading);
}
