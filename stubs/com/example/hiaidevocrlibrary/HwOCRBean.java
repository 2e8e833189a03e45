/*
 * Stand-in for the on-device OCR library's result bean (com.example.hiaidevocrlibrary): the screen
 * rectangle a piece of recognised text was found in.
 */
package com.example.hiaidevocrlibrary;

public class HwOCRBean {
    private RectBean rect;

    public RectBean getRect() {
        return rect;
    }

    public static class RectBean {
        private int left;
        private int top;
        private int right;
        private int bottom;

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
    }
}
