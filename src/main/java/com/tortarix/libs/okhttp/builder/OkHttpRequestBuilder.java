/*
 * Collects url, tag, id, headers and params through chained setters; subclasses turn them into a
 * RequestCall in build(), starting from request() for the tag and headers. The self-bounded T lets
 * each setter return the subclass, so a chain can go on to subclass-only calls such as addFile.
 */
package com.tortarix.libs.okhttp.builder;

import com.tortarix.libs.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Common part of the request builders; every setter returns the concrete builder.
 */
@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Object tag;
    /**
     * Passed to RequestCall and back to every callback; 0 unless set.
     */
    protected int id;
    /**
     * Insertion-ordered; a repeated key replaces its value, so each header name is sent once.
     */
    protected Map<String, String> headers = new LinkedHashMap<>();
    protected Map<String, String> params = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T id(int id) {
        this.id = id;
        return (T) this;
    }

    public T addHeader(String key, String val) {
        headers.put(key, val);
        return (T) this;
    }

    public T addParams(String key, String val) {
        params.put(key, val);
        return (T) this;
    }

    public abstract RequestCall build();

    /** A request builder carrying the tag and the headers. */
    protected Request.Builder request() {
        Request.Builder builder = new Request.Builder().tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.addHeader(e.getKey(), e.getValue());
        }
        return builder;
    }
}
