/*
 * Holds a built Request plus per-call timeouts and runs it asynchronously with a Callback. execute
 * derives a client from the shared one using these timeouts and enqueues the call. On a background
 * thread it checks the status and parses the body, then posts the parsed value or any failure to
 * the main thread, through a Runnable or fail().
 */
package com.tortarix.libs.okhttp.request;

import com.tortarix.libs.okhttp.callback.Callback;
import com.tortarix.libs.okhttp.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request with its id and timeouts (milliseconds). execute runs it in the background and
 * answers the callback on the main thread; a network failure or a non-2xx status goes to onError.
 */
public class RequestCall {
    private final Request request;
    private final int id;
    /**
     * 10000 ms, i.e. 10 s, for each of connect, read and write unless a setter changes it before
     * execute.
     */
    private long connTimeOut = 10000L;
    private long readTimeOut = 10000L;
    private long writeTimeOut = 10000L;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public RequestCall connTimeOut(long ms) {
        connTimeOut = ms;
        return this;
    }

    public RequestCall readTimeOut(long ms) {
        readTimeOut = ms;
        return this;
    }

    public RequestCall writeTimeOut(long ms) {
        writeTimeOut = ms;
        return this;
    }

    public <T> void execute(final Callback<T> callback) {
        // newBuilder() keeps the shared client's connection pool and dispatcher, so only the
        // timeouts differ per call.
        OkHttpUtils.getClient().newBuilder()
                .connectTimeout(connTimeOut, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                .build()
                .newCall(request)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        fail(callback, call, e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            if (!response.isSuccessful()) {
                                // A non-2xx status, e.g. 404, becomes IOException("HTTP 404"), so
                                // it takes the same catch path to onError as a parse failure.
                                throw new IOException("HTTP " + response.code());
                            }
                            // Parsing runs on OkHttp's worker thread, so the callback may block
                            // while reading the body, as FileCallBack does.
                            final T result = callback.parseNetworkResponse(response, id);
                            OkHttpUtils.runOnMain(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onResponse(result, id);
                                }
                            });
                        } catch (Exception e) {
                            fail(callback, call, e);
                        } finally {
                            // Closed in every branch, after parsing has consumed the body.
                            response.close();
                        }
                    }
                });
    }

    private void fail(final Callback<?> callback, final Call call, final Exception e) {
        OkHttpUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }
}
