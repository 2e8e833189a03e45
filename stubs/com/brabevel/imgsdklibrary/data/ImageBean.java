/*
 * Stand-in for the maker's picture library (com.brabevel.imgsdklibrary): one picture the user took
 * or chose, as a file path the app can read.
 */
package com.brabevel.imgsdklibrary.data;

public class ImageBean {

    private final String imagePath;

    public ImageBean(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
