/*
 * Stand-in for okhttputils' callback base (com.zhy.http.okhttp.callback): turns an okhttp3
 * response into the callback's type on the network thread; OkHttpUtils then delivers the result
 * or the error on the main thread. The callbacks carry no request id.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /**
     * Download progress, from 0 to 1, with the total length in bytes (-1 when unknown). Called on
     * the main thread.
     */
    public void inProgress(float progress, long total) {
    }

    /** Reads the successful response on the network thread. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** The request failed, the server answered with an error status, or the reply couldn't be read. */
    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
