/*
 * Stand-in for BluetoothKit's SearchResponse (com.inuker.bluetooth.library.search.response): the
 * callbacks of a device search, called on the main thread.
 */
package com.inuker.bluetooth.library.search.response;

import com.inuker.bluetooth.library.search.SearchResult;

public interface SearchResponse {
    void onSearchStarted();

    void onDeviceFounded(SearchResult device);

    void onSearchStopped();

    void onSearchCanceled();
}
