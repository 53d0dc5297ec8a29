package com.meituan.android.movie.cache;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Objects;

public final class Preconditions {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Replaces each "%s" in order with the next argument, and extra placeholders stay literal. For
     * example, format("a %s b %s", 1) gives "a 1 b %s". Leftover arguments are appended in
     * brackets, so format("x %s", 1, 2) gives "x 1 [2]". A null template is formatted as "null".
     */
    public static String format(String str, Object... objArr) {
        Object[] objArr2 = {str, objArr};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, null, changeQuickRedirect2, 11709544)) {
            return (String) PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect2, 11709544);
        }
        String valueOf = String.valueOf(str);
        // This reserves room for the template plus 16 characters per argument. It is only a
        // starting capacity, and longer arguments still fit.
        StringBuilder sb = new StringBuilder(valueOf.length() + (objArr.length * 16));
        int i = 0;
        int i2 = 0;
        while (i < objArr.length) {
            int indexOf = valueOf.indexOf("%s", i2);
            if (indexOf == -1) {
                break;
            }
            sb.append((CharSequence) valueOf, i2, indexOf);
            sb.append(objArr[i]);
            // Resume the search after the two characters of "%s".
            i2 = indexOf + 2;
            i++;
        }
        sb.append((CharSequence) valueOf, i2, valueOf.length());
        if (i < objArr.length) {
            sb.append(" [");
            sb.append(objArr[i]);
            for (int i3 = i + 1; i3 < objArr.length; i3++) {
                sb.append(", ");
                sb.append(objArr[i3]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * The message is built only when the check fails, so passing arguments costs nothing on
     * success.
     */
    public static void checkArgument(boolean z, String str, Object... objArr) {
        Object[] objArr2 = {new Byte(z ? (byte) 1 : 0), str, objArr};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, null, changeQuickRedirect2, 8770949)) {
            PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect2, 8770949);
        } else if (!z) {
            throw new IllegalArgumentException(format(str, objArr));
        }
    }

    /**
     * Returns its argument so it can be checked and assigned in one expression.
     */
    public static <T> T checkNotNull(T t) {
        Object[] objArr = {t};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6008699)) {
            return (T) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6008699);
        }
        Objects.requireNonNull(t);
        return t;
    }
}
