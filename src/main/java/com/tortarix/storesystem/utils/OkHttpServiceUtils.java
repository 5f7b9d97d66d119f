/*
 * Wraps the OkHttpUtils builder for the app's server calls: a plain GET, a GET with a JSON
 * parameter, a POST with JSON, single and multi-file uploads, and a file download. Each request is
 * tagged with the calling context and carries the caller's request id, so one callback can tell
 * responses apart. Each built call also gets 10-second connect, read and write timeouts. Results
 * arrive only through the callback. Four wrappers catch build or send exceptions and just print or
 * log them, while the plain GET and the download let exceptions reach the caller.
 */
package com.tortarix.storesystem.utils;

import android.content.Context;
import android.util.Log;

import com.tortarix.libs.okhttp.callback.FileCallBack;
import com.tortarix.libs.okhttp.callback.StringCallback;
import com.tortarix.libs.okhttp.okhttp.OkHttpUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpServiceUtils {
    /**
     * These are the form field names used by the single-file upload and the JSON calls. The
     * multi-file upload uses its own field names instead.
     */
    private static String FILE_KEY = "file";
    private static String PARAM_KEY = "data";
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10000L, TimeUnit.MILLISECONDS)
            .readTimeout(10000L, TimeUnit.MILLISECONDS)
            .writeTimeout(10000L, TimeUnit.MILLISECONDS)
            .build();

    /**
     * get
     */
    public static void submitToServiceGet(Context context, String path, int requestId, StringCallback callback) {
        // The request id given here comes back to the callback with the response. The timeouts are
        // set on the built call, not on the shared client.
        OkHttpUtils
                .get()
                .url(path)
                .id(requestId)
                .tag(context)
                .build()
                .connTimeOut(10000L)
                .readTimeOut(10000L)
                .writeTimeOut(10000L)
                .execute(callback);
    }

    /**
     * get json
     */
    public static void submitJsonToServiceGet(Context context, String path, int requestId, StringCallback callback, String json) {
        try {
            // The JSON travels under the "data" parameter name, together with a fixed "head"
            // header.
            OkHttpUtils
                    .get()
                    .url(path)
                    .id(requestId)
                    .tag(context)
                    .addHeader("head", "test")
                    .addParams(PARAM_KEY, json)
                    .build()
                    .connTimeOut(10000L)
                    .readTimeOut(10000L)
                    .writeTimeOut(10000L)
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * post json
     */
    public static void submitToServicePost(Context context, String path, int requestId, StringCallback callback, String json) {
        try {
            // The same "data" field carries the JSON here, sent as a POST parameter.
            OkHttpUtils
                    .post()
                    .url(path)
                    .addParams(PARAM_KEY, json)
                    .id(requestId)
                    .tag(context)
                    .build()
                    .connTimeOut(10000L)
                    .readTimeOut(10000L)
                    .writeTimeOut(10000L)
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传单个文件
     *
     * @param path     地址
     * @param jsonData 参数json
     * @param file     文件
     */
    public static void submitFileToService(Context context, String path, int requestId, StringCallback callback, String jsonData, File file) {
        try {
            // The uploaded part is named after the local file. If the file is null, the call fails
            // inside the try and is only logged, so the callback is never invoked.
            OkHttpUtils
                    .post()
                    .url(path)
                    .addParams(PARAM_KEY, jsonData)
                    .id(requestId)
                    .addFile(FILE_KEY, file.getName(), file)
                    .tag(context)
                    .build()
                    .connTimeOut(10000L)
                    .readTimeOut(10000L)
                    .writeTimeOut(10000L)
                    .execute(callback);
        } catch (Exception e) {
            Log.i("zkd", "submitFileToService Exception:" + e.toString());
        }
    }

    /**
     * 上传多个文件
     *
     * @param path     地址
     * @param jsonData 参数json
     * @param file     文件
     */
    public static void submitFileListToService(Context context, String path, int requestId, StringCallback callback,
                                               String jsonData, Map<String, File> file) {
        try {
            // Uses the field names "json", "count" and "files". The count is the number of map
            // entries, so three files send "3". The log message reuses the single-file method's
            // name.
            OkHttpUtils
                    .post()
                    .url(path)
                    .addParams("json", jsonData)
                    .addParams("count", "" + file.size())
                    .id(requestId)
                    .files("files", file)
                    .tag(context)
                    .build()
                    .connTimeOut(10000L)
                    .readTimeOut(10000L)
                    .writeTimeOut(10000L)
                    .execute(callback);
        } catch (Exception e) {
            Log.i("zkd", "submitFileToService Exception:" + e.toString());
        }
    }

    /**
     * 下载文件
     *
     * @param path 服务器的文件地址
     */
    public static void downloadFileFromService(Context context, String path, int requestId, FileCallBack callback) {
        // The FileCallBack decides where the downloaded bytes are written and reports progress.
        OkHttpUtils
                .get()
                .url(path)
                .id(requestId)
                .tag(context)
                .build()
                .connTimeOut(10000L)
                .readTimeOut(10000L)
                .writeTimeOut(10000L)
                .execute(callback);
    }
}
