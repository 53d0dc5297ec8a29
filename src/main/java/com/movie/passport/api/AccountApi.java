/*
 * Declares the movie passport's account requests for the annotation-driven HTTP client. Each
 * method names an HTTP verb and path, sends its argument as the request body and returns an rx
 * Observable of the decoded answer, which ObservableHelper subscribes to on the io scheduler.
 */
package com.movie.passport.api;

import com.movie.passport.pojo.AreaDatas;
import com.movie.passport.pojo.SimpleResult;
import com.movie.passport.pojo.User;
import com.movie.passport.pojo.request.ModifyPswBody;
import com.movie.passport.pojo.request.MyPstChangePhoneBody;
import com.movie.passport.pojo.request.MyPstRequestBody;
import com.movie.passport.pojo.request.MyPstThirdLoginBody;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.List;

import rx.Observable;

/** The movie passport's account endpoints, under ServerUrl's base URL. */
public interface AccountApi {
    /**
     * The login calls each resolve to the User that MyPstUserCenter.saveUser stores.
     */
    @POST("/api/account/login/mobile")
    Observable<User> loginByMobile(@Body MyPstRequestBody body);

    @POST("/api/account/login/password")
    Observable<User> loginByPassword(@Body MyPstRequestBody body);

    @POST("/api/account/login/wx")
    Observable<User> loginByWx(@Body MyPstThirdLoginBody body);

    @POST("/api/account/login/qq")
    Observable<User> loginByQQ(@Body MyPstThirdLoginBody body);

    /**
     * The answer is decoded as a bare Boolean rather than a User or SimpleResult.
     */
    @POST("/api/account/sms/send")
    Observable<Boolean> sendSmsVerificationCode3(@Body MyPstRequestBody body);

    @POST("/api/account/sms/verify")
    Observable<SimpleResult> verifyCode(@Body MyPstRequestBody body);

    /**
     * Also resolves to a User, so a successful second check ends like a login.
     */
    @POST("/api/account/verify/second")
    Observable<User> secondVerifyAuth(@Body MyPstRequestBody body);

    @POST("/api/account/third/bind")
    Observable<User> bindThird(@Body MyPstRequestBody body);

    @POST("/api/account/password/change")
    Observable<Boolean> changePassword(@Body ModifyPswBody body);

    @POST("/api/account/mobile/change")
    Observable<Boolean> changeMobile(@Body MyPstChangePhoneBody body);

    /**
     * Takes the same body type as the third-party logins.
     */
    @POST("/api/account/token/refresh")
    Observable<SimpleResult> refreshToken(@Body MyPstThirdLoginBody body);

    /**
     * The only GET: it has no body and returns the list of areas in one response.
     */
    @GET("/api/account/areas")
    Observable<List<AreaDatas>> getAreas();
}
