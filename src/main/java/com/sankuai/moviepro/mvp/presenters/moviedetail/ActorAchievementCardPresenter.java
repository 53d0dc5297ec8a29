/*
 * Loads one actor's achievement card for a DataView and, before it is delivered, swaps the card's
 * share qrCode for a shortened link. setLoading asks ActorDetailRepository for the card using the
 * actorId and cardId fixed at construction. Each emitted card then passes through attachShortUrl,
 * which either emits it unchanged or chains a short-URL request. Both the success path and the
 * error path of that request change the same card object and then emit it, and subscribeDefault
 * hands the result on.
 */
package com.sankuai.moviepro.mvp.presenters.moviedetail;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.actordetail.ActorDetailRepository;
import com.sankuai.moviepro.model.entities.actordetail.ActorAchievementCard;
import com.sankuai.moviepro.model.entities.common.ShortUrlBean;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import rx.Observable;
import rx.functions.Func1;

public class ActorAchievementCardPresenter extends BasePresenter<DataView<ActorAchievementCard>> {
    /**
     * Static hook checked by PatchProxy.isSupport at the top of every method here; when it reports
     * support, accessDispatch handles the call and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public long cardId;
    public int actorId;
    public ActorDetailRepository repository;

    public ActorAchievementCardPresenter(int actorId, long cardId) {
        Object[] objArr = {Integer.valueOf(actorId), Long.valueOf(cardId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7490529)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7490529);
            return;
        }
        this.repository = new ActorDetailRepository();
        this.actorId = actorId;
        this.cardId = cardId;
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        Object[] objArr = {Byte.valueOf(pullToRefresh ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1591650)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1591650);
        } else {
            // flatMap is needed rather than map because attachShortUrl returns an Observable. The
            // card reaches the view only after the short-URL request has either finished or
            // failed, so a single load waits on two network calls in sequence.
            subscribeDefault(this.repository.getActorAchievementCard(pullToRefresh, this.actorId, this.cardId).flatMap(new Func1() {
                @Override
                public final Object call(Object obj) {
                    return ActorAchievementCardPresenter.this.attachShortUrl((ActorAchievementCard) obj);
                }
            }));
        }
    }

    // replaces the share QR code with a short link; falls back to an empty code if shortening fails
    private Observable attachShortUrl(final ActorAchievementCard actorAchievementCard) {
        Object[] objArr = {actorAchievementCard};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The short-URL request runs only when the card, its shareInfo and a non-empty qrCode are
        // all present. Otherwise the card is emitted as is through Observable.just, so a null card
        // is passed along unchanged. The qrCode is appended to a fixed prefix before it is sent
        // for shortening.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15508610) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15508610) : (actorAchievementCard != null && actorAchievementCard.shareInfo != null && !TextUtils.isEmpty(actorAchievementCard.shareInfo.qrCode)) ? newHostUseCase.getShortUrl("https://tickets.example/app?to=" + actorAchievementCard.shareInfo.qrCode).map(new Func1() {
            @Override
            public final Object call(Object obj) {
                return ActorAchievementCardPresenter.applyShortUrl(actorAchievementCard, (ShortUrlBean) obj);
            }
        }).onErrorResumeNext(new Func1() {
            @Override
            public final Object call(Object obj) {
                return ActorAchievementCardPresenter.clearQrCodeOnError(actorAchievementCard, (Throwable) obj);
            }
        }) : Observable.just(actorAchievementCard);
    }

    public static ActorAchievementCard applyShortUrl(ActorAchievementCard actorAchievementCard, ShortUrlBean shortUrlBean) {
        Object[] objArr = {actorAchievementCard, shortUrlBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8560653)) {
            return (ActorAchievementCard) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8560653);
        }
        // The card is changed in place, so the emitted object is the same instance the repository
        // produced, with shortUrlBean.data as its new qrCode.
        actorAchievementCard.shareInfo.qrCode = shortUrlBean.data;
        return actorAchievementCard;
    }

    public static Observable clearQrCodeOnError(ActorAchievementCard actorAchievementCard, Throwable th) {
        Object[] objArr = {actorAchievementCard, th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8098691)) {
            return (Observable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8098691);
        }
        // Turning the error into a normal emission keeps the card load itself successful. The view
        // still receives the card, now with an empty qrCode, instead of an error.
        actorAchievementCard.shareInfo.qrCode = "";
        return Observable.just(actorAchievementCard);
    }
}
