/*
 * Stand-in for okhttputils' StringCallback (com.zhy.http.okhttp.callback): the response body as a
 * string.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body() == null ? "" : response.body().string();
    }
}
