/*
 * Stand-in for the maker's screen-capture library (com.brabevel.yyscreencutlibrary): the EventBus
 * event that asks the app to bring its own screen back to the front. It carries nothing.
 */
package com.brabevel.yyscreencutlibrary;

public class ShowMainActivity {
}
