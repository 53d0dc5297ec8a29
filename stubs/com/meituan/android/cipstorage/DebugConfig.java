// Stand-in for the maker's CIP storage SDK: its debug switch.
package com.meituan.android.cipstorage;

public class DebugConfig {
  public static volatile boolean debugEnabled;
}
