/*
 * Result envelope for a screenshot request: a success flag, an Error with code and message, and
 * Data with cover image URLs plus width and height.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class VideoScreenShot {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean success;
    public Error error;
    /**
     * Nothing here ties error or data to the success flag; either may be null.
     */
    public Data data;

    public static class Data {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<String> coverUrlList;
        public int width;
        public int height;

    }

    public static class Error {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int code;
        public String message;
    }


}
