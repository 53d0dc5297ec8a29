package com.meituan.msi.bean;

/** What a bridge component is handed when it creates its view, to report back through. */
public interface ComponentCallback {
}
