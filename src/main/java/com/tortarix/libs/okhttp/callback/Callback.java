package com.tortarix.libs.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Turns a response into T on the background thread; onResponse and onError run on the main thread.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
