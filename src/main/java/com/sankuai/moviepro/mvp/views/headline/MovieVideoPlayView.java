/*
 * View for MovieVideoPlay data with a dedicated video error callback and a callback carrying the
 * PostSuccessEntity of a successful post.
 */
package com.sankuai.moviepro.mvp.views.headline;

import com.sankuai.moviepro.model.entities.movie.MovieVideoPlay;
import com.sankuai.moviepro.model.entities.movie.PostSuccessEntity;
import com.sankuai.moviepro.mvp.views.DataView;

public interface MovieVideoPlayView extends DataView<MovieVideoPlay> {

    void onVideoError(Throwable e);

    void showPostSuccess(PostSuccessEntity postSuccess);
}
