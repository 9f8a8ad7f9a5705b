/*
 * Shows a toast for a failed OkGo request: a connection message for IOException and a parse
 * message for anything else, such as JsonCallback's IllegalStateException.
 */
package txkj.xian.com.qiubantiyu.common;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class ErrorInfo {

    public static <T> void handleError(Response<T> response) {
        Context context = OkGo.getInstance().getContext();
        // When OkGo returns no context, the error is dropped with no toast.
        if (context != null) {
            ToastUtil.show(context, response.getException() instanceof IOException ? "网络连接失败，请稍后重试" : "数据解析失败");
        }
    }
}
