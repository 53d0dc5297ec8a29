package com.drarevel.android.video;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.CaptioningManager;

import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.w;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the current cues with one CueView per cue, sized against the view height.
 */
final class SubtitleView extends View implements com.google.android.exoplayer2.text.i_2.a_2 {

    private final List<CueView> cueViews = new ArrayList<>();

    // 0: relative to the height inside the padding, 1: relative to the full height, 2: absolute
    private int sizeType = 0;

    /**
     * The text size, a fraction of the view height unless the size type is absolute.
     */
    private float textSizeFraction = 0.0533f;

    private boolean applyEmbeddedStyles = true;
    private boolean applyEmbeddedFontSizes = true;
    private List<Cue> cues;
    private CaptionStyleCompat style = CaptionStyleCompat.a;
    /**
     * Passed to every CueView as the bottom padding share.
     */
    private float bottomPaddingFraction = 0.08f;

    public SubtitleView(Context context) {
        this(context, null);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void a(List<Cue> cues) {
        setCues(cues);
    }

    /**
     * Sets the cues to be displayed by the view.
     *
     * @param cues A list of {@link Cue}s.
     */
    public void setCues(List<Cue> cues) {
        // The check compares references. The same list instance with changed contents is not
        // redrawn.
        if (this.cues == cues) {
            return;
        }
        this.cues = cues;
        // Ensure there is a painter for every cue.
        int cueCount = (cues == null) ? 0 : cues.size();
        // The painter list only grows. Painters beyond the current cue count stay unused, because
        // drawing loops over cueCount.
        while (cueViews.size() < cueCount) {
            cueViews.add(new CueView(getContext()));
        }
        // Invalidate to trigger drawing.
        invalidate();
    }

    /**
     * Sets the text size scaled by the user's caption font scale.
     */
    public void setUserFontSize() {
        float scale = ((w.a >= 19) && !isInEditMode()) ?
                getUserFontScale() : 1;
        // For example, a user scale of 1.5 gives 0.0533 × 1.5 ≈ 0.08 of the height.
        float imageFontScale = 0.0533f;
        setFontSize(imageFontScale * scale);
    }

    /**
     * Sets the text size to a given fraction of the viewport height.
     *
     * @param size The fractional text size.
     */
    public void setFontSize(float size) {
        setFontSize(size, false);
    }

    /**
     * Sets the text size to a given fraction of the view height.
     *
     * @param size The fractional text size.
     * @param allowUpdatesFromTrack True to measure against the full view height,
     *     false to measure against the height inside the padding.
     */
    public void setFontSize(float size, boolean allowUpdatesFromTrack) {
        // true selects type 1 (full height) and false selects type 0 (height inside the padding).
        setSizeAndType(allowUpdatesFromTrack ? 1 : 0, size);
    }

    private void setSizeAndType(int sizeType, float size) {
        // Invalidates only on a real change.
        if (this.sizeType == sizeType && VideoUtils.floatEquals(this.textSizeFraction, size)) {
            return;
        }
        this.sizeType = sizeType;
        this.textSizeFraction = size;
        invalidate();
    }

    /**
     * Sets the caption style to be equivalent to the one returned by
     * {@link CaptioningManager#getUserStyle()}, or to the default
     * below API 19 and in edit mode.
     */
    public void setUserStyle() {
        if ((w.a < 19) || isInEditMode()) {
            setStyle(CaptionStyleCompat.a);
            return;
        }

        setStyle(getUserCaptionStyle());
    }

    /**
     * Sets the caption style.
     */
    public void setStyle(CaptionStyleCompat style) {
        // Reference comparison: an equal but separate style object still triggers a redraw.
        if (this.style == style) {
            return;
        }
        this.style = style;
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int cueCount = (cues == null) ? 0 : cues.size();
        int top = getTop();
        int bottom = getBottom();
        int viewLeft = getLeft() + getPaddingLeft();
        int viewTop = getPaddingTop() + top;
        int viewRight = getRight() - getPaddingRight();
        int viewBottom = bottom - getPaddingBottom();
        if (viewBottom <= viewTop || viewRight <= viewLeft) {
            // Nothing to draw.
            return;
        }

        float textSizePx;
        // Type 2 treats textSizeFraction as pixels, not as a fraction.
        if (sizeType == 2) {
            textSizePx = textSizeFraction;
        } else {
            float textSizeFraction = this.textSizeFraction;
            // Type 0 measures inside the padding. Type 1 uses the full top-to-bottom span.
            float viewHeight = sizeType == 0 ? (viewBottom - viewTop) : (bottom - top);
            textSizePx = textSizeFraction * viewHeight;
        }

        if (textSizePx <= 0) {
            // Text has no height.
            return;
        }

        for (int i = 0; i < cueCount; i++) {
            cueViews.get(i).draw(cues.get(i), applyEmbeddedStyles, applyEmbeddedFontSizes, style,
                    textSizePx, bottomPaddingFraction, canvas, viewLeft, viewTop, viewRight, viewBottom);
        }
    }

    private float getUserFontScale() {
        CaptioningManager captioningManager =
                (CaptioningManager) getContext().getSystemService(Context.CAPTIONING_SERVICE);
        return captioningManager.getFontScale();
    }

    private CaptionStyleCompat getUserCaptionStyle() {
        CaptioningManager captioningManager =
                (CaptioningManager) getContext().getSystemService(Context.CAPTIONING_SERVICE);
        return CaptionStyleCompat.a(captioningManager.getUserStyle());
    }

}
