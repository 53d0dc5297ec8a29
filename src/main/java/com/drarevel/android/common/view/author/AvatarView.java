/*
 * Renders the view's drawable as a center-cropped circle with an optional ring border and an
 * optional decorator. Image, padding, size and border-width changes all end in updateShader, which
 * rasterizes the drawable into a bitmap shader, lets the decorator reshape the avatar bounds,
 * computes the border and image circles and scales the shader to fill the image circle. onDraw
 * then only paints from that cached state. Remote avatars are fetched through an ImageLoader at a
 * size matching the square, and touches outside the border circle are rejected.
 */
package com.drarevel.android.common.view.author;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.utils.DisplayUtils;

public class AvatarView extends ImageView {

    /**
     * Reported by getScaleType while setScaleType ignores its argument; the center crop is
     * actually done by the shader matrix in updateShaderMatrix.
     */
    public static final ImageView.ScaleType DEFAULT_SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;
    /**
     * Config for bitmaps created when a non-bitmap drawable has to be rasterized in
     * drawableToBitmap.
     */
    public static final Bitmap.Config DEFAULT_BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * Marks the view ready, then replays an updateShader call that was deferred because ready was
     * still false at that point.
     */
    protected AvatarView() {
        super(null);
        ready = true;
        if (pendingSetup) {
            pendingSetup = false;
            updateShader();
        }
    }

    // Members
    private Bitmap bitmap;
    /**
     * Cached size of the current bitmap, read by updateShaderMatrix to compute the crop scale.
     */
    private int bitmapHeight;
    private int bitmapWidth;
    private BitmapShader shader;
    /**
     * When true the image fills the whole bounds and the border is drawn over its edge; when false
     * the image rect is inset by the border width.
     */
    private boolean borderOverlay;

    private int borderColor;
    private int borderWidth;
    private ColorFilter colorFilter;
    /**
     * Radius of the border stroke's center line; isInsideCircle also uses it as the touch radius,
     * even when the border width is 0.
     */
    private float borderRadius;
    private float imageRadius;

    private ImageLoader imageLoader;
    private IDecoratorFactory decoratorFactory;
    /**
     * These resource IDs are used only when greater than zero, so 0 means none.
     */
    private int placeholderRes;
    private int errorRes;

    private Paint imagePaint = new Paint();
    private Paint borderPaint = new Paint();
    private RectF boundsRect = new RectF();//view去除padding后的矩形大小
    private RectF imageRect = new RectF();//图片实际要绘制的矩形范围
    private Matrix shaderMatrix = new Matrix();

    /**
     * The constructor clears this and runs the deferred update.
     */
    private boolean pendingSetup;// 等待启动
    private boolean ready;// 首次初始化控件大小

    /**
     * Compared in setDecoratorType, so setting the same type again does not recreate the
     * decorator.
     */
    private int decoratorType;// 装饰者
    private AvatarDecorator decorator;

    private OnClickAvatarCallback clickCallback;// 点击回调


    /**
     * 下面是返回一些参数
     */
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public interface OnClickAvatarCallback {
    }

    /**
     * 1、刷新滤镜
     */
    private void updateColorFilter() {
        if (imagePaint != null) {
            imagePaint.setColorFilter(colorFilter);
        }
    }

    /**
     * Centers the largest square inside the content rect. Example: a 220x120 view with padding 10
     * gives content (10,10,210,110), side 100, x=50, y=0, so the square is (60,10,160,110).
     */
    private RectF getSquareRect() {
        RectF rectF = getContentRect();// 获取去除padding后的矩形大小

        float side = Math.min(rectF.width(), rectF.height());
        float x = (rectF.width() - side) / 2.0f;
        float y = (rectF.height() - side) / 2.0f;

        rectF.set(x + rectF.left, y + rectF.top, rectF.right - x, rectF.bottom - y);
        return rectF;
    }

    /**
     * Returns a new RectF on each call, so getSquareRect and decorators can modify the result
     * freely.
     */
    private RectF getContentRect() {
        final int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        return new RectF(left, top, contentWidth + left, contentHeight + top);
    }

    /**
     * A BitmapDrawable's own bitmap is returned as is, without copying. A ColorDrawable becomes a
     * 1x1 bitmap that the clamping shader stretches over the circle. Any other drawable is drawn
     * at its intrinsic size. createBitmap throws for a width or height of 0 or less; that
     * exception is caught and null is returned, so the view then draws nothing.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(1, 1, DEFAULT_BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        DEFAULT_BITMAP_CONFIG
                );
            }

            Canvas canvas = new Canvas(bitmap);
            // Sizing the drawable to the whole canvas makes it fill the new bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 2、根据类型更新装饰者
     */
    private void updateDecorator() {
        // The old decorator is reset before it is replaced.
        detachDecorator();
        // The factory can return null, for example for DECORATOR_NONE in the default factory,
        // which leaves the view without a decorator.
        decorator = decoratorFactory.createDecorator(getContext(), decoratorType);
        if (decorator != null) {
            decorator.attach(this);
        }
        // Rerunning updateShader lets the new decorator's layout reshape the avatar bounds.
        updateShader();
    }

    /**
     * 将图片资源转化成bitmap
     */
    private void updateBitmap() {
        // Each image setter calls super first, so getDrawable here already returns the new image.
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    /**
     * 下载头像
     */
    private void loadAvatar(String avatarUrl) {
        // With no URL or no loader, the placeholder is shown if one is set; otherwise the image is
        // cleared.
        if (TextUtils.isEmpty(avatarUrl) || imageLoader == null) {
            if (placeholderRes > 0) {
                setImageResource(placeholderRes);
            } else {
                setImageBitmap(null);
            }
            return;
        }

        // The size is in dp. It falls back to 60 when the view is not yet measured, which is when
        // the square width is 0.
        int size = 60;
        RectF squareRect = getSquareRect();
        if (squareRect.width() > 0) {
            size = DisplayUtils.pxToDp(squareRect.width());
        }

        String url = ImageUrlBuilder.buildDefaultImageUrl(avatarUrl, size, size);
        // The loader overload is chosen by which resources are set; an error resource without a
        // placeholder is not passed on.
        if (placeholderRes > 0 && errorRes > 0) {
            imageLoader.loadWithPlaceHoderAndError(this, url, placeholderRes, errorRes);
        } else if (placeholderRes > 0) {
            imageLoader.loadWithPlaceHolder(this, url, placeholderRes);
        } else {
            imageLoader.load(this, url);
        }
    }

    /**
     * 3、重要 将图片resize为正方形之后加载到canvas，在修改View的长宽后调用，在setImageBitmap之后调用
     */
    private void updateShader() {
        // Calls made before the view is ready only set the flag, and the constructor replays them.
        if (!ready) {
            pendingSetup = true;
            return;
        }

        // This returns only when both sides are 0; onSizeChanged calls this method again once the
        // view has a real size.
        if (getWidth() == 0 && getHeight() == 0) {
            return;
        }

        // With no bitmap, invalidate makes onDraw run its early return, which clears the previous
        // image.
        if (bitmap == null) {
            invalidate();
            return;
        }

        /**
         * 1.利用原图片（bitmap）创建一个BitmapShader对象，根据类型进行渲染，
         * 2.通过imagePaint.setShader(shader),给画笔设置填充的着色器shader。
         * drawCircle有一个参数imagePaint，设置的话就绘制shader光栅化的图像，如果没设置参数的话，就是整个圆形的颜色
         * drawCircle(imageRect.centerX(), imageRect.centerY(), imageRadius, imagePaint);
         */
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // The shader uses CLAMP, so edge pixels extend past the bitmap; updateShaderMatrix scales
        // the bitmap so that it covers imageRect.
        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(this.borderWidth);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        /**
         * 获得正方形作为图片的大小：就是view减去padding后的大小
         */
        RectF rectF = decorator != null ? decorator.layout(getContentRect(), getSquareRect()) : getSquareRect();
        // The decorator's layout returns the avatar bounds and can also place its own elements.
        // Example: FansDecorator returns a smaller sub-square.
        boundsRect.set(rectF);

        // 在正方形中设置边框和图片大小
        borderRadius = Math.min((boundsRect.height() - this.borderWidth) / 2.0f, (boundsRect.width() - this.borderWidth) / 2.0f);
        // The border radius above subtracts half the stroke so the stroke, which is centered on
        // its path, stays inside the bounds. Example: with 100x100 bounds and a border of 4 it is
        // 48, so the stroke spans 46 to 50 from the center.
        imageRect.set(boundsRect);

        // The inset is one pixel less than the border width, so the image slides under the stroke.
        // Example: bounds of 100 and a border of 4 give an inset of 3 on each side, a 94-pixel
        // rect and an image radius of 47, which overlaps the stroke's inner edge at 46.
        if (!borderOverlay && borderWidth > 0) {
            imageRect.inset(this.borderWidth - 1.0f, this.borderWidth - 1.0f);
        }

        // 最后的圆形大小
        imageRadius = Math.min(imageRect.height() / 2.0f, imageRect.width() / 2.0f);

        /**
         * 将ColorFilter设置给画笔，走updateColorFilter
         */
        updateColorFilter();
        /**
         * 2、重要：将new BitmapShader设置给画笔，设置BitmapShader的图片在正方形中的大小
         */
        updateShaderMatrix();

        invalidate();// 调用onDraw
    }

    /**
     * 4、shader设置
     */
    private void updateShaderMatrix() {
        // Center-crops the bitmap into imageRect. The aspect ratios are compared by
        // cross-multiplying. A relatively wider bitmap is scaled to the rect's height and shifted
        // left; otherwise it is scaled to the width and shifted up.
        float scale;
        float dx;
        float dy;
        shaderMatrix.set(null);

        // Example: a 200x100 bitmap in a 50x50 rect gives 200*50 > 50*100, so scale = 0.5, the
        // scaled width is 100 and dx = (50-100)/2 = -25.
        if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
            // 需要修改图片的scale
            scale = imageRect.height() / (float) bitmapHeight;
            // 设置图片在shader中的位置
            dx = (imageRect.width() - bitmapWidth * scale) * 0.5f;
            dy = 0;
        } else {
            scale = imageRect.width() / (float) bitmapWidth;
            dx = 0;
            dy = (imageRect.height() - bitmapHeight * scale) * 0.5f;
        }

        // 设置图片放大后的倍数
        shaderMatrix.setScale(scale, scale);
        // 设置图片放到shader时的位置
        shaderMatrix.postTranslate((int) (dx + 0.5f) + imageRect.left, (int) (dy + 0.5f) + imageRect.top);

        // The shader is always non-null here, because the only caller creates it just before.
        shader.setLocalMatrix(shaderMatrix);// 将矩阵信息传递给shader，然后就可以在canvas上绘制出来了
    }

    /**
     * The instance stays attached; reset(null) only clears its cached state, so it draws nothing
     * until it has new state.
     */
    private void detachDecorator() {
        if (decorator != null) {
            decorator.reset(null);
        }
    }

    /**
     * 5、绘制：装饰者、圆形头像（imagePaint填充shader）、边框，最后再由装饰者绘制一次
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Without a bitmap nothing is drawn, decorator layers included.
        if (bitmap == null) {
            return;
        }

        // 1、装饰者先绘制（位于头像下方）
        if (decorator != null) {
            decorator.drawForeground(canvas);
        }

        // 2、画出Bitmap
        canvas.drawCircle(imageRect.centerX(), imageRect.centerY(), imageRadius, imagePaint);

        // 3、画出边框
        if (borderWidth > 0) {
            // The border is centered on boundsRect; imageRect shares that center because the inset
            // is symmetric.
            canvas.drawCircle(boundsRect.centerX(), boundsRect.centerY(), borderRadius, borderPaint);
        }

        // 4、装饰者后绘制（覆盖在头像上方）
        if (decorator != null) {
            decorator.draw(canvas);
        }
    }

    /**
     * The first real measurement arrives here, so the geometry is built from this call.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    /**
     * 设置边框宽度
     */
    public void setBorderWidth(int borderWidth) {
        // An unchanged value is ignored, which avoids rebuilding the shader.
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        updateShader();
    }

    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay == this.borderOverlay) {
            return;
        }

        this.borderOverlay = borderOverlay;
        updateShader();
    }

    /**
     * A color change does not affect the geometry, so updating the paint and redrawing is enough.
     */
    public void setBorderColor(@ColorInt int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // 忽略，不支持修改
    }

    /**
     * Any new type replaces the current decorator through updateDecorator.
     */
    public void setDecoratorType(int decoratorType) {
        if (decoratorType == this.decoratorType) {
            return;
        }

        this.decoratorType = decoratorType;
        updateDecorator();
    }

    /**
     * The filter is compared by reference, stored in this view's own field and applied to
     * imagePaint; super.setColorFilter is not called.
     */
    @Override
    public void setColorFilter(ColorFilter cf) {
        if (cf == colorFilter) {
            return;
        }

        colorFilter = cf;
        updateColorFilter();
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        updateBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBitmap();
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        updateBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateBitmap();
    }

    /**
     * Padding changes the content rect, so the circles and the shader matrix must be recomputed.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        updateShader();
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        updateShader();
    }

    /**
     * Any scale type is ignored, because the crop is always done by the shader matrix.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {

    }

    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    /**
     * FansDecorator calls this after its ring image loads, so layout and the shader matrix are
     * recomputed.
     */
    public void refresh() {
        updateShader();
    }

    /**
     * 设置头像点击的点击事件
     */
    public void setOnClickAvatarCallback(OnClickAvatarCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * 只响应圆形区域内的触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches outside the circle return false before ImageView sees them. Example: with center
        // (50,50) and radius 48, a touch at (95,95) is about 63.6 away, so it is rejected.
        return isInsideCircle(event.getX(), event.getY()) && super.onTouchEvent(event);
    }

    /**
     * 在圆内
     */
    private boolean isInsideCircle(float x, float y) {
        // Squared distance is compared with the squared radius, which avoids a square root.
        return Math.pow(x - boundsRect.centerX(), 2) + Math.pow(y - boundsRect.centerY(), 2) <= Math.pow(borderRadius, 2);
    }

    /**
     * 设置User
     *
     * @param user 作者
     */
    @Deprecated
    public void setUser(AuthorBase user) {
        // The author argument is not passed on: the decorator is reset with null, and the
        // placeholder is shown if one is set.
        detachDecorator();
        if (placeholderRes > 0) {
            setImageResource(placeholderRes);
        }
    }

    public void setData(Author author) {
        setUser(author);
    }

    /**
     * 加载头像
     */
    public void setAvatarUrl(String avatarUrl) {
        loadAvatar(avatarUrl);
    }

    /**
     * Concrete author type accepted by setData.
     */
    public static class Author extends AuthorBase {
    }
}
