/*
 * Holds one video feed item's playback, follow and display fields. From them it works out the
 * screen orientation and a size scaled up from the videoSize string.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class MovieVideoPlay {
    /**
     * Values for aspect. With 0, the orientation is computed from videoWidth and videoHeight.
     */
    public static final int TYPE_ASPECT_HORIZONTAL = 1;
    public static final int TYPE_ASPECT_VERTICAL = 2;
    public static final int TYPE_ASPECT_UNDEFINED = 0;

    public static ChangeQuickRedirect changeQuickRedirect;
    public int feedId;
    public String videoUrl;
    public String videoName;
    public String videoSize;
    public String videoDuration;
    public boolean followed;
    public long followeeId;
    public int followeeType;
    public String followeeName;
    public String followeeTypeName;
    public String sumViewDesc;
    public String myHeat;
    public int videoWidth;
    public int videoHeight;
    public String linkUrl;
    public int followNumber;
    public String sumBoxDesc;
    public boolean hasRelease;
    public String releaseInfo;
    public String wishNumDesc;
    public String feedTimeDesc;
    public int aspect;
    public String cover;

    /**
     * Any aspect other than 0 or 1, including 2, gives false.
     */
    public boolean isHorizontalScreen() {
        if (aspect == TYPE_ASPECT_UNDEFINED) {
            // True when height divided by width is at most 1: 1920x1080 gives 0.5625, so true, and
            // 720x1280 gives about 1.78, so false. Because this is float division, a zero width
            // gives Infinity (false), or NaN (true) when the height is also zero.
            return !(videoHeight * 1f / videoWidth > 1);
        } else if (aspect == TYPE_ASPECT_HORIZONTAL) {
            return true;
        }
        return false;
    }

    public long getVideoSize() {
        if (PatchProxy.isSupport(
                new Object[0],
                this,
                changeQuickRedirect,
                2934307)) {
            return (long)
                    PatchProxy.accessDispatch(
                            new Object[0],
                            this,
                            changeQuickRedirect,
                            2934307);
        }
        try {
            // Multiplies the parsed number by 1024*1024 and drops the fraction, so "1.5" gives
            // 1572864.
            return (long) (Double.parseDouble(videoSize)*1024*1024);
        } catch (Exception e) {
            return 0;
        }
    }
}
