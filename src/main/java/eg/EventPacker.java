/*
 * Builds the JSON form of an event for storage and upload. pack reads the SDK's DeviceInfo, writes
 * the fixed underscore fields and copies AnalyticsTracker's identity fields. It then adds the
 * duration and the daily log index where they apply, and nests the merged properties. The
 * properties start from the event's own preset or, for install, start and quit events without one,
 * the cached preset from EventPropertyCache. The event's properties are laid over the preset.
 */
package eg;

import analytics.DataCollationManager;
import analytics.EventPropertyCache;
import analytics.SdkContext;
import analytics.SdkVersion;
import analytics.core.AppEventScope;
import analytics.core.DeviceInfo;

import common.AnalyticsTracker;

import event.Event;
import event.EventType;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Packs an event into the JSON object that is stored and uploaded: identity, device and app
 * fields, the daily log index, and the preset, event and custom properties.
 */
public final class EventPacker {
    private final String appKey;
    private final boolean deferred;

    /**
     * A deferred event (built now, reported on a later start) takes no daily log index.
     */
    public EventPacker(String appKey, boolean deferred) {
        this.appKey = appKey;
        this.deferred = deferred;
    }

    /** Returns the event with its packed form set, or null if packing failed. */
    public Event pack(Event event) {
        try {
            DeviceInfo device = SdkContext.getInstance().getDeviceInfo();
            JSONObject json = new JSONObject();
            json.put("_appkey", appKey);
            json.put("_event_id", event.eventId);
            json.put("_event_name", event.getName());
            json.put("_event_type", event.type.getValue());
            json.put("_ts", event.ts);
            json.put("_distinct_id", device.getDistinctId());
            json.put("_uuid", device.getUuid());
            json.put("_sdk_version", SdkVersion.VERSION);
            // putOpt leaves a field out when its value is null, rather than writing a null.
            json.putOpt("_device_model", device.getDeviceModel());
            json.putOpt("_os_version", device.getOsVersion());
            json.putOpt("_manufacturer", device.getManufacturer());
            json.putOpt("_app_name", device.getAppName());
            json.putOpt("_bundle_id", device.getBundleId());
            json.put("_app_version_code", device.getVersionCode());
            // Copied after the device fields, so a tracker entry with the same key overwrites
            // them. Fields written below overwrite tracker entries in turn.
            AnalyticsTracker.copyTo(json);
            json.putOpt("_first_event_name", event.firstEventName);
            // A zero or negative duration leaves the field out.
            if (event.duration > 0) {
                json.put("_duration", event.duration);
            }
            if (!deferred) {
                // Deferred events skip this call entirely, so they never request an index.
                json.put("_log_index", DataCollationManager.getInstance().nextLogIndex(event.type));
            }
            JSONObject props = new JSONObject();
            // An event that carries its own preset does not consult the cache at all.
            JSONObject preset = event.presetProperties != null ? event.presetProperties : presetFor(event.type);
            merge(props, preset);
            // Event properties are merged second and win on shared keys: a preset {"a":1} with
            // event properties {"a":2} gives "a":2.
            merge(props, event.properties);
            json.put("properties", props);
            // Custom properties stay in their own object and are omitted when null.
            json.putOpt("custom_properties", event.customProperties);
            event.packed = json;
            return event;
        } catch (JSONException e) {
            // The failure is logged and null returned, so callers must handle a null event.
            SdkContext.getInstance().getLogger().logException(e);
            return null;
        }
    }

    /**
     * Only the three application lifecycle types have a cached preset. Any other type gets null,
     * which merge skips.
     */
    private static JSONObject presetFor(EventType type) {
        switch (type) {
            case TRACK_EVENT_TYPE_APPLICATION_INSTALL:
                return EventPropertyCache.getInstance().getProps(AppEventScope.AppInstall);
            case TRACK_EVENT_TYPE_APPLICATION_START:
                return EventPropertyCache.getInstance().getProps(AppEventScope.AppStart);
            case TRACK_EVENT_TYPE_APPLICATION_QUIT:
                return EventPropertyCache.getInstance().getProps(AppEventScope.AppEnd);
            default:
                return null;
        }
    }

    /**
     * Copies top-level keys only. Nested objects and arrays are put by reference, not copied.
     */
    private static void merge(JSONObject into, JSONObject from) throws JSONException {
        if (from == null) {
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            into.put(key, from.get(key));
        }
    }
}
