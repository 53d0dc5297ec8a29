/*
 * A face detection page that differs from its parent only in scene 109.
 */
package com.meituan.android.yoda.fragment;

public class FaceDetectionFragment2 extends FaceDetectionFragment {

    @Override
    public int getScene() {
        return 109;
    }
}
