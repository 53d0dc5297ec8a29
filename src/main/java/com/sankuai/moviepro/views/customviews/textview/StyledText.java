/*
 * Holds text styling values and, when asked, the character ranges of one tag in a marked-up
 * string. A StyledTextBuilder collects values through chained setters, and build() copies them
 * into a new StyledText. If both rich markup and a tag name are set, the constructor has
 * HeadLineUtils split the markup into a chain of TextTagNode segments. It then records a start/end
 * pair for each segment of type 2, as offsets into the joined segment contents. RichTextUtils uses
 * these pairs to colour <red> spans.
 */
package com.sankuai.moviepro.views.customviews.textview;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.headline.award.TextTagNode;
import com.sankuai.moviepro.utils.HeadLineUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义带样式富文本
 *
 */

public class StyledText {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String plainText;
    public int textColor;
    public int textSize;
    public Typeface typeface;
    public int letterSpacing;

    public String tagContent;
    public int strokeWidth;
    public List<Integer> spanRanges;

    public StyledText(StyledTextBuilder builder) {
        // When PatchProxy redirects construction, none of the fields below are set and spanRanges
        // stays null.
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, 6523748)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, 6523748);
            return;
        }
        // Values are copied once; later changes to the builder do not reach this object.
        plainText = StyledTextBuilder.getPlainText(builder);
        textSize = StyledTextBuilder.getTextSize(builder);
        textColor = StyledTextBuilder.getTextColor(builder);
        typeface = StyledTextBuilder.getTypeface(builder);
        letterSpacing = StyledTextBuilder.getLetterSpacing(builder);
        tagContent = StyledTextBuilder.getTagContent(builder);
        strokeWidth = StyledTextBuilder.getStrokeWidth(builder);

        // parse range from rich markup
        if (!TextUtils.isEmpty(StyledTextBuilder.getRichMarkup(builder)) && !TextUtils.isEmpty(StyledTextBuilder.getTagName(builder))) {
            spanRanges = new ArrayList<>();
            TextTagNode rootTagNode = new TextTagNode();
            // The open and close markers are built from the tag name, e.g. "red" gives "<red>" and
            // "</red>". Segments are read starting at the root's next node.
            HeadLineUtils.parseTagNodes(StyledTextBuilder.getRichMarkup(builder), rootTagNode, '<' + StyledTextBuilder.getTagName(builder) + '>', "</" + StyledTextBuilder.getTagName(builder) + '>');
            TextTagNode tagNode = rootTagNode.next;
            int pos = 0;
            while (tagNode != null) {
                // pos advances by every segment's length, so each pair is an offset in the joined
                // contents: segments "ab", "cd" (type 2), "e" give [2, 4].
                if (tagNode.type == 2) {
                    spanRanges.add(pos);
                    spanRanges.add(pos + tagNode.content.length());
                }
                pos += tagNode.content.length();
                tagNode = tagNode.next;
            }

        }


    }

    public String getTagContent() {
        return tagContent;
    }


    public int getTextColor() {
        return textColor;
    }

    public int getLetterSpacing() {
        return letterSpacing;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * Returns the list itself as a flat sequence start0, end0, start1, end1 and so on, or null
     * when no markup was parsed.
     */
    public List<Integer> getSpanRanges() {
        return spanRanges;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /**
     * Builder 对象，用于创建StyledText
     *  more details to see  @{@link StyledText}
     */
    public static class StyledTextBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Fields start at Java defaults (0 or null). plainText and tagContent have no setter here
         * and get values only by assigning the public fields.
         */
        public String plainText;
        public int textColor;
        public int textSize;
        public Typeface typeface;
        public int letterSpacing;
        public String tagContent;
        public int strokeWidth;

        /**
         * Both must be non-empty for the constructor to compute spanRanges.
         */
        public String richMarkup;
        public String tagName;  //used to annotate tag in <tag>,also is used by parsing

        /**
         * No defaults are set, so an unset colour or size reaches StyledText as 0.
         */
        public StyledTextBuilder() {
        }

        /**
         * Every call builds a fresh StyledText and parses the markup again.
         */
        public StyledText build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5080092)) {
                return (StyledText) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5080092);
            } else {
                return new StyledText(this);
            }
        }

        public StyledTextBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public StyledTextBuilder setLetterSpacing(int letterSpacing) {
            this.letterSpacing = letterSpacing;
            return this;
        }

        public StyledTextBuilder setRichMarkup(String richMarkup) {
            this.richMarkup = richMarkup;
            return this;
        }

        public StyledTextBuilder setStrokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }


        public StyledTextBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public StyledTextBuilder setTagName(String tagName) {
            this.tagName = tagName;
            return this;
        }

        public StyledTextBuilder setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /**
         * Static getters that read the builder's public fields for the StyledText constructor.
         */
        public static String getPlainText(StyledTextBuilder builder) {
            return builder.plainText;
        }

        public static int getTextSize(StyledTextBuilder builder) {
            return builder.textSize;
        }

        public static int getTextColor(StyledTextBuilder builder) {
            return builder.textColor;
        }


        public static Typeface getTypeface(StyledTextBuilder builder) {
            return builder.typeface;
        }

        public static int getLetterSpacing(StyledTextBuilder builder) {
            return builder.letterSpacing;
        }

        public static String getTagContent(StyledTextBuilder builder) {
            return builder.tagContent;
        }

        public static int getStrokeWidth(StyledTextBuilder builder) {
            return builder.strokeWidth;
        }

        public static String getRichMarkup(StyledTextBuilder builder) {
            return builder.richMarkup;
        }

        public static String getTagName(StyledTextBuilder builder) {
            return builder.tagName;
        }
    }
}
