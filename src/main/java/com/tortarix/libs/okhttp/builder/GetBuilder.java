/*
 * Builds a GET RequestCall: the url is parsed, every param is appended as a query parameter in
 * insertion order, and the tag and headers come from request().
 */
package com.tortarix.libs.okhttp.builder;

import com.tortarix.libs.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * GET; the params go into the query string.
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            u.addQueryParameter(e.getKey(), e.getValue());
        }
        return new RequestCall(request().url(u.build()).build(), id);
    }
}
