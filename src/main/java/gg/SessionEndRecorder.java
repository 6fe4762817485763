package gg;

import android.os.SystemClock;

import analytics.SdkContext;

import event.Event;

import org.json.JSONException;
import org.json.JSONObject;

import storage.EventInfo;
import storage.SeDbManager;
import storage.SpManager;

/**
 * Keeps the packed app-end event saved while the app runs ("se_appEnd_data"), with its duration
 * so far, so that a run that ends without its quit event still reports it on the next start.
 */
public final class SessionEndRecorder {
    private SessionEndRecorder() {
    }

    public static void saveAppEnd(long backgroundStart, Event event, boolean hasLaunched, boolean isFirstDay) {
        if (event == null || event.packed == null) {
            return;
        }
        try {
            JSONObject data = new JSONObject(event.toString());
            data.put("_duration", SystemClock.elapsedRealtime() - backgroundStart);
            data.put("_ts", System.currentTimeMillis());
            data.put("_is_first_day", isFirstDay);
            data.put("_has_launched", hasLaunched);
            SpManager.getInstance().putString("se_appEnd_data", data.toString());
        } catch (JSONException e) {
            SdkContext.getInstance().getLogger().logException(e);
        }
    }

    /** Stores the saved app-end event of an earlier run, which sends it at once. */
    public static void reportAppEnd(String data) {
        try {
            JSONObject json = new JSONObject(data);
            EventInfo info = new EventInfo();
            info.eventData = data;
            info.eventId = json.optString("_event_id");
            info.ts = json.optLong("_ts");
            info.tms = System.currentTimeMillis();
            info.trackEventName = json.optString("_event_name");
            SeDbManager.getInstance().insertTrackEvent(info);
        } catch (JSONException e) {
            SdkContext.getInstance().getLogger().logException(e);
        }
    }
}
