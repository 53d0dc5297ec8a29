// Stand-in for Facebook's SoLoader (one call, loadLibrary): loads through System.loadLibrary; native loading fails under Robolectric anyway.
package com.facebook.soloader;

public class SoLoader {
    public static boolean loadLibrary(String shortName) {
        System.loadLibrary(shortName);
        return true;
    }
}
