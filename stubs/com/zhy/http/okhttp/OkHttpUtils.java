/*
 * Stand-in for okhttputils (com.zhy.http.okhttp.OkHttpUtils): the request builders the app chains
 * (get, post with form fields and files, postString with a body and media type), sent for real
 * through okhttp3. Results and errors reach the callback on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");
    private static volatile OkHttpUtils sInstance;

    private final OkHttpClient mOkHttpClient;
    private final Handler mMainHandler;

    private OkHttpUtils() {
        mOkHttpClient = new OkHttpClient();
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    private static OkHttpUtils instance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils();
                }
            }
        }
        return sInstance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /** What every request builder has: the address and extra headers. */
    public abstract static class RequestBuilder<T extends RequestBuilder<T>> {
        protected String url;
        protected final Map<String, String> headers = new LinkedHashMap<>();

        @SuppressWarnings("unchecked")
        public T url(String url) {
            this.url = url;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T addHeader(String key, String value) {
            headers.put(key, value);
            return (T) this;
        }

        public RequestCall build() {
            return new RequestCall(this);
        }

        protected abstract RequestBody body();

        Request toRequest() {
            Request.Builder builder = new Request.Builder().url(url);
            Headers.Builder headerBuilder = new Headers.Builder();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
            builder.headers(headerBuilder.build());
            RequestBody body = body();
            if (body == null) {
                builder.get();
            } else {
                builder.post(body);
            }
            return builder.build();
        }
    }

    public static class GetBuilder extends RequestBuilder<GetBuilder> {
        @Override
        protected RequestBody body() {
            return null;
        }
    }

    /** A form post; with files it is sent as multipart/form-data. */
    public static class PostFormBuilder extends RequestBuilder<PostFormBuilder> {
        private final Map<String, String> params = new LinkedHashMap<>();
        private final List<String[]> fileNames = new ArrayList<>();
        private final List<File> files = new ArrayList<>();

        public PostFormBuilder addParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        public PostFormBuilder addFile(String name, String filename, File file) {
            fileNames.add(new String[]{name, filename});
            files.add(file);
            return this;
        }

        @Override
        protected RequestBody body() {
            if (files.isEmpty()) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
                return form.build();
            }
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            for (int i = 0; i < files.size(); i++) {
                String[] names = fileNames.get(i);
                String type = URLConnection.guessContentTypeFromName(names[1]);
                MediaType mediaType = type == null ? MEDIA_TYPE_STREAM : MediaType.parse(type);
                multipart.addFormDataPart(names[0], names[1], RequestBody.create(mediaType, files.get(i)));
            }
            return multipart.build();
        }
    }

    /** A post whose body is the given text, sent with the given media type. */
    public static class PostStringBuilder extends RequestBuilder<PostStringBuilder> {
        private String content;
        private MediaType mediaType;

        public PostStringBuilder content(String content) {
            this.content = content;
            return this;
        }

        public PostStringBuilder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        @Override
        protected RequestBody body() {
            return RequestBody.create(mediaType, content == null ? "" : content);
        }
    }

    /** A built request, sent by execute. */
    public static class RequestCall {
        private final RequestBuilder<?> builder;

        RequestCall(RequestBuilder<?> builder) {
            this.builder = builder;
        }

        /**
         * Sends the request on okhttp's threads. A request that can't even be made (a bad address,
         * an unreadable file) reaches onError with a null call.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void execute(final Callback callback) {
            final OkHttpUtils utils = instance();
            final Request request;
            try {
                request = builder.toRequest();
            } catch (final Exception e) {
                utils.deliverError(callback, null, e);
                return;
            }
            final okhttp3.Call call = utils.mOkHttpClient.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    utils.deliverError(callback, call, e);
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            utils.deliverError(callback, call,
                                    new IOException("request failed , response's code is : " + response.code()));
                            return;
                        }
                        utils.deliverResult(callback, callback.parseNetworkResponse(response));
                    } catch (Exception e) {
                        utils.deliverError(callback, call, e);
                    } finally {
                        if (response.body() != null) {
                            response.body().close();
                        }
                    }
                }
            });
        }
    }

    private void deliverError(final Callback<?> callback, final okhttp3.Call call, final Exception e) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliverResult(final Callback callback, final Object result) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result);
            }
        });
    }
}
