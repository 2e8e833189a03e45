/*
 * Stand-in for the maker's phone-frame library (com.brabevel.yyaddbglibrary): the kind of frame.
 */
package com.brabevel.yyaddbglibrary.Core;

public enum BgEnum {
    BgPhone
}
