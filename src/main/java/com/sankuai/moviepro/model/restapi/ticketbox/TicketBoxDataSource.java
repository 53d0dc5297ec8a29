/*
 * Implements ITicketBoxDataSource by handing each request to a TicketBoxAPI proxy, which the
 * constructor creates from the inherited retrofit instance. Methods only rename and forward
 * arguments. The caller runs, cancels or clones the returned Call, and results, errors and nulls
 * come straight from Retrofit's conversion.
 */
package com.sankuai.moviepro.model.restapi.ticketbox;

import android.content.Context;

import com.sankuai.moviepro.model.entities.CurrentDayBoxList;
import com.sankuai.moviepro.model.entities.CustomBoxList;
import com.sankuai.moviepro.model.entities.GuessBox;
import com.sankuai.moviepro.model.entities.NorthAmericaBox;
import com.sankuai.moviepro.model.entities.NorthAmericaBoxDateList;
import com.sankuai.moviepro.model.entities.PresellBoxList;
import com.sankuai.moviepro.model.entities.RealTimeBoxList;
import com.sankuai.moviepro.model.entities.TicketBoxTrend;
import com.sankuai.moviepro.model.restapi.BaseDataSource;

import java.util.List;

import retrofit.Call;

public class TicketBoxDataSource extends BaseDataSource implements ITicketBoxDataSource {

    private TicketBoxAPI ticketBoxAPI;

    public TicketBoxDataSource(Context context){
        super(context);
        // Depends on BaseDataSource's constructor having set retrofit; otherwise this throws
        // NullPointerException.
        ticketBoxAPI = retrofit.create(TicketBoxAPI.class);
    }

    @Override
    public Call<CurrentDayBoxList> getCurrentDayBoxList(int orderBy) {
        // orderBy is sent under the typeId query key, as it also is in getCustomBoxList and
        // getTicketBoxTrendList.
        return ticketBoxAPI.getCurrentDayBoxes(orderBy);
    }

    @Override
    public Call<RealTimeBoxList> getRealTimeBoxList(String date, Integer cnt) {
        return ticketBoxAPI.getRealTimeBoxes(date, cnt);
    }

    @Override
    public Call<CustomBoxList> getCustomBoxList(int orderBy, String date, Integer duration) {
        // duration becomes the cnt query key. Because it is an Integer, null leaves cnt out of the
        // request.
        return ticketBoxAPI.getCustomBoxes(orderBy, date, duration);
    }

    @Override
    public Call<PresellBoxList> getPresellBoxList(String date, int duration) {
        return ticketBoxAPI.getPresellBoxes(date, duration);
    }

    @Override
    public Call<List<TicketBoxTrend>> getTicketBoxTrendList(int orderBy, String date, int duration) {
        return ticketBoxAPI.getTicketBoxTrend(orderBy, date, duration);
    }

    @Override
    public Call<NorthAmericaBoxDateList> getNorthAmericaBoxDateList(){
        return ticketBoxAPI.getNorthAmericaBoxDate();
    }

    @Override
    public Call<List<NorthAmericaBox>> getNorthAmericaBoxList(String year, String weekday){
        // weekday is sent under the week query key.
        return ticketBoxAPI.getNorthAmericaBox(year, weekday);
    }

    @Override
    public Call<GuessBox> getGuessBox(){
        return ticketBoxAPI.getGuessBox();
    }

}
