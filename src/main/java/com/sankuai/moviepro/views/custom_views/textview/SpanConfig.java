package com.sankuai.moviepro.views.custom_views.textview;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.sankuai.moviepro.model.entities.headline.award.TextTagNode;
import com.sankuai.moviepro.utils.HeadLineUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Style for parts of an APTextView's text: a typeface, a colour (string or resource) and a size in
 * sp, applied from start to end, or, when end is 0, to each flat start/end pair of indexPairs.
 * RichTextBuilder finds those pairs from the parts of a source text wrapped in a tag, counted in the
 * text with the tags removed.
 */
public class SpanConfig {
    private int start;
    private int end;
    private List<Integer> indexPairs;
    private Typeface customStyle;
    private String colorString;
    private int colorRes;
    private int textSize;

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public List<Integer> getIndexPairs() {
        return indexPairs;
    }

    public Typeface getCustomStyle() {
        return customStyle;
    }

    public String getColorString() {
        return colorString;
    }

    public int getColorRes() {
        return colorRes;
    }

    public int getTextSize() {
        return textSize;
    }

    public static class RichTextBuilder {
        private String source;
        private String tag;
        private Typeface typeface;
        private int colorRes;

        /** The text with its tagged parts, e.g. "up <red>12%</red>". */
        public RichTextBuilder source(String source) {
            this.source = source;
            return this;
        }

        /** The tag name, e.g. "red". */
        public RichTextBuilder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public RichTextBuilder typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public RichTextBuilder colorRes(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public SpanConfig build() {
            SpanConfig config = new SpanConfig();
            config.customStyle = typeface;
            config.colorRes = colorRes;
            if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(tag)) {
                config.indexPairs = new ArrayList<>();
                TextTagNode root = new TextTagNode();
                HeadLineUtils.parseTagNodes(source, root, "<" + tag + ">", "</" + tag + ">");
                int pos = 0;
                for (TextTagNode node = root.next; node != null; node = node.next) {
                    if (node.type == 2) {
                        config.indexPairs.add(pos);
                        config.indexPairs.add(pos + node.content.length());
                    }
                    pos += node.content.length();
                }
            }
            return config;
        }
    }
}
