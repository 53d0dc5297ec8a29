package com.meituan.android.common.ui.pulltorefresh;

/** The pull-to-refresh view family: which way a refresh is pulled. */
public class MTPullToRefreshBaseView {

    public enum Mode {
        PULL_DOWN_TO_REFRESH
    }
}
