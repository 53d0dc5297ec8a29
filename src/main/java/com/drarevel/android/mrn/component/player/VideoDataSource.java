/*
 * Holds a video's URL and title, built by the view manager from the source prop.
 */
package com.drarevel.android.mrn.component.player;

public class VideoDataSource {

    public String videoUrl;

    public String title;

    public VideoDataSource(String videoUrl, String title) {
        this.videoUrl = videoUrl;
        this.title = title;
    }
}
