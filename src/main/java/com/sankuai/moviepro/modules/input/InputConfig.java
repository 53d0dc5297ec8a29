package com.sankuai.moviepro.modules.input;

import java.io.Serializable;

/**
 * What MultiInputActivity edits: length limits, hint, page title, starting text, and whether the
 * hint is formatted with the limits (tip). It travels in the intent, so it is Serializable.
 */
public class InputConfig implements Serializable {
    public int minLength;
    public int maxLength;
    public String hint;
    public String title;
    public String text;
    /** Starting text under the name some callers use; used when text is not set. */
    public String content;
    public boolean tip;
    public boolean required;

    public InputConfig() {
    }

    public InputConfig(int minLength, int maxLength, String hint, String title, String text, boolean tip) {
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.hint = hint;
        this.title = title;
        this.text = text;
        this.tip = tip;
    }

    public String getText() {
        return text != null ? text : content;
    }
}
