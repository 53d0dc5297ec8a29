package com.meituan.android.common.ui.selectorcolum;

/** Told the letters of an alphabetical second column, so the host can show its letter index. */
public interface ShowAlphabetListener {
    void onShowAlphabet(String[] alphabet);
}
