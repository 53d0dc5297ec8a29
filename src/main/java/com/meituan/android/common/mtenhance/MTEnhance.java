/*
 * Routes a family of fifteen-argument calls, one per result type, to native code, with a hot-patch
 * hook in front of each. Every public wrapper first packs its arguments into an Object array and
 * asks Robust's PatchProxy whether a patch is installed for its identifier. If one is, the patch's
 * result is returned; otherwise the matching native method runs with the same arguments. The
 * static changeQuickRedirect field is the only state the wrappers share. A separate helper turns a
 * Base64 string into plaintext through MTGuard's AES decryption, and it can be patched the same
 * way.
 */
package com.meituan.android.common.mtenhance;

import android.util.Base64;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MTEnhance {
    /**
     * Every PatchProxy check below receives the current value of this field. Nothing in this class
     * assigns it, so any value it holds comes from outside the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // Each wrapper lets a Robust patch take over the call; otherwise it goes to the native method of the same type letter.
    public static boolean z4j(String first, String second, String third, boolean[] booleans, byte[] bytes, char[] chars, short[] shorts, int[] ints, long[] longs, float[] floats, double[] doubles, Object[] objects, int[] moreInts, int number, Object object) {
        // Arguments go into the array in parameter order, so a patch sees each one at the same
        // position. The int is boxed with Integer.valueOf because an Object array cannot hold a
        // primitive.
        Object[] args = {first, second, third, booleans, bytes, chars, shorts, ints, longs, floats, doubles, objects, moreInts, Integer.valueOf(number), object};
        // Reading the static field once into a local gives the support check and the dispatch the
        // same redirect, even if another thread reassigns the field between the two calls.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The identifier string and the long flag go only to this check. The same identifier must
        // also be passed to accessDispatch on the next line, so the dispatch reaches the patch
        // that the check found.
        if (PatchProxy.isSupport(args, null, redirect, true, "dae161c9662a2852d8ed602f24bde695", 4611686018427387904L)) {
            // accessDispatch returns a plain Object, so the patch must hand back a Boolean. Any
            // other type makes the cast throw ClassCastException before booleanValue is reached.
            return ((Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "dae161c9662a2852d8ed602f24bde695")).booleanValue();
        }
        // Reached only when no patch claims the call; the native method gets the original
        // arguments directly, not the boxed array.
        return z(first, second, third, booleans, bytes, chars, shorts, ints, longs, floats, doubles, objects, moreInts, number, object);
    }

    public static byte b4j(String first, String second, String third, boolean[] booleans, byte[] bytes, char[] chars, short[] shorts, int[] ints, long[] longs, float[] floats, double[] doubles, Object[] objects, int[] moreInts, int number, Object object) {
        Object[] args = {first, second, third, booleans, bytes, chars, shorts, ints, longs, floats, doubles, objects, moreInts, Integer.valueOf(number), object};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "5e95c7dda6b48cdc156c9bf7aa5985e5", 4611686018427387904L)) {
            // Same pattern, but the patch result is cast to Byte and narrowed with byteValue. Each
            // wrapper carries its own identifier string, which is shared only between its own two
            // PatchProxy calls.
            return ((Byte) PatchProxy.accessDispatch(args, null, redirect, true, "5e95c7dda6b48cdc156c9bf7aa5985e5")).byteValue();
        }
        return b(first, second, third, booleans, bytes, chars, shorts, ints, longs, floats, doubles, objects, moreInts, number, object);
    }

    public static char c4j(String first, String second, String third, boolean[] booleans, byte[] bytes, char[] chars, short[] shorts, int[] ints, long[] longs, float[] floats, double[] doubles, Object[] objects, int[] moreInts, int number, Object object) {
        Object[] args = {first, second, third, booleans, bytes, chars, shorts, ints, longs, floats, doubles, objects, moreInts, Integer.valueOf(number), object};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "f58bab6aaf42a0120a6e03fb0fde5744", 4611686018427387904L)) {
            // A patch for the char wrapper must return a Character, the boxed form of char; an
            // Integer code point would fail this cast.
            return ((Character) PatchProxy.accessDispatch(args, null, redirect, true, "f58bab6aaf42a0120a6e03fb0fde5744")).charValue();
        }
        return c(first, second, third, booleans, bytes, chars, shorts, ints, longs, floats, doubles, objects, moreInts, number, object);
    }

    public static short s4j(String first, String second, String third, boolean[] booleans, byte[] bytes, char[] chars, short[] shorts, int[] ints, long[] longs, float[] floats, double[] doubles, Object[] objects, int[] moreInts, int number, Object object) {
        Object[] args = {first, second, third, booleans, bytes, chars, shorts, ints, longs, floats, doubles, objects, moreInts, Integer.valueOf(number), object};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "8188b5b2aaf53001dcf4832bd9adc2e5", 4611686018427387904L)) {
            return ((Short) PatchProxy.accessDispatch(args, null, redirect, true, "8188b5b2aaf53001dcf4832bd9adc2e5")).shortValue();
        }
        return s(first, second, third, booleans, bytes, chars, shorts, ints, longs, floats, doubles, objects, moreInts, number, object);
    }

    public static int i4j(String first, String second, String third, boolean[] booleans, byte[] bytes, char[] chars, short[] shorts, int[] ints, long[] longs, float[] floats, double[] doubles, Object[] objects, int[] moreInts, int number, Object object) {
        Object[] args = {first, second, third, booleans, bytes, chars, shorts, ints, longs, floats, doubles, objects, moreInts, Integer.valueOf(number), object};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e6befd7873c4f5277428b2eee0a6b3db", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, null, redirect, true, "e6befd7873c4f5277428b2eee0a6b3db")).intValue();
        }
        return i(first, second, third, booleans, bytes, chars, shorts, ints, longs, floats, doubles, objects, moreInts, number, object);
    }

    public static long j4j(String first, String second, String third, boolean[] booleans, byte[] bytes, char[] chars, short[] shorts, int[] ints, long[] longs, float[] floats, double[] doubles, Object[] objects, int[] moreInts, int number, Object object) {
        Object[] args = {first, second, third, booleans, bytes, chars, shorts, ints, longs, floats, doubles, objects, moreInts, Integer.valueOf(number), object};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "dda6118da7e719b3effa991336a4cc59", 4611686018427387904L)) {
            // The result unboxes only from Long. A patch returning an Integer here fails the cast,
            // even though an int would widen to long in plain Java.
            return ((Long) PatchProxy.accessDispatch(args, null, redirect, true, "dda6118da7e719b3effa991336a4cc59")).longValue();
        }
        return j(first, second, third, booleans, bytes, chars, shorts, ints, longs, floats, doubles, objects, moreInts, number, object);
    }

    public static double d4j(String first, String second, String third, boolean[] booleans, byte[] bytes, char[] chars, short[] shorts, int[] ints, long[] longs, float[] floats, double[] doubles, Object[] objects, int[] moreInts, int number, Object object) {
        Object[] args = {first, second, third, booleans, bytes, chars, shorts, ints, longs, floats, doubles, objects, moreInts, Integer.valueOf(number), object};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "31cbb52e0f1c7beaa023e1b0c2860b9f", 4611686018427387904L)) {
            // As with the long case, only a Double passes this cast; a Float returned by a patch
            // throws ClassCastException.
            return ((Double) PatchProxy.accessDispatch(args, null, redirect, true, "31cbb52e0f1c7beaa023e1b0c2860b9f")).doubleValue();
        }
        return d(first, second, third, booleans, bytes, chars, shorts, ints, longs, floats, doubles, objects, moreInts, number, object);
    }

    public static float f4j(String first, String second, String third, boolean[] booleans, byte[] bytes, char[] chars, short[] shorts, int[] ints, long[] longs, float[] floats, double[] doubles, Object[] objects, int[] moreInts, int number, Object object) {
        Object[] args = {first, second, third, booleans, bytes, chars, shorts, ints, longs, floats, doubles, objects, moreInts, Integer.valueOf(number), object};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e6fb280f334a4ca173d3828c4c149647", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(args, null, redirect, true, "e6fb280f334a4ca173d3828c4c149647")).floatValue();
        }
        return f(first, second, third, booleans, bytes, chars, shorts, ints, longs, floats, doubles, objects, moreInts, number, object);
    }

    public static Object l4j(String first, String second, String third, boolean[] booleans, byte[] bytes, char[] chars, short[] shorts, int[] ints, long[] longs, float[] floats, double[] doubles, Object[] objects, int[] moreInts, int number, Object object) {
        Object[] args = {first, second, third, booleans, bytes, chars, shorts, ints, longs, floats, doubles, objects, moreInts, Integer.valueOf(number), object};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "0b11c3c91ef2e3dd66d60f3ef45d77e8", 4611686018427387904L)) {
            // For the Object wrapper the dispatch result is returned as is, with no cast, so a
            // patch may return null or any type.
            return PatchProxy.accessDispatch(args, null, redirect, true, "0b11c3c91ef2e3dd66d60f3ef45d77e8");
        }
        return l(first, second, third, booleans, bytes, chars, shorts, ints, longs, floats, doubles, objects, moreInts, number, object);
    }

    public static void v4j(String first, String second, String third, boolean[] booleans, byte[] bytes, char[] chars, short[] shorts, int[] ints, long[] longs, float[] floats, double[] doubles, Object[] objects, int[] moreInts, int number, Object object) {
        Object[] args = {first, second, third, booleans, bytes, chars, shorts, ints, longs, floats, doubles, objects, moreInts, Integer.valueOf(number), object};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d3023c1a8c27162498d6dc40552483f7", 4611686018427387904L)) {
            // Any value the patch returns is discarded, since the wrapper is void.
            PatchProxy.accessDispatch(args, null, redirect, true, "d3023c1a8c27162498d6dc40552483f7");
            // Without this early return the native v method would also run, so a patched call
            // would do both the patch's work and the native work.
            return;
        }
        v(first, second, third, booleans, bytes, chars, shorts, ints, longs, floats, doubles, objects, moreInts, number, object);
    }

    /**
     * Each native method takes the same fifteen parameters as its wrapper. The library that
     * implements them must be loaded before the first call, or the runtime throws
     * UnsatisfiedLinkError.
     */
    public static native boolean z(String first, String second, String third, boolean[] booleans, byte[] bytes, char[] chars, short[] shorts, int[] ints, long[] longs, float[] floats, double[] doubles, Object[] objects, int[] moreInts, int number, Object object);

    public static native byte b(String first, String second, String third, boolean[] booleans, byte[] bytes, char[] chars, short[] shorts, int[] ints, long[] longs, float[] floats, double[] doubles, Object[] objects, int[] moreInts, int number, Object object);

    public static native char c(String first, String second, String third, boolean[] booleans, byte[] bytes, char[] chars, short[] shorts, int[] ints, long[] longs, float[] floats, double[] doubles, Object[] objects, int[] moreInts, int number, Object object);

    public static native double d(String first, String second, String third, boolean[] booleans, byte[] bytes, char[] chars, short[] shorts, int[] ints, long[] longs, float[] floats, double[] doubles, Object[] objects, int[] moreInts, int number, Object object);

    public static native float f(String first, String second, String third, boolean[] booleans, byte[] bytes, char[] chars, short[] shorts, int[] ints, long[] longs, float[] floats, double[] doubles, Object[] objects, int[] moreInts, int number, Object object);

    public static native int i(String first, String second, String third, boolean[] booleans, byte[] bytes, char[] chars, short[] shorts, int[] ints, long[] longs, float[] floats, double[] doubles, Object[] objects, int[] moreInts, int number, Object object);

    public static native long j(String first, String second, String third, boolean[] booleans, byte[] bytes, char[] chars, short[] shorts, int[] ints, long[] longs, float[] floats, double[] doubles, Object[] objects, int[] moreInts, int number, Object object);

    public static native Object l(String first, String second, String third, boolean[] booleans, byte[] bytes, char[] chars, short[] shorts, int[] ints, long[] longs, float[] floats, double[] doubles, Object[] objects, int[] moreInts, int number, Object object);

    public static native short s(String first, String second, String third, boolean[] booleans, byte[] bytes, char[] chars, short[] shorts, int[] ints, long[] longs, float[] floats, double[] doubles, Object[] objects, int[] moreInts, int number, Object object);

    /**
     * These natives are public, so a caller that invokes one directly instead of its wrapper skips
     * the patch check entirely.
     */
    public static native void v(String first, String second, String third, boolean[] booleans, byte[] bytes, char[] chars, short[] shorts, int[] ints, long[] longs, float[] floats, double[] doubles, Object[] objects, int[] moreInts, int number, Object object);

    // Base64-decodes the input and decrypts it with MTGuard; returns null if decryption fails.
    public static String e4j(String encoded) {
        // The single String argument is wrapped in an array the same way as in the longer
        // wrappers, so a patch can replace the whole decryption.
        Object[] args = {encoded};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ac86d27c71de4003730534e7925d5d8b", 4611686018427387904L)) {
            // The patch result is cast to String, so a patch may also return null, matching this
            // helper's own failure value.
            return (String) PatchProxy.accessDispatch(args, null, redirect, true, "ac86d27c71de4003730534e7925d5d8b");
        }
        // Flag 0 is Base64.DEFAULT. Malformed Base64 makes decode throw IllegalArgumentException
        // instead of yielding null, so the null return below covers only a failed decryption. The
        // key bytes come from a fixed literal through getBytes, which uses the platform default
        // charset.
        byte[] decryptAES = MTGuard.decryptAES(Base64.decode(encoded, 0), "enhanceKey".getBytes(), "AES");
        // A null from decryptAES is passed straight through, so callers must check for null before
        // using the text.
        if (decryptAES == null) {
            return null;
        }
        // new String without a charset decodes with the platform default, the same charset used
        // for the key bytes above.
        return new String(decryptAES);
    }
}
