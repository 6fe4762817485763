package support;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The timing report of one attribution request: its transport, host, record id and duration in
 * ms (-1 failed, -2 timed out).
 */
public final class AttributionReportBuilder {
    private AttributionReportBuilder() {
    }

    public static JSONObject build(String proto, String host, long recordId, long durationMs) {
        try {
            return new JSONObject().put("proto", proto).put("host", host).put("record_id", recordId)
                    .put("cost", durationMs);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
