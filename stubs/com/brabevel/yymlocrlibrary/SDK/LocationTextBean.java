/*
 * Stand-in for the maker's OCR library (com.brabevel.yymlocrlibrary): one piece of recognised text
 * and the area of the picture it was found in, as OnOcrResultListener reports them.
 */
package com.brabevel.yymlocrlibrary.SDK;

import android.graphics.Rect;

public class LocationTextBean {

    private final String text;
    private final Rect rect;

    public LocationTextBean(String text, Rect rect) {
        this.text = text;
        this.rect = rect;
    }

    public String getText() {
        return text;
    }

    public Rect getRect() {
        return rect;
    }
}
