/*
 * Stand-in for the accessibility and intent engine's text bean (com.xiaoyi.intentsdklibrary.Bean):
 * a text (or id-matched view) found on screen through the accessibility service, with its bounds in
 * screen pixels and the point a click on it uses (the centre of the bounds).
 */
package com.xiaoyi.intentsdklibrary.Bean;

import android.graphics.Rect;

public class TextBean {
    private final String text;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public TextBean(String text, Rect bounds) {
        this.text = text == null ? "" : text;
        this.left = bounds.left;
        this.top = bounds.top;
        this.right = bounds.right;
        this.bottom = bounds.bottom;
    }

    public String getText() {
        return text;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public int getClickX() {
        return (left + right) / 2;
    }

    public int getClickY() {
        return (top + bottom) / 2;
    }
}
