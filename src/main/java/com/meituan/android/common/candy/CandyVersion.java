package com.meituan.android.common.candy;

/** The signing scheme version a request is signed with; its text goes into the __skvs parameter. */
public enum CandyVersion {
    Ver1_0("1.0");

    private final String text;

    CandyVersion(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
