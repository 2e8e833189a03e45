/*
 * Stand-in for the image-matching result of the OpenCV add-on (org.opencv.core): where a template
 * was found (top-left corner and size, in the searched picture's pixels) and how alike it is, in
 * percent (0..100).
 */
package org.opencv.core;

public class FastResultBean {
    private int x;
    private int y;
    private int width;
    private int height;
    private int likeNum;

    public FastResultBean(int x, int y, int width, int height, int likeNum) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.likeNum = likeNum;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getLikeNum() {
        return likeNum;
    }
}
