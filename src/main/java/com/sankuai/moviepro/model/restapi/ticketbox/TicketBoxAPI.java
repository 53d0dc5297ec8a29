/*
 * Describes the box-office HTTP endpoints for Retrofit. Each method is a GET on a relative path
 * with query parameters, and the response is converted into the declared entity or list. Null
 * boxed parameters, such as cnt in getRealTimeBoxes, are left out of the query, whereas int
 * parameters are always sent.
 */
package com.sankuai.moviepro.model.restapi.ticketbox;

import com.sankuai.moviepro.model.entities.CurrentDayBoxList;
import com.sankuai.moviepro.model.entities.CustomBoxList;
import com.sankuai.moviepro.model.entities.GuessBox;
import com.sankuai.moviepro.model.entities.NorthAmericaBox;
import com.sankuai.moviepro.model.entities.NorthAmericaBoxDateList;
import com.sankuai.moviepro.model.entities.PresellBoxList;
import com.sankuai.moviepro.model.entities.RealTimeBoxList;
import com.sankuai.moviepro.model.entities.TicketBoxTrend;

import java.util.List;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface TicketBoxAPI {
    @GET("/dailyBox/list.json")
    Call<CurrentDayBoxList> getCurrentDayBoxes(@Query("typeId") int typeId);

    @GET("/history/date/box.json")
    Call<RealTimeBoxList> getRealTimeBoxes(@Query("date") String date, @Query("cnt") Integer cnt);

    @GET("/box/statistic/movie/list.json")
    Call<CustomBoxList> getCustomBoxes(@Query("typeId") int typeId, @Query("date") String date, @Query("cnt") Integer cnt);

    @GET("/future/date/box.json")
    Call<PresellBoxList> getPresellBoxes(@Query("date") String date, @Query("cnt") int cnt);

    @GET("/market/statistic/list.json")
    Call<List<TicketBoxTrend>> getTicketBoxTrend(@Query("typeId") int typeId, @Query("date") String date, @Query("cnt") int cnt);

    /**
     * Sends no query parameters, so the result depends only on the server.
     */
    @GET("/mojo/box/getMojoWeekDate.json")
    Call<NorthAmericaBoxDateList> getNorthAmericaBoxDate();

    /**
     * year and week are Strings sent as given; passing null omits them from the query.
     */
    @GET("/mojo/box/getMojoWeekbox.json")
    Call<List<NorthAmericaBox>> getNorthAmericaBox(@Query("year") String year, @Query("week") String week);

    @GET("/guessBox/entry.json")
    Call<GuessBox> getGuessBox();
}
