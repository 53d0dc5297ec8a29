/*
 * Draws a centred row of fixed prefix characters, input slots and fixed suffix characters, and
 * collects one character per slot from hardware keys and the soft keyboard. The builder-style
 * setters define the prefix, slot count and suffix, and they create the paints that onMeasure and
 * onDraw rely on, so they must run before the view is measured. Key events from dispatchKeyEvent
 * and from the IME connection go to handleKeyEvent, and committed IME text goes to commitSequence.
 * Both paths write slotChars, move selectedIndex and notify the listeners. onDraw recomputes each
 * slot rectangle on every pass, and touch handling hit-tests those rectangles to move the
 * selection; masked modes load a star bitmap on a background executor.
 */
package com.meituan.android.yoda.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.interfaces.ResultCallback;
import com.meituan.android.yoda.interfaces.SubmitListener;
import com.meituan.android.yoda.model.AnalyticsReporter;
import com.meituan.android.yoda.util.AttributeReader;
import com.meituan.android.yoda.util.BitmapUtils;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.android.yoda.util.KeyboardUtils;
import com.meituan.android.yoda.util.StarMaskDrawer;
import com.sankuai.android.jarvis.JarvisTaskRunner;

import java.util.concurrent.ExecutorService;

/**
 * Keeps all layout numbers in pixels after construction; setters that change geometry only store
 * the value, so relayout() is needed to remeasure.
 */
public class TextInputView extends BaseInputView {

    public static final String TAG = TextInputView.class.getSimpleName();

    /**
     * One rectangle per slot, written by onDraw and read by selectSlotAt; entries stay null until
     * the first draw, so a touch before that selects nothing.
     */
    public RectF[] slotRects;
    public String prefix;
    public String suffix;
    /**
     * The prefix split into one-character strings so each can be measured and drawn centred, with
     * charSpacing between neighbours; it stays null until setPrefix gets a non-empty string.
     */
    public String[] prefixChars;
    public String[] suffixChars;
    /**
     * Entered value with one character per slot, where null marks an empty slot; isComplete,
     * getFullStr, onDraw and the delete logic all rely on that null convention.
     */
    public String[] slotChars;

    /**
     * Spacing and slot sizes start as dp and are converted in place by init(); textSize starts as
     * sp and is converted in initAttributes.
     */
    public float charSpacing = 5.0F;
    public float textSize = 21.0F;
    /**
     * Vertical text offset measured from textPaint; onDraw centres the baseline at (height +
     * textOffset) / 2 and sizes the cursor from it.
     */
    public float textOffset = 0;

    public float slotSpacing = 10.0F;
    public float slotWidth = 31.0F;
    public float slotHeight = 43.0F;
    public float cornerRadius = 4.0F;

    public float strokeWidth = 1.0F;
    /**
     * The initializer sees strokeWidth at 1, giving 2; init() converts that to pixels and adds the
     * largest view padding, and onMeasure adds it on both sides when wrapping.
     */
    public float padding = strokeWidth * 2;
    public int frameColor;
    public int filledColor;
    public Paint backgroundPaint;
    public Paint framePaint;

    public TextPaint textPaint;
    public StarMaskDrawer maskDrawer;

    public float cursorWidth = 2.0F;
    public int cursorColor;
    public Paint cursorPaint;

    /**
     * Computed by onMeasure and read by onDraw to centre the content horizontally and the slot
     * boxes vertically; it stays 0 before the first non-empty measure.
     */
    public float contentWidth = 0;
    public float contentHeight = 0;

    public RectF roundRect;

    // mask star
    public float starRadius;
    /**
     * Written on the loader thread in loadStarBitmap and read on the UI thread in onDraw; volatile
     * makes the finished write visible there.
     */
    public volatile Bitmap starBitmap;
    public Rect starBounds;
    public RectF starRect = new RectF();
    /**
     * Prevents a second load from being queued while one is running; it is cleared again when
     * loadStarBitmap finishes.
     */
    public volatile boolean starLoading = false;
    public ExecutorService loadExecutor = JarvisTaskRunner.newExecutor("yoda-loadResource");

    // mode
    public int inputType = InputType.TYPE_CLASS_PHONE;
    /**
     * Style 0 draws a rounded frame for each slot; style 1 draws only an underline, coloured
     * frameColor when empty and filledColor when filled; any other value draws no frame.
     */
    public int slotStyle = 0;
    public boolean forceStarMask = false;

    // focus
    public int selectedIndex = 0;
    /**
     * Slot that receives the next character and shows the cursor; it moves within 0 to slotCount -
     * 1 through appends, deletes, D-pad keys and touches.
     */
    public boolean focused = false;
    public boolean hideKeyboardOnFull = false;
    /**
     * Set by requestKeyboard so that a later focus gain still opens the keyboard, through
     * handleFocusChange.
     */
    public boolean keyboardRequested = false;

    // listeners
    public ResultCallback<String> valueListener;
    public ResultCallback<Boolean> fullListener;
    public SubmitListener submitListener;
    public OnFocusChangeListener focusListener;
    public OnTouchListener touchListener;

    // keyevent ime
    public BaseInputConnection inputConnection = new BaseInputConnection(this, false) {
        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            return routeCommitText(TextInputView.this, text);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return routeKeyEvent(TextInputView.this, event) || super.sendKeyEvent(event);
        }
    };
    /**
     * Digit key-downs minus delete key-downs seen by handleKeyEvent; text committed through
     * commitText does not change it.
     */
    public int keyPressCount = 0;


    /**
     * Code-only path: no attributes are read, so cursorColor and frameColor stay 0 unless they are
     * set later, and textSize keeps its field value.
     */
    public TextInputView(Context context) {
        super(context);
        // The listeners must be assigned before init(), because init registers these fields with
        // the view.
        this.touchListener = (v, event) -> handleTouch(this, v, event);
        this.focusListener = (v, hasFocus) -> handleFocusChange(this, v, hasFocus);
        init();
    }

    public TextInputView(Context context, AttributeSet attrs) {
        // Uses the theme attribute yodaTextInputViewStyle as the default style, so themed values
        // apply when the XML omits them.
        this(context, attrs, R.attr.yodaTextInputViewStyle);
    }

    public TextInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.touchListener = (v, event) -> handleTouch(this, v, event);
        this.focusListener = (v, hasFocus) -> handleFocusChange(this, v, hasFocus);
        initAttributes(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Colours come from UiConfig unless it reports a customised UI; in that case they come from
     * the YodaBase styleable, with resource colours as defaults. Text size is always read from
     * TextAppearance, defaulting to the 21 sp field value in pixels.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (!UiConfig.getInstance().isCustomized()) {
            this.cursorColor = UiConfig.getInstance().getPrimaryColor();
            this.frameColor = UiConfig.getInstance().getFrameColor();
        } else {
            AttributeReader reader = AttributeReader.obtain(context, attrs,
                    R.styleable.YodaBase, defStyleAttr, R.style.YodaBase_TextInputView);
            this.cursorColor = reader.getColor(R.styleable.YodaBase_yodaCursorColor,
                    DisplayUtils.getColor(R.color.yoda_colorPrimary));
            this.frameColor = reader.getColor(R.styleable.YodaBase_yodaFrameColor,
                    DisplayUtils.getColor(R.color.yoda_default_frame_color));
            // Recycled before the second reader is obtained for TextAppearance.
            reader.recycle();
        }

        AttributeReader reader = AttributeReader.obtain(context, attrs, R.styleable.TextAppearance,
                defStyleAttr, R.style.YodaBase_TextInputView);
        this.textSize = reader.getDimension(R.styleable.TextAppearance_android_textSize,
                DisplayUtils.spToPx(textSize));
        reader.recycle();
    }

    /**
     * Converts the dp fields in place, so it must run exactly once per instance; each constructor
     * calls it once, at the end.
     */
    private void init() {
        setFocusable(true);
        setClickable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(touchListener);
        setOnFocusChangeListener(focusListener);
        charSpacing = DisplayUtils.dpToPx(charSpacing);
        slotSpacing = DisplayUtils.dpToPx(slotSpacing);
        slotWidth = DisplayUtils.dpToPx(slotWidth);
        slotHeight = DisplayUtils.dpToPx(slotHeight);
        cornerRadius = DisplayUtils.dpToPx(cornerRadius);
        strokeWidth = DisplayUtils.dpToPx(strokeWidth);
        cursorWidth = DisplayUtils.dpToPx(cursorWidth);
        // Example: if dpToPx multiplies by 3, the initial 2 becomes 6, and with paddings of 0, 0,
        // 12 and 0 the largest is 12, giving 18 px of margin per side.
        padding = DisplayUtils.dpToPx(padding) + Math.max(getPaddingBottom(),
                Math.max(getPaddingTop(), Math.max(getPaddingLeft(), getPaddingRight())));
    }

    /**
     * A null or empty string is ignored and keeps any earlier prefix. Splitting is per UTF-16
     * char, and the text paint is created because onMeasure measures every prefix character with
     * it.
     */
    public TextInputView setPrefix(final String str) {
        if (TextUtils.isEmpty(str)) {
            return this;
        }
        this.prefix = str;
        char[] chars = str.toCharArray();
        this.prefixChars = new String[chars.length];
        for (int i = 0; i < chars.length; i++) {
            this.prefixChars[i] = String.valueOf(chars[i]);
        }
        initTextPaint();
        return this;
    }

    /**
     * Zero or negative counts are ignored. New arrays replace the old ones, so entered characters
     * are dropped; initFramePaint also creates the text and cursor paints that slot drawing needs.
     */
    public TextInputView setSlotCount(int slotCount) {
        if (slotCount <= 0) {
            return this;
        }
        this.slotChars = new String[slotCount];
        this.slotRects = new RectF[slotCount];
        initFramePaint();
        return this;
    }

    public TextInputView setSuffix(final String str) {
        if (TextUtils.isEmpty(str)) {
            return this;
        }
        this.suffix = str;
        char[] chars = str.toCharArray();
        this.suffixChars = new String[chars.length];
        for (int i = 0; i < chars.length; i++) {
            this.suffixChars[i] = String.valueOf(chars[i]);
        }
        initTextPaint();
        return this;
    }

    /**
     * The value is also handed to the IME in onCreateInputConnection; password types start loading
     * the star bitmap.
     */
    public TextInputView setInputType(int inputType) {
        this.inputType = inputType;
        if (useStarMask()) {
            loadStarBitmapAsync();
        }
        return this;
    }

    public TextInputView setSlotStyle(int style) {
        this.slotStyle = style;
        return this;
    }

    /**
     * Forces star masking whatever the input type is, and starts the bitmap load if it has not run
     * yet.
     */
    public TextInputView enableStarMask() {
        this.forceStarMask = true;
        loadStarBitmapAsync();
        return this;
    }

    /**
     * Takes pixels directly, without the dp conversion init applies; call relayout() afterwards.
     */
    public TextInputView setSlotHeight(float slotHeight) {
        this.slotHeight = slotHeight;
        return this;
    }

    public TextInputView setSlotWidth(float slotWidth) {
        this.slotWidth = slotWidth;
        return this;
    }

    public TextInputView setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    /**
     * Resets padding to twice the stroke, which drops the view-padding part init added, and
     * updates the frame paint if it already existed.
     */
    public TextInputView setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.padding = strokeWidth * 2;
        initFramePaint();
        this.framePaint.setStrokeWidth(strokeWidth);
        return this;
    }

    /**
     * initFramePaint runs first so the paint exists; if the paint is new it already has this
     * colour, and setColor applies it to an older paint.
     */
    public TextInputView setFrameColor(int frameColor) {
        this.frameColor = frameColor;
        initFramePaint();
        this.framePaint.setColor(frameColor);
        return this;
    }

    /**
     * Read only by slotStyle 1, for the underline of filled slots.
     */
    public TextInputView setFilledColor(int filledColor) {
        this.filledColor = filledColor;
        return this;
    }

    /**
     * Transparent creates no background paint, so no fill is drawn; an earlier non-transparent
     * colour stays in effect because the paint is not cleared.
     */
    public TextInputView setSlotBackgroundColor(int backgroundColor) {
        if (backgroundColor != Color.TRANSPARENT) {
            if (backgroundPaint == null) {
                backgroundPaint = new Paint();
            }
            backgroundPaint.setColor(backgroundColor);
        }
        return this;
    }

    public TextInputView setSlotSpacing(float slotSpacing) {
        this.slotSpacing = slotSpacing;
        return this;
    }

    /**
     * Changes only the paint, not the textSize field, and re-measures textOffset so the baseline
     * and cursor follow the new size.
     */
    public TextInputView setTextSize(float textSize) {
        initTextPaint();
        this.textPaint.setTextSize(textSize);
        textOffset = KeyboardUtils.measureTextOffset(textPaint);
        return this;
    }

    public TextInputView relayout() {
        requestLayout();
        return this;
    }

    /**
     * True when no slots exist or when every slot holds a character.
     */
    public boolean isComplete() {
        if (slotChars != null) {
            for (String ch : slotChars) {
                if (ch == null) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Prefix, then each slot, then suffix; StringBuilder appends an empty slot as the text "null".
     */
    public String getFullStr() {
        StringBuilder builder = new StringBuilder();
        if (prefix != null) {
            builder.append(prefix);
        }
        if (slotChars != null) {
            for (String ch : slotChars) {
                builder.append(ch);
            }
        }
        if (suffix != null) {
            builder.append(suffix);
        }
        return builder.toString();
    }

    /**
     * If the view is not focused yet, the keyboard opens when focus arrives, through
     * handleFocusChange.
     */
    public TextInputView requestKeyboard() {
        this.keyboardRequested = true;
        if (isFocused()) {
            showKeyboardDelayed();
        }
        return this;
    }

    public TextInputView setHideKeyboardOnFull(boolean hide) {
        this.hideKeyboardOnFull = hide;
        return this;
    }

    public TextInputView setValueListener(ResultCallback<String> listener) {
        this.valueListener = listener;
        return this;
    }

    public TextInputView setFullListener(ResultCallback<Boolean> listener) {
        this.fullListener = listener;
        return this;
    }

    public TextInputView setSubmitListener(SubmitListener listener) {
        this.submitListener = listener;
        return this;
    }

    /**
     * Empties every slot and returns the cursor to the first slot without calling any listener; it
     * does nothing when no slots exist.
     */
    public TextInputView clear() {
        if (slotChars != null) {
            for (int i = 0; i < slotChars.length; i++) {
                slotChars[i] = null;
            }
            selectedIndex = 0;
            invalidate();
        }
        return this;
    }

    /**
     * Also ends any composing text held by the input connection.
     */
    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(this);
        inputConnection.finishComposingText();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In the empty case, the raw contentWidth and slotHeight values are passed straight to the
        // parent as its measure arguments.
        if (prefixChars == null && slotChars == null && suffixChars == null) {
            // 空view, 未调用setPrefix, setSlotCount, setSuffix三个方法定义内容
            super.onMeasure((int) (contentWidth + 0.5), (int) (slotHeight + 0.5));
            return;
        }
        // Example: prefix "86" at 20 px per character with charSpacing 15 gives 55; four slots of
        // 93 with spacing 30 add 462; the gap before the slots adds 30, for 547 plus horizontal
        // padding.
        contentWidth = 0;
        if (prefixChars != null) {  // prefix
            for (String chStr : prefixChars) {
                contentWidth += textPaint.measureText(chStr, 0, 1);
            }
            contentWidth += charSpacing * (prefixChars.length - 1);
        }
        if (slotChars != null) {    // slot
            contentWidth += slotWidth * slotChars.length + slotSpacing * (slotChars.length - 1);
        }
        if (suffixChars != null) {  // suffix
            for (String chStr : suffixChars) {
                contentWidth += textPaint.measureText(chStr, 0, 1);
            }
            contentWidth += charSpacing * (suffixChars.length - 1);
        }
        if (prefixChars != null && slotChars != null) {
            contentWidth += slotSpacing;
        }
        if (slotChars != null && suffixChars != null) {
            contentWidth += slotSpacing;
        }
        contentWidth += getPaddingLeft() + getPaddingRight();

        contentHeight = slotHeight + getPaddingBottom() + getPaddingTop();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // wrap_content or unspecified uses the content plus the padding field on both sides,
        // rounded by adding 0.5; an exact spec uses the given size.
        int width = MeasureSpec.AT_MOST == widthMode || widthMode == MeasureSpec.UNSPECIFIED
                ? (int) (contentWidth + 0.5 + padding * 2) : widthSize;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = MeasureSpec.AT_MOST == heightMode || heightMode == MeasureSpec.UNSPECIFIED
                ? (int) (contentHeight + 0.5 + padding * 2) : heightSize;
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // startX centres contentWidth in the view, startY centres the text baseline using
        // textOffset, and startTop centres the slot boxes.
        float startX = (getWidth() - contentWidth) / 2;
        float startY = (getHeight() + textOffset) / 2;
        float startTop = (getHeight() - contentHeight) / 2;

        if (prefixChars != null) {  // prefix
            for (int i = 0; i < prefixChars.length; i++) {
                if (i != 0) {
                    startX += charSpacing;
                }
                float chWidth = textPaint.measureText(prefixChars[i]);
                // textPaint is centre-aligned, so the x passed is the middle of the character,
                // which is why half its width is added.
                canvas.drawText(prefixChars[i], startX + chWidth / 2, startY, textPaint);
                startX += chWidth;
            }
        }
        if (prefixChars != null && slotChars != null) {
            startX += slotSpacing;
        }

        // Created on the first draw, using half the height at that moment; later size changes do
        // not recreate it.
        if (maskDrawer == null && textPaint != null) {
            maskDrawer = new StarMaskDrawer(textPaint, getHeight() / 2);
        }

        if (slotChars != null) {    // slot
            for (int i = 0; i < slotChars.length; i++) {    // slot
                if (i != 0) {
                    startX += slotSpacing;
                }
                // Rectangles are reused across draws and are what selectSlotAt tests touches
                // against.
                if (slotRects[i] == null) {
                    slotRects[i] = new RectF(startX, startTop, startX + slotWidth, startTop + slotHeight);
                } else {
                    slotRects[i].set(startX, startTop, startX + slotWidth, startTop + slotHeight);
                }
                if (slotStyle == 0) {
                    // The float-argument drawRoundRect exists from API 21; older versions use the
                    // RectF overload with the reused roundRect. The background is drawn first so
                    // the frame stroke sits on top.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (backgroundPaint != null) {
                            canvas.drawRoundRect(startX, startTop, startX + slotWidth, startTop + slotHeight,
                                    cornerRadius, cornerRadius, backgroundPaint);
                        }
                        canvas.drawRoundRect(startX, startTop, startX + slotWidth, startTop + slotHeight,
                                cornerRadius, cornerRadius, framePaint);
                    } else {
                        if (roundRect == null) {
                            roundRect = new RectF();
                        }
                        roundRect.set(startX, startTop, startX + slotWidth, startTop + slotHeight);
                        if (backgroundPaint != null) {
                            canvas.drawRoundRect(roundRect, cornerRadius, cornerRadius, backgroundPaint);
                        }
                        canvas.drawRoundRect(roundRect, cornerRadius, cornerRadius, framePaint);
                    }
                } else if (slotStyle == 1) {
                    if (framePaint != null) {
                        if (slotChars[i] == null) {
                            framePaint.setColor(frameColor);
                        } else {
                            framePaint.setColor(filledColor);
                        }
                        canvas.drawLine(startX, startTop + slotHeight, startX + slotWidth, startTop + slotHeight, framePaint);
                    }
                }

                if (slotChars[i] != null) {
                    // starRect centres a box of side starRadius in the slot horizontally and in
                    // the view vertically; a filled circle of radius 12 is drawn at its centre
                    // with textPaint.
                    if (useStarMask()) {
                        // 因为 bitmap 是异步加载的, 所以这里需要校验bitmap不为空
                        if (starBitmap != null) {
                            starRect.set(startX + (slotWidth - starRadius) / 2,
                                    (getHeight() - starRadius) / 2,
                                    startX + (slotWidth + starRadius) / 2,
                                    (getHeight() + starRadius) / 2);
                            float width = starRect.right - starRect.left;
                            float height = starRect.bottom - starRect.top;
                            canvas.drawCircle(starRect.left + width / 2, starRect.top + height / 2, 12, textPaint);
                        }
                    } else {
                        // The slot's character is passed to maskDrawer, positioned at the slot's
                        // horizontal centre.
                        maskDrawer.draw(slotChars[i], startX + slotWidth / 2, canvas);
                    }
                }
                // The cursor is drawn only while focused: centred in an empty slot, or near the
                // right edge of a filled one, and extending 10 px beyond the textOffset band above
                // and below.
                if (focused && selectedIndex == i) {
                    if (slotChars[i] == null) {
                        canvas.drawRect(startX + slotWidth / 2 - cursorWidth / 2,
                                (getHeight() - textOffset) / 2 - 10,
                                startX + slotWidth / 2 + cursorWidth / 2,
                                (getHeight() + textOffset) / 2 + 10,
                                cursorPaint);
                    } else {
                        canvas.drawRect(startX + slotWidth - cursorWidth * 2 - cursorWidth / 2,
                                (getHeight() - textOffset) / 2 - 10,
                                startX + slotWidth - cursorWidth * 2 + cursorWidth / 2,
                                (getHeight() + textOffset) / 2 + 10,
                                cursorPaint);
                    }

                }
                // Advances past this slot so the next iteration, or the suffix, starts at its
                // right edge.
                startX += slotWidth;
            }
        }

        if (suffixChars != null && slotChars != null) {
            startX += slotSpacing;
        }
        if (suffixChars != null) {  // suffix
            for (int i = 0; i < suffixChars.length; i++) {
                if (i != 0) {
                    startX += charSpacing;
                }
                float chWidth = textPaint.measureText(suffixChars[i]);
                canvas.drawText(suffixChars[i], startX + chWidth / 2, startY, textPaint);
                startX += chWidth;
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Keys that handleKeyEvent consumes stop here; all others go to the default dispatch.
        return handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Disables the fullscreen extract editor and passes inputType so the IME offers a matching
        // keyboard.
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        outAttrs.inputType = inputType;
        return inputConnection;
    }

    /**
     * Acts only on key-down. Digits append, delete removes, the D-pad moves the selection within
     * the slots, and Enter submits only when every slot is filled; any other key returns false so
     * it can be handled elsewhere.
     */
    private boolean handleKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_0 || event.getKeyCode() == KeyEvent.KEYCODE_1
                    || event.getKeyCode() == KeyEvent.KEYCODE_2
                    || event.getKeyCode() == KeyEvent.KEYCODE_3
                    || event.getKeyCode() == KeyEvent.KEYCODE_4
                    || event.getKeyCode() == KeyEvent.KEYCODE_5
                    || event.getKeyCode() == KeyEvent.KEYCODE_6
                    || event.getKeyCode() == KeyEvent.KEYCODE_7
                    || event.getKeyCode() == KeyEvent.KEYCODE_8
                    || event.getKeyCode() == KeyEvent.KEYCODE_9) {
                keyPressCount++;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_0) {
                return appendChar("0");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_1) {
                return appendChar("1");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_2) {
                return appendChar("2");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_3) {
                return appendChar("3");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_4) {
                return appendChar("4");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_5) {
                return appendChar("5");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_6) {
                return appendChar("6");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_7) {
                return appendChar("7");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_8) {
                return appendChar("8");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_9) {
                return appendChar("9");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                keyPressCount--;
                return deleteLast();
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // Example: with 6 slots, index 5 stays at 5, and the key is still consumed.
                if (selectedIndex != slotChars.length - 1) {
                    selectedIndex++;
                    invalidate();
                }
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (selectedIndex != 0) {
                    selectedIndex--;
                    invalidate();
                }
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (isComplete() && submitListener != null) {
                    submitListener.onSubmit();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The trimmed text must hold 1 to the number of remaining slots; for example, with 6 slots and
     * selectedIndex 4, at most 2 characters are accepted. Returning false reports the commit as
     * not handled.
     */
    private boolean commitSequence(CharSequence text) {
        String trimmedText = text.toString().trim();
        if (slotChars != null && !(trimmedText.length() < 1 || trimmedText.length() > slotChars.length - selectedIndex)) {
            if ((inputType == InputType.TYPE_CLASS_NUMBER
                    || inputType == InputType.TYPE_CLASS_PHONE)
                    && !DisplayUtils.isValidInput(trimmedText)) {
                return false;
            } else {
                // The listener receives the untrimmed text before the text-type check below.
                String str = text.toString();
                if (valueListener != null) {
                    valueListener.onEvent(str);
                }
                // besides valid characters, only 'x' is accepted for this input type
                if (inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
                        && !DisplayUtils.isValidInput(trimmedText)
                        && !trimmedText.equals("x")) {
                    return false;
                }
                // The length test uses the untrimmed text, so " 5" takes the split path and
                // becomes a single-element array.
                if (text.length() == 1) {
                    return appendChar(trimmedText);
                } else {
                    String[] chars = new String[trimmedText.length()];
                    for (int i = 0; i < trimmedText.length(); i++) {
                        chars[i] = String.valueOf(trimmedText.charAt(i));
                    }
                    return appendChars(chars);
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Writes at selectedIndex and advances unless at the last slot, so repeated input there
     * overwrites it. fullListener fires on every append that leaves all slots filled. With no
     * slots, the key is consumed and does nothing.
     */
    private boolean appendChar(String ch) {
        if (slotChars == null) {
            return true;
        }
        slotChars[selectedIndex] = ch;
        if (selectedIndex != slotChars.length - 1) {
            selectedIndex++;
        }
        invalidate();
        if (fullListener != null && isComplete()) {
            if (hideKeyboardOnFull) {  // 如果有触发输入全部完成事件, 则隐藏键盘
                KeyboardUtils.hideKeyboard(this);
            }
            fullListener.onEvent(true);
        }
        return true;
    }

    /**
     * Writes from selectedIndex until either the slots or the characters run out. Example: 4
     * slots, selectedIndex 1 and "234" fill slots 1 to 3 and leave the index at 3, and
     * fullListener fires on the last write if slot 0 was already filled.
     */
    private boolean appendChars(String[] chars) {
        int start = selectedIndex;
        int i = start;
        while (i < slotChars.length) {
            int index = i - start;
            if (index > chars.length - 1) {
                break;
            }
            slotChars[i] = chars[index];
            if (i != slotChars.length - 1) {
                selectedIndex = i + 1;
            }
            if (fullListener != null && isComplete()) {
                if (hideKeyboardOnFull) {  // 如果有触发输入全部完成事件, 则隐藏键盘
                    KeyboardUtils.hideKeyboard(this);
                }
                fullListener.onEvent(true);
            }
            i++;
        }
        invalidate();
        return true;
    }

    /**
     * A filled current slot is cleared in place and fullListener hears false; otherwise the cursor
     * steps back and clears the previous slot without a listener call. Example: with 4 filled
     * slots and index 3, the first delete clears slot 3, and the second moves to slot 2 and clears
     * it.
     */
    private boolean deleteLast() {
        if (slotChars[selectedIndex] != null) {
            slotChars[selectedIndex] = null;
            if (fullListener != null) {
                fullListener.onEvent(false);
            }
            invalidate();
        } else if (selectedIndex > 0) {
            selectedIndex--;
            slotChars[selectedIndex] = null;
            invalidate();
        }
        return true;
    }

    /**
     * Lets the anonymous input connection reach the private handler; the next method does the same
     * for committed text.
     */
    private static boolean routeKeyEvent(TextInputView view, KeyEvent event) {
        return view.handleKeyEvent(event);
    }

    private static boolean routeCommitText(TextInputView view, CharSequence text) {
        return view.commitSequence(text);
    }

    /**
     * Requests focus on every touch-down, which can trigger handleFocusChange; a miss outside all
     * slots returns false so the event continues to the view's normal handling.
     */
    public static boolean handleTouch(TextInputView view, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) { // touch down, 显示键盘
            view.requestFocus();
            return view.selectSlotAt(event.getX(), event.getY());
        }
        return false;
    }

    /**
     * Bounds are inclusive, so a point on a shared edge picks the lower index. The keyboard opens
     * immediately here, unlike the delayed show on focus.
     */
    private boolean selectSlotAt(float x, float y) {
        if (slotRects != null) {
            for (int i = 0; i < slotRects.length; i++) {
                if (slotRects[i] != null
                        && x >= slotRects[i].left
                        && x <= slotRects[i].right
                        && y >= slotRects[i].top
                        && y <= slotRects[i].bottom) {
                    if (selectedIndex != i) {
                        selectedIndex = i;
                        invalidate();
                    }
                    KeyboardUtils.showKeyboard(this);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Gaining focus opens the keyboard, after a delay, only when it was requested; losing focus
     * hides it. Gaining focus is also reported through AnalyticsReporter, and the view redraws to
     * show or remove the cursor.
     */
    public static void handleFocusChange(TextInputView view, View v, boolean hasFocus) {
        view.focused = hasFocus;
        if (hasFocus && view.keyboardRequested) {
            view.showKeyboardDelayed();
        } else if (!view.focused) {
            // 不需要键盘的时候通知activity隐藏系统键盘
            KeyboardUtils.hideKeyboard(view);
        }
        if (hasFocus) {
            AnalyticsReporter.getReportLogger(view).report();
        }
        view.invalidate();
    }

    /**
     * Created once; textOffset is measured here at creation and again only by setTextSize.
     */
    private void initTextPaint() {
        if (textPaint == null) {
            textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setColor(Color.BLACK);
            textPaint.setDither(true);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(this.textSize);
            textOffset = KeyboardUtils.measureTextOffset(textPaint);
        }
    }

    /**
     * Also creates the text and cursor paints; the cursor colour is captured on first creation, so
     * later cursorColor changes do not reach the paint.
     */
    private void initFramePaint() {
        if (framePaint == null) {
            framePaint = new Paint();
            framePaint.setColor(this.frameColor);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(strokeWidth);
            framePaint.setDither(true);
            framePaint.setAntiAlias(true);
        }
        initTextPaint();
        initCursorPaint();
    }

    private void initCursorPaint() {
        if (cursorPaint == null) {
            cursorPaint = new Paint();
            cursorPaint.setColor(cursorColor);
            cursorPaint.setStyle(Paint.Style.FILL);
            cursorPaint.setDither(true);
            cursorPaint.setStrokeCap(Paint.Cap.SQUARE);
            cursorPaint.setAntiAlias(true);
        }
    }

    /**
     * The checks outside the lock skip locking once a load is running or done; the repeat inside
     * the lock keeps two threads from both queuing a load.
     */
    private void loadStarBitmapAsync() {
        if (starBitmap == null && !starLoading) {
            synchronized (this) {
                if (starBitmap == null && !starLoading) {
                    starLoading = true;
                    loadExecutor.execute(() -> loadStarBitmap(this));
                }
            }
        }
    }

    /**
     * Runs on the executor thread: decodes the drawable, passes it to BitmapUtils.scaleBitmap with
     * the primary colour, and sets starRadius to a quarter of the slot width. It does not
     * invalidate, so the mask appears on the next draw.
     */
    public static void loadStarBitmap(TextInputView view) {
        Bitmap originBitmap = BitmapFactory.decodeResource(view.getResources(), R.drawable.yoda_pwd_star);
        view.starBitmap = BitmapUtils.scaleBitmap(originBitmap, UiConfig.getInstance().getPrimaryColor());
        if (view.starBitmap != null) {
            view.starBounds = new Rect(0, 0, view.starBitmap.getWidth(), view.starBitmap.getHeight());
        }
        view.starRadius = view.slotWidth / 4;
        view.starLoading = false;
    }

    /**
     * Compares by exact equality, so only the bare password variation constants match; any other
     * value needs forceStarMask.
     */
    private boolean useStarMask() {
        if (forceStarMask
                || inputType == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                || inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            return true;
        }
        return false;
    }

    public static void showKeyboard(TextInputView view) {
        KeyboardUtils.showKeyboard(view);
    }

    /**
     * Posts to the view's message queue to run 200 ms later.
     */
    private void showKeyboardDelayed() {
        postDelayed(() -> showKeyboard(this), 200);
    }
}
