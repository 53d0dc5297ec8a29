// Stand-in for the maker's customised ZXing scanner: one decoded code; a() is its text.
package com.google.zxing.client.android;

public class s {
    private final String text;

    public s(String text) {
        this.text = text;
    }

    public String a() {
        return text;
    }
}
