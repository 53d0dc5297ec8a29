/*
 * Adapts MovieBoardAPI to IMovieBoardSource, building the proxy from the inherited retrofit
 * instance in the constructor. Four methods forward to relative-path endpoints on the base URL.
 * getMYAreaSearch, getMYCatSearch, getMYComing and getBoardYears instead pass a hard-coded
 * absolute address, so those requests go to fixed addresses whatever the base URL is. Each method
 * returns the Call unexecuted.
 */
package com.sankuai.moviepro.model.restapi.movieboard;

import android.content.Context;

import com.sankuai.moviepro.model.entities.BoardMarketList;
import com.sankuai.moviepro.model.entities.BoardTop;
import com.sankuai.moviepro.model.entities.BoardYears;
import com.sankuai.moviepro.model.entities.MYComingMovieResult;
import com.sankuai.moviepro.model.entities.MYSearchResult;
import com.sankuai.moviepro.model.entities.SearchMovieList;
import com.sankuai.moviepro.model.entities.YearlyBoxList;
import com.sankuai.moviepro.model.restapi.BaseDataSource;

import retrofit.Call;

public class MovieBoardDataSource extends BaseDataSource implements IMovieBoardSource {
    private MovieBoardAPI movieBoardAPI;

    public MovieBoardDataSource(Context context) {
        super(context);
        // Runs after super(context), which provides the retrofit instance.
        movieBoardAPI = retrofit.create(MovieBoardAPI.class);
    }

    @Override
    public Call<YearlyBoxList> getYearlyBoxList(int year, String type, Integer offset, Integer limit) {
        return movieBoardAPI.getYearlyBoxes(year, type, offset, limit);
    }

    @Override
    public Call<BoardMarketList> getBoardMarketList(int cityId) {
        return movieBoardAPI.getBoardMarketBoxes(cityId);
    }

    @Override
    public Call<SearchMovieList> getSearchMovieList(String key, int page, int size) {
        return movieBoardAPI.getSearchMovies(key, page, size);
    }

    @Override
    public Call<MYSearchResult> getMYAreaSearch(int cateId, int ci, int offset, int limit) {
        return movieBoardAPI.getMYAreaSearch("http://api.moviedata.example/mmdb/search/movie/source/list.json", cateId, ci, offset, limit);
    }

    @Override
    public Call<MYSearchResult> getMYCatSearch(int cateId, int ci, int offset, int limit) {
        return movieBoardAPI.getMYCatSearch("http://api.moviedata.example/mmdb/search/movie/category/list.json", cateId, ci, offset, limit);
    }

    @Override
    public Call<MYComingMovieResult> getMYComing(String ci, String country, int offset, int limit) {
        return movieBoardAPI.getMYComingMovie("http://api.moviedata.example/mmdb/movie/v1/list/rt/order/coming.json", ci, country, offset, limit);
    }

    @Override
    public Call<BoardYears> getBoardYears(String appname, String key) {
        return movieBoardAPI.getBoardYears("https://api.config.example/config/v1/keyvalue.json", appname, key);
    }

    @Override
    public Call<BoardTop> getMainBoard() {
        return movieBoardAPI.getMainBoard();
    }
}
