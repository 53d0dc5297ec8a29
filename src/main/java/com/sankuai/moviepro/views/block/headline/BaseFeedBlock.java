/*
 * Builds the child views of a headline feed card: multi-image grids, styled or expandable text,
 * tag labels, thumbnail rows, single image cards with a play overlay, and plain images. Subclasses
 * call these factory methods and add the results to this vertical LinearLayout. They must
 * implement onTextExpanded, which the expandable text calls back, and may override
 * supportsBoldText to honour a template's bold flag. Several builders store a pixel height from
 * measureTextSize in the returned view's tag, and createThumbnailRow reads such a tag from
 * createTextView's result. Most methods first offer their arguments to PatchProxy and, when a
 * redirect is supported, return its dispatched result instead of running the body.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.headline.FeedTemplate;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.img.ImageGridLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public abstract class BaseFeedBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Side of the placeholder square in createImageCard, and the target height passed to
     * HeadLineUtils.fitRoundImage. It is evaluated once at class load from the density at that
     * time.
     */
    public static final int IMAGE_HEIGHT = DensityUtils.dp2px(180.0f);
    /**
     * Passed to fitRoundImage together with IMAGE_HEIGHT as the lower height argument.
     */
    public static final int IMAGE_MIN_HEIGHT = DensityUtils.dp2px(55.0f);
    /**
     * Screen width minus 70dp. This is the same formula createImageCard uses for maxWidth when
     * wide is false, and the one initDimensions assigns to contentWidth.
     */
    public static final int FULL_CONTENT_WIDTH = DensityUtils.getScreenWidth() - DensityUtils.dp2px(70.0f);
    /**
     * Screen width minus 45dp, matching the maxWidth createImageCard uses when wide is true.
     */
    public static final int WIDE_CONTENT_WIDTH = DensityUtils.getScreenWidth() - DensityUtils.dp2px(45.0f);
    /**
     * Obtained from ProviderLoader in the constructor; createImageCard calls it directly to load
     * the card bitmap.
     */
    public ImageLoader imageLoader;
    /**
     * Set by initDimensions to three times SPACING_SMALL, which is 15dp expressed in pixels.
     */
    public int SPACING_LARGE;
    public int SPACING_SMALL;
    /**
     * Pixel width that createMultiImageView divides by three for each grid cell. It is zero until
     * initDimensions runs in the constructor.
     */
    public int contentWidth;

    /**
     * The one- and two-argument constructors chain to the three-argument one, so loader and
     * dimension setup happen there. The PatchProxy check after the chain only forwards the call.
     */
    public BaseFeedBlock(Context context) {
        this(context, null);
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = BaseFeedBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 2880350)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 2880350);
        }
    }

    public BaseFeedBlock(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] args = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect = BaseFeedBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 10679025)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 10679025);
        }
    }

    /**
     * When PatchProxy takes over, the return skips the setup below, leaving imageLoader null and
     * contentWidth at zero.
     */
    public BaseFeedBlock(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] args = {context, attributeSet, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect = BaseFeedBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 3744356)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 3744356);
            return;
        }
        this.contentWidth = 0;
        this.imageLoader = ProviderLoader.getProvider(context, ImageLoader.class);
        initDimensions();
    }

    /**
     * Derives sizes from the current screen width. It is final, so subclasses cannot replace it
     * while the base constructor is calling it.
     */
    public final void initDimensions() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseFeedBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 1154175)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 1154175);
            return;
        }
        this.contentWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(70.0f);
        this.SPACING_SMALL = DensityUtils.dp2px(5.0f);
        this.SPACING_LARGE = this.SPACING_SMALL * 3;
    }

    /**
     * Builds a grid of rounded thumbnails. It returns an empty grid when originalUrls is null or
     * empty. When thumbnails are missing or their count differs, originalUrls is used for both
     * lists, so index i of each list describes the same image.
     */
    public ImageGridLayout createMultiImageView(ArrayList<String> thumbnailUrls, ArrayList<String> originalUrls, int topMargin, final Action1<Integer> onImageClick) {
        Object[] args = {thumbnailUrls, originalUrls, new Integer(topMargin), onImageClick};
        ChangeQuickRedirect changeQuickRedirect = BaseFeedBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 2856147)) {
            return (ImageGridLayout) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 2856147);
        }
        ImageGridLayout imageGridLayout = new ImageGridLayout(getContext());
        if (originalUrls == null || originalUrls.size() == 0) {
            return imageGridLayout;
        }
        if (thumbnailUrls == null || thumbnailUrls.size() != originalUrls.size()) {
            thumbnailUrls = originalUrls;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dp2px(topMargin);
        List<ImageView> imageViews = new ArrayList<>();
        // Each cell is a square one third of contentWidth wide, even when only two columns are
        // used.
        int cellSize = this.contentWidth / 3;
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(cellSize, cellSize);
        int size = thumbnailUrls.size();
        // Four images are laid out two by two; any other count uses up to three per row. For
        // example, 5 images give columns 3, lastIndex 4, lastRow 1 and lastColumn 2.
        int columns = size == 4 ? 2 : Math.min(size, 3);
        int lastIndex = size - 1;
        int lastRow = lastIndex / columns;
        int lastColumn = columns - 1;
        for (int index = 0; index < size; index++) {
            RoundImageView roundImageView = new RoundImageView(getContext());
            roundImageView.setBorderRes(R.color.g7, 0.6f);
            roundImageView.setNeedRadiusAll(false);
            roundImageView.setRadius(5.0f);
            // Only the outer corners of the whole grid are rounded. For 5 images: index 0 is
            // top-left, index 2 top-right, index 3 bottom-left and index 4 bottom-right. A single
            // image gets all four corners.
            if (index == 0) {
                roundImageView.setRadiusTopLeft(true);
            }
            if (index == lastIndex) {
                roundImageView.setRadiusBottomRight(true);
            }
            if (index == lastColumn) {
                roundImageView.setRadiusTopRight(true);
            }
            if (index == lastRow * columns) {
                roundImageView.setRadiusBottomLeft(true);
            }
            // the last cell of the row above is the bottom-right corner when the last row is not full
            if (lastRow > 0 && index == ((lastRow - 1) * columns) + lastColumn && lastIndex % columns != lastColumn) {
                // For 5 images this is index 2 (0*3+2), because 4 % 3 is 1, not 2. For 4 images
                // the last row is full (3 % 2 == 1), so no extra corner is added.
                roundImageView.setRadiusBottomRight(true);
            }
            roundImageView.setLayoutParams(cellParams);
            roundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int[] imageSize = new int[2];
            // The URL builder takes the requested size in dp, so the pixel cell size is converted
            // back.
            imageSize[0] = DensityUtils.px2dp(cellSize);
            imageSize[1] = DensityUtils.px2dp(cellSize);
            roundImageView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(thumbnailUrls.get(index), imageSize)).loadImage();
            imageViews.add(roundImageView);
        }
        // The grid receives the original URLs, while each cell view has already started loading
        // its thumbnail URL.
        imageGridLayout.bindImages(originalUrls, imageViews);
        imageGridLayout.setLayoutParams(layoutParams);
        // Tap positions from the grid are forwarded to onImageClick; with a null callback, taps do
        // nothing here.
        imageGridLayout.setOnMultiClickListener(new ImageGridLayout.OnMultiClickListener() {
            @Override
            public void onItemClick(int position) {
                if (onImageClick != null) {
                    onImageClick.call(Integer.valueOf(position));
                }
            }
        });
        return imageGridLayout;
    }

    /**
     * Subclasses return true to let createTextView apply fake bold when a template's bold flag is
     * set. The base class never bolds.
     */
    public boolean supportsBoldText() {
        return false;
    }

    /**
     * Wraps a HeadlineScoreView in wrap-content params with a top margin given in dp. Its content
     * comes from bindData with the given displayMode.
     */
    public HeadlineScoreView createTemplateView(final FeedTemplate feedTemplate, int topMargin, int displayMode) {
        Object[] args = {feedTemplate, new Integer(topMargin), new Integer(displayMode)};
        ChangeQuickRedirect changeQuickRedirect = BaseFeedBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 6628269)) {
            return (HeadlineScoreView) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 6628269);
        }
        final HeadlineScoreView templateView = new HeadlineScoreView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dp2px(topMargin);
        templateView.setLayoutParams(layoutParams);
        templateView.bindData(feedTemplate, displayMode);
        return templateView;
    }

    /**
     * Small padded label with 10sp text. Its tag holds the height from measureTextSize, which is a
     * single glyph's bounds, not the padded view height.
     */
    public View createTagView(int topMargin, String text) {
        Object[] args = {new Integer(topMargin), text};
        ChangeQuickRedirect changeQuickRedirect = BaseFeedBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 3036773)) {
            return (View) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 3036773);
        }
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dp2px(topMargin);
        textView.setLayoutParams(layoutParams);
        int padding = DensityUtils.dp2px(3.0f);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(getResources().getColor(R.color.i_));
        textView.setTextSize(10.0f);
        textView.setIncludeFontPadding(false);
        textView.setText(text);
        textView.setTag(Integer.valueOf(measureTextSize(textView, text)[1]));
        textView.setBackground(getResources().getDrawable(R.drawable.fi));
        return textView;
    }

    /**
     * Stacks contentView, a 5dp spacer and a toggle link vertically. When truncated is true, the
     * caller has already found the text too long, so the toggle is shown at once. Otherwise the
     * real line count is checked just before the first draw.
     */
    public final View createExpandableText(final TextView contentView, final int maxLines, boolean truncated) {
        Object[] args = {contentView, new Integer(maxLines), new Byte(truncated ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = BaseFeedBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 3628935)) {
            return (View) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 3628935);
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(contentView);
        TextView spacer = new TextView(getContext());
        spacer.setHeight(DensityUtils.dp2px(5.0f));
        spacer.setWidth(1);
        linearLayout.addView(spacer);
        final TextView toggleView = new TextView(getContext());
        toggleView.setTextColor(Color.parseColor("#5B719A"));
        toggleView.setTextSize(15.0f);
        toggleView.setText(getResources().getString(R.string.rm));
        toggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle state is read from the toggle's own text. The R.string.rm text means
                // collapsed, so a tap lifts the line limit, switches to R.string.rl and calls
                // onTextExpanded. The R.string.rl text restores maxLines. onTextExpanded fires
                // only on expand.
                if (BaseFeedBlock.this.getResources().getString(R.string.rm).equals(toggleView.getText())) {
                    contentView.setMaxLines(Integer.MAX_VALUE);
                    toggleView.setText(BaseFeedBlock.this.getResources().getString(R.string.rl));
                    BaseFeedBlock.this.onTextExpanded();
                } else if (BaseFeedBlock.this.getResources().getString(R.string.rl).equals(toggleView.getText())) {
                    contentView.setMaxLines(maxLines);
                    toggleView.setText(BaseFeedBlock.this.getResources().getString(R.string.rm));
                }
            }
        });
        toggleView.setVisibility(View.GONE);
        if (!truncated) {
            contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first, so the check runs once. getLineCount
                    // reflects laid-out text, which is why the check waits for pre-draw.
                    contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (contentView.getLineCount() > maxLines) {
                        toggleView.setVisibility(View.VISIBLE);
                    } else {
                        toggleView.setVisibility(View.GONE);
                    }
                    // The limit is applied after counting, so the count covers the unlimited text.
                    // A maxLines of zero or less leaves the text unlimited.
                    int lines = maxLines;
                    if (lines > 0) {
                        contentView.setMaxLines(lines);
                    }
                    // Returning true lets the current frame proceed to draw.
                    return true;
                }
            });
        } else {
            toggleView.setVisibility(View.VISIBLE);
        }
        linearLayout.addView(toggleView);
        return linearLayout;
    }

    /**
     * A 50dp square constrained on all four sides to the parent (0 is ConstraintLayout's parent
     * id). This centres it over the image in createImageCard.
     */
    public final ImageView createPlayButton() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseFeedBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 3337391)) {
            return (ImageView) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 3337391);
        }
        ImageView imageView = new ImageView(getContext());
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DensityUtils.dp2px(50.0f), DensityUtils.dp2px(50.0f));
        layoutParams.leftToLeft = 0;
        layoutParams.rightToRight = 0;
        layoutParams.topToTop = 0;
        layoutParams.bottomToBottom = 0;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.drawable.air);
        return imageView;
    }

    /**
     * Called each time the expandable text is opened by its toggle.
     */
    public abstract void onTextExpanded();

    /**
     * Returns a GONE, untagged TextView when the template or its content is empty. Otherwise the
     * content is rendered as HTML with 2dp extra line spacing and an end ellipsis. With expandable
     * false, the result is the TextView itself, tagged with a glyph height. With expandable true,
     * it is the wrapper from createExpandableText, tagged with the height from measureLines.
     */
    public View createTextView(FeedTemplate feedTemplate, int topMargin, int maxLines, int lineWidth, boolean expandable) {
        Object[] args = {feedTemplate, new Integer(topMargin), new Integer(maxLines), new Integer(lineWidth), new Byte(expandable ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = BaseFeedBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 11934063)) {
            return (View) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 11934063);
        }
        TextView textView = new TextView(getContext());
        if (feedTemplate != null && !TextUtils.isEmpty(feedTemplate.content)) {
            textView.setLineSpacing(DensityUtils.dp2px(2.0f), 1.0f);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DensityUtils.dp2px(topMargin);
            textView.setLayoutParams(layoutParams);
            if (!TextUtils.isEmpty(feedTemplate.color)) {
                // Opacity becomes an alpha prefix. For opacity 0.25, (1 - 0.25) * 255 = 191.25
                // truncates to 191, which is "bf", so "#FF0000" becomes "#bfFF0000". Only colors
                // starting with # get the prefix, and any parse failure falls back to the color as
                // given.
                if (feedTemplate.opacity > 0.0f) {
                    try {
                        String hexString = Integer.toHexString((int) ((1.0f - feedTemplate.opacity) * 255.0f));
                        if (feedTemplate.color.startsWith("#")) {
                            textView.setTextColor(Color.parseColor("#" + hexString + feedTemplate.color.substring(1)));
                        }
                    } catch (Exception e) {
                        textView.setTextColor(Color.parseColor(feedTemplate.color));
                    }
                } else {
                    textView.setTextColor(Color.parseColor(feedTemplate.color));
                }
            } else {
                // Opaque black (0xFF000000) is used when the template has no color.
                textView.setTextColor(-16777216);
            }
            // A size below 1 is treated as unset and gives 14sp.
            if (feedTemplate.size < 1) {
                textView.setTextSize(14.0f);
            } else {
                textView.setTextSize(feedTemplate.size);
            }
            if (supportsBoldText() && feedTemplate.bold) {
                textView.getPaint().setFakeBoldText(true);
            }
            textView.setText(Html.fromHtml(feedTemplate.content));
            textView.setIncludeFontPadding(false);
            if (expandable) {
                // Lines are counted from the raw content, which still holds its <br/> markers,
                // against lineWidth. Only a count above maxLines clips the text here and makes the
                // toggle visible at once.
                TextMeasure textMeasure = measureLines(textView, lineWidth, maxLines, feedTemplate.content);
                boolean truncated = textMeasure.lineCount > maxLines;
                if (truncated) {
                    textView.setMaxLines(maxLines);
                }
                View expandableView = createExpandableText(textView, maxLines, truncated);
                expandableView.setTag(Integer.valueOf(textMeasure.height));
                return expandableView;
            }
            // Non-expandable text is clipped only when maxLines is positive.
            if (maxLines > 0) {
                textView.setMaxLines(maxLines);
            }
            textView.setTag(Integer.valueOf(measureTextSize(textView, textView.getText().toString())[1]));
            return textView;
        }
        textView.setVisibility(View.GONE);
        return textView;
    }

    /**
     * Estimates line count, overflow and a line height without layout, splitting content on the
     * literal "<br/>" marker. There are three cases: at least maxLines breaks, no breaks, or a few
     * breaks measured paragraph by paragraph. lineWidth must be positive for the subtraction loops
     * to end.
     */
    public final TextMeasure measureLines(TextView textView, int lineWidth, int maxLines, String content) {
        Object[] args = {textView, new Integer(lineWidth), new Integer(maxLines), content};
        ChangeQuickRedirect changeQuickRedirect = BaseFeedBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 14073512)) {
            return (TextMeasure) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 14073512);
        }
        TextMeasure textMeasure = new TextMeasure();
        String[] paragraphs = content.split("<br/>");
        int breakCount = paragraphs.length - 1;
        int lineCount;
        int height;
        boolean overflow = true;
        // The line count is breaks + 1, so at least maxLines breaks always yields more than
        // maxLines lines. Overflow stays true, and the height is one glyph's height.
        if (breakCount >= maxLines) {
            lineCount = paragraphs.length;
            height = measureTextSize(textView, textView.getText().toString())[1];
        } else if (breakCount == 0) {
            int[] textSize = measureTextSize(textView, textView.getText().toString());
            int width = textSize[0];
            // Overflow means the width passes maxLines - 0.2 full lines. For width 700, lineWidth
            // 300 and maxLines 2: 700 > 540, so overflow is true, and the loop leaves 100 after
            // two subtractions, giving lineCount 3. A width of exactly 600 stops at 300 and counts
            // 2.
            overflow = width > lineWidth * (maxLines - 0.2);
            height = textSize[1];
            int fullLines = 0;
            for (; width > lineWidth; width -= lineWidth) {
                fullLines++;
            }
            lineCount = width > 0 ? fullLines + 1 : fullLines;
        } else {
            // Each paragraph counts one line, plus one for each lineWidth its width exceeds.
            // Overflow turns true if any paragraph's last line fills more than 80% of lineWidth.
            // Height keeps the first paragraph's glyph height, a single line rather than a sum.
            height = 0;
            lineCount = 0;
            overflow = false;
            for (String paragraph : paragraphs) {
                lineCount++;
                int[] textSize = measureTextSize(textView, paragraph);
                if (height == 0) {
                    height = textSize[1];
                }
                int width = textSize[0];
                while (width > lineWidth) {
                    width -= lineWidth;
                    lineCount++;
                }
                if (!overflow) {
                    overflow = width > lineWidth * 0.8d;
                }
            }
        }
        textMeasure.overflow = overflow;
        textMeasure.lineCount = lineCount;
        textMeasure.height = height;
        return textMeasure;
    }

    /**
     * Result holder for measureLines. height is a single-line pixel height, lineCount the
     * estimated number of lines, and overflow the flag computed by that method's case.
     */
    public static class TextMeasure {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int height;
        public int lineCount;
        public boolean overflow;

        public TextMeasure() {
            Object[] args = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = TextMeasure.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, 13138425)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, 13138425);
                return;
            }
            this.lineCount = 0;
            this.overflow = false;
            this.height = 0;
        }
    }

    /**
     * Returns the text width in pixels, truncated toward zero, and the bounds height of one fixed
     * character. The height ignores the text, so it gives a single line height for the view's
     * current paint and size.
     */
    public int[] measureTextSize(TextView textView, String text) {
        Object[] args = {textView, text};
        ChangeQuickRedirect changeQuickRedirect = BaseFeedBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 6835684)) {
            return (int[]) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 6835684);
        }
        int[] result = new int[2];
        TextPaint paint = textView.getPaint();
        Rect rect = new Rect();
        paint.getTextBounds("猫", 0, 1, rect);
        result[0] = Float.valueOf(paint.measureText(text)).intValue();
        result[1] = rect.height();
        return result;
    }

    /**
     * Horizontal row in which a text block of up to three lines takes the remaining width through
     * weight 1, followed by a fixed 112x84dp rounded image with a 10dp gap. The row's tag is the
     * text's tag height plus paddingTop, or paddingTop alone when the text has no Integer tag, as
     * with empty content.
     */
    public ViewGroup createThumbnailRow(FeedTemplate feedTemplate, String imageUrl, int paddingTop) {
        Object[] args = {feedTemplate, imageUrl, new Integer(paddingTop)};
        ChangeQuickRedirect changeQuickRedirect = BaseFeedBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 12303218)) {
            return (ViewGroup) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 12303218);
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(0, paddingTop, 0, 0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1.0f;
        // A lineWidth of 0 is harmless here because expandable is false, so measureLines is never
        // reached.
        View contentView = createTextView(feedTemplate, 0, 3, 0, false);
        contentView.setLayoutParams(layoutParams);
        linearLayout.setTag(Integer.valueOf((contentView.getTag() instanceof Integer ? ((Integer) contentView.getTag()).intValue() : 0) + paddingTop));
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(112.0f), DensityUtils.dp2px(84.0f));
        RoundImageView roundImageView = new RoundImageView(getContext());
        roundImageView.setLayoutParams(imageParams);
        // The image is requested at 112 by 84, matching the dp size of its layout params.
        roundImageView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(imageUrl, 112, 84)).loadImage();
        imageParams.weight = 0.0f;
        roundImageView.setRadius(5.0f);
        imageParams.leftMargin = DensityUtils.dp2px(10.0f);
        roundImageView.setLayoutParams(imageParams);
        linearLayout.addView(contentView);
        linearLayout.addView(roundImageView);
        return linearLayout;
    }

    /**
     * Single image card. A placeholder square sits under the image until the bitmap arrives. Then
     * the image is sized by HeadLineUtils.fitRoundImage with IMAGE_HEIGHT, IMAGE_MIN_HEIGHT and
     * maxWidth, and a centred play button appears. Tapping anywhere on the card goes through
     * invokeAction.
     */
    public View createImageCard(String imageUrl, int spacing, int topMargin, final Action1<String> onClick, boolean wide) {
        Object[] args = {imageUrl, new Integer(spacing), new Integer(topMargin), onClick, new Byte(wide ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = BaseFeedBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 12314786)) {
            return (View) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 12314786);
        }
        final RoundImageView roundImageView = new RoundImageView(getContext());
        roundImageView.setBorderRes(R.color.g7, 0.6f);
        // The width cap matches FULL_CONTENT_WIDTH, or WIDE_CONTENT_WIDTH for wide cards, but is
        // recomputed from the current screen width.
        final int maxWidth = !wide ? DensityUtils.getScreenWidth() - DensityUtils.dp2px(70.0f) : DensityUtils.getScreenWidth() - DensityUtils.dp2px(45.0f);
        roundImageView.setMaxWidth(maxWidth);
        roundImageView.setRadius(5.0f);
        final ImageView playButton = createPlayButton();
        final ImageView placeholder = new ImageView(getContext());
        ConstraintLayout constraintLayout = new ConstraintLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dp2px(topMargin);
        // The order of addView sets drawing order: placeholder at the back, image above it, play
        // button on top.
        constraintLayout.addView(placeholder);
        constraintLayout.addView(roundImageView);
        constraintLayout.addView(playButton);
        playButton.setVisibility(View.GONE);
        placeholder.setLayoutParams(new ConstraintLayout.LayoutParams(IMAGE_HEIGHT, IMAGE_HEIGHT));
        placeholder.setBackgroundResource(R.drawable.id);
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeAction(onClick, view);
            }
        });
        constraintLayout.setLayoutParams(layoutParams);
        // Width 0 and the screen height in dp are passed to the URL builder, with its extra
        // argument 3.
        String scaledUrl = ImageUrlBuilder.buildDefaultImageUrl(imageUrl, 0, DensityUtils.px2dp(DensityUtils.getScreenHeight()), 3);
        // The card is returned before loading finishes, and the callback updates the views later.
        // On failure nothing changes, so the placeholder stays and the play button stays hidden.
        this.imageLoader.loadIntoImageMWH(scaledUrl, new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                AppCompatImageView appCompatImageView;
                if (bitmap != null && (appCompatImageView = roundImageView) != null) {
                    appCompatImageView.setImageBitmap(bitmap);
                    HeadLineUtils.fitRoundImage(IMAGE_HEIGHT, roundImageView, bitmap, IMAGE_MIN_HEIGHT, maxWidth);
                }
                if (playButton != null) {
                    placeholder.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadFailed(Exception e) {
            }
        });
        return constraintLayout;
    }

    /**
     * Static, so null is passed as the PatchProxy target. Otherwise it calls action with an empty
     * string and does not use view.
     */
    public static void invokeAction(Action1 action, View view) {
        Object[] args = {action, view};
        ChangeQuickRedirect changeQuickRedirect = BaseFeedBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 8187437)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, 8187437);
        } else {
            action.call("");
        }
    }

    /**
     * width and height are in dp. A negative value is passed through unchanged, so MATCH_PARENT
     * (-1) and WRAP_CONTENT (-2) still work. The height given to the constructor is replaced by
     * the checks below.
     */
    public ImageView createImageView(int width, int height, int topMargin, int leftMargin, int imageRes) {
        Object[] args = {new Integer(width), new Integer(height), new Integer(topMargin), new Integer(leftMargin), new Integer(imageRes)};
        ChangeQuickRedirect changeQuickRedirect = BaseFeedBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 14210109)) {
            return (ImageView) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 14210109);
        }
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(height));
        layoutParams.topMargin = DensityUtils.dp2px(topMargin);
        layoutParams.leftMargin = DensityUtils.dp2px(leftMargin);
        if (width < 0) {
            layoutParams.width = width;
        } else {
            layoutParams.width = DensityUtils.dp2px(width);
        }
        if (height < 0) {
            layoutParams.height = height;
        } else {
            layoutParams.height = DensityUtils.dp2px(height);
        }
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(imageRes);
        return imageView;
    }
}
