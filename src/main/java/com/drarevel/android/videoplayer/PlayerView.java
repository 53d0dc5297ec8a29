/*
 * A video view that stacks a texture, a subtitle layer and an opaque shutter inside an
 * aspect-ratio frame, then hands them to a VideoPlayer. Before each child draw it binds the
 * player's SurfaceTexture to the TextureView, so a re-added texture picks the video back up.
 * Window attach and detach are relayed through a WindowAttachState shared with the player.
 */
package com.drarevel.android.videoplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.HashMap;
import java.util.Map;

public final class PlayerView extends FrameLayout {
    public final WindowAttachState atwTransceiver;
    public final VideoPlayer playerProxy;
    public int resizeMode = 0;
    public final TextureView textureView;
    public final AspectRatioFrameLayout aspectLayout;
    public final SubtitleView subtitleView;
    public final View shutterView;
    /**
     * Side data keyed by runtime class name; see setExtData.
     */
    public final Map<String, Object> extData = new HashMap<>(1);

     /**
      * Rotates content about the view centre, then scales so the rotated bounds fill the view
      * again; for example, a 1000x500 view turned 90 degrees maps to 500x1000, which gives scales
      * of 2 and 0.5.
      */
     public static void applyRotation(TextureView view, int rotation) {
         Matrix matrix = new Matrix();
         float width = view.getWidth();
         float height = view.getHeight();
         // With zero size or no rotation the identity matrix is set, which clears any earlier
         // transform.
         if (width != 0 && height != 0 && rotation != 0) {
             float centerX = width / 2F;
             float centerY = height / 2F;
             matrix.postRotate(rotation, centerX, centerY);
             RectF srcRect = new RectF(0F, 0F, width, height);
             RectF dstRect = new RectF();
             matrix.mapRect(dstRect, srcRect);
             matrix.postScale(width / dstRect.width(), height / dstRect.height(), centerX, centerY);
         }
         view.setTransform(matrix);
     }
    public PlayerView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Layout preview gets no child views or player, so all six final fields are set to null.
        if(isInEditMode()){
            this.aspectLayout = null;
            this.subtitleView = null;
            this.textureView = null;
            this.shutterView = null;
            this.atwTransceiver = null;
            this.playerProxy = null;
            return;
        }
        // resizeMode still holds its initializer value 0 here, which in AspectRatioFrameLayout
        // shrinks whichever side breaks the ratio.
        aspectLayout = new AspectRatioFrameLayout(context, resizeMode);
        addView(aspectLayout, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        textureView = new TextureView(context);
        textureView.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER
        ));
        // Child order sets the z-order: texture at the bottom, subtitles above it, shutter on top.
        aspectLayout.addView(textureView);

        subtitleView = new SubtitleView(context);
        aspectLayout.addView(subtitleView, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ));

        shutterView = new View(context);
        // Opaque black covers the texture beneath it while shown.
        shutterView.setBackgroundColor(0xFF000000);
        aspectLayout.addView(shutterView, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ));
        // Starts from the real attach state, which the attach and detach callbacks below keep
        // current.
        atwTransceiver = new WindowAttachState(ViewCompat.isAttachedToWindow(this));
        playerProxy = new VideoPlayer(context
                , this
                , textureView
                , subtitleView
                , shutterView
                , atwTransceiver);
    }

    public void setAspectRatio(float ratio){
        if(aspectLayout != null) aspectLayout.setAspectRatio(ratio);
    }

    /**
     * A re-added texture is inserted at index 0, so it draws below the subtitles and shutter.
     */
    public void attachTextureView(){
        // Checking the parent first avoids adding a view that already has one, which
        // ViewGroup.addView rejects.
        if(textureView.getParent() == null){
            aspectLayout.addView(textureView, 0);
        }
    }

    public void detachTextureView(){
        aspectLayout.removeView(textureView);
    }

    public void refreshSurfaceIfAttached(){
        if(ViewCompat.isAttachedToWindow(textureView)){
            updateSurfaceTexture();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Runs before the children draw, so the texture shows the player's current surface on this
        // frame.
        updateSurfaceTexture();
        super.dispatchDraw(canvas);
    }

    public final void updateSurfaceTexture(){
        if(textureView != null && playerProxy != null){
            // A detached texture is left alone until attachTextureView puts it back.
            if(textureView.getParent() == null) return;
            SurfaceTexture surfaceTexture = playerProxy.getSurfaceTexture();
            // Swapped only when different, so redraws with a matching texture do nothing.
            if (surfaceTexture != null && textureView.getSurfaceTexture() != surfaceTexture) {
                textureView.setSurfaceTexture(surfaceTexture);
            }
        }
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reported after super has attached the children.
        if(atwTransceiver != null) atwTransceiver.setAttached(true);
    }

    @Override
    public void onDetachedFromWindow() {
        // Reported before super detaches the children, so listeners run while the texture is still
        // attached.
        if(atwTransceiver != null) atwTransceiver.setAttached(false);
        super.onDetachedFromWindow();
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
        aspectLayout.setResizeMode(resizeMode);
    }

    public void setShutterBackgroundColor(@ColorInt int color) {
        if (shutterView != null) {
            shutterView.setBackgroundColor(color);
        }
    }


    public PlayerProxy getPlayerProxy() {
        return playerProxy;
    }

    public WindowAttachState getAtwTransceiver() {
        return atwTransceiver;
    }
    public <T> void setExtData(T data){
        if(data == null) return;
        // Keyed by runtime class, so a later value of the same class replaces the earlier one; for
        // example, two String values share the key java.lang.String.
        extData.put(data.getClass().getName(), data);
    }
}
