package com.meituan.android.mrn.container;

/** One MRN page's session in its container, handed to the page host when it builds the page view. */
public class MRNContainerSession {
}
