/*
 * Draws a badge in the upper-left part of the avatar and shrinks the avatar circle into a smaller
 * square. The badge is a ring circle painted from a loaded ring bitmap through a BitmapShader, or
 * a light gray fill while no ring bitmap is present, with an icon bitmap drawn over it. layout
 * places the ring at fixed fractions of the square and returns the reduced avatar rect. draw runs
 * after AvatarView paints the circle, so the badge sits on top. loadCallback stores the ring
 * bitmap, builds the shader and asks the attached view to refresh, which reruns layout and so the
 * ring's shader matrix.
 */
package com.drarevel.android.common.view.author;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.core.view.ViewCompat;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.ProviderLoader;

public class FansDecorator implements AvatarDecorator {

    private final Paint ringPaint;
    private final Paint placeholderPaint;
    private final Paint bitmapPaint;
    private int index;
    private Context context;
    private AvatarView avatarView;
    private Bitmap imageBitmap;//小图标
    private Bitmap shaderBitmap;//圆环图片
    private BitmapShader shader;
    private RectF dstRect;
    private RectF circleRect;//用于设置圆环
    private int bitmapHeight;
    private int bitmapWidth;
    private final Matrix shaderMatrix;
    private ImageLoader imageLoader;

    public FansDecorator(Context context) {
        dstRect = new RectF();
        circleRect = new RectF();
        shaderMatrix = new Matrix();
        this.context = context;

        // The image loader is looked up through ProviderLoader using the given context.
        imageLoader = ProviderLoader.getProvider(context, ImageLoader.class);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);

        placeholderPaint = new Paint();
        // Opaque light gray fill for the ring while its bitmap is absent.
        placeholderPaint.setColor(0xFFEEEEEE);
        placeholderPaint.setStyle(Paint.Style.FILL);
        placeholderPaint.setAntiAlias(true);
    }

    @Override
    public void reset(AuthorBase user) {
        // Clearing the icon bitmap stops all badge drawing, and clearing the ring bitmap makes
        // draw use the placeholder fill.
        imageBitmap = null;
        shaderBitmap = null;
        index = 0;
    }

    @Override
    public void attach(AvatarView avatarView) {
        this.avatarView = avatarView;
    }

    @Override
    public void draw(Canvas canvas) {
        // The badge is drawn only when an icon bitmap exists. The ring uses the shader only once
        // the ring bitmap has loaded. The icon is drawn whole, scaled into dstRect, which covers
        // the full square.
        if (imageBitmap != null) {
            //画圆环
            if (shaderBitmap != null) {
                canvas.drawCircle(circleRect.centerX(), circleRect.centerY(), circleRect.width() / 2.0f, ringPaint);
            } else {
                canvas.drawCircle(circleRect.centerX(), circleRect.centerY(), circleRect.width() / 2.0f, placeholderPaint);
            }
            //画图
            canvas.drawBitmap(imageBitmap, null, dstRect, bitmapPaint);
        }
    }

    @Override
    public void drawForeground(Canvas canvas) {

    }

    @Override
    public RectF layout(RectF contentRect, RectF squareRect) {

        // dstRect always covers the full square, so the icon is stretched over the whole avatar
        // area.
        dstRect.set(squareRect);
        if (imageBitmap != null) {
            // Example: for a 234-pixel square at (0,0), the ring is (12,7) to (106,101). The
            // bottom uses the width, so the ring stays a circle.
            float left = squareRect.width() * 12f / 234f;
            float top = squareRect.height() * 7f / 234f;
            float right = left + squareRect.width() * 94f / 234f;
            float bottom = top + squareRect.width() * 94f / 234f;
            circleRect.set(squareRect.left + left, squareRect.top + top, squareRect.left + right, squareRect.top + bottom);
            // The ring's matrix is recomputed only when the badge will be drawn.
            updateShaderMatrix();
        }
        // Example: for the same 234-pixel square, the returned avatar rect is (26,29) to
        // (202,205), a 176-pixel square.
        float resultLeft = squareRect.width() * 26f / 234f;
        float resultTop = squareRect.height() * 29f / 234f;
        float resultRight = resultLeft + squareRect.width() * 176f / 234f;
        float resultBottom = resultTop + squareRect.width() * 176f / 234f;
        return new RectF(squareRect.left + resultLeft, squareRect.top + resultTop, squareRect.left + resultRight, squareRect.top + resultBottom);
    }

    private void updateShaderMatrix() {
        float scale;
        float dx;
        float dy;

        // When no ring bitmap has loaded, the matrix is left as identity and no shader exists to
        // update.
        shaderMatrix.set(null);
        if (shader == null) {
            return;
        }

        // Same center-crop rule as AvatarView, applied to circleRect so the ring bitmap covers the
        // ring circle.
        if (bitmapWidth * circleRect.height() > circleRect.width() * bitmapHeight) {
            // 需要修改图片的scale
            scale = circleRect.height() / (float) bitmapHeight;
            // 设置图片在shader中的位置
            dx = (circleRect.width() - bitmapWidth * scale) * 0.5f;
            dy = 0;
        } else {
            scale = circleRect.width() / (float) bitmapWidth;
            dx = 0;
            dy = (circleRect.height() - bitmapHeight * scale) * 0.5f;
        }
        // 设置图片放大后的倍数
        shaderMatrix.setScale(scale, scale);
        // 设置图片放到shader时的位置
        shaderMatrix.postTranslate((int) (dx + 0.5f) + circleRect.left, (int) (dy + 0.5f) + circleRect.top);

        shader.setLocalMatrix(shaderMatrix);
    }

    private final ImageLoadCallback loadCallback = new ImageLoadCallback() {
        @Override
        public void onLoadSuccess(Bitmap bitmap) {
            shaderBitmap = bitmap;

            // 用圆环图片创建BitmapShader并设置给ringPaint
            shader = new BitmapShader(shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // The shader replaces any earlier one on ringPaint.
            ringPaint.setAntiAlias(true);
            ringPaint.setShader(shader);
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
            // The view is refreshed only while attached; a detached view picks up the ring at its
            // next size change.
            if (avatarView != null && ViewCompat.isAttachedToWindow(avatarView)) {
                avatarView.refresh();
            }
        }

        @Override
        public void onLoadFailed(Exception e) {
            // After a failure, draw falls back to the placeholder fill.
            shaderBitmap = null;
        }
    };

}
