/*
 * Builds a text from the share content and a link, then passes it to SmsShare.send. share ignores
 * its Activity and calls shareShortUrl. That method asks NewHostUsecaseImpl for a short form of
 * shareData.url on an io thread and handles the answer on the main thread. An unsuccessful answer
 * or an error falls back to the full url. typeId is 7.
 */
package com.sankuai.moviepro.modules.share.type;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.domain.newhost.NewHostUsecaseImpl;
import com.sankuai.moviepro.model.entities.common.ShortUrlBean;
import com.sankuai.moviepro.utils.share.SmsShare;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CopyLinkShareType extends BaseShareType {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CopyLinkShareType() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport accepts this method id, accessDispatch runs instead of the
        // body, so typeId keeps its default of 0.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4533026)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4533026);
            return;
        }
        this.typeId = 7;
    }

    @Override // com.sankuai.moviepro.modules.share.type.BaseShareType
    public int getTitle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1198646) ? (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1198646) : R.string.ah3;
    }

    @Override // com.sankuai.moviepro.modules.share.type.BaseShareType
    public int getIcon() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16482309) ? (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16482309) : R.drawable.aca;
    }

    @Override // com.sankuai.moviepro.modules.share.type.BaseShareType
    public void share(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9699607)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9699607);
        } else {
            shareShortUrl();
        }
    }

    public final void shareShortUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8367274)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8367274);
        } else {
            // Results are observed on the main thread, so both callbacks run there. The returned
            // subscription is not stored, so nothing here can cancel the request.
            new NewHostUsecaseImpl().getShortUrl(this.shareData.url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ShortUrlBean>() { // from class: com.sankuai.moviepro.modules.share.type.CopyLinkShareType.1
                @Override // rx.functions.Action1
                public void call(ShortUrlBean response) {
                    // With success set, response.data replaces the original url: content "See "
                    // and data "abc" send "See abc". Otherwise the unshortened shareData.url is
                    // appended instead.
                    if (response.success) {
                        SmsShare.send(CopyLinkShareType.this.getBaseUrl() + response.data);
                    } else {
                        SmsShare.send(CopyLinkShareType.this.getBaseUrl() + CopyLinkShareType.this.shareData.url);
                    }
                }
            }, new Action1<Throwable>() { // from class: com.sankuai.moviepro.modules.share.type.CopyLinkShareType.2
                @Override // rx.functions.Action1
                public void call(Throwable throwable) {
                    // A failed request is handled like an unsuccessful response: the text is still
                    // sent, with the full shareData.url.
                    SmsShare.send(CopyLinkShareType.this.getBaseUrl() + CopyLinkShareType.this.shareData.url);
                }
            });
        }
    }

    /**
     * shareData.content is the prefix of every sent text, placed directly before the link with no
     * separator added.
     */
    public String getBaseUrl() {
        return this.shareData.content;
    }
}
