package com.drarevel.android.videoplayer;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Frame layout that re-measures itself to a width/height ratio and reports each measured ratio to
 * a listener after the layout pass.
 */
public final class AspectRatioFrameLayout extends FrameLayout {
    public float aspectRatio;
    @Nullable
    public AspectRatioListener listener;
    public final DeferredAspectUpdate deferredUpdate;
    public int resizeMode;

    public AspectRatioFrameLayout(Context context, @ResizeMode final int resizeMode) {
        super(context);
        this.resizeMode = resizeMode;
        this.deferredUpdate = new DeferredAspectUpdate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A zero or negative ratio keeps the parent's measurement and posts no listener update.
        if (aspectRatio <= 0) {
            // Aspect ratio not set.
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float viewAspectRatio = (float) width / height;
        // Relative mismatch between target and view. E.g. a 16/9 (about 1.778) target in a
        // 1000x1000 view gives 0.778; a positive value means the content is wider than the view.
        float aspectDeformation = aspectRatio / viewAspectRatio - 1;
        // Within 1% the measured size is kept and reported as not mismatched.
        if (Math.abs(aspectDeformation) <= 0.01f) {
            // We're within the allowed tolerance.
            deferredUpdate.update(aspectRatio, viewAspectRatio, false);
            return;
        }

        // Modes 0 and 4 choose which side to change by the sign of the deformation. Mode 1 keeps
        // width, mode 2 keeps height. Any other value keeps both sizes but still re-measures
        // exactly.
        switch (resizeMode) {
            case 0: {
                // Content wider than the view: keep width and shrink height. E.g. 1000x1000 at
                // 16/9 gives height 562.
                if (aspectDeformation > 0) {
                    height = (int) (width / aspectRatio);
                } else {
                    width = (int) (height * aspectRatio);
                }
                break;
            }
            case 1: {
                height = (int) (width / aspectRatio);
                break;
            }
            case 2: {
                width = (int) (height * aspectRatio);
                break;
            }
            case 4: {
                // Inverse of mode 0: grow one side so the content fills the view. E.g. 1000x1000
                // at 16/9 gives width 1777.
                if (aspectDeformation > 0) {
                    width = (int) (height * aspectRatio);
                } else {
                    height = (int) (width / aspectRatio);
                }
                break;
            }
        }
        // Posted to the UI thread, so the listener runs after this measure pass, not inside it.
        deferredUpdate.update(aspectRatio, viewAspectRatio, true);
        // Second measure forces the children to the corrected exact size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setAspectRatio(float widthHeightRatio) {
        // An unchanged ratio requests no layout at all.
        if (this.aspectRatio != widthHeightRatio) {
            this.aspectRatio = widthHeightRatio;
            requestLayout();
            // Ask the enclosing RecyclerView, if any, to lay out again.
            ViewParent parent;
            // Walks up through ViewGroup ancestors, stopping at the first RecyclerView or at the
            // first parent that is not a ViewGroup.
            for (parent = getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
                if (parent instanceof RecyclerView) {
                    break;
                }
            }
            if (parent instanceof RecyclerView) {
                parent.requestLayout();
            }
        }
    }

    public void setResizeMode(@ResizeMode int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

    @ResizeMode
    public int getResizeMode() {
        return resizeMode;
    }

    /**
     * Sets the listener to inform about aspect ratio changes.
     *
     * @param listener The listener to inform about aspect ratio changes.
     */
    public void setAspectRatioListener(@Nullable AspectRatioListener listener) {
        this.listener = listener;
    }

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResizeMode {
    }

    /**
     * Listener to be notified about changes of the aspect ratios of this view.
     */
    public interface AspectRatioListener {

        /**
         * Called when either the target aspect ratio changes, or the view's actual aspect ratio
         * changes as a result of rotation or ViewGroup layout changes.
         *
         * @param targetAspectRatio The aspect ratio that was targeted for the view's layout.
         * @param naturalAspectRatio The view's natural aspect ratio.
         * @param aspectRatioMismatch Whether the target ratio and the natural ratio were
         *     significantly inconsistent with one another.
         */
        void onAspectRatioChanged(
                float targetAspectRatio, float naturalAspectRatio, boolean aspectRatioMismatch);
    }

    /**
     * Merges several updates within one UI cycle into a single listener call carrying the latest
     * values.
     */
    public final class DeferredAspectUpdate implements Runnable {

        public float targetRatio;
        public float naturalRatio;
        public boolean mismatch;
        public boolean pending;

        /**
         * Arranges for {@link AspectRatioListener#onAspectRatioChanged(float,
         * float, boolean)} to be called at the end of the current UI cycle.
         *
         * @param targetRatio The aspect ratio that was targeted for the view's layout.
         * @param naturalRatio The view's natural aspect ratio.
         * @param mismatch Whether the target and natural ratios were significantly inconsistent with one
         *     another.
         */
        public void update(float targetRatio, float naturalRatio, boolean mismatch) {
            this.targetRatio = targetRatio;
            this.naturalRatio = naturalRatio;
            this.mismatch = mismatch;
            // Only the first update since the last run posts; later ones just overwrite the
            // fields.
            if (!pending) {
                pending = true;
                post(this);
            }
        }

        @Override
        public void run() {
            // Cleared before calling out, so an update made from inside the listener posts again.
            pending = false;
            // Values are dropped when no listener is set.
            if (listener == null) {
                return;
            }
            listener.onAspectRatioChanged(targetRatio, naturalRatio, mismatch);
        }
    }
}
