/*
 * Defines the cinema and shadowId-keyed queries that callers use instead of the Retrofit
 * interface, and CinemaDataSource implements it. Every method returns without network work. The
 * result is either an unexecuted Call, which the caller runs or enqueues once, or an Observable
 * that performs the request on subscription.
 */
package com.sankuai.moviepro.model.restapi.cinema;

import com.sankuai.moviepro.model.dao.AttentionCinema;
import com.sankuai.moviepro.model.entities.CinemaBoxModel;
import com.sankuai.moviepro.model.entities.CinemaBoxModelList;
import com.sankuai.moviepro.model.entities.CinemaCompBox;
import com.sankuai.moviepro.model.entities.CinemaInfo;
import com.sankuai.moviepro.model.entities.CinemaSearched;
import com.sankuai.moviepro.model.entities.CinemaValidDate;
import com.sankuai.moviepro.model.entities.MovieBoxList;
import com.sankuai.moviepro.model.entities.ShadowBoxList;
import com.sankuai.moviepro.model.entities.ShadowBoxModel;
import com.sankuai.moviepro.model.entities.ShadowCompBox;
import com.sankuai.moviepro.model.entities.ShadowInfo;

import java.util.List;

import retrofit.Call;

import rx.Observable;

public interface ICinemaSource {
    /**
     * 影院详细信息
     */
    Call<CinemaInfo> getCinemaInfo(int cinemaId);

    /**
     * 综合票房/排片场次/上座率
     */
    Call<CinemaCompBox> getCinemaCompBox(int cinemaId);

    /**
     * Returns the per-movie list for one cinema on the given date. In the Retrofit-backed
     * implementation, a null date is left out of the request.
     */
    Call<MovieBoxList> getCinemaMovie(int cinemaId, String date);


    /**
     * 影院页-按排名类型排序
     */

    Call<CinemaBoxModelList> getCinemaBoxList(int type, String date, Integer page, Integer size, Integer cinameId,
                                              Integer cityId, Integer cityTier, Integer isSum);

    /**
     * 获取最大可选时间
     */
    Call<CinemaValidDate> getCinemaMaxValidDate(Integer cinemaId, Integer type);

    /**
     * Returns a plain List, while getCinemaBoxList returns a wrapper object. In the
     * Retrofit-backed implementation, null Integer filters are omitted from the request.
     */
    Call<List<ShadowBoxModel>> getShadowBoxList(int typeId, String date, Integer page, Integer size, Integer shadowId,
                                                Integer cityId, Integer cityTier, Integer isSum);

    Call<ShadowCompBox> getShadowComp(int shadowId);

    /**
     * Takes the date as an int, while getCinemaMovie takes a String.
     */
    Call<ShadowBoxList> getShadowMovie(int shadowId, int date);

    Call<ShadowInfo> getShadowInfo(int shadowId);

    /**
     * 获取最大可选时间
     */
    Call<CinemaValidDate> getInvestMaxValidDate(Integer shadowId, Integer type);

    /**
     * cinemaIds is a single string holding every requested id, and the caller must subscribe for
     * the request to run.
     */
    Observable<List<AttentionCinema>> getCinemaNotice(String cinemaIds);

    Observable<List<CinemaSearched>> getCinemaSearch(int cityId, int type, String searchKey);

    /**
     * Unlike the other ranking queries it has no paging parameters, and timeType cannot be null.
     */
    Call<List<CinemaBoxModel>> getAttentionCinemaRank(Integer cityId,
                                                      String date,
                                                      String cinemaIds,
                                                      Integer cityTier,
                                                      int timeType);
}
