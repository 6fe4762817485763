package storage;

/**
 * One stored row of se_track_event, se_debug_track_event or se_record_log. state: 0 new, 1 being
 * sent, 2 done, 3 to be sent again.
 */
public class EventInfo {
    public String eventData;
    public String eventId;
    public long ts;
    public int state;
    public long tms;
    public String trackEventName;
    public int importanceLevel;
}
