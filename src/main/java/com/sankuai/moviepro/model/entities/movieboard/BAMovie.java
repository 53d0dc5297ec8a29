/*
 * Describes one movie row used by BABoxData, BANumData and FilingsInfo: the id and two name
 * strings, a jump URL with permission text and the int canJump, a string-to-string map of values,
 * and a publish date string.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public class BAMovie {
    public long movieId;
    public String movieName;
    public String name;
    public String jumpUrl;
    public String permissionWord;
    public int canJump;
    public Map<String, String> indexItemData;
    public String pubDate;
    public static ChangeQuickRedirect changeQuickRedirect;
}
