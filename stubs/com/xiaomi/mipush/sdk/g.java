// Stand-in for the Xiaomi push SDK's push message (name kept as callers use it): its content.
package com.xiaomi.mipush.sdk;

public class g {
    public String content;
}
