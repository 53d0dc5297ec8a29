package com.movie.passport.exception;

/**
 * An error answer of the passport server: its message, code, how the screen shows it (10 toast,
 * 11 inline text, 12 verification dialog) and the raw data that came with it.
 */
public class PassportException extends RuntimeException {
    public static final int DISPLAY_TOAST = 10;
    public static final int DISPLAY_INLINE = 11;
    public static final int DISPLAY_VERIFY = 12;

    public final int code;
    public final int errorCode;
    public final int displayType;
    public final int action;
    public final String data;

    public PassportException(String message, int code, int displayType, String data) {
        super(message);
        this.code = code;
        this.errorCode = code;
        this.displayType = displayType;
        this.action = displayType;
        this.data = data;
    }

    /**
     * SMS code failures (401-405) are shown next to the input; the codes the screens answer with
     * their own tip dialog (100012 in showLoginError, 101005 and 101007 in onTipShown) as a dialog;
     * everything else as a toast.
     */
    public static int errorTypeOf(int code) {
        if (code == 100012 || code == 101005 || code == 101007) {
            return DISPLAY_VERIFY;
        }
        return code >= 401 && code <= 405 ? DISPLAY_INLINE : DISPLAY_TOAST;
    }

    /** Network, parse and server faults are reported; answers about the user's input are not. */
    public static boolean isReportable(int code) {
        return code <= 0 || code >= 500;
    }

    public static boolean shouldReport(int code) {
        return isReportable(code);
    }
}
