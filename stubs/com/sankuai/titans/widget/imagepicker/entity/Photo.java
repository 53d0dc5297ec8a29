// Stand-in for the maker's Titans image picker: one picture or video of the device's media store.
package com.sankuai.titans.widget.imagepicker.entity;

public class Photo {
    private final long id;
    private final String path;

    public Photo(long id, String path) {
        this.id = id;
        this.path = path;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
