/*
 * Serializable holder of share data: text, link, image, mini-program ids and extras; serializing
 * needs extras and its values serializable.
 */
package com.drarevel.android.service.share;

import java.io.Serializable;
import java.util.Map;

public class ShareInfo implements Serializable {
    public int type = 0;
    public String channel;
    public String title;
    public String content;
    public String link;
    public String imageUrl;
    public boolean hasImage;
    public String path;
    public String miniProgramId;
    public String miniProgramPath;

    public Map<String, Object> extras;
}
