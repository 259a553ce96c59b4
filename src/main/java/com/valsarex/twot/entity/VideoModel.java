/*
 * Immutable video entry holding a title, a playable path and a portrait; the two-argument
 * constructor delegates with an empty portrait.
 */
package com.valsarex.twot.entity;

public class VideoModel {
    private final String title;
    private final String path;
    private final String portrait;

    public VideoModel(String title, String path) {
        this(title, path, "");
    }

    public String getPath() {
        return path;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getTitle() {
        return title;
    }

    public VideoModel(String title, String path, String portrait) {
        this.title = title;
        this.path = path;
        this.portrait = portrait;
    }
}
