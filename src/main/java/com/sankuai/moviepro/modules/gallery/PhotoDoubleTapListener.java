/*
 * Handles double taps on a PhotoViewAttacher: below its medium scale the tap falls through to
 * DefaultOnDoubleTapListener, and at or above it the image zooms back to scale 1 around the tap
 * point with animation.
 */
package com.sankuai.moviepro.modules.gallery;

import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoDoubleTapListener extends uk.co.senab.photoview.DefaultOnDoubleTapListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PhotoViewAttacher attacher;

    public PhotoDoubleTapListener(PhotoViewAttacher attacher) {
        super(attacher);
        Object[] objArr = {attacher};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 1190251)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 1190251);
            return;
        }
        this.attacher = attacher;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        Object[] objArr = {motionEvent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 13502352)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, 13502352)).booleanValue();
        }
        PhotoViewAttacher attacher = this.attacher;
        // With no attacher the tap is reported as not handled.
        if (attacher == null) {
            return false;
        }
        try {
            float scale = attacher.getScale();
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // A NaN scale also fails this test and takes the default path.
            if (!(scale >= this.attacher.getMediumScale())) {
                return super.onDoubleTap(motionEvent);
            }
            // Already at the upper scale: reset to 1
            this.attacher.setScale(1.0f, x, y, true);
        } catch (ArrayIndexOutOfBoundsException e) {
            // An ArrayIndexOutOfBoundsException from the attacher is printed and the tap is still
            // reported as handled.
            e.printStackTrace();
        }
        return true;
    }
}
