/*
 * Declares the board-level calls: yearly and market rankings, keyword movie search, the MY
 * searches and coming list, the board year config and the main board. All of them return
 * unexecuted Retrofit Calls that the caller executes or enqueues.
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

public interface IMovieBoardSource {
    /**
     * offset and limit are boxed Integers, so a caller may pass null, and Retrofit then leaves
     * that query parameter out.
     */
    Call<YearlyBoxList> getYearlyBoxList(int year, String type, Integer offset, Integer limit);

    Call<BoardMarketList> getBoardMarketList(int cityId);

    Call<SearchMovieList> getSearchMovieList(String key, int page, int size);

    Call<MYSearchResult> getMYAreaSearch(int cityId, int areaId, int offset, int limit);

    Call<MYSearchResult> getMYCatSearch(int cateId, int offset, int limit, int available);

    Call<MYComingMovieResult> getMYComing(String ci, String country, int offset, int limit);

    Call<BoardYears> getBoardYears(String appname, String key);

    Call<BoardTop> getMainBoard();
}
