// Stand-in for the Titans web container SDK's link manager: the white-list check the works pages call.
package com.dianping.titansadapter;

import android.text.TextUtils;

import com.sankuai.titans.config.ConfigManager;

import java.util.List;

/**
 * The Titans web container's link checks for pages that open links themselves.
 */
public class TitansWebManager {

    /**
     * Whether the link starts with an entry of the Titans scheme white list (the schemes and
     * prefixes the container opens as they are). An empty link or an empty list gives false.
     */
    public static boolean isInWhiteList(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        List<String> white = ConfigManager.getConfig().scheme.getWhite();
        if (white == null) {
            return false;
        }
        for (String entry : white) {
            if (!TextUtils.isEmpty(entry) && url.startsWith(entry)) {
                return true;
            }
        }
        return false;
    }
}
