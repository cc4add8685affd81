/*
 * Keeps key/value pairs in one private SharedPreferences file through a static handle that init
 * must open first. Writes store text. Reads return that text, or parse it using the caller's
 * default value, Class or Type.
 */
package lin.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;

/**
 * 本地键值存储(SharedPreferences "lin.util.LocalStorage")。
 * 字符串原样保存, 其它值(布尔、数字、对象、列表)保存为JSON文本; 保存null即删除该键。
 */
public class LocalStorage {
    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        // Must run before any other method, since sPreferences is null until it does.
        sPreferences = context.getSharedPreferences("lin.util.LocalStorage", Context.MODE_PRIVATE);
    }

    public static void setItem(String key, Object value) {
        SharedPreferences.Editor editor = sPreferences.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            // A String is stored as it is, and anything else as JSON; for example, true is stored
            // as "true".
            editor.putString(key, value instanceof String ? (String) value : JsonUtil.serialize(value));
        }
        // apply updates the in-memory values at once and writes the file in the background.
        editor.apply();
    }

    /**
     * 保存的文本, 没有时返回null
     */
    public static String getItem(String key) {
        return sPreferences.getString(key, null);
    }

    /**
     * 按默认值的类型读取, 没有时返回默认值
     */
    @SuppressWarnings("unchecked")
    public static <T> T getItem(String key, T defaultValue) {
        String value = getItem(key);
        if (value == null) {
            return defaultValue;
        }
        // A null or String default returns the raw text. Any other default's runtime class drives
        // parsing: default false with stored "true" gives Boolean.TRUE.
        if (defaultValue == null || defaultValue instanceof String) {
            return (T) value;
        }
        return (T) JsonUtil.deserialize(value, defaultValue.getClass());
    }

    /**
     * 把保存的JSON解析成cls的对象, 没有或为空文本时返回null
     */
    public static <T> T getItem(String key, Class<T> cls) {
        return JsonUtil.deserialize(getItem(key), cls);
    }

    public static Object getItem(String key, Type type) {
        return JsonUtil.deserialize(getItem(key), type);
    }
}
