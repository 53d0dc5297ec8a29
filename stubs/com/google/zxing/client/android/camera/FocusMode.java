// Stand-in for the maker's scanner camera SDK: the camera focus modes.
package com.google.zxing.client.android.camera;

public enum FocusMode {
    AUTO, CONTINUOUS, INFINITY, MACRO
}
