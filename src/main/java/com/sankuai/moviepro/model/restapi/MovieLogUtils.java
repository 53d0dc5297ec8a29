/*
 * Helpers for writing tagged warning entries to the Logan log and for turning a Throwable into one
 * loggable string. The three log methods differ only in the bracketed tag prepended to the
 * message, so entries of each kind can be found by searching for the tag. getStackTrace produces
 * text that can be passed to them as the message.
 */
package com.sankuai.moviepro.model.restapi;

import com.dianping.networklog.Logan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class MovieLogUtils {

    public static final String NETWORK_ERROR_LOG = "[moviepro network error loginfo]";
    public static final String NETWORK_IMAGE_DOWNLOAD_LOG = "[moviepro network image download error loginfo]";
    public static final String SHARE_FAIL_LOG = "[moviepro share data empty fail loginfo]";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getStackTrace(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, 16290279)) {
            return (String) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, 16290279);
        }
        // Null gives an empty string rather than the text "null".
        if (throwable == null) {
            return "";
        }

        StringWriter writer = null;
        PrintWriter printWriter = null;
        try {
            writer = new StringWriter();
            printWriter = new PrintWriter(writer);
            throwable.printStackTrace(printWriter);
            printWriter.flush();
            writer.flush();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }

            if (printWriter != null) {
                printWriter.close();
            }
        }
        // The message goes first, then two spaces, then the full trace, whose first line already
        // repeats it: a SocketTimeoutException("timeout") yields "timeout
        // java.net.SocketTimeoutException: timeout" followed by the at-lines.
        if (throwable.getMessage() != null) {
            return throwable.getMessage() + "  " + writer.toString();
        }
        return writer.toString();
    }


    public static void network(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, 14219990)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, 14219990);
            return;
        }
        // The tag is joined without a space, so a message "x" is logged as "[moviepro network
        // error loginfo]x"; all three methods pass the same second argument 3.
        Logan.w(NETWORK_ERROR_LOG + message, 3);
    }

    public static void networkImg(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, 15730908)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, 15730908);
            return;
        }
        Logan.w(NETWORK_IMAGE_DOWNLOAD_LOG + message, 3);
    }

    public static void share(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, 7468764)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, 7468764);
            return;
        }
        Logan.w(SHARE_FAIL_LOG + message, 3);
    }

}
