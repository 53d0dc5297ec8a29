/*
 * Declares the callbacks that an actor detail screen implements. There is one show method for each
 * section of actor data: configuration menu, state, authentication statuses, contacts, news,
 * videos, photos, works, influence, related actors, recent movies and editability. Most sections
 * also have their own error callback, alongside a general onError and showEmpty. Implementers
 * receive ready model entities, and the interface holds no state and fixes no order of calls.
 */
package com.sankuai.moviepro.mvp.views.moviedetail;

import com.sankuai.moviepro.model.entities.actordetail.ActorAuthStatus;
import com.sankuai.moviepro.model.entities.actordetail.ActorConfigMenu;
import com.sankuai.moviepro.model.entities.actordetail.ActorContact;
import com.sankuai.moviepro.model.entities.actordetail.ActorDetailDataZip;
import com.sankuai.moviepro.model.entities.actordetail.ActorInfluence;
import com.sankuai.moviepro.model.entities.actordetail.ActorInfo;
import com.sankuai.moviepro.model.entities.actordetail.ActorNews;
import com.sankuai.moviepro.model.entities.actordetail.ActorPhotos;
import com.sankuai.moviepro.model.entities.actordetail.ActorVideos;
import com.sankuai.moviepro.model.entities.actordetail.ActorWorks;
import com.sankuai.moviepro.model.entities.actordetail.RecentMovie;
import com.sankuai.moviepro.model.entities.actordetail.RelatedActorList;
import com.sankuai.moviepro.model.entities.actordetail.StateWrap;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditableCheck;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface ActorDetailView extends DataView<List<String>> {
    void showConfigMenu(ActorConfigMenu actorConfigMenu);

    void showState(StateWrap stateWrap);

    void showAuthStatuses(List<ActorAuthStatus> actorAuthStatuses);

    void showActorDetail(ActorDetailDataZip actorDetailDataZip);

    void showActorContacts(List<ActorContact> actorContacts);

    void showActorNews(ActorNews actorNews);

    /**
     * The type and index arguments are passed with the videos and are not interpreted here;
     * showActorPhotos takes the same pair.
     */
    void showActorVideos(ActorVideos actorVideos, int type, int index);

    /**
     * Both this and showRecentMovies take a List of RecentMovie, so an implementer must keep their
     * two uses apart.
     */
    void showRecentMovieList(List<RecentMovie> recentMovies);

    void showActorPhotos(ActorPhotos actorPhotos, int type, int index);

    void showActorWorks(ActorWorks actorWorks);

    void showInfluenceSummary(ActorInfluence actorInfluence);

    /**
     * This ActorInfo comes from the moviedetail.detail package, not the actordetail ActorInfo
     * taken by showActorInfo.
     */
    void showDetailActorInfo(com.sankuai.moviepro.model.entities.moviedetail.detail.ActorInfo info);

    void showInfluence(ActorInfluence actorInfluence);

    void showRelatedActors(RelatedActorList relatedActorList);

    void showActorInfo(ActorInfo actorInfo);

    void showRecentMovies(List<RecentMovie> recentMovies);

    void showEditableCheck(ActorEditableCheck actorEditableCheck);

    void showEmpty();

    /**
     * The general error callback, separate from the per-section callbacks below, so one failed
     * section need not stand for the whole page.
     */
    void onError(Throwable throwable);

    void onActorDetailError(Throwable throwable);

    void onActorContactsError(Throwable throwable);

    void onActorNewsError(Throwable throwable);

    void onWorksError(Throwable throwable);

    void onInfluenceError(Throwable throwable);

    void onRecentMoviesError(Throwable throwable);

    void onActorInfoError(Throwable throwable);

    void onConfigError(Throwable throwable);
}
