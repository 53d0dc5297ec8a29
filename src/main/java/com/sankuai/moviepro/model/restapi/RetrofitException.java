/*
 * Wraps a failure from a network call in one unchecked exception that carries a kind tag plus a
 * normalised code and message. The constructor chooses the fields by kind. SERVER and ACCOUNT copy
 * code, msg and info from a ServerException, and MTSI copies code, msg and requestCode from an
 * MtsiException. PARSE and NETWORK assign fixed or copied codes, and every other kind keeps the
 * printed stack trace as text. Each lookup checks the throwable itself and then its direct cause
 * only, and getMessage and getInfo then expose serverMsg for the server-side kinds.
 */
package com.sankuai.moviepro.model.restapi;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.c_2;
import com.sankuai.moviepro.model.exception.MtsiException;
import com.sankuai.moviepro.model.exception.ServerException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringWriter;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Because it is a RuntimeException, it can be thrown from callers without being declared in a
 * throws clause.
 */
public class RetrofitException extends RuntimeException {
    /**
     * These are the kind values accepted by the constructor and stored in kind; any value not
     * matched by the five named branches falls into the stack-trace branch, as UNEXPECTED does.
     */
    public static final int UNEXPECTED = 0;

    public static final int SERVER = 1;
    public static final int NETWORK = 2;
    public static final int MTSI = 3;
    /**
     * ACCOUNT is 5 and PARSE is 4, so the numbers do not follow declaration order; compare kinds
     * by constant, not by position.
     */
    public static final int ACCOUNT = 5;
    public static final int PARSE = 4;
    /**
     * Passed to PatchProxy.isSupport at the start of the constructor, exception2Str, msg2Str and
     * getMessage; when that returns true, the call goes to PatchProxy.accessDispatch and the
     * normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays -1 when SERVER, MTSI, ACCOUNT or PARSE find neither the throwable nor its cause of the
     * expected type, and for any kind outside the five named branches.
     */
    public int serverCode;
    /**
     * 对外的exception msg, 服务端返回的为msg, 客户端catch的throwable会转换为string
     */
    public String serverMsg;
    /**
     * Set only on the SERVER and ACCOUNT paths, from ServerException.info; null otherwise.
     */
    public String serverInfo;
    /**
     * Set only on the MTSI path, from MtsiException.requestCode.
     */
    public String requestCode;
    /**
     * Read by getInfo and getMessage to decide whether serverMsg or the wrapped message is
     * exposed.
     */
    public int kind;

    /**
     * Source-retention marker only: it is dropped at compile time and does not restrict the int
     * values passed at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Kind {
    }

    /**
     * throwable must be non-null, because the super call reads its message before any check runs;
     * passing it as the cause keeps the original stack trace reachable through getCause.
     */
    public RetrofitException(Throwable throwable, @Kind int kind) {
        super(throwable.getMessage(), throwable);
        if (PatchProxy.isSupport(new Object[]{throwable, new Integer(kind)}, this, changeQuickRedirect, 9939622)) {
            PatchProxy.accessDispatch(new Object[]{throwable, new Integer(kind)}, this, changeQuickRedirect, 9939622);
            return;
        }

        // Set as the default before branching, so every unmatched case reports -1.
        serverCode = -1;
        this.kind = kind;

        if (kind == SERVER) {

            if (throwable instanceof ServerException) {
                serverCode = ((ServerException) throwable).code;
                serverMsg = ((ServerException) throwable).msg;
                serverInfo = ((ServerException) throwable).info;

            } else if (throwable.getCause() instanceof ServerException) {
                serverCode = ((ServerException) throwable.getCause()).code;
                serverMsg = ((ServerException) throwable.getCause()).msg;
                serverInfo = ((ServerException) throwable.getCause()).info;
            }

        } else if (kind == MTSI) {
            if (throwable instanceof MtsiException) {
                serverCode = ((MtsiException) throwable).code;
                serverMsg = ((MtsiException) throwable).msg;
                requestCode = ((MtsiException) throwable).requestCode;
            } else if (throwable.getCause() instanceof MtsiException) {
                serverCode = ((MtsiException) throwable.getCause()).code;
                serverMsg = ((MtsiException) throwable.getCause()).msg;
                requestCode = ((MtsiException) throwable.getCause()).requestCode;
            }

        } else if (kind == PARSE) {

            // The PARSE kind gets the fixed code -2003, and the message passes through msg2Str, so
            // a null or empty message becomes the placeholder text.
            if (throwable instanceof JsonParseException) {
                serverCode = -2003;
                serverMsg = msg2Str(throwable.getMessage());

            } else if (throwable.getCause() instanceof JsonParseException) {
                serverCode = -2003;
                serverMsg = msg2Str(throwable.getCause().getMessage());
            }

        } else if (kind == NETWORK) {

            // c_2 is checked on the throwable and on its cause before the IOException test. For
            // example, an IOException whose cause is a c_2 takes the cause branch and gets that
            // c_2's a() value instead of 408.
            if (throwable instanceof c_2) {
                serverCode = ((c_2) throwable).a();
                serverMsg = exception2Str(throwable);

            } else if (throwable.getCause() instanceof c_2) {
                serverCode = ((c_2) throwable.getCause()).a();
                serverMsg = exception2Str(throwable.getCause());

            } else if (throwable instanceof IOException) {
                serverCode = 408;
                serverMsg = exception2Str(throwable);

            } else {
                serverCode = 409;
                serverMsg = exception2Str(throwable);
            }

        } else if (kind == ACCOUNT) {
            // ACCOUNT fills the same three fields as SERVER, and getInfo and getMessage treat the
            // two kinds alike.
            if (throwable instanceof ServerException) {
                serverCode = ((ServerException) throwable).code;
                serverMsg = ((ServerException) throwable).msg;
                serverInfo = ((ServerException) throwable).info;

            } else if (throwable.getCause() instanceof ServerException) {
                serverCode = ((ServerException) throwable.getCause()).code;
                serverMsg = ((ServerException) throwable.getCause()).msg;
                serverInfo = ((ServerException) throwable.getCause()).info;
            }
        } else {
            // Any other kind, such as UNEXPECTED
            serverMsg = exception2Str(throwable);
        }

    }

    /**
     * Returns the full printStackTrace output, including the cause chain, as one multi-line string
     * in the default charset, and returns a fixed placeholder for null. getMessage and getInfo do
     * not return this text, so it is reachable only through the serverMsg field.
     */
    private String exception2Str(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 10450522)) {
            return (String) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 10450522);
        }

        if (throwable == null) {
            return "get nothing exception msg";
        }

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            throwable.printStackTrace(new PrintStream(os));
        } catch (Exception e) {
            return "catch throwable msg occur a new exception";
        } finally {
            try {
                // Closing a ByteArrayOutputStream leaves its contents intact, so the toString
                // below still returns the trace.
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return os.toString();
    }

    /**
     * Returns the message text unchanged after copying it through a StringWriter; only a null or
     * empty input is replaced, and it becomes the placeholder.
     */
    private String msg2Str(String throwableMsg) {
        if (PatchProxy.isSupport(new Object[]{throwableMsg}, this, changeQuickRedirect, 16759389)) {
            return (String) PatchProxy.accessDispatch(new Object[]{throwableMsg}, this, changeQuickRedirect, 16759389);
        }

        if (TextUtils.isEmpty(throwableMsg)) {
            return "get nothing exception msg";
        }
        StringWriter os = new StringWriter();
        try {
            os.write(throwableMsg);
            os.flush();
        } catch (Exception e) {
            return "catch throwable msg occur a new exception";
        } finally {
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return os.toString();
    }

    /**
     * Unlike getMessage, this returns null for the non-server kinds instead of the wrapped
     * message, and it has no PatchProxy check.
     */
    public String getInfo() {
        if (kind == SERVER || kind == ACCOUNT) {
            return serverMsg;
        } else {
            return null;
        }
    }


    /**
     * For SERVER and ACCOUNT this returns serverMsg, which is null when no ServerException was
     * found. For other kinds it returns the message captured by super at construction. Example:
     * NETWORK with IOException("timeout") returns "timeout", while serverMsg holds the stack
     * trace.
     */
    @Override
    public String getMessage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5170059)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5170059);
        }

        if (kind == SERVER || kind == ACCOUNT) {
            return serverMsg;
        } else {
            return super.getMessage();
        }
    }
}
