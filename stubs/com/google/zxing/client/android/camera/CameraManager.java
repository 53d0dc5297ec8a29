// Stand-in for the maker's scanner camera driver: there is no camera device here, so opening it only marks it open and no preview frame ever arrives; the framing rectangle, torch state, zoom and frame cropping are kept as the scanner asks.
package com.google.zxing.client.android.camera;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.client.android.PlanarYUVLuminanceSource;

import java.io.IOException;

public final class CameraManager {
    private final Context context;
    private boolean open;
    private boolean previewing;
    private boolean torch;
    private int zoom;
    private Rect framingRect;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        open = true;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized void closeDriver() {
        open = false;
        previewing = false;
        torch = false;
        framingRect = null;
    }

    public synchronized void startPreview() {
        previewing = open;
    }

    public synchronized void stopPreview() {
        previewing = false;
    }

    /** Asks for the next preview frame, sent to the handler as message {@code what}; without a camera none comes. */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
    }

    /** Readies the decode thread for frames; nothing to ready without a camera. */
    public void prepareDecode() {
    }

    public synchronized void setTorch(boolean on) {
        torch = on && open;
    }

    public synchronized boolean toggleTorch() {
        setTorch(!torch);
        return torch;
    }

    public synchronized void setZoom(int zoom) {
        this.zoom = zoom;
    }

    /** The square the user places the code in: 5/8 of the screen's shorter side, centred. */
    public synchronized Rect getFramingRect() {
        if (framingRect == null && open) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int side = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
            int left = (metrics.widthPixels - side) / 2;
            int top = (metrics.heightPixels - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /** The frame's centre square of the framing rectangle's size (the whole frame when it is smaller), or null when closed. */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRect();
        if (rect == null) {
            return null;
        }
        int cropWidth = Math.min(rect.width(), width);
        int cropHeight = Math.min(rect.height(), height);
        return new PlanarYUVLuminanceSource(data, width, height, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight, false);
    }
}
