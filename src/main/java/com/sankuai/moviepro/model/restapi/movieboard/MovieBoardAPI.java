/*
 * Retrofit description of the board endpoints, instantiated by MovieBoardDataSource.
 * getYearlyBoxes, getBoardMarketBoxes, getSearchMovies and getMainBoard use paths relative to the
 * configured base URL. The other four take a @Url argument, so they reach whatever address the
 * caller passes, which MovieBoardDataSource fixes as constants.
 */
package com.sankuai.moviepro.model.restapi.movieboard;

import com.sankuai.moviepro.model.entities.BoardMarketList;
import com.sankuai.moviepro.model.entities.BoardTop;
import com.sankuai.moviepro.model.entities.BoardYears;
import com.sankuai.moviepro.model.entities.MYComingMovieResult;
import com.sankuai.moviepro.model.entities.MYSearchResult;
import com.sankuai.moviepro.model.entities.SearchMovieList;
import com.sankuai.moviepro.model.entities.YearlyBoxList;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.Url;

public interface MovieBoardAPI {
    @GET("/yearlyBox/list.json")
    Call<YearlyBoxList> getYearlyBoxes(@Query("year") int year, @Query("movieType") String type, @Query("offset") Integer offset, @Query("limit") Integer limit);

    /**
     * The cityId argument is sent as typeId.
     */
    @GET("/market/rank/list.json")
    Call<BoardMarketList> getBoardMarketBoxes(@Query("typeId") int cityId);

    @GET("/movie/key/search.json")
    Call<SearchMovieList> getSearchMovies(@Query("key") String key, @Query("page") int page, @Query("size") int size);

    /**
     * For example cateId 3, ci 5, offset 0, limit 10 gives tp=3&cat=5&offset=0&limit=10 appended
     * to the passed url.
     */
    @GET
    Call<MYSearchResult> getMYCatSearch(@Url String url, @Query("tp") int cateId, @Query("cat") int ci, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Same shape as getMYCatSearch, except that the second integer is sent as src instead of cat.
     */
    @GET
    Call<MYSearchResult> getMYAreaSearch(@Url String url, @Query("tp") int cateId, @Query("src") int ci, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * The first string is sent as token and the second as ci.
     */
    @GET
    Call<MYComingMovieResult> getMYComingMovie(@Url String url, @Query("token") String token, @Query("ci") String ci, @Query("offset") int offset, @Query("limit") int limit);

    @GET("/top1box/list.json")
    Call<BoardTop> getMainBoard();

    @GET
    Call<BoardYears> getBoardYears(@Url String url, @Query("appname") String appname, @Query("key") String key);

}
