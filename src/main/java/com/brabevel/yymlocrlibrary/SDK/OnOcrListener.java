/*
 * Callback reporting success and a message when an OCR operation finishes.
 */
package com.brabevel.yymlocrlibrary.SDK;

public interface OnOcrListener {
    void result(boolean isSuccessed, String resultMessage);
}
