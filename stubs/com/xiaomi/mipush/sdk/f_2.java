// Stand-in for the Xiaomi push SDK's command result message (name kept as callers use it): the command and its result code.
package com.xiaomi.mipush.sdk;

public class f_2 {
    public String command;
    public long resultCode;
}
