/*
 * Argument checks that fail fast: checkArgument throws IllegalArgumentException with a message
 * built by format, and checkNotNull throws NullPointerException or returns its argument so it can
 * be used inline in an assignment.
 */
package com.meituan.android.movie.cache;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Objects;

public final class Preconditions {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Replaces each "%s" in turn with the next argument; for example, format("x=%s", 1, 2) gives
     * "x=1 [2]", and format("%s or %s", "a") gives "a or %s". A null template becomes "null", and
     * a null args array throws NullPointerException.
     */
    public static String format(String template, Object... args) {
        Object[] objArr = {template, args};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11709544)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11709544);
        }
        String text = String.valueOf(template);
        // The 16 characters per argument are only a capacity estimate; the builder grows if
        // needed.
        StringBuilder sb = new StringBuilder(text.length() + (args.length * 16));
        int i = 0;
        int templateStart = 0;
        while (i < args.length) {
            int indexOf = text.indexOf("%s", templateStart);
            if (indexOf == -1) {
                break;
            }
            sb.append((CharSequence) text, templateStart, indexOf);
            sb.append(args[i]);
            // Skips the two characters of "%s" so the next search starts after this placeholder.
            templateStart = indexOf + 2;
            i++;
        }
        sb.append((CharSequence) text, templateStart, text.length());
        // Arguments left over without a placeholder are still shown, in brackets at the end.
        if (i < args.length) {
            sb.append(" [");
            sb.append(args[i]);
            for (int j = i + 1; j < args.length; j++) {
                sb.append(", ");
                sb.append(args[j]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    public static void checkArgument(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        // The boolean is boxed as a Byte (1 or 0) for the argument array passed to PatchProxy.
        Object[] objArr = {new Byte(expression ? (byte) 1 : 0), errorMessageTemplate, errorMessageArgs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8770949)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8770949);
        } else if (!expression) {
            // The message is formatted only when the check fails.
            throw new IllegalArgumentException(format(errorMessageTemplate, errorMessageArgs));
        }
    }

    public static <T> T checkNotNull(T reference) {
        Object[] objArr = {reference};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6008699)) {
            return (T) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6008699);
        }
        // Objects.requireNonNull throws NullPointerException without a message.
        Objects.requireNonNull(reference);
        return reference;
    }
}
