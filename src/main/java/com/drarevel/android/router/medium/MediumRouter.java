/*
 * Navigation contract that turns parameter objects into Intents, plus helpers that build an
 * internal Uri or Intent from a host and path segments. Each screen method takes its own parameter
 * type, except movieComments, which takes a long id, and mineCoupon, which takes nothing.
 */
package com.drarevel.android.router.medium;

import android.content.Intent;
import android.net.Uri;

import com.drarevel.android.serviceloader.IProvider;

/**
 * Extends IProvider, the same base as ILoginSession, which TokenFailTransitActivity obtains
 * through ProviderLoader.getProvider.
 */
public interface MediumRouter extends IProvider {

    Intent web(WebParams webParams);

    Intent movieDetail(MovieDetailParams movieDetailParams);

    Intent actorDetail(ActorDetailParams actorDetailParams);

    Intent editMovieShortComment(EditMovieShortCommentParams editMovieShortCommentParams);

    Intent movieDetailBuy(MovieDetailBuyParams movieDetailBuyParams);

    Intent newsDetail(NewsDetailParams newsDetailParams);

    Intent galleryImage(GalleryImageParams galleryImageParams);

    Intent galleryTypes(GalleryTypesParams galleryTypesParams);

    Intent movieComments(long id);

    Intent relativeNewsList(RelativeNewsListParams relativeNewsListParams);

    Intent movieVideo(MovieVideoParams movieVideoParams);

    Intent shareCard(ShareCardParams shareCardParams);

    Intent search(SearchParams searchParams);

    Intent submitDeal(SubmitDealParams submitDealParams);

    Intent onlineMovieDetail(OnlineMovieDetailParams orderDetailParams);

    Intent onlineMovieComment(OnlineMovieCommentParams onlineMovieCommentParams);

    Intent onlineExclusiveVideo(OnlineExclusiveVideoParams onlineExclusiveVideoParams);

    Intent movieCommentShare(MovieCommentShareParams movieCommentShareParams);

    Intent mineCoupon();

    /**
     * Takes a host plus any number of path segments, including none; createInnerIntent takes the
     * same arguments but returns an Intent.
     */
    Uri createInnerUri(String host, String... path);

    Intent createInnerIntent(String host, String... path);

    Intent openThridPartPlayer(OpenThridPartPlayerParams openThridPartPlayerParams);

    Intent createTopicShareCard(TopicShareCardParams topicShareCardParams);

    Intent createEditBookComment(EditBookCommentParams editBookCommentParams);

    /**
     * As declared here, all the parameter classes below have empty bodies and carry no fields,
     * serving as distinct argument types.
     */
    class WebParams {
    }

    class MovieDetailParams {
    }

    class ActorDetailParams {
    }

    class EditMovieShortCommentParams {
    }

    class MovieDetailBuyParams {
    }

    class NewsDetailParams {
    }

    /**
     * Extends GalleryTypesParams, so an instance can also be passed to galleryTypes.
     */
    class GalleryImageParams extends GalleryTypesParams {
    }

    class GalleryTypesParams {
    }

    class RelativeNewsListParams {
    }

    class MovieVideoParams {
    }

    class ShareCardParams {
    }

    class SearchParams {
    }

    class SubmitDealParams {
    }

    class OpenThridPartPlayerParams {
    }

    class OnlineMovieDetailParams {
    }

    class OnlineExclusiveVideoParams {
    }

    class OnlineMovieCommentParams {
    }

    class MovieCommentShareParams {
    }

    class TopicShareCardParams {
    }

    class EditBookCommentParams {
    }
}
