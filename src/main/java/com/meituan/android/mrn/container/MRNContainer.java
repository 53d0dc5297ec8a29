package com.meituan.android.mrn.container;

/** A screen that hosts MRN pages (the top one is handed to MRNResolver before a new page is created). */
public interface MRNContainer {
}
