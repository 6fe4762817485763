/*
 * The three report methods build a JSON data object and pass it to record. record logs it, wraps
 * it in a new EventInfo row with a fresh UUID id, and queues the insert on one writer thread.
 * Because that thread is single, rows are inserted in the order reports are made.
 */
package util;

import analytics.SdkContext;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import storage.EventInfo;
import storage.SeDbManager;

/**
 * The SDK's self-diagnostics: each report is logged and stored as a record log
 * (se_record_log, event name "sesdk_recordLog"), which the uploader sends with the events. The
 * store is written from the logger's own thread, since reports come from inside the store's
 * transactions.
 */
public final class ReportLogger {
    public static final String RECORD_LOG = "sesdk_recordLog";
    private static final ExecutorService writer = Executors.newSingleThreadExecutor();

    private ReportLogger() {
    }

    public static void report(int code, String msg, Throwable error, String tag, String method, int count) {
        try {
            // put with a null msg or tag leaves that key out. A JSONException here drops the whole
            // report without logging it.
            JSONObject data = new JSONObject().put("code", code).put("msg", msg).put("tag", tag)
                    .put("method", method).put("count", count);
            if (error != null) {
                data.put("error", error.toString());
            }
            record(data);
        } catch (JSONException ignored) {
        }
    }

    public static void report(JSONObject data) {
        record(data);
    }

    /**
     * eventInfo must be non-null; its id and event name are copied into the report.
     */
    public static void reportEvent(int code, String msg, EventInfo eventInfo, String tag, String method) {
        try {
            record(new JSONObject().put("code", code).put("msg", msg).put("tag", tag).put("method", method)
                    .put("event_id", eventInfo.eventId).put("event_name", eventInfo.trackEventName));
        } catch (JSONException ignored) {
        }
    }

    private static void record(JSONObject data) {
        // The log line is written before the row is built, so a report is logged even if building
        // the row fails.
        SdkContext.getInstance().getLogger().log(RECORD_LOG, String.valueOf(data));
        try {
            EventInfo info = new EventInfo();
            info.eventId = UUID.randomUUID().toString();
            info.ts = System.currentTimeMillis();
            // tms is set to the same millisecond value as ts.
            info.tms = info.ts;
            info.state = 3;
            info.trackEventName = RECORD_LOG;
            info.importanceLevel = 2;
            // The distinct id is read when the report is made, not when the row is inserted. A
            // report made before the distinct id is set carries whatever value DeviceInfo held at
            // that moment.
            info.eventData = new JSONObject().put("_event_name", RECORD_LOG).put("properties", data)
                    .put("_event_id", info.eventId).put("_ts", info.ts)
                    .put("_appkey", SdkContext.getInstance().getAppId())
                    .put("_distinct_id", SdkContext.getInstance().getDeviceInfo().getDistinctId()).toString();
            // Only the insert runs on the writer thread; the row is fully built on the caller's
            // thread. The returned Future is discarded, so a failed insert is not seen here.
            writer.submit(() -> SeDbManager.getInstance().insertRecordLog(info));
        } catch (JSONException ignored) {
        }
    }
}
