/*
 * Implements the upload by handing all seven arguments to the service inherited from
 * GenericApiDomain<AccountAPI>, unchanged and in the same order, unless PatchProxy takes the call
 * first.
 */
package com.sankuai.moviepro.domain.account;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.g0;
import com.sankuai.moviepro.domain.GenericApiDomain;
import com.sankuai.moviepro.model.entities.headline.UploadResult;
import com.sankuai.moviepro.model.restapi.api.AccountAPI;

import rx.Observable;

public class AccountUseCaseImpl extends GenericApiDomain<AccountAPI> implements AccountUseCase {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Observable<UploadResult> uploadPicOrVideo(String type, int isSign, g0.b_2 image, String from, String extension, String mock, String merlinId){
        // isSign is boxed as an Integer so the whole argument list fits one Object array; when
        // isSupport returns true, accessDispatch gets an equal array and its result is cast to
        // Observable and returned, and the service is not called.
        if (PatchProxy.isSupport(new Object[]{type, new Integer(isSign), image, from, extension, mock, merlinId}, this,changeQuickRedirect,381069)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{type, new Integer(isSign), image, from, extension, mock, merlinId}, this, changeQuickRedirect, 381069);
        }
        return service.uploadPicOrVideo(type, isSign, image, from, extension, mock, merlinId);
    }
}
