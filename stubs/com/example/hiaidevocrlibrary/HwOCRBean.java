/*
 * Stand-in for the on-device OCR library's result bean (com.example.hiaidevocrlibrary): one piece
 * of recognised text and the screen rectangle it was found in.
 */
package com.example.hiaidevocrlibrary;

public class HwOCRBean {
    private String text;
    private RectBean rect;

    public HwOCRBean() {
    }

    public HwOCRBean(String text, RectBean rect) {
        this.text = text;
        this.rect = rect;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public RectBean getRect() {
        return rect;
    }

    public void setRect(RectBean rect) {
        this.rect = rect;
    }

    public static class RectBean {
        private int left;
        private int top;
        private int right;
        private int bottom;

        public RectBean() {
        }

        public RectBean(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getRight() {
            return right;
        }

        public void setRight(int right) {
            this.right = right;
        }

        public int getBottom() {
            return bottom;
        }

        public void setBottom(int bottom) {
            this.bottom = bottom;
        }
    }
}
