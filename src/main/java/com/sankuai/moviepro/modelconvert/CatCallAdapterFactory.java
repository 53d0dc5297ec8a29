/*
 * Wraps the Observable that each adapted Retrofit call returns, so that its timing and outcome are
 * recorded for CAT reporting. The factory builds an inner factory from f_2.d() and hands the
 * adapter it returns for each type to CatCallAdapter. CatCallAdapter starts timing when downstream
 * requests items. On success it records code 2000. On error it turns the throwable into a
 * RetrofitException, maps its kind to a negative result code, reports a record and may send auth
 * errors to login. Records pass through the shared static records vector, which reportLastRecord
 * drains one entry at a time from its end.
 */
package com.sankuai.moviepro.modelconvert;

import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.config.catmonitor.CatReporter;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.drarevel.android.net.netutils.exception.HttpErrorException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.f_2;
import com.sankuai.meituan.retrofit2.e_2;
import com.sankuai.meituan.retrofit2.t;
import com.sankuai.moviepro.model.entities.cat.CatRecord;
import com.sankuai.moviepro.model.entities.cat.RaptorHost;
import com.sankuai.moviepro.model.exception.ExceptionUtils;
import com.sankuai.moviepro.model.exception.MtsiException;
import com.sankuai.moviepro.model.restapi.MovieLogUtils;
import com.sankuai.moviepro.model.restapi.RetrofitException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Vector;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * cat上报
 */
public class CatCallAdapterFactory extends e_2.a_2 {
    /**
     * Shared by every adapter, and a Vector so that adds from different callbacks are
     * synchronized; reportLastRecord also locks it so that its size check and removal happen as
     * one step.
     */
    public static final Vector<CatRecord> records = new Vector<>();
    /**
     * PatchProxy reads this field in each method below to decide whether a patch replaces that
     * method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once in the constructor; a() asks it for the inner adapter of each return type.
     */
    public f_2 rxCallAdapterFactory;

    public CatCallAdapterFactory() {
        // When PatchProxy reports a patch for this constructor, the patch runs instead and the
        // default setup is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6021752)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6021752);
            return;
        }
        rxCallAdapterFactory = f_2.d();
    }

    /**
     * Returns a fresh factory on each call, and each instance builds its own inner factory.
     */
    public static e_2.a_2 create() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 3710743)) {
            return (e_2.a_2) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 3710743);
        }
        return new CatCallAdapterFactory();
    }

    /**
     * The adapter it returns wraps the inner adapter made for the same type, annotations and
     * Retrofit, so the shape of the result comes from that inner adapter.
     */
    @Override
    public e_2<?> a(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (PatchProxy.isSupport(new Object[]{type, annotations, retrofit}, this, changeQuickRedirect, 12504679)) {
            return (e_2) PatchProxy.accessDispatch(new Object[]{type, annotations, retrofit}, this, changeQuickRedirect, 12504679);
        }
        return new CatCallAdapter(rxCallAdapterFactory.a(type, annotations, retrofit));
    }

    /**
     * Decorator that forwards b() to the inner adapter and adds timing, error mapping and
     * reporting around the Observable that the inner adapter returns.
     */
    public static class CatCallAdapter implements e_2<Observable<?>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set once in the constructor; the cast in a(Call) expects it to produce an Observable.
         */
        public e_2<?> delegate;

        public CatCallAdapter(e_2<?> delegate) {
            if (PatchProxy.isSupport(new Object[]{delegate}, this, changeQuickRedirect, 6009076)) {
                PatchProxy.accessDispatch(new Object[]{delegate}, this, changeQuickRedirect, 6009076);
                return;
            }
            this.delegate = delegate;
        }

        @Override
        public Type b() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7332910)) {
                return (Type) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7332910);
            }
            return delegate.b();
        }

        @Override
        public <R> Observable<?> a(final Call<R> call) {
            if (PatchProxy.isSupport(new Object[]{call}, this, changeQuickRedirect, 8000720)) {
                return (Observable<?>) PatchProxy.accessDispatch(new Object[]{call}, this, changeQuickRedirect, 8000720);
            }
            // Captured once at adaptation time for the log line in toRetrofitException; an empty
            // string is used when the call or its request is missing.
            final String urlForError = call != null && call.request() != null ? call.request().url() : "";
            // One record per adaptation, shared by the request, completion and error callbacks
            // below.
            final CatRecord catRecord = new CatRecord();
            return ((Observable) this.delegate.a(call)).doOnRequest(new Action1<Long>() {
                @Override
                public void call(Long Long) {
                    String url = call != null && call.request() != null ? call.request().url() : "null";
                    // Set on each request from downstream, so responseTime counts from the latest
                    // demand, not from adaptation.
                    catRecord.startTime = System.currentTimeMillis();
                    catRecord.command = RaptorHost.url2Command(url);
                }
            }).doOnCompleted(new Action0() {
                @Override
                public void call() {
                    // Success always records 2000, then adds the record and reports right away.
                    catRecord.responseTime = (int) (System.currentTimeMillis() - catRecord.startTime);
                    catRecord.resultCode = 2000;
                    records.add(catRecord);
                    reportLastRecord();
                }
            }).doOnError(new Action1<Throwable>() {
                @Override
                public void call(final Throwable throwable) {
                }
            }).onErrorResumeNext(new Func1<Throwable, Observable>() {
                @Override
                public Observable call(final Throwable throwable) {
                    // Starts as the bare URL; when the request exists, it is replaced by the URL
                    // plus one header name:value line per header, for the error message.
                    String url = call != null && call.request() != null ? call.request().url() : "null";
                    StringBuilder requestAllInfo = new StringBuilder();
                    if (call != null && call.request() != null) {
                        requestAllInfo.append(call.request().url());
                        requestAllInfo.append('\n');
                        // Header lines are added only for a non-empty header list.
                        if (!ListUtils.isEmpty(call.request().headers())) {
                            requestAllInfo.append("headr is = ");
                            for (t classs : call.request().headers()) {
                                requestAllInfo.append(classs.a());
                                requestAllInfo.append(':');
                                requestAllInfo.append(classs.b());
                                requestAllInfo.append('\n');
                            }
                        }

                        url = requestAllInfo.toString();
                    }


                    // Time is taken before mapping, so the logging in toRetrofitException is not
                    // counted.
                    catRecord.responseTime = (int) (System.currentTimeMillis() - catRecord.startTime);
                    final RetrofitException retrofitException = toRetrofitException(throwable, urlForError);
                    final int resultCode;
                    // Kind to code: 3 gives -1406, 1 gives -1500, 4 gives -2003, 5 gives -5000, 2
                    // gives -4000 minus serverCode, and any other kind gives -2000; for example,
                    // kind 2 with serverCode 404 gives -4404.
                    if(retrofitException.kind== 3)
                        resultCode=-1406;
                    else
                    if(retrofitException.kind== 1)
                        resultCode=-1500;
                    else
                    if(retrofitException.kind== 4)
                        resultCode=-2003;
                    else
                    if(retrofitException.kind== 2) {
                        resultCode= -4000 - retrofitException.serverCode;
                        // For the ad host, the error becomes HttpErrorException(101) before any
                        // record is added or reported and before the account check.
                        if(url.contains("ad.cinemastats.example"))
                        {
                            //如果是广告请求则不管
                            return Observable.error(new HttpErrorException(101, null));
                        }
                    }
                    else
                    if(retrofitException.kind== 5) {
                        //需要授权
                        resultCode=-5000;

                    }else
                        resultCode=-2000;
                    //非mtsi异常上报
                    catRecord.resultCode = resultCode;
                    // Joins the code, the URL (with headers when available) and the server message
                    // into one text.
                    catRecord.errMsg = "code = " + resultCode + "\n  ******     errorUrl =  " + url + "\n  ******     msg = " + retrofitException.serverMsg;

                    // Codes -1406, -4408 (kind 2 with serverCode 408) and -5000 are not added, yet
                    // reportLastRecord still runs next and sends whatever record is last in the
                    // vector, if there is one.
                    if(resultCode != -1406 && resultCode!=-4408 && resultCode != -5000){
                        records.add(catRecord);
                    }
                    reportLastRecord();
                    // Account handling runs for every kind except 2 and passes serverCode on; only
                    // auth error codes lead to the login route.
                    if(retrofitException.kind!= 2) {
                        //在这里特殊处理用户权限没有的问题
                        handleAccountStatus(retrofitException.serverCode);
                    }
                    // Apart from the ad-host branch, downstream always receives the mapped
                    // RetrofitException, not the original throwable.
                    return Observable.error(retrofitException);
                }
            });
        }


        /**
         * Opens the login-required flow through ActivityRouter only when AuthErrorUtils treats
         * serverCode as an auth code; any other code does nothing.
         */
        public final void handleAccountStatus(int serverCode) {
            if (PatchProxy.isSupport(new Object[]{serverCode}, this, changeQuickRedirect, 16290509)) {
                PatchProxy.accessDispatch(new Object[]{serverCode}, this, changeQuickRedirect, 16290509);
                return;
            }
            if (AuthErrorUtils.isAuthErrorCode(serverCode)) {
                ActivityRouter.getInstance().handleLoginRequired(serverCode, null);
            }
        }

        /**
         * Removes the newest record under the records lock and reports it outside the lock; an
         * exception from reporting is printed and swallowed, so the Observable chain goes on.
         */
        public final void reportLastRecord() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9841709)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9841709);
                return;
            }
            try {
                CatRecord item = null;
                synchronized (records) {
                    if (records.size() > 0) {
                        item = records.remove(records.size() - 1);
                    }
                }
                if (item != null) {
                    CatReporter.getInstance().reportRecord(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Logs the URL and stack trace first for every error, then tests in order: request, server
         * (auth becomes 5, otherwise 1), Mtsi on the throwable or its direct cause, JSON parse,
         * and otherwise 0; a throwable that matches two tests gets the first kind.
         */
        public final RetrofitException toRetrofitException(Throwable throwable, String errorUrl) {
            if (PatchProxy.isSupport(new Object[]{throwable, errorUrl}, this, changeQuickRedirect, 6322936)) {
                return (RetrofitException) PatchProxy.accessDispatch(new Object[]{throwable, errorUrl}, this, changeQuickRedirect, 6322936);
            }
            MovieLogUtils.network(errorUrl + MovieLogUtils.getStackTrace(throwable));
            if (ExceptionUtils.isRequestException(throwable)) {
                return new RetrofitException(throwable, 2);
            } else if (ExceptionUtils.isServerException(throwable)) {
                if (AuthErrorUtils.isAuthError(throwable)) {
                    return new RetrofitException(throwable, 5);
                }
                return new RetrofitException(throwable, 1);
            } else if (throwable instanceof MtsiException || (throwable.getCause() != null && throwable.getCause() instanceof MtsiException)) {
                return new RetrofitException(throwable, 3);
            } else if (ExceptionUtils.isJsonParseException(throwable)) {
                return new RetrofitException(throwable, 4);
            }
            return new RetrofitException(throwable, 0);
        }
    }
}
