/*
 * Draws a one-line code-entry field: optional prefix characters, a rounded frame of equal-width
 * slots filled one character at a time, then optional suffix characters. Hardware keys arrive
 * through dispatchKeyEvent and soft-keyboard commits through inputConnection, and both end in
 * handleKeyEvent and insertText. These shift entries in inputChars, move inputCount and
 * cursorIndex, and notify the text, completion and submit listeners. onMeasure sums widths and may
 * shrink sizes once to fit the screen; onDraw lays everything out left to right, records tap
 * rectangles in slotBounds and keeps the cursor blinking by invalidating. setSlotCount must run
 * before any input can be stored, and password input types show a tinted star bitmap loaded on a
 * background executor.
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
import android.view.WindowManager;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.meituan.android.yoda.Resources2;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.interfaces.ResultCallback;
import com.meituan.android.yoda.interfaces.SubmitListener;
import com.meituan.android.yoda.model.AnalyticsReporter;
import com.meituan.android.yoda.util.AttributeReader;
import com.meituan.android.yoda.util.BitmapUtils;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.android.yoda.util.KeyboardUtils;
import com.sankuai.android.jarvis.JarvisTaskRunner;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;

/**
 * 支持显示为
 * <ol>
 * <li>密码 star 显示模式</li>
 * <li>普通文本显示模式</li>
 * </ol>
 * 大致布局为:
 * ---------------------
 * 前缀    分割线    后缀
 * ---------------------
 * 第一组  分割线 第二组
 * 各个分组的各个元素都是等宽
 */
public class TextSuccessInputView extends BaseInputView {
    public static final String TAG = TextSuccessInputView.class.getSimpleName();

    /**
     * 前缀: 一般是固定的中文字或者中文字符串
     */
    public String prefixText;
    /**
     * One-character strings split from prefixText; onMeasure may cut this array to 20 entries, so
     * it can differ from prefixText, which getFullStr still uses.
     */
    public String[] prefixChars;

    /**
     * 后缀
     */
    public String suffixText;
    public String[] suffixChars;

    /**
     * 已输入的单元个数
     */
    public int inputCount;

    /**
     * 输入部分
     * 以最小的输入单元为单位, 比如按照数字间隔, 则输入单元是数字
     */
    public String[] inputChars;

    //所有单元的宽度相同, 两个相邻字符或者单元(字符/格子)的间隔距离
    public float charSpacing = 6;
    //最小的单元间隔
    public float minCharSpacing = 3;
    //所有文本
    public float textSize = 25;
    //最小文本大小
    public float minTextSize = 16;
    /**
     * Centre-aligned, so every x passed to drawText is the middle of the glyph, not its left edge.
     */
    public TextPaint textPaint;
    //屏幕宽度
    public float screenWidth = 0;
    /**
     * Raw pixels, never run through dpToPx; onDraw adds it above and below the text band when
     * drawing the cursor, and the int multiply in onMeasure truncates it (10 scaled by 0.8 gives
     * 8).
     */
    public int cursorHeight = 10;
    //基线偏移量
    public float textBaseline = 0;

    //分组间隙
    public float groupGap = 10;

    //格子的宽度
    public float slotWidth = 28;
    //格子的高度
    public float slotHeight = 41;
    //格式圆角
    public float cornerRadius = 4;
    // 格子线条宽度
    public float frameStrokeWidth = 1;
    //留白距离
    public float padding = frameStrokeWidth * 2;
    //光标宽度
    public float cursorWidth = 2;

    //全部元素的总宽度
    public float contentWidth = 0;
    //全部元素的总高度
    public float contentHeight = 0;
    //具体格子的左上角及宽高坐标位置
    public RectF[] slotBounds;
    //格式边框矩形
    public RectF frameRect;

    //格子线条画笔
    public Paint framePaint;
    //格子框颜色
    public int frameColor;

    /**
     * Used only by loadStarAsync to decode and tint the star bitmap off the UI thread.
     */
    public ExecutorService loadExecutor = JarvisTaskRunner.createExecutor("yoda-loadResource");

    //星号图片绘制的坐标信息
    public RectF starDrawRect = new RectF();
    //星号对应的图片
    public volatile Bitmap starBitmap;
    //描述星号图片矩形区域的信息
    public Rect starBounds;
    //星号的尺寸
    public float starSize;
    //星号图片是否正在加载中
    public volatile boolean starLoading = false;

    //输入类型, 对应 EditorInfo.inputType
    public int inputType = InputType.TYPE_CLASS_PHONE;

    //是否强制使用star输入框
    public boolean forceStar = false;

    //光标
    public Paint cursorPaint;
    // 光标颜色
    public int cursorColor;
    // 光标位置, 基于0开始, 计算到左边, cursorIndex对应的inputChars的index应该减1
    public int cursorIndex = 0;
    //光标是否可见
    public boolean cursorVisible = false;
    //光标闪烁的起始时间
    public long cursorBlinkStart;

    //输入完成之后收起键盘并隐藏光标
    public boolean clearWhenDone = false;

    /**
     * 焦点标识
     */
    public boolean showOnFocus = false;
    /**
     * Built in each constructor before initFocusState registers them; the static handlers receive
     * the view as an explicit argument.
     */
    public View.OnTouchListener touchListener;
    public View.OnFocusChangeListener focusListener;

    //文本监听, 没输入一个字符, 都抛出来
    public ResultCallback<String> textListener;
    //完成输入的回调
    public ResultCallback<Boolean> completeListener;
    //回车监听
    public SubmitListener enterListener;

    /**
     * Zero means no shrink has been applied yet; onMeasure sets it at most once.
     */
    public float scaleRatio = 0;

    /**
     * This constructor skips initAttributes, so cursorColor and frameColor stay 0 (transparent)
     * and textSize keeps its raw value instead of an sp conversion.
     */
    public TextSuccessInputView(Context context) {
        super(context);
        touchListener = (v, event) -> handleTouch(this, v, event);
        cursorBlinkStart = -1L;
        focusListener = (v, hasFocus) -> handleFocusChange(this, v, hasFocus);
        initFocusState();
    }

    public TextSuccessInputView(Context context, AttributeSet attributeSet) {
        // Delegates with the theme attribute that holds this view's default style.
        this(context, attributeSet, Resources2.AttrRes.yodaTextInputViewStyle);
    }

    public TextSuccessInputView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        touchListener = (v, event) -> handleTouch(this, v, event);
        cursorBlinkStart = -1L;
        focusListener = (v, hasFocus) -> handleFocusChange(this, v, hasFocus);
        // initAttributes must run before initFocusState, because initTextPaint inside it builds
        // the paint from textSize, which must already be in pixels.
        initAttributes(context, attributeSet, defStyle);
        initFocusState();
    }

    /**
     * Takes colours from the global UiConfig when a non-default style is active; otherwise reads
     * them from the theme or style with built-in defaults and recycles the reader.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (!UiConfig.getInstance().isDefaultStyle()) {
            cursorColor = UiConfig.getInstance().getPrimaryColor();
            frameColor = UiConfig.getInstance().getFrameColor();
        } else {
            final AttributeReader reader = AttributeReader.obtain(context, attrs, Resources2.StyleableRes.YodaBase, defStyle, Resources2.StyleRes.YodaBase_TextInputView);
            cursorColor = reader.getColor(Resources2.StyleableRes.YodaBase_yodaCursorColor, DisplayUtils.getColor(Resources2.ColorRes.yoda_default_cursor_color));
            frameColor = reader.getColor(Resources2.StyleableRes.YodaBase_yodaFrameColor, DisplayUtils.getColor(Resources2.ColorRes.yoda_default_frame_color));
            reader.recycle();
        }
        // The only sp-to-pixel conversion of textSize; onMeasure later scales this pixel value.
        textSize = DisplayUtils.spToPx(textSize);
    }

    private void initFocusState() {
        // Origin of the blink phase used by onDraw; hitTestSlot and handleFocusChange reset it so
        // the cursor shows at once.
        cursorBlinkStart = System.currentTimeMillis();

        setFocusable(true);
        setClickable(true);
        setFocusableInTouchMode(true);

        setOnTouchListener(touchListener);
        setOnFocusChangeListener(focusListener);

        // These dp fields are converted exactly once here; converting them again would multiply by
        // the density twice.
        charSpacing = DisplayUtils.dpToPx(charSpacing);
        groupGap = DisplayUtils.dpToPx(groupGap);
        slotWidth = DisplayUtils.dpToPx(slotWidth);
        slotHeight = DisplayUtils.dpToPx(slotHeight);
        cornerRadius = DisplayUtils.dpToPx(cornerRadius);
        frameStrokeWidth = DisplayUtils.dpToPx(frameStrokeWidth);
        cursorWidth = DisplayUtils.dpToPx(cursorWidth);

        // padding started as 2 (frameStrokeWidth * 2 before conversion), so at density 3 with a
        // largest view padding of 12 px it becomes 6 + 12 = 18 px, applied on both sides in
        // onMeasure.
        int boxPadding = Math.max(getPaddingBottom(), Math.max(getPaddingTop(), Math.max(getPaddingLeft(), getPaddingRight())));
        padding = DisplayUtils.dpToPx(padding) + boxPadding;

        final WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (null != wm) {
            // Width in pixels; it stays 0 when no window manager is returned.
            screenWidth = wm.getDefaultDisplay().getWidth();
        }
        initTextPaint();
    }

    /**
     * 前缀
     * @param text 要展示的文字
     */
    public TextSuccessInputView setPrefixText(String text) {
        // Null or empty text is ignored, so an earlier prefix stays in place.
        if (TextUtils.isEmpty(text)) {
            return this;
        }
        prefixText = text;
        // Splits by UTF-16 char, so a character outside the basic plane becomes two entries.
        char[] charArr = text.toCharArray();
        prefixChars = new String[charArr.length];
        for (int i = 0; i < charArr.length; ++i) {
            prefixChars[i] = String.valueOf(charArr[i]);
        }
        // Only creates the paint if missing; no layout is requested here, so callers use
        // relayout() afterwards.
        initTextPaint();
        return this;
    }

    /**
     * 格子个数
     * @param indexCount 索引个数
     */
    public TextSuccessInputView setSlotCount(int indexCount) {
        // Zero or negative counts leave the current slots unchanged.
        if (indexCount <= 0) {
            return this;
        }
        // Replaces any entered characters with empty slots; inputCount and cursorIndex are not
        // touched here.
        inputChars = new String[indexCount];
        // One extra bound: index n covers the area after the last slot, where a tap puts the
        // cursor at the end.
        slotBounds = new RectF[indexCount + 1];
        if (framePaint == null) {
            // Creating the frame paint also creates the text and cursor paints, capturing
            // frameColor and cursorColor at this moment.
            initFramePaint();
        }
        return this;
    }

    /**
     * 后缀
     * @param text 要显示的文字
     */
    public TextSuccessInputView setSuffixText(String text) {
        if (TextUtils.isEmpty(text)) {
            return this;
        }
        suffixText = text;
        char[] charArr = text.toCharArray();
        suffixChars = new String[charArr.length];
        for (int i = 0; i < charArr.length; ++i) {
            suffixChars[i] = String.valueOf(charArr[i]);
        }
        initTextPaint();
        return this;
    }

    /**
     * 输入模式
     * @param inputMode 格式
     */
    public TextSuccessInputView setInputMode(int inputMode) {
        // Stored for onCreateInputConnection, for the numeric filter in insertText and for
        // isStarMode.
        this.inputType = inputMode;
        // Star loading is started only from here, so a later change to forceStar alone does not
        // start it.
        if (isStarMode()) {
            loadStarAsync();
        }
        return this;
    }

    /**
     * 请求重新布局, 一般在内容发生改变的时候调用
     */
    public TextSuccessInputView relayout() {
        // The content setters do not request layout themselves, so this is the step that makes
        // onMeasure recompute sizes.
        requestLayout();
        return this;
    }

    public TextSuccessInputView setTextListener(ResultCallback<String> listener) {
        this.textListener = listener;
        return this;
    }

    /**
     * Returns true when no slots are configured, because there is nothing left to fill.
     */
    public boolean isAllFilled() {
        if (null != inputChars) {
            for (String input : inputChars) {
                if (null == input) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Uses the untruncated prefixText and suffixText; a slot still null is appended as the text
     * "null" by StringBuilder.
     */
    public String getFullStr() {
        StringBuilder content = new StringBuilder();
        if (null != prefixText) {
            content.append(prefixText);
        }
        if (null != inputChars) {
            for (String input : inputChars) {
                content.append(input);
            }
        }
        if (null != suffixText) {
            content.append(suffixText);
        }
        return content.toString();
    }

    /**
     * 请求显示输入法
     */
    public TextSuccessInputView requestShow() {
        // If the view is not focused yet, the flag makes handleFocusChange show the keyboard when
        // focus arrives.
        showOnFocus = true;
        if (isFocused()) {
            postShowCursor();
        }
        return this;
    }

    public TextSuccessInputView setClearWhenDone(boolean clearWhenDone) {
        this.clearWhenDone = clearWhenDone;
        return this;
    }

    public TextSuccessInputView setCompleteListener(ResultCallback<Boolean> callback) {
        completeListener = callback;
        return this;
    }

    public TextSuccessInputView setEnterListener(SubmitListener listener) {
        enterListener = listener;
        return this;
    }

    /**
     * Leaves keyboard, focus and listeners as they are, and does not call completeListener.
     */
    public TextSuccessInputView clear() {
        if (null != inputChars) {
            for (int i = 0; i < inputChars.length; ++i) {
                inputChars[i] = null;
            }
            inputCount = 0;
            cursorIndex = 0;
            invalidate();
            return this;
        }
        return this;
    }

    /**
     * 收起键盘并结束输入法当前的组合文本
     */
    public void resetComposing() {
        // Hides the keyboard first, then tells the input connection to drop any pending
        // composition.
        KeyboardUtils.hideKeyboard(this);
        inputConnection.finishComposingText();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Nothing has been configured, so measurement falls back to View's default behaviour.
        if (null == prefixChars && null == inputChars && null == suffixChars) {
            super.onMeasure((int) (contentWidth + 0.5), (int) (slotHeight + 0.5));
        } else {
            // 计算全部内容的宽度
            contentWidth = 0;
            if (null != prefixChars) {
                // Twenty or more characters are cut to 20 with the last three shown as dots: a
                // 25-character prefix becomes its first 17 characters plus "...". The array itself
                // is replaced, so the cut is permanent.
                if (prefixChars.length >= 20) {
                    prefixChars = Arrays.copyOf(prefixChars, 20);
                    prefixChars[17] = ".";
                    prefixChars[18] = ".";
                    prefixChars[19] = ".";
                }
                for (String subStr : prefixChars) {
                    // Each entry holds one character, so measuring the range 0 to 1 measures the
                    // whole entry.
                    contentWidth += textPaint.measureText(subStr, 0, 1);
                }
                // n characters have n - 1 gaps between them.
                contentWidth += charSpacing * (prefixChars.length - 1);
            }

            if (null != inputChars) {
                // Reserves room for every slot plus one groupGap on each side of the slot group.
                contentWidth += slotWidth * inputChars.length + groupGap * 2;
            }

            if (null != suffixChars) {
                if (suffixChars.length >= 20) {
                    suffixChars = Arrays.copyOf(suffixChars, 20);
                    suffixChars[17] = ".";
                    suffixChars[18] = ".";
                    suffixChars[19] = ".";
                }
                for (String subStr : suffixChars) {
                    contentWidth += textPaint.measureText(subStr, 0, 1);
                }
                contentWidth += charSpacing * (suffixChars.length - 1);
            }

            // Adds the gap separating the prefix from the slot group; the suffix gets the same
            // below.
            if (null != inputChars && null != prefixChars) {
                contentWidth += groupGap;
            }

            if (null != inputChars && null != suffixChars) {
                contentWidth += groupGap;
            }

            // View padding is counted inside contentWidth; the extra padding field is added on
            // both sides when the spec size is chosen.
            contentWidth += (getPaddingLeft() + getPaddingRight());

            // onDraw also uses this value to centre the slot frame vertically.
            contentHeight = slotHeight + getPaddingBottom() + getPaddingTop();

            int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
            int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
            // For wrap_content or unspecified widths the content decides the size: 300.2 px of
            // content with 18 px padding gives (int)(300.2 + 0.5 + 36) = 336; an exact spec keeps
            // the parent's size.
            if (MeasureSpec.AT_MOST == specWidthMode || MeasureSpec.UNSPECIFIED == specWidthMode) {
                specWidthSize = (int) (contentWidth + 0.5 + 2 * padding);
            }

            int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);
            int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);
            if (MeasureSpec.AT_MOST == specHeightMode || MeasureSpec.UNSPECIFIED == specHeightMode) {
                specHeightSize = (int) (contentHeight + 0.5 + 2 * padding);
            }

            // 超出屏幕宽度时按比例缩小各尺寸
            if (specWidthSize > screenWidth && 0 == scaleRatio) {
                // The ratio is fixed at the first overflowing measure and never reset. The sizes
                // are multiplied once, then measured again so contentWidth matches them.
                // For example, a 1080 px screen and 1350 px
                // needed give 0.8, so 75 px text becomes 60 px.
                if (0 == scaleRatio) {
                    // Based on the padded width, so the padding shrinks with the content when the
                    // ratio is computed.
                    scaleRatio = screenWidth / specWidthSize;
                }
                textSize *= scaleRatio;
                // Shrinking never takes text below 16 dp, slots below the text size, or character
                // spacing below 3 dp.
                if (textSize < DisplayUtils.dpToPx(minTextSize)) {
                    textSize = DisplayUtils.dpToPx(minTextSize);
                }
                textPaint.setTextSize(textSize);
                charSpacing *= scaleRatio;
                if (charSpacing < DisplayUtils.dpToPx(minCharSpacing)) {
                    charSpacing = DisplayUtils.dpToPx(minCharSpacing);
                }
                slotWidth *= scaleRatio;
                if (slotWidth < textSize) {
                    slotWidth = textSize;
                }
                slotHeight *= scaleRatio;
                if (slotHeight < textBaseline) {
                    slotHeight = textBaseline + cursorHeight;
                }
                groupGap *= scaleRatio;
                contentHeight *= scaleRatio;
                cursorWidth *= scaleRatio;
                cursorHeight *= scaleRatio;
                // The nested call sees a non-zero scaleRatio, skips this block and ends in
                // setMeasuredDimension, so only one level of recursion happens.
                if (0 != scaleRatio) {
                    onMeasure(widthMeasureSpec, heightMeasureSpec);
                    return;
                }
            }


            setMeasuredDimension(specWidthSize, specHeightSize);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Centres the content horizontally: a 336 px wide view with 300 px of content starts
        // drawing at x = 18.
        float paddingLeft = (getWidth() - contentWidth) / 2f;
        // Provisional baseline, replaced below once the font metrics are available.
        float paddingTop = (getHeight() + textBaseline) / 2f;

        // 计算基线的位置

        Rect textViewRect = new Rect();
        getDrawingRect(textViewRect);
        if (null != textPaint) {
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Centres glyphs vertically: a drawing rect from 0 to 120 with metrics top -60 and
            // bottom 16 gives (120 - 16 + 60) / 2 = 82.
            paddingTop = (textViewRect.bottom + textViewRect.top - fontMetrics.bottom - fontMetrics.top) / 2f;
        }
        // Top edge of the slot frame, which is centred vertically in the view.
        float paddingTopForSlot = (getHeight() - contentHeight) / 2f;

        float offset = paddingLeft;
        if (null != prefixChars) {
            for (int i = 0; i < prefixChars.length; ++i) {
                if (i != 0) {
                    offset += charSpacing;
                }
                float charWidth = textPaint.measureText(prefixChars[i]);
                // x is the glyph centre because the paint is centre-aligned.
                canvas.drawText(prefixChars[i], offset + charWidth / 2f, paddingTop, textPaint);
                offset += charWidth;
            }
        }

        if (null != prefixChars && null != inputChars) {
            offset += groupGap;
        }

        if (null != inputChars) {
            // The first slot begins one charSpacing inside the frame's left edge.
            float startX = offset + charSpacing;
            // Frame width covers all slots plus a charSpacing inset on each side.
            float slotGroupWidth = slotWidth * inputChars.length + charSpacing * 2;
            // 绘制所有格子
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(offset, paddingTopForSlot,
                        offset + slotGroupWidth, paddingTopForSlot + slotHeight, cornerRadius, cornerRadius, framePaint);
            } else {
                if (null == frameRect) {
                    frameRect = new RectF();
                }
                frameRect.set(offset, paddingTopForSlot, offset + slotGroupWidth, paddingTopForSlot + slotHeight);
                canvas.drawRoundRect(frameRect, cornerRadius, cornerRadius, framePaint);
            }
            // Rebuilt on every draw; it spans the left inset plus the left half of the first slot,
            // so a tap there puts the cursor at 0.
            slotBounds[0] = new RectF(offset, paddingTopForSlot, offset + charSpacing + slotWidth / 2f, paddingTopForSlot + slotHeight);

            if (cursorVisible && cursorIndex == 0) {
                // Blinks with a 500 ms period: integer division of elapsed time gives the
                // half-second count, and -1 to that power is positive for even counts, so 1200 ms
                // gives 2 and the cursor shows, while 1700 ms gives 3 and it hides.
                int flag = (int) (Math.pow(-1, (System.currentTimeMillis() - cursorBlinkStart) / 500));
                if (flag > 0) {
                    canvas.drawRect(offset + charSpacing / 2f - cursorWidth / 2f,
                            (getHeight() - textBaseline) / 2f - cursorHeight,
                            offset + charSpacing / 2f + cursorWidth / 2f,
                            (getHeight() + textBaseline) / 2f + cursorHeight,
                            cursorPaint);
                }
                // Invalidating on every frame keeps the blink running while the cursor is visible.
                invalidate();
            }

            for (int i = 0; i < inputChars.length; ++i) {
                // 绘制单个字符
                if (null != inputChars[i]) {
                    // Until the background load finishes, filled slots in star mode show nothing.
                    if (isStarMode()) {
                        if (null != starBitmap) {
                            // The star is centred in its slot horizontally and in the view
                            // vertically, with sides equal to starSize.
                            starDrawRect.set(startX + (slotWidth - starSize) / 2f,
                                    (getHeight() - starSize) / 2f, startX + (slotWidth + starSize) / 2f,
                                    (getHeight() + starSize) / 2f);
                            canvas.drawBitmap(starBitmap, starBounds, starDrawRect, null);
                        }
                    } else {
                        canvas.drawText(inputChars[i], startX + slotWidth / 2f, paddingTop, textPaint);
                    }
                }
                // 绘制光标
                if (cursorVisible && i != 0 && cursorIndex == i) {
                    int flag = (int) (Math.pow(-1, (System.currentTimeMillis() - cursorBlinkStart) / 500));
                    if (flag > 0) {
                        canvas.drawRect(startX + charSpacing / 2f - cursorWidth / 2f,
                                (getHeight() - textBaseline) / 2f - cursorHeight,
                                startX + charSpacing / 2f + cursorWidth / 2f,
                                (getHeight() + textBaseline) / 2f + cursorHeight,
                                cursorPaint);
                    }
                    invalidate();
                }

                if (i != 0) {
                    // Built only on the first draw and reused afterwards; it is centred on slot
                    // i's left edge, so a tap in the right half of slot i-1 or the left half of
                    // slot i moves the cursor to i.
                    if (null == slotBounds[i]) {
                        slotBounds[i] = new RectF(startX - slotWidth / 2f, paddingTopForSlot, startX + slotWidth / 2f, paddingTopForSlot + slotHeight);
                    }
                }
                startX += slotWidth;
            }

            if (null == slotBounds[inputChars.length]) {
                // Runs from the middle of the last slot to one groupGap past its end, so a tap
                // there puts the cursor at the end.
                slotBounds[inputChars.length] = new RectF(startX - slotWidth / 2f, paddingTopForSlot, startX + groupGap, paddingTopForSlot + slotHeight);
            }

            if (cursorVisible && cursorIndex == inputChars.length) {
                int flag = (int) (Math.pow(-1, (System.currentTimeMillis() - cursorBlinkStart) / 500));
                if (flag > 0) {
                    canvas.drawRect(startX + charSpacing / 2f - cursorWidth / 2f,
                            (getHeight() - textBaseline) / 2f - cursorHeight,
                            startX + charSpacing / 2f + cursorWidth / 2f,
                            (getHeight() + textBaseline) / 2f + cursorHeight,
                            cursorPaint);
                }
                invalidate();
            }

            // Moves past the frame's right inset before the suffix.
            offset = startX + charSpacing;
        }

        if (null != suffixChars && null != inputChars) {
            offset += groupGap;
        }
        if (null != suffixChars) {
            for (int i = 0; i < suffixChars.length; ++i) {
                if (i != 0) {
                    offset += charSpacing;
                }
                float charWidth = textPaint.measureText(suffixChars[i]);
                canvas.drawText(suffixChars[i], offset + charWidth / 2f, paddingTop, textPaint);
                offset += charWidth;
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        // This view's own key handling comes first; keys it leaves unhandled go on to View's
        // default dispatch.
        return handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Lets the input method treat this plain view as an editor and open a connection to it.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Turns off the full-screen extract editor and exposes the configured inputType to the
        // keyboard; the same shared connection is returned every time.
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        outAttrs.inputType = inputType;
        return inputConnection;
    }

    /**
     * Only key-down events count; digits insert themselves, Delete removes before the cursor,
     * arrows move the cursor, and Enter is consumed whether or not it submits. Other keys return
     * false. The right-arrow branch reads inputChars, so slots must be set first.
     */
    private boolean handleKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_0) {
                return insertText("0");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_1) {
                return insertText("1");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_2) {
                return insertText("2");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_3) {
                return insertText("3");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_4) {
                return insertText("4");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_5) {
                return insertText("5");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_6) {
                return insertText("6");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_7) {
                return insertText("7");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_8) {
                return insertText("8");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_9) {
                return insertText("9");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                return deleteChar();
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // The cursor may move past the filled entries here; insertText and deleteChar pull
                // it back to inputCount.
                if (cursorIndex != inputChars.length) {
                    cursorIndex += 1;
                    invalidate();
                }
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (cursorIndex != 0) {
                    cursorIndex -= 1;
                    invalidate();
                }
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                // Submit fires only when every slot holds a character.
                if (null != enterListener && isAllFilled()) {
                    enterListener.onSubmit();
                }
                return true;
            }
        }
        return false;
    }

    private boolean insertText(CharSequence content) {
        // Without slots the text is refused, so the caller's default handling sees it as not
        // consumed.
        if (null == inputChars) {
            return false;
        }
        if (InputType.TYPE_CLASS_PHONE == inputType || InputType.TYPE_CLASS_NUMBER == inputType) {
            // For phone and number types, anything DisplayUtils.isNumeric rejects is dropped
            // whole.
            if (!DisplayUtils.isNumeric(content)) {
                return false;
            }
        }

        String contentStr = content.toString();

        // Receives the full committed text before any truncation, even when every slot is already
        // full.
        if (null != textListener) {
            textListener.onEvent(contentStr);
        }

        int charCnt = 0;
        try {
            if (inputChars.length == inputCount) {
                return true;
            }
            // Extra characters are dropped: 6 slots with 4 filled and "123" committed gives
            // charCnt 2, so only "12" is stored.
            if (inputChars.length - inputCount < content.length()) {
                charCnt = inputChars.length - inputCount;
            } else {
                charCnt = content.length();
            }

            // The cursor can sit past the filled characters after DPAD_RIGHT.
            if (cursorIndex > inputCount) {
                cursorIndex = inputCount;
            }
            // Shifts from the end so nothing is overwritten: cursor 1, count 4 and charCnt 2 move
            // index 3 to 5, 2 to 4 and 1 to 3, then write indices 1 and 2.
            for (int i = inputCount - 1; i >= cursorIndex; --i) {
                inputChars[i + charCnt] = inputChars[i];
            }

            for (int i = 0; i < charCnt; ++i) {
                inputChars[cursorIndex + i] = String.valueOf(content.charAt(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        invalidate();

        // The listener runs before inputCount and cursorIndex advance, so inside the callback they
        // still hold their values from before this insert.
        if (null != completeListener) {
            if (isAllFilled()) {
                // With clearWhenDone the keyboard closes and the cursor hides; a tap or a new
                // focus shows the cursor again.
                if (clearWhenDone) {
                    KeyboardUtils.hideKeyboard(this);
                    cursorVisible = false;
                }
                completeListener.onEvent(true);
            }
        }
        inputCount += charCnt;
        cursorIndex += charCnt;
        return true;
    }

    /**
     * Backspace: removes the entry left of the cursor and pulls later filled entries left.
     * ["1","2","3",null] with count 3 and cursor 2 becomes ["1","3",null,null], count 2, cursor 1.
     */
    private boolean deleteChar() {
        if (cursorIndex > inputCount) {
            cursorIndex = inputCount;
        }
        // Nothing lies left of the cursor; the key is still consumed.
        if (cursorIndex == 0) {
            return true;
        }

        if (null != inputChars[cursorIndex - 1]) {
            for (int i = cursorIndex - 1; i < inputCount - 1; ++i) {
                inputChars[i] = inputChars[i + 1];
            }

            if (null != completeListener) {
                // Signals "not complete" on every deletion, whether or not the field was full
                // before.
                completeListener.onEvent(false);
            }

            inputCount -= 1;
            inputChars[inputCount] = null;
            cursorIndex -= 1;
            invalidate();
        }
        return true;
    }

    /**
     * Created once; onMeasure later changes its size through setTextSize, while textBaseline keeps
     * the height measured here.
     */
    private void initTextPaint() {
        if (null == textPaint) {
            textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setColor(Color.BLACK);
            textPaint.setDither(true);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(textSize);
            textBaseline = KeyboardUtils.getTextHeight(textPaint);
        }
    }

    /**
     * Stroke style, so the slot frame is drawn as an outline only.
     */
    private void initFramePaint() {
        if (null == framePaint) {
            framePaint = new Paint();
            framePaint.setColor(frameColor);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(frameStrokeWidth);
            framePaint.setDither(true);
            framePaint.setAntiAlias(true);
        }
        initTextPaint();
        initCursorPaint();
    }

    private void initCursorPaint() {
        if (null == cursorPaint) {
            cursorPaint = new Paint();
            cursorPaint.setColor(cursorColor);
            cursorPaint.setStyle(Paint.Style.FILL);
            cursorPaint.setDither(true);
            cursorPaint.setStrokeCap(Paint.Cap.SQUARE);
            cursorPaint.setAntiAlias(true);
        }
    }

    /**
     * Double-checked under the view's lock so only one load is submitted; both flags are volatile
     * because loadStarBitmap changes them on the executor thread.
     */
    private void loadStarAsync() {
        if (null == starBitmap && !starLoading) {
            synchronized (this) {
                if (null == starBitmap && !starLoading) {
                    starLoading = true;
                    loadExecutor.execute(() -> loadStarBitmap(this));
                }
            }
        }
    }

    /**
     * Compares inputType for exact equality with the two password variation constants, so only
     * these exact values or forceStar select star mode.
     */
    private boolean isStarMode() {
        if (forceStar) {
            return true;
        } else {
            switch (inputType) {
                case InputType.TYPE_NUMBER_VARIATION_PASSWORD:
                case InputType.TYPE_TEXT_VARIATION_PASSWORD:
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * A down event asks for focus, which calls handleFocusChange, then consumes the gesture only
     * if it landed on a slot bound.
     */
    public static boolean handleTouch(TextSuccessInputView view, View touchedView, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.requestFocus();
            return view.hitTestSlot(event.getX(), event.getY());
        }
        return false;
    }

    /**
     * 测试是否是格子坐标
     * @param x 横坐标
     * @param y 纵坐标
     * @return true: 点击在某个格子, false: 没有点击在格子内
     */
    private boolean hitTestSlot(float x, float y) {
        if (null != slotBounds) {
            for (int i = 0; i < slotBounds.length; ++i) {
                if (null != slotBounds[i]) {
                    RectF slot = slotBounds[i];
                    if (x >= slot.left && x <= slot.right && y >= slot.top && y <= slot.bottom) {
                        // Taps past the filled entries are clamped: 6 slots with 2 filled and a
                        // tap on bound 5 put the cursor at 2.
                        this.cursorIndex = i < inputCount ? i : inputCount;
                        invalidate();
                        KeyboardUtils.showKeyboard(this);
                        this.cursorVisible = true;
                        // Restarting the blink phase makes the cursor appear at once instead of
                        // mid-blink.
                        cursorBlinkStart = System.currentTimeMillis();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void handleFocusChange(TextSuccessInputView view, View focusedView, boolean hasFocus) {
        // After this assignment the else-branch condition is true whenever focus is lost, so the
        // keyboard is hidden on every focus loss.
        view.cursorVisible = hasFocus;
        if (hasFocus) {
            // The keyboard opens on focus only after requestShow set showOnFocus, and then after
            // postShowCursor's delay.
            if (view.showOnFocus) {
                view.cursorBlinkStart = System.currentTimeMillis();
                view.postShowCursor();
            }
        } else if (!view.cursorVisible) {
            KeyboardUtils.hideKeyboard(view);
        }
        if (hasFocus) {
            AnalyticsReporter.of(view).reportFocus();
        }
        view.invalidate();
    }

    /**
     * Created in a field initializer, so it exists before any constructor body runs; it works in
     * non-full-editor mode and routes committed text to insertText, while key events go to
     * handleKeyEvent before the base handling.
     */
    public BaseInputConnection inputConnection = new BaseInputConnection(this, false) {
        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            return commitTextToView(TextSuccessInputView.this, text);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return dispatchKeyToView(TextSuccessInputView.this, event) || super.sendKeyEvent(event);
        }
    };

    public static boolean dispatchKeyToView(TextSuccessInputView view, KeyEvent event) {
        return view.handleKeyEvent(event);
    }

    public static boolean commitTextToView(TextSuccessInputView view, CharSequence content) {
        return view.insertText(content);
    }

    /**
     * Runs on the executor thread: decodes the star drawable, tints it with the primary colour and
     * records its full source rectangle. It does not invalidate, so the star shows on the next
     * redraw.
     */
    public static void loadStarBitmap(TextSuccessInputView view) {
        view.starBitmap = BitmapUtils.tint(BitmapFactory.decodeResource(view.getResources(),
                Resources2.DrawableRes.yoda_pwd_star), UiConfig.getInstance().getPrimaryColor());
        if (null != view.starBitmap) {
            view.starBounds = new Rect(0, 0, view.starBitmap.getWidth(), view.starBitmap.getHeight());
        }
        // A quarter of the slot width as it is at load time; later scaling in onMeasure does not
        // update it.
        view.starSize = view.slotWidth / 4;
        // Cleared even when decoding gave null, so a later setInputMode can try again.
        view.starLoading = false;
    }

    public static void refreshInput(TextSuccessInputView view) {
        KeyboardUtils.showKeyboard(view);
    }

    private void postShowCursor() {
        // Shows the keyboard 200 ms later through the view's message queue instead of at once.
        postDelayed(() -> refreshInput(this), 200L);
    }
}
