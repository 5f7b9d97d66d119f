/*
 * Builds a POST RequestCall whose body depends on whether addFile was called. With no file the
 * params become a url-encoded form; with files they become text parts of a multipart form, added
 * after the file parts.
 */
package com.tortarix.libs.okhttp.builder;

import com.tortarix.libs.okhttp.request.RequestCall;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * POST form: url-encoded, or multipart once a file is added.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");
    /**
     * Null until the first file is added; its presence selects the multipart branch in build().
     */
    private MultipartBody.Builder multipart;

    public PostFormBuilder addFile(String key, String fileName, File file) {
        if (multipart == null) {
            multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        }
        // Sent as application/octet-stream whatever the file's real type.
        multipart.addFormDataPart(key, fileName, RequestBody.create(OCTET, file));
        return this;
    }

    /** Each entry is a file name and its file, all under the same key. */
    public PostFormBuilder files(String key, Map<String, File> files) {
        for (Map.Entry<String, File> e : files.entrySet()) {
            addFile(key, e.getKey(), e.getValue());
        }
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (multipart == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else {
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            body = multipart.build();
        }
        // The url is parsed only here; the tag and headers come from request().
        return new RequestCall(request().url(url).post(body).build(), id);
    }
}
