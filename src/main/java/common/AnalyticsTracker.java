package common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Identity fields (ad id, account, visitor, channel) that every packed event carries. A secondary
 * value is written first, so a primary value under the same key wins.
 */
public final class AnalyticsTracker {
    private static final Map<String, String> primary = new ConcurrentHashMap<>();
    private static final Map<String, String> secondary = new ConcurrentHashMap<>();

    private AnalyticsTracker() {
    }

    public static void put(String key, String value) {
        primary.put(key, value);
    }

    public static void putSecondary(String key, String value) {
        secondary.put(key, value);
    }

    public static void copyTo(JSONObject json) throws JSONException {
        for (Map.Entry<String, String> e : secondary.entrySet()) {
            json.put(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> e : primary.entrySet()) {
            json.put(e.getKey(), e.getValue());
        }
    }
}
