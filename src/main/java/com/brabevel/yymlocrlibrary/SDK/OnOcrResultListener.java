/*
 * Callback delivering OCR success, recognised text and positioned text entries.
 */
package com.brabevel.yymlocrlibrary.SDK;

import java.util.List;

public interface OnOcrResultListener {
    void result(boolean isSuccessed, String resultText, List<LocationTextBean> locationBeans);
}
