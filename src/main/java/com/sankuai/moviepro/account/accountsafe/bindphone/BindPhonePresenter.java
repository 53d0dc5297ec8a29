package com.sankuai.moviepro.account.accountsafe.bindphone;

import com.google.gson.JsonArray;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.LongSuccess;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.RequestCallbacks;
import com.sankuai.moviepro.mvp.views.DataView;

import rx.Observable;

/**
 * Requests of the phone binding pages: whether the account has a bound phone, a verification code
 * (with a picture captcha when the server asks for one), and the binding itself. The urls are
 * guesses after the account api of NewHostAPI.
 */
public class BindPhonePresenter extends BasePresenter<DataView> {

    public interface BindPhoneApi {
        /** An array whose first object holds "status": true when a phone is bound. */
        @GET("/api/b/usercenter/mobile/status.json")
        Observable<JsonArray> bindStatus(@Header("token") String token);

        /** type 0 asks for an SMS code, 1 for a voice code. */
        @FormUrlEncoded
        @POST("/api/b/usercenter/mobile/code.json")
        Observable<LongSuccess> requestCode(@Header("token") String token, @Field("mobile") String mobile,
                @Field("captcha") String captcha, @Field("type") int type);

        @FormUrlEncoded
        @POST("/api/b/usercenter/mobile/bind.json")
        Observable<LongSuccess> bindPhone(@Header("token") String token, @Field("mobile") String mobile,
                @Field("code") String code);
    }

    private BindPhoneApi api() {
        return ApiServiceProvider.create(BindPhoneApi.class);
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
    }

    public void checkBindStatus(RequestCallbacks<JsonArray> callbacks) {
        subscribeWithCallbacks(api().bindStatus(accountService.getToken()), callbacks);
    }

    public void requestCode(String phone, String captcha, int type, RequestCallbacks<LongSuccess> callbacks) {
        subscribeWithCallbacks(api().requestCode(accountService.getToken(), phone, captcha, type), callbacks);
    }

    public void bindPhone(String phone, String code, RequestCallbacks<LongSuccess> callbacks) {
        subscribeWithCallbacks(api().bindPhone(accountService.getToken(), phone, code), callbacks);
    }

    /** The bound number becomes the account's mobile. */
    public void updatePhone(String phone) {
        accountService.setMobile(phone);
    }

    /** Shows the failure's message. */
    public void handleError(Throwable throwable) {
        if (throwable != null && throwable.getMessage() != null) {
            ToastUtils.show(MovieProApplication.instance, throwable.getMessage());
        }
    }
}
