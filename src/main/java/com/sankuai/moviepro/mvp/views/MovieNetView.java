/*
 * Web-movie detail contract over DataView<Object>, adding typed callbacks for header info, a tag
 * array, mid and bottom sections and actors, with three section-specific error callbacks beside
 * the inherited showError.
 */
package com.sankuai.moviepro.mvp.views;

import com.sankuai.moviepro.model.entities.moviedetail.detail.ActorInfo;
import com.sankuai.moviepro.model.entities.wbmoviedetail.MidAndBottom;
import com.sankuai.moviepro.model.entities.wbmoviedetail.MovieNetHeaderInfo;

public interface MovieNetView extends DataView<Object> {
    void showNetHeader(MovieNetHeaderInfo movieNetHeaderInfo);
    void showTags(String[] tags);
    void showNetError(Throwable throwable);

    void showNetDetailError(Throwable throwable);

    void showMidBottom(MidAndBottom midAndBottom);
    void showNetLoadError(Throwable throwable);
    void showNetActor(ActorInfo actorInfo);
}
