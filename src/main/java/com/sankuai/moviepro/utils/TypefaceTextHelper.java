/*
 * Turns text marked with <bold>…</bold> into a SpannableString with the markers removed and the
 * marked segments drawn in a given typeface. buildSpannable parses the text into a TextTagNode
 * chain through HeadLineUtils.parseTagNodes and then rebuilds the plain string while recording
 * span ranges. createTitleText and createRegularText only choose which font file to load.
 * getInstance returns a lazily created shared instance.
 */
package com.sankuai.moviepro.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.TypefaceSpan2;
import com.sankuai.moviepro.model.entities.headline.award.TextTagNode;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

import java.util.ArrayList;

public class TypefaceTextHelper {

    public static TypefaceTextHelper instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static TypefaceTextHelper getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 15609266)) {
            return (TypefaceTextHelper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 15609266);
        } else if (instance == null) {
            instance = new TypefaceTextHelper();
        }
        return instance;
    }

    /**
     * 根据加入<bold>标签字符串和字体文件，构造 SpannableString
     */
    public SpannableString buildSpannable(String text, Typeface regularTypeface) {
        if (PatchProxy.isSupport(new Object[]{text, regularTypeface}, this, changeQuickRedirect, 6113720)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{text, regularTypeface}, this, changeQuickRedirect, 6113720);

        } else if (TextUtils.isEmpty(text)) {
            // Empty or null text yields an empty result. A null typeface returns the text
            // unchanged, markers included.
            return new SpannableString("");
        } else if (regularTypeface == null) {
            return new SpannableString(text);
        }

        TextTagNode headNode = new TextTagNode();
        if (text.contains("<bold>")) {
            HeadLineUtils.parseTagNodes(text, headNode, "<bold>", "</bold>");
        }
        TextTagNode curTextNode = headNode.next;
        // When parsing produced nothing after the head node, including when the text has no <bold>
        // marker, the input is returned as is.
        if (curTextNode == null) {
            return new SpannableString(text);
        }
        ArrayList<Integer> spanList = new ArrayList<>();
        StringBuilder sourceStr = new StringBuilder();
        int currentCount = 0;
        while (curTextNode != null) {
            // Start and end offsets of each type-2 node are stored as a pair. For example, if the
            // chain holds "ab", then "cd" of type 2, then "e", the text becomes "abcde" with the
            // pair (2, 4).
            if (curTextNode.type == 2) {
                spanList.add(currentCount);
                spanList.add(curTextNode.content.length() + currentCount);
            }
            sourceStr.append(curTextNode.content);
            currentCount += curTextNode.content.length();
            curTextNode = curTextNode.next;
        }
        SpannableString result = new SpannableString(sourceStr.toString());
        // Pairs are read two entries at a time. Exclusive bounds keep text inserted at a span's
        // edges unstyled.
        for (int i = 0; i < spanList.size(); i += 2) {
            result.setSpan(new TypefaceSpan2(regularTypeface), spanList.get(i), spanList.get(i + 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return result;
    }

    /**
     * 使用 maoyanheiti_h1 字体为<bold>标签内的文字设置字体
     */
    public SpannableString createTitleText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, 5428000)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, 5428000);
        }
        // The font is loaded by file name on every call.
        return buildSpannable(text, DrarevelTypeface.loadTypeface("maoyanheiti_h1_h1.otf"));
    }

    /**
     * 使用 maoyanheiti_regular 字体为<bold>标签内的文字设置字体
     */
    public SpannableString createRegularText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, 7911978)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, 7911978);
        }
        return buildSpannable(text, DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
    }
}
