/*
 * Stand-in for the maker's picture chooser (com.brabevel.yychosesdk): one chosen picture, with the
 * path of its file.
 */
package com.brabevel.yychosesdk.models.album.entity;

public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
