/*
 * Base for tracked events: an event type, an event name and a JSONObject of properties, each null
 * until set.
 */
package analytics.core;

import org.json.JSONObject;

public class TrackEventBase {

    public String eventType;
    public String eventName;
    public JSONObject properties;

    public String getEventName() {
        return eventName;
    }

    /**
     * Returns the same properties field that setProperties writes, even though the getter and
     * setter have different names.
     */
    public JSONObject getCustomProperties() {
        return properties;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setProperties(JSONObject properties) {
        this.properties = properties;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
}
