/*
 * OkGo callback that turns an HTTP response into the generic type named by its subclass, reading
 * the body stream straight into Gson.
 */
package txkj.xian.com.qiubantiyu.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Parses the response body with Gson into the type the anonymous subclass names,
 * e.g. new JsonCallback<ResponseResult<LoginBean>>() {...}.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        // Needs a direct subclass with a concrete type argument; on a raw instance
        // getGenericSuperclass returns a plain Class and the cast throws ClassCastException.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        ResponseBody body = response.body();
        T data = body == null ? null : new Gson().<T>fromJson(body.charStream(), type);
        // Gson returns null for an empty body or a literal null, so both end here as an error
        // rather than a null result.
        if (data == null) {
            throw new IllegalStateException("empty response body");
        }
        return data;
    }
}
