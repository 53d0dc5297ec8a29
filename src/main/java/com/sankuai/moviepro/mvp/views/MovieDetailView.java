/*
 * Movie detail screen contract that extends DataView<Object>, so the inherited setData and
 * showError accept any payload. It adds typed callbacks for each section: the zipped detail data,
 * header info, box detail, want data, actors, adverts, date box, public praise and pre-sale.
 * Several sections have their own error callback, and detail failures have two, showDetailError
 * and a toast variant.
 */
package com.sankuai.moviepro.mvp.views;

import com.sankuai.moviepro.model.entities.advert.AdvObject;
import com.sankuai.moviepro.model.entities.moviedetail.MovieDetailDataZip;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ActorInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.DateBoxInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.WantData;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.BoxDetail;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.HeaderInfo;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PreSalePerformanceV2;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PublicPraiseRealTime;

import java.util.List;

/**
 * Binding D to Object leaves the inherited setData untyped, so the typed show methods carry the
 * real payloads.
 */
public interface MovieDetailView  extends DataView<Object> {
    void showDetailData(MovieDetailDataZip movieDetailDataZip);
    void showDetailError(Throwable throwable);
    void showDetailErrorToast(Throwable throwable);
    void showHeaderInfo(HeaderInfo headerInfo);
    void showHeaderError(Throwable throwable);
    void showBoxDetail(BoxDetail boxDetail);
    /**
     * Comment and recommend errors have no matching success method declared in this interface.
     */
    void showCommentError(Throwable throwable);
    void showWantData(WantData wantData);
    void showRecommendError(Throwable throwable);
    void showActor(ActorInfo actorInfo);
    void showAds(List<AdvObject> ads);
    void showDateError(Throwable throwable);
    void showDateBox(DateBoxInfo dateBoxInfo);
    void showPublicPraise(PublicPraiseRealTime publicPraiseRealTime);
    void showPreSale(PreSalePerformanceV2 preSalePerformanceV2);


}
