package com.drarevel.android.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A {@link FrameLayout} that resizes itself to match a specified aspect ratio.
 */
public final class AspectRatioFrameLayout extends FrameLayout {

  @Retention(RetentionPolicy.SOURCE)
  public @interface ResizeMode {}

  /**
   * Mode values read from the resize_mode attribute. Any unlisted value behaves as fit through the
   * default branch.
   */
  private static final int int_RESIZE_MODE_FIT = 0;
  private static final int int_RESIZE_MODE_FIXED_WIDTH = 1;
  private static final int int_RESIZE_MODE_FIXED_HEIGHT = 2;
  private static final int int_RESIZE_MODE_FILL = 3;
  private static final int int_RESIZE_MODE_ZOOM = 4;

  /**
   * Deviations up to 1% keep the normal measurement, with no second measure pass.
   */
  private static final float MAX_ASPECT_RATIO_DEFORMATION_FRACTION = 0.01f;

  public float aspectRatio;
  public int resizeMode = int_RESIZE_MODE_FIT;

  public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (attrs != null) {
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
              StyleableIds.drarevel_video_VideoAspectRatio, 0, 0);
      try {
        resizeMode = typedArray.getInt(StyleableIds.drarevel_video_VideoAspectRatio_drarevel_video_resize_mode, int_RESIZE_MODE_FIT);
      } finally {
        typedArray.recycle();
      }
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // aspectRatio starts at 0, so the layout measures normally until a positive ratio is set.
    if (resizeMode == int_RESIZE_MODE_FILL || aspectRatio <= 0) {
      // Fill mode, or aspect ratio not set.
      return;
    }

    int width = getMeasuredWidth();
    int height = getMeasuredHeight();
    float viewAspectRatio = (float) width / height;
    // Example: a 16:9 target (1.778) in a 1080x1080 view gives 0.778. Positive means the target is
    // wider than the view, so fit cuts the height to 1080 / 1.778 = 607.
    float aspectDeformation = aspectRatio / viewAspectRatio - 1;
    if (Math.abs(aspectDeformation) <= MAX_ASPECT_RATIO_DEFORMATION_FRACTION) {
      // We're within the allowed tolerance.
      return;
    }

    switch (resizeMode) {
      case int_RESIZE_MODE_FIXED_WIDTH:
        height = (int) (width / aspectRatio);
        break;
      case int_RESIZE_MODE_FIXED_HEIGHT:
        width = (int) (height * aspectRatio);
        break;
      case int_RESIZE_MODE_ZOOM:
        // Zoom enlarges the short side to cover the view. The fall-through then recomputes the
        // other side from the enlarged one, which leaves it nearly unchanged.
        if (aspectDeformation < 0) {
          height = (int) (width / aspectRatio);
        } else {
          width = (int) (height * aspectRatio);
        }
        // no break: continues into the fit adjustment
      case int_RESIZE_MODE_FIT:
      default:
        if (aspectDeformation > 0) {
          height = (int) (width / aspectRatio);
        } else {
          width = (int) (height * aspectRatio);
        }
        break;
    }
    // Measures again with EXACTLY specs so children are laid out at the adjusted size.
    super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
  }

  /**
   * Set the aspect ratio that this {@link AspectRatioFrameLayout} should enforce.
   *
   * @param widthHeightRatio The width to height ratio.
   */
  public void setAspectRatio(float widthHeightRatio) {
    // A tolerance comparison skips relayout for negligible float differences.
    if (!CacheUtils2.floatEquals(aspectRatio, widthHeightRatio)) {
      aspectRatio = widthHeightRatio;
      requestLayout();
    }
  }

  /**
   * Set the resize mode which can be of values {@link AspectRatioFrameLayout#int_RESIZE_MODE_FIT},
   * {@link AspectRatioFrameLayout#int_RESIZE_MODE_FIXED_WIDTH},
   * {@link AspectRatioFrameLayout#int_RESIZE_MODE_FIXED_HEIGHT},
   * {@link AspectRatioFrameLayout#int_RESIZE_MODE_FILL} or
   * {@link AspectRatioFrameLayout#int_RESIZE_MODE_ZOOM}
   */
  public void setResizeMode(int resizeMode) {
    // Relayout happens only when the mode actually changes.
    if (this.resizeMode != resizeMode) {
      this.resizeMode = resizeMode;
      requestLayout();
    }
  }

}
