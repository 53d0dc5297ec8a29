/*
 * Node in a singly linked chain of text segments, each with a type flag and its content.
 * TAG_NORMAL and TAG_BOLD are separate bits, and the two string constants mark where bold text
 * starts and ends.
 */
package com.sankuai.moviepro.model.entities.headline.award;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TextTagNode {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TAG_NORMAL = 0b0001;
    public static final int TAG_BOLD = 0b0010;
    public static final String TAG_BOLD_START = "<bold>";
    public static final String TAG_BOLD_END = "</bold>";

    /**
     * Kept in class files only, not at runtime, and has no members.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface Enum {

    }

    public int type;

    public String content;

    /**
     * Next segment in the chain, null until set.
     */
    public TextTagNode next;
}
