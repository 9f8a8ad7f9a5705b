// Replacement for OkGo 3 (not served): what a request reports to.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;

public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Runs on a background thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
