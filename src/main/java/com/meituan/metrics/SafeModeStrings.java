package com.meituan.metrics;

/** The texts of the safe-mode page SafeModeActivity shows after repeated launch crashes. */
public final class SafeModeStrings {
    public static final String fixupTitle = "已为你修复，请重新启动";
    public static final String leftFlowTitle = "应用暂时无法正常启动";
    public static final String restartFailedText = "重启失败，请手动重新打开";
    public static final String restartText = "重新启动";
    public static final String upgradeActionText = "去升级";
    public static final String upgradeTitle = "请升级到最新版本";

    private SafeModeStrings() {
    }
}
