/*
 * Builds reporters that POST text content to the server named by MTGConfigs and pass the outcome
 * to an optional IResponseParser. A Builder collects the context and parser, and each constructor
 * call rebuilds the static client that every instance shares, so the last reporter built decides
 * which context that client's interceptor uses. report(String, MTGContentType) rejects null
 * content and then calls post with the fixed path "/sign/v2". post builds the URL, request and
 * body, hands a callback to the call and returns true without waiting, so the real result reaches
 * only the parser.
 */
package com.meituan.android.common.utils.mtguard.network;

import android.content.Context;

import com.meituan.android.common.candy.Ok3CandyInterceptor;
import com.meituan.android.common.utils.mtguard.MTGConfigs;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import g.aa;
import g.e_2;
import g.f_2;
import g.n;
import g.s;
import g.u;
import g.v;
import g.y;
import g.z;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BaseReporter implements IMTGReport {
    /**
     * When a Robust patch is loaded for a method, PatchProxy.isSupport is true and the patched
     * code runs instead of the body; every method here opens with this check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String TAG;

    protected Context mContext;

    /**
     * Static and shared by all instances; it is null until the first constructor runs and is
     * replaced by each later one.
     */
    private static v mClient;

    /**
     * May stay null, in which case post sends the request but no callback reaches any parser.
     */
    private IResponseParser mParser;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fbf33adb1e3af7ad36e0c80e77075622", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fbf33adb1e3af7ad36e0c80e77075622", new Class[0], Void.TYPE);
        } else {
            // The client starts out null, so post is only usable after at least one reporter has
            // been constructed.
            mClient = null;
        }
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Optional; left null unless addResponseParser is called.
         */
        public IResponseParser parser;
        public Context context;

        public Builder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe06efbf95a301383185f7a2ef6e2f08", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe06efbf95a301383185f7a2ef6e2f08", new Class[0], Void.TYPE);
                return;
            }
            this.parser = null;
            this.context = null;
        }

        public Builder addResponseParser(IResponseParser iResponseParser) {
            this.parser = iResponseParser;
            return this;
        }

        public Builder addContext(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c2bfe18868e7f23c1bc90cf57298a153", 4611686018427387904L, new Class[]{Context.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c2bfe18868e7f23c1bc90cf57298a153", new Class[]{Context.class}, Builder.class);
            }
            // A null context is rejected here rather than later, where it would reach the client's
            // interceptor.
            if (context == null) {
                throw new NullPointerException("context == null");
            }
            this.context = context;
            return this;
        }

        public BaseReporter build() {
            // Each build creates a new reporter, and with it a new shared client.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5796d43b751a0eb20778020955ebb567", 4611686018427387904L, new Class[0], BaseReporter.class) ? (BaseReporter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5796d43b751a0eb20778020955ebb567", new Class[0], BaseReporter.class) : new BaseReporter(this);
        }
    }

    public BaseReporter(Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "09b4291842623a2254d385cbce7c71f8", 4611686018427387904L, new Class[]{Builder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "09b4291842623a2254d385cbce7c71f8", new Class[]{Builder.class}, Void.TYPE);
            return;
        }
        this.TAG = "MTGuard";
        this.mContext = null;
        this.mParser = null;
        this.mContext = builder.context;
        this.mParser = builder.parser;
        // This overwrites the static client, so building a second reporter with another context
        // changes the client for reporters that already exist.
        mClient = newClient(this.mContext);
    }

    public boolean report(String str) {
        return false;
    }

    public boolean report(String str, MTGContentType mTGContentType) {
        if (PatchProxy.isSupport(new Object[]{str, mTGContentType}, this, changeQuickRedirect, false, "7909d893e8c97fa8b29e2d675c175ce3", 4611686018427387904L, new Class[]{String.class, MTGContentType.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str, mTGContentType}, this, changeQuickRedirect, false, "7909d893e8c97fa8b29e2d675c175ce3", new Class[]{String.class, MTGContentType.class}, Boolean.TYPE)).booleanValue();
        }
        // Null content is logged and refused before any request is built, so no network call is
        // made.
        if (str == null) {
            MTGuardLog.error(new NullPointerException("report failed, content is null"));
            return false;
        }
        // Host, port and scheme are read from MTGConfigs on every call, so changes there apply to
        // the next report.
        return post(MTGConfigs.getHost(), MTGConfigs.getPort(), MTGConfigs.getScheme(), "/sign/v2", mTGContentType, str, this.mParser);
    }

    @Override // com.meituan.android.common.utils.mtguard.network.IMTGReport
    public boolean post(String str, int i, String str2, String str3, MTGContentType mTGContentType, String str4, IResponseParser iResponseParser) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i), str2, str3, mTGContentType, str4, iResponseParser}, this, changeQuickRedirect, false, "bf324a746f6cd3d2736e8bf60a4de9ef", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, String.class, String.class, MTGContentType.class, String.class, IResponseParser.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str, new Integer(i), str2, str3, mTGContentType, str4, iResponseParser}, this, changeQuickRedirect, false, "bf324a746f6cd3d2736e8bf60a4de9ef", new Class[]{String.class, Integer.TYPE, String.class, String.class, MTGContentType.class, String.class, IResponseParser.class}, Boolean.TYPE)).booleanValue();
        }
        // The shared client is read once, so a reporter built while this request is being set up
        // does not affect it.
        v okHttpClient = mClient;
        // The same content-type string is used for the body's media type and for the explicit
        // Content-Type header below.
        String contentType = MTGConfigs.getContentType(mTGContentType);
        z create = z.create(u.a(contentType), str4);
        // str2 is the scheme, str the host, str3 the path
        s build = new s.a_2().a(str2).a(i).d(str).e(str3).c();
        final e_2 newCall = okHttpClient.a(new y.a_2().a(build).b("Content-Type", contentType).a(create).a());
        newCall.a(new f_2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFailure(e_2 call, IOException iOException) {
                if (PatchProxy.isSupport(new Object[]{call, iOException}, this, changeQuickRedirect, false, "4c0bad5cabb0178f0b47ff85f60462fd", 4611686018427387904L, new Class[]{e_2.class, IOException.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{call, iOException}, this, changeQuickRedirect, false, "4c0bad5cabb0178f0b47ff85f60462fd", new Class[]{e_2.class, IOException.class}, Void.TYPE);
                    return;
                }
                // The parser is optional; without one a failure is simply dropped.
                if (iResponseParser != null) {
                    iResponseParser.onError(call, iOException);
                }
                newCall.b();
            }

            @Override
            public void onResponse(e_2 call, aa response) throws IOException {
                if (PatchProxy.isSupport(new Object[]{call, response}, this, changeQuickRedirect, false, "5762ff5fb18c21e7070d36037923cbff", 4611686018427387904L, new Class[]{e_2.class, aa.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{call, response}, this, changeQuickRedirect, false, "5762ff5fb18c21e7070d36037923cbff", new Class[]{e_2.class, aa.class}, Void.TYPE);
                    return;
                }
                // A call that fails this check gives the parser two callbacks, first onError with
                // an IOException that includes the response text and then onResponse, because
                // there is no return between them.
                if (!response.c()) {
                    if (iResponseParser != null) {
                        iResponseParser.onError(call, new IOException("Unexpected code " + response));
                    }
                }
                if (iResponseParser != null) {
                    iResponseParser.onResponse(response);
                }
                newCall.b();
            }
        });
        // true means only that the request was handed off; the parser learns of failure or success
        // later.
        return true;
    }

    private static v newClient(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "8472bc6993625e89782eec0ffd271162", 4611686018427387904L, new Class[]{Context.class}, v.class)) {
            return (v) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "8472bc6993625e89782eec0ffd271162", new Class[]{Context.class}, v.class);
        }
        // reports are sent one at a time on a single thread
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // Without this the one core thread would stay alive forever; with it the thread ends after
        // 60 idle seconds and is created again for the next report.
        executor.allowCoreThreadTimeOut(true);
        n dispatcher = new n(executor);
        dispatcher.a(1);
        // The Ok3CandyInterceptor is built with the context given here, and the client gets three
        // timeout settings of 30 seconds each.
        return new v.a_2().a(dispatcher).a(new Ok3CandyInterceptor(context)).a(30L, TimeUnit.SECONDS).b(30L, TimeUnit.SECONDS).c(30L, TimeUnit.SECONDS).a();
    }
}
