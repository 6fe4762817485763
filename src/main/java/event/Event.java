package event;

import analytics.SdkConfig;
import analytics.SdkContext;

import java.util.UUID;

import org.json.JSONObject;

/**
 * One event on its way to the store: its type, name and properties as the caller gave them, and,
 * once packed, the JSON text that is stored and uploaded (toString()).
 */
public class Event {
    public final EventType type;
    public final String name;
    /** Preset properties; when null, the preset cache's properties for the event's type apply. */
    public final JSONObject presetProperties;
    public final JSONObject properties;
    public final JSONObject customProperties;
    /** Built now but reported later (the app-end event saved for the next start). */
    public final boolean deferred;
    public final String eventId = UUID.randomUUID().toString();
    public final long ts = System.currentTimeMillis();
    /**
     * What FirstEventManager stamps: the typed model's own event name, which a built-in event's
     * name cannot hold. Packed as "_first_event_name".
     */
    public String firstEventName;
    public long duration;
    public JSONObject packed;

    public Event(EventType type, String name, JSONObject presetProperties, JSONObject properties,
                 JSONObject customProperties) {
        this(type, name, presetProperties, properties, customProperties, false);
    }

    public Event(EventType type, String name, JSONObject presetProperties, JSONObject properties,
                 JSONObject customProperties, boolean deferred) {
        this.type = type;
        this.name = name;
        this.presetProperties = presetProperties;
        this.properties = properties;
        this.customProperties = customProperties;
        this.deferred = deferred;
    }

    public static Event fromMessage(Object obj) {
        return obj instanceof Event ? (Event) obj : null;
    }

    /** A custom event's own name, otherwise its type's name. */
    public String getName() {
        return name == null || name.isEmpty() ? type.getValue() : name;
    }

    public void setFirstEventName(String firstEventName) {
        this.firstEventName = firstEventName;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public SdkConfig getConfig() {
        return SdkContext.getInstance().getUserModel();
    }

    /** Null before init, so such an event is dropped by the track thread. */
    public EventPayload getPayload() {
        SdkConfig config = getConfig();
        return config == null ? null : new EventPayload(config);
    }

    @Override
    public String toString() {
        return packed == null ? "" : packed.toString();
    }
}
