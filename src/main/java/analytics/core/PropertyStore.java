/*
 * Contract for typed key-value writes of primitives, strings and JSON values, with removal of a
 * single key and a full clear. It declares no way to read a value back.
 */
package analytics.core;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 属性存储接口
 */
public interface PropertyStore {

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putFloat(String key, float value);

    void putDouble(String key, double value);

    void putString(String key, String value);

    void putJsonObject(String key, JSONObject value);

    void removeProperty(String key);

    void clearProperties();

    void putJsonArray(String key, JSONArray value);
}
