/*
 * Implements ICinemaSource by passing each call unchanged to a CinemaAPI proxy that Retrofit
 * generates from the shared instance built in BaseDataSource. No request runs here. Each method
 * hands back the Call or Observable, and the caller decides when, and on which thread, the request
 * happens. Two interface methods map onto differently named endpoints: getInvestMaxValidDate goes
 * to getInvestmentMaxValidDate and getCinemaNotice goes to getCinemasNotice.
 */
package com.sankuai.moviepro.model.restapi.cinema;

import android.content.Context;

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
import com.sankuai.moviepro.model.restapi.BaseDataSource;

import java.util.List;

import retrofit.Call;

import rx.Observable;

public class CinemaDataSource extends BaseDataSource implements ICinemaSource {

    /**
     * Created once in the constructor and holds no per-request state, so one proxy serves every
     * call on this instance.
     */
    private CinemaAPI cinemaBoxAPI;

    public CinemaDataSource(Context context) {
        // The super call must come first because it builds the static retrofit field; without it
        // the create call below would dereference null on the first construction.
        super(context);
        cinemaBoxAPI = retrofit.create(CinemaAPI.class);
    }

    @Override
    public Call<CinemaInfo> getCinemaInfo(int cinemaId) {
        return cinemaBoxAPI.getCinemaInfo(cinemaId);
    }

    @Override
    public Call<CinemaCompBox> getCinemaCompBox(int cinemaId) {
        return cinemaBoxAPI.getCinemaCompBox(cinemaId);
    }

    @Override
    public Call<MovieBoxList> getCinemaMovie(int cinemaId, String date) {
        return cinemaBoxAPI.getCinemaMovie(cinemaId, date);
    }

    /**
     * Arguments pass through in the endpoint's declared order. Several are Integer, such as page,
     * size and cityId, so reordering one signature without the other would silently swap query
     * values without a compile error.
     */
    @Override
    public Call<CinemaBoxModelList> getCinemaBoxList(int type, String date, Integer page, Integer size, Integer cinameId,
                                                     Integer cityId, Integer cityTier, Integer isSum) {
        return cinemaBoxAPI.getCinemaBoxList(type, date, page, size, cinameId, cityId, cityTier, isSum);
    }

    @Override
    public Call<CinemaValidDate> getCinemaMaxValidDate(Integer cinemaId, Integer type) {
        return cinemaBoxAPI.getCinemaMaxValidDate(cinemaId, type);
    }

    /**
     * Same ordering rule as getCinemaBoxList: eight arguments, six of them Integer, must line up
     * with the endpoint's parameters.
     */
    @Override
    public Call<List<ShadowBoxModel>> getShadowBoxList(int typeId, String date, Integer page, Integer size, Integer shadowId,
                                                       Integer cityId, Integer cityTier, Integer isSum) {
        return cinemaBoxAPI.getShadowBoxList(typeId, date, page, size, shadowId, cityId, cityTier, isSum);
    }

    @Override
    public Call<ShadowCompBox> getShadowComp(int shadowId) {
        return cinemaBoxAPI.getShadowComp(shadowId);
    }

    /**
     * date is an int here, unlike the String date of getCinemaMovie, and is sent as its decimal
     * text.
     */
    @Override
    public Call<ShadowBoxList> getShadowMovie(int shadowId, int date) {
        return cinemaBoxAPI.getShadowMovie(shadowId,date);
    }

    @Override
    public Call<ShadowInfo> getShadowInfo(int shadowId) {
        return cinemaBoxAPI.getShadowInfo(shadowId);
    }

    /**
     * Forwards to getInvestmentMaxValidDate, the shadowId counterpart of getCinemaMaxValidDate;
     * null arguments omit their query parameters.
     */
    @Override
    public Call<CinemaValidDate> getInvestMaxValidDate(Integer shadowId, Integer type) {
        return cinemaBoxAPI.getInvestmentMaxValidDate(shadowId,type);
    }

    /**
     * Forwards to getCinemasNotice; nothing is requested until the returned Observable is
     * subscribed.
     */
    @Override
    public Observable<List<AttentionCinema>> getCinemaNotice(String cinemaIds) {
        return cinemaBoxAPI.getCinemasNotice(cinemaIds);
    }

    @Override
    public Observable<List<CinemaSearched>> getCinemaSearch(int cityId, int type, String searchKey) {
        return cinemaBoxAPI.getCinemaSearch(cityId,type,searchKey);
    }

    /**
     * timeType is a primitive and always sent; the other filters may be null to leave them out.
     */
    @Override
    public Call<List<CinemaBoxModel>> getAttentionCinemaRank(Integer cityId, String date, String cinemaIds,
                                                             Integer cityTier, int timeType) {
        return cinemaBoxAPI.getAttentionCinemaRank(cityId,date,cinemaIds,cityTier,timeType);
    }
}
