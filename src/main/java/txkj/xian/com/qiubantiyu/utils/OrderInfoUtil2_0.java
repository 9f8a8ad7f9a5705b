/*
 * Builds and signs payment order parameters. buildOrderParamMap creates the fields,
 * buildOrderParam turns them into a URL-encoded query, and getSign signs the same map without
 * encoding. Both strings come from join, which sorts the keys, so they list the fields in the same
 * order.
 */
package txkj.xian.com.qiubantiyu.utils;

import android.util.Base64;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderInfoUtil2_0 {

    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2) {
        Map<String, String> params = new HashMap<>();
        // The timestamp comes from the device clock. out_trade_no is the current millisecond
        // count, so two orders built within the same millisecond share it.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        params.put("app_id", appId);
        params.put("biz_content", "{\"product_code\":\"QUICK_MSECURITY_PAY\",\"out_trade_no\":\"" + System.currentTimeMillis() + "\"}");
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        params.put("timestamp", now);
        params.put("version", "1.0");
        return params;
    }

    public static String buildOrderParam(Map<String, String> params) {
        return join(params, true);
    }

    /**
     * rsaKey is a Base64 PKCS#8 private key. rsa2 selects SHA256WithRSA, otherwise SHA1WithRSA;
     * the same flag given to buildOrderParamMap writes sign_type, so both calls should take the
     * same value.
     */
    public static String getSign(Map<String, String> params, String rsaKey, boolean rsa2) {
        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT))));
            signature.update(join(params, false).getBytes("UTF-8"));
            String sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
            // The Base64 signature is URL-encoded because it may contain +, / and =.
            return "sign=" + URLEncoder.encode(sign, "UTF-8");
        } catch (Exception e) {
            // Any failure, such as a malformed key, yields an empty string instead of an
            // exception, so callers must check for it.
            return "";
        }
    }

    /**
     * Keys are sorted by String order, e.g. app_id, biz_content, charset, method, sign_type,
     * timestamp, version, then joined as key=value pairs with & between them and nothing before
     * the first. An empty map gives an empty string.
     */
    private static String join(Map<String, String> params, boolean encode) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        try {
            for (String key : keys) {
                String value = params.get(key);
                sb.append(sb.length() == 0 ? "" : "&").append(key).append('=')
                        .append(encode ? URLEncoder.encode(value, "UTF-8") : value);
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
