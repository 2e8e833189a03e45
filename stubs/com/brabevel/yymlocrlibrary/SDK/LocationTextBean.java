/*
 * Stand-in for the maker's OCR library (com.brabevel.yymlocrlibrary): the piece of recognised text
 * that OnOcrResultListener names in its signature (nothing reads or makes one).
 */
package com.brabevel.yymlocrlibrary.SDK;

public class LocationTextBean {
}
