/*
 * Plain data holder for clipboard settings: two on/off flags, a list of blocked words, and two
 * lists of key/value rules.
 */
package com.meituan.android.clipboard.config;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ClipboardConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<String> blockedWords;
    public boolean enabled;
    public List<ConfigItem> pasteRules;
    public boolean reportEnabled;
    public List<ConfigItem> urlRules;


    /**
     * Key/value pair used as the entry type of both rule lists.
     */
    public static class ConfigItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String key;
        public String value;
    }
}
