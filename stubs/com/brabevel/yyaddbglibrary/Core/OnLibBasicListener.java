/*
 * Stand-in for the maker's phone-frame library (com.brabevel.yyaddbglibrary): a step's result and
 * its message (on a download, the saved file's path).
 */
package com.brabevel.yyaddbglibrary.Core;

public interface OnLibBasicListener {
    void result(boolean success, String msg);
}
