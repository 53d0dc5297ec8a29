package com.meituan.msi.pip;

/** Why a page with a floating (picture-in-picture) window is being left. */
public enum ExitCode {
    EXIT_CLOSE_BY_BIZ_OPERATION
}
