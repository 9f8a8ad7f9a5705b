/*
 * Reads and writes app settings in one private SharedPreferences file named "config", which
 * belongs to the application object. Both get and putValue branch on the runtime class of the
 * value. A key must therefore be read with a default of the type it was written with:
 * put("noConfirm", true) is read back by get("noConfirm", false) as a Boolean.
 */
package txkj.xian.com.qiubantiyu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import txkj.xian.com.qiubantiyu.app.MyApplicationLike;

public class SpUtils {
    private static final String FILE_NAME = "config";
    private static SpUtils instance;

    /**
     * Lazy creation is synchronized, so concurrent first calls share a single instance.
     */
    public static synchronized SpUtils getInstance() {
        if (instance == null) {
            instance = new SpUtils();
        }
        return instance;
    }

    private SharedPreferences sp() {
        return MyApplicationLike.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        // A default that is not a Boolean, Integer, Long or Float falls through to the String cast
        // below, so it must be a String or null.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        putValue(editor, key, value);
        editor.apply();
    }

    public void putAll(Map<String, Object> map) {
        // All entries go into one editor and are applied once, so they land together.
        SharedPreferences.Editor editor = sp().edit();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            putValue(editor, entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    private void putValue(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as a Double, is stored as its toString text, and a null value
            // removes the key, as putString with null does.
            editor.putString(key, value == null ? null : value.toString());
        }
    }
}
