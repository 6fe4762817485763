package support;

import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * Numbers attribution requests for their timing reports, and accepts an answer's data.
 */
public final class AttributionParser {
    private static final AtomicLong records = new AtomicLong();

    private AttributionParser() {
    }

    /** Starts the record of one request; the id ties its later timing report to it. */
    public static long beginRecord(String host, long startMs) {
        return records.incrementAndGet();
    }

    /** The attribution result, or null when the data holds none. */
    public static JSONObject parse(JSONObject data) {
        return data != null && data.length() > 0 ? data : null;
    }
}
