/*
 * run opens one blocking connection to the push stream. For each message line it replaces the
 * stored WebSocketBean rows and then posts WebsocketHavePush over EventBus. Every way out of run,
 * including a normal end of stream, passes through the catch, which sets socket_fail to true and
 * posts WebsocketFail; run itself never reconnects. ServerInterceptor applies the same app.server
 * property to other OkHttp requests by redirecting their host.
 */
package txkj.xian.com.qiubantiyu.service;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;
import txkj.xian.com.qiubantiyu.bean.SocketServerData;
import txkj.xian.com.qiubantiyu.bean.WebSocketBean;
import txkj.xian.com.qiubantiyu.event.WebsocketFail;
import txkj.xian.com.qiubantiyu.event.WebsocketHavePush;
import txkj.xian.com.qiubantiyu.utils.SpUtils;

/**
 * 比分推送：从服务器的推送流（每行一条 SocketServerData）读取比赛变化，存入 WebSocketBean 表后通知界面。
 * 地址取系统属性 app.server，未设置时无处可连，按连接失败处理。
 */
public class SocketPush implements Runnable {

    public static final String SERVER_PROPERTY = "app.server";

    @Override
    public void run() {
        String server = System.getProperty(SERVER_PROPERTY);
        try {
            if (server == null || server.isEmpty()) {
                throw new IOException("no push server");
            }
            // A zero read timeout disables the timeout, so the call can wait indefinitely between
            // lines and blocks its thread for as long as the stream lasts.
            OkHttpClient client = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
            Response response = client.newCall(new Request.Builder().url(server + "/push").build()).execute();
            if (!response.isSuccessful()) {
                throw new IOException("push answered " + response.code());
            }
            // The flag is cleared only after a successful response, so it reflects the latest
            // connection attempt.
            SpUtils.getInstance().put("socket_fail", false);
            BufferedSource source = response.body().source();
            Gson gson = new Gson();
            for (String line; (line = source.readUtf8Line()) != null; ) {
                // A line that is not valid JSON makes fromJson throw, which ends the loop through
                // the catch just like a dropped connection; blank lines and lines with null data
                // are skipped.
                SocketServerData message = gson.fromJson(line, SocketServerData.class);
                if (message == null || message.getData() == null) {
                    continue;
                }
                for (WebSocketBean bean : message.getData()) {
                    // Deleting by mid before saving keeps one stored row per match id, holding the
                    // newest data.
                    LitePal.deleteAll(WebSocketBean.class, "mid = ?", "" + bean.getMid());
                    bean.save();
                }
                // Posts one event per line, not one per bean.
                EventBus.getDefault().post(new WebsocketHavePush());
            }
            throw new IOException("push closed");
        } catch (Exception e) {
            SpUtils.getInstance().put("socket_fail", true);
            EventBus.getDefault().post(new WebsocketFail());
        }
    }

    public static class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            String server = System.getProperty(SERVER_PROPERTY);
            Request request = chain.request();
            // HttpUrl.parse returns null for text it cannot parse, so a malformed property leaves
            // requests unchanged, just like an unset one.
            HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
            if (target != null) {
                // Only the scheme, host and port are replaced; the path, query and the rest of the
                // request stay as built.
                HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }
}
