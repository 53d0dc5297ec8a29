/*
 * Turns lightly marked-up strings into styled TextView text. Text between <red> and </red> is
 * coloured #eb0029, and text inside single-level {braces} gets a span supplied by the caller. Both
 * kinds of markers are removed from the shown text. setRichText gets the red ranges from
 * StyledText and the brace ranges from parseRichText, and both sets of offsets refer to the string
 * with all markers stripped.
 */
package com.sankuai.moviepro.views.customviews.textview;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Func0;

public class RichTextUtils {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Result of parseRichText: the brace-free text and start/end pairs into it, end exclusive.
     */
    public static class ParsedRichText {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String plainText;
        public List<int[]> highlightRanges;
    }

    public static void setRichText(TextView tv, String f, Func0 highlightSupplier) {
        if (PatchProxy.isSupport(new Object[]{tv, f, highlightSupplier}, null, changeQuickRedirect, 536199)) {
            PatchProxy.accessDispatch(new Object[]{tv, f, highlightSupplier}, null, changeQuickRedirect, 536199);
            return;
        }
        if (TextUtils.isEmpty(f)) {
            tv.setText("");
            return;
        }

        String rich = f;
        List<Integer> ranges = null;
        // Both tags must appear. Braces are stripped from the markup given to StyledText so its
        // offsets match the brace-free text built below, while rich keeps its braces for
        // parseRichText.
        if (f.contains("<red>")&&f.contains("</red>")){
            rich = f.replaceAll("<red>","").replaceAll("</red>","");
            StyledText text = new StyledText.StyledTextBuilder()
                    .setRichMarkup(f.replaceAll("[\\{\\}]", ""))
                    .setTagName("red")
                    .build();
            if (text.getSpanRanges() != null && text.getSpanRanges().size() > 0) {
                ranges = text.getSpanRanges();
            }
        }

        if (!rich.contains("{")) {
            SpannableString spannableString = new SpannableString(rich);

            // Ranges are flat start/end pairs; a list of odd length is ignored rather than
            // misread.
            if (ranges!=null&&ranges.size()>0&&ranges.size()%2==0){
                for (int i = 0; i < ranges.size(); i=i+2) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#eb0029")), ranges.get(i), ranges.get(i+1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            tv.setText(spannableString);
            return;
        }


        ParsedRichText parsedRichText = parseRichText(rich);
        // Uses the same brace-free, tag-free text that both range lists were measured against.
        SpannableString spannableString = new SpannableString(rich.replaceAll("[\\{\\}]", ""));


        if (ranges!=null&&ranges.size()>0&&ranges.size()%2==0){
            for (int i = 0; i < ranges.size(); i=i+2) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#eb0029")), ranges.get(i), ranges.get(i+1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        if (parsedRichText.highlightRanges != null && parsedRichText.highlightRanges.size() > 0) {
            try {
                for (int[] range : parsedRichText.highlightRanges) {
                    // A new span object is requested per range, since setting the same span object
                    // again on a SpannableString only moves it.
                    spannableString.setSpan(highlightSupplier.call(), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv.setText(spannableString);
            } catch (Exception e) {
                tv.setText(spannableString);
            }

        } else {
            tv.setText(spannableString);

        }


    }

    /**
     * 解析富文本，并且返回富文本中需要设置高亮的范围
     */
    public static ParsedRichText parseRichText(String f) {
        if (PatchProxy.isSupport(new Object[]{f}, null, changeQuickRedirect, 16119414)) {
            return (ParsedRichText) PatchProxy.accessDispatch(new Object[]{f}, null, changeQuickRedirect, 16119414);
        }
        ParsedRichText richText = new ParsedRichText();
        richText.highlightRanges = new ArrayList<>();

        richText.plainText = f.replaceAll("[\\{\\}]", "");
        // Matches brace groups that contain no other brace, so in "{a{b}}" only "{b}" is found.
        String regex = "(\\{[^\\}\\{]*?\\})";
        Matcher matcher = Pattern.compile(regex).matcher(f);
        Map<String, Integer> map = new HashMap<>();
        int index = 0;
        while (matcher.find()) {
            String m = matcher.group(1);
            // Searching from just after the previous position of the same group text keeps
            // repeated groups like "{x}...{x}" from resolving to the first one.
            Integer lastIndex = map.get(m);
            int startSearchPos = lastIndex != null ? lastIndex + 1 : 0;
            int foundPos = f.indexOf(m, startSearchPos);
            // 每个之前的匹配去掉了两个花括号
            int startPos = foundPos - (index++ * 2);
            int endPos = startPos + m.length() - 2;
            map.put(m, foundPos);
            if (startPos >= 0) {
                richText.highlightRanges.add(new int[]{startPos, endPos});
            }

        }

        return richText;
    }


}
