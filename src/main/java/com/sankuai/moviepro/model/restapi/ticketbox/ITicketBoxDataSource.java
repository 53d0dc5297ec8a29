/*
 * Declares the box-office data requests: daily, historical, custom-range and presale lists, market
 * trends, North American weekly charts and a guess entry. Each is returned as an unexecuted
 * Retrofit Call. TicketBoxDataSource implements it by forwarding to TicketBoxAPI.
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

public interface ITicketBoxDataSource {

    Call<CurrentDayBoxList> getCurrentDayBoxList(int orderBy);

    Call<RealTimeBoxList> getRealTimeBoxList(String date, Integer cnt);

    Call<CustomBoxList> getCustomBoxList(int orderBy, String date, Integer duration);

    Call<PresellBoxList> getPresellBoxList(String date, int duration);

    Call<List<TicketBoxTrend>> getTicketBoxTrendList(int orderBy, String date, int duration);

    Call<NorthAmericaBoxDateList> getNorthAmericaBoxDateList();

    /**
     * TicketBoxDataSource forwards weekday as the week query parameter.
     */
    Call<List<NorthAmericaBox>> getNorthAmericaBoxList(String year, String weekday);

    Call<GuessBox> getGuessBox();
}
