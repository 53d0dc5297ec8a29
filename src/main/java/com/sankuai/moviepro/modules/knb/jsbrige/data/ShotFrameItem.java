/*
 * Describes one frame with x and y offsets and width and height as floats. It also holds optional
 * top and bottom images, each an id with a Space of color and height.
 */
package com.sankuai.moviepro.modules.knb.jsbrige.data;

import com.meituan.robust.ChangeQuickRedirect;
import androidx.annotation.Keep;

@Keep
public class ShotFrameItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public float xOffset;
    public float yOffset;
    public float width;
    public float height;

    public TopBottomImg topImg;

    public TopBottomImg bottomImg;

    @Keep
    public static class TopBottomImg {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String id;
        public Space space;
    }

    @Keep
    public static class Space {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String color;
        /**
         * Space.height is an int, unlike the frame's float sizes.
         */
        public int height;
    }
}
