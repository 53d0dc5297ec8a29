package com.dianping.titans.js.jshandler;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

// Stand-in for the web container's screen capture handler: draws a view into a bitmap and hands
// it to the listener (onOOM when the bitmap cannot be allocated, onTimeOut when there is nothing
// laid out to draw).
public class CaptureJsHandler extends BaseJsHandler {
    public interface BitmapCallbackListener {
        void onGetBitmap(Bitmap bitmap, Bitmap.CompressFormat format);

        void onTimeOut();

        void onOOM();
    }

    public static void capture(View view, BitmapCallbackListener listener) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            listener.onTimeOut();
            return;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            listener.onGetBitmap(bitmap, Bitmap.CompressFormat.PNG);
        } catch (OutOfMemoryError e) {
            listener.onOOM();
        }
    }

    @Override
    public void exec() {
        jsCallbackErrorMsg("capture is not supported by this host");
    }
}
