/*
 * Stand-in for the accessibility and intent engine's point bean (com.xiaoyi.intentsdklibrary.Bean):
 * one screen point in pixels, as the gesture calls and the recorder use it.
 */
package com.xiaoyi.intentsdklibrary.Bean;

public class PointBean {
    private int x;
    private int y;

    public PointBean(int x, int y) {
        this.x = x;
        this.y = y;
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
}
