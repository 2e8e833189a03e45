/*
 * Stand-in for the accessibility and intent engine's key/gesture listener
 * (com.xiaoyi.intentsdklibrary.Interface): set on ActionAsSDK.mOnAsKeyListener; the accessibility
 * service reports Back, Home and Recents key presses through it, and the app's recorder reports the
 * taps, long presses and swipes it records (points in screen pixels, duration in ms).
 */
package com.xiaoyi.intentsdklibrary.Interface;

import com.xiaoyi.intentsdklibrary.Bean.PointBean;

import java.util.List;

public interface OnAsKeyListener {
    void result(KeyType type, List<PointBean> beanList, int duration);

    enum KeyType {
        CLICK,
        LONG_CLICK,
        SLIP,
        BACK,
        HOME,
        RECENT
    }
}
