/*
 * Stand-in for the maker's UI kit (com.brabevel.yyviewsdklibrary): the callback of the popup and
 * bottom-menu lists, told the index and the text of the item the user chose.
 */
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
