/*
 * Stand-in for the maker's permission library (com.brabevel.yypermissionlibrary): told whether the
 * permissions asked for are granted, with a short message.
 */
package com.brabevel.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean granted, String msg);
}
