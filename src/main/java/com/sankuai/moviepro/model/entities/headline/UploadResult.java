/*
 * Upload response: a file id, urls for the file, the cover, the video and the thumbnail, and a
 * VideoInfo with duration, size, width, height and bitrate.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class UploadResult {
    public String fileId;
    public String coverUrl;
    public String url;
    public String videoUrl;
    public String thumbnail;
    public VideoInfo videoInfo;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class VideoInfo {
        public float duration;
        /**
         * size is an int and duration a float, while PostHeadlineBody stores videoSize and
         * videoTime as longs. Moving size there widens without loss, but duration needs an
         * explicit cast.
         */
        public int size;
        public int width;
        public int height;
        public int bitrate;
        public static ChangeQuickRedirect changeQuickRedirect;
    }

}
