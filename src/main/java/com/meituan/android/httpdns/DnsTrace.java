/*
 * Holds three numbered trace levels and a plain record of per-host DNS results, pairing HTTP DNS
 * answers with local DNS answers.
 */
package com.meituan.android.httpdns;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class DnsTrace {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The levels run from 1 to 3 and are public and non-final, so any caller can reassign them.
     */
    public static int primaryTraceLevel = 1;
    public static int secondaryTraceLevel = 2;
    public static int tertiaryTraceLevel = 3;


    public static class DnsReportData {
        public static ChangeQuickRedirect changeQuickRedirect;

        // 执行httpdns接口的域名
        public String host;

        public List<String> httpdnsIp; // httpdns返回的结果

        public List<String> localdnsIp; // localdns的结果

        public long count;

        public int state;
    }

}
