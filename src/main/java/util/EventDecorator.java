package util;

import org.json.JSONException;
import org.json.JSONObject;

import storage.EventInfo;

/**
 * Marks a row read for upload with "_retry": true when an earlier send of it failed (state 3).
 */
public final class EventDecorator {
    private EventDecorator() {
    }

    public static void decorate(EventInfo eventInfo) {
        if (eventInfo.eventData == null) {
            return;
        }
        try {
            eventInfo.eventData = new JSONObject(eventInfo.eventData).put("_retry", eventInfo.state == 3).toString();
        } catch (JSONException ignored) {
        }
    }
}
