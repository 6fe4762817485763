package report;

import analytics.DataCollationManager;
import analytics.SdkContext;
import analytics.core.RemoteConfig;

import common.InstallStateRecorder;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.EventInfo;
import storage.SeDbManager;

import util.NetworkUtils;

/**
 * Uploads stored events over HTTP in batches. A batch is marked in flight (state 1) while it is
 * sent; sent rows leave the store, failed ones go to state 3 for the next try. The first time an
 * install event is delivered, "install_send" is set and attribution is requested, unless the
 * cached attribution was replayed or requested since init.
 */
public final class ReportManager {
    public static final int DEFAULT_BATCH = 30;
    private static final ReportManager INSTANCE = new ReportManager();

    private volatile boolean uploading;

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public void fallbackToHttp() {
        // Event upload over a TCP gateway is not among this library's jobs here, so events stay on HTTP.
    }

    /**
     * Sends stored events and record logs until the store has no full batch left or a send
     * fails. Unless forced, it returns at once while another upload runs.
     */
    public void upload(boolean force) {
        if (uploading && !force) {
            return;
        }
        synchronized (this) {
            uploading = true;
            try {
                SeDbManager db = SeDbManager.getInstance();
                db.trimTrackEvents(100);
                int batch = batchSize();
                List<EventInfo> events;
                do {
                    events = db.queryTrackEventsByTime(batch);
                } while (!events.isEmpty() && deliver(events) && events.size() == batch);
                db.trimRecordLogs(100);
                List<EventInfo> logs = db.queryRecordLogs(batch);
                if (!logs.isEmpty()) {
                    db.updateRecordLogState(logs, 1);
                    if (post(logs, false)) {
                        db.removeRecordLogs(logs);
                    } else {
                        db.updateRecordLogState(logs, 3);
                    }
                }
            } finally {
                uploading = false;
            }
        }
    }

    /** Sends stored rows of se_track_event; returns whether the receiver took them. */
    public synchronized boolean deliver(List<EventInfo> events) {
        SeDbManager db = SeDbManager.getInstance();
        db.updateTrackEventState(events, 1);
        if (!post(events, false)) {
            db.updateTrackEventState(events, 3);
            return false;
        }
        db.removeTrackEvents(events);
        delivered(events);
        return true;
    }

    /** Sends one event that bypassed the store. */
    public void report(EventInfo eventInfo) {
        List<EventInfo> one = Collections.singletonList(eventInfo);
        if (post(one, false)) {
            delivered(one);
        }
    }

    /** Posts {"debug": ..., "events": [packed event, ...]} to the event receiver. */
    public boolean post(List<EventInfo> events, boolean debug) {
        try {
            JSONArray items = new JSONArray();
            for (EventInfo info : events) {
                items.put(new JSONObject(info.eventData));
            }
            JSONObject body = new JSONObject().put("debug", debug).put("events", items);
            return NetworkUtils.post(ApiUrls.getEventUrl(), body.toString(), null) != null;
        } catch (JSONException e) {
            SdkContext.getInstance().getLogger().error(e);
            return false;
        }
    }

    private void delivered(List<EventInfo> events) {
        for (EventInfo info : events) {
            if ("_appInstall".equals(info.trackEventName) && !InstallStateRecorder.getBoolean("install_send", false)) {
                InstallStateRecorder.putBoolean("install_send", true);
                if (DataCollationManager.getInstance().claimAttribution()) {
                    DataCollationManager.getInstance().checkAndGetAttribution();
                }
            }
        }
    }

    private static int batchSize() {
        RemoteConfig config = SdkContext.getInstance().getConfig();
        return config.maxReportCount > 0 ? config.maxReportCount : DEFAULT_BATCH;
    }
}
