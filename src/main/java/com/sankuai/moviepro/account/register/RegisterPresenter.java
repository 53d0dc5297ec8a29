package com.sankuai.moviepro.account.register;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.usercenter.BindBean;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.RequestCallbacks;
import com.sankuai.moviepro.mvp.views.DataView;

import rx.Observable;

/**
 * Up-mode (upstream SMS) binding of a phone: the server answers with the number to text and the
 * code to send (BindBean); RegisterModel then polls whether the SMS arrived. The url is a guess
 * after RegisterModel's up-mode api.
 */
public class RegisterPresenter extends BasePresenter<DataView> {

    public interface UpSmsBindApi {
        /** oldMobile is empty on a first binding; bindMobile is true when the user confirmed a retry. */
        @FormUrlEncoded
        @POST("/api/user/upsms/bind/code.json")
        Observable<BindBean> requestBind(@Header("token") String token, @Field("mobile") String mobile,
                @Field("oldMobile") String oldMobile, @Field("bindMobile") boolean bindMobile);
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
    }

    public Observable<BindBean> requestBind(String mobile, String oldMobile, boolean bindMobile) {
        return ApiServiceProvider.create(UpSmsBindApi.class).requestBind(accountService.getToken(), mobile, oldMobile, bindMobile);
    }

    public <T> void subscribe(Observable<T> observable, RequestCallbacks<T> callbacks) {
        subscribeWithCallbacks(observable, callbacks);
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
