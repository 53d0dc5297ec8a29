/*
 * Holds one news item with its author and builds a one-line subtitle from author name, time text
 * and like count in getSubTitle.
 */
package com.sankuai.moviepro.model.entities.headline;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(value = "NP_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class NewsFeed {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public int feedId;
    public String title;
    public String image;
    public Author author;
    public int pageViews;
    public int upAmount;
    public String timeDesc;
    public String newsTime;
    public String linkUrl;
    public String accountLinkUrl;

    /**
     * Each present part except the like count is followed by three spaces; names over 6 characters
     * are cut to 6 plus '...'. Example: name 'abcdefgh', timeDesc 'now', upAmount 12 gives
     * 'abcdef...   now   12赞'; with no author, empty timeDesc and upAmount 0 it returns an empty
     * string.
     */
    public String getSubTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13719150)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13719150);
        }
        StringBuilder sb = new StringBuilder();
        if (author != null && !TextUtils.isEmpty(author.name)) {
            // Length counts UTF-16 chars, so a name of exactly 6 is kept whole.
            if (author.name.length() > 6) {
                sb.append(author.name.substring(0, 6)).append("...   ");
            } else {
                sb.append(author.name).append("   ");
            }
        }
        if (!TextUtils.isEmpty(timeDesc)) {
            sb.append(timeDesc).append("   ");
        }
        if (upAmount > 0) {
            sb.append(upAmount).append('赞');
        }
        return sb.toString();
    }

    public static class Author {

        public static ChangeQuickRedirect changeQuickRedirect;
        public int id;
        public String name;
        public String image;
        public String type;
    }
}
