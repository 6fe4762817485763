package sender;

import analytics.SdkContext;

import event.Event;
import event.EventType;

import report.EventSender;

import storage.EventInfo;
import storage.SeDbManager;

/**
 * Stores a packed event: in the debug table (and sent at once) in debug mode, otherwise in the
 * event table for the uploader. While the store's limits have switched storing off, the store hands
 * the event on itself. Custom events rank after the SDK's own (importanceLevel 1 against 0).
 */
public final class TrackSender {
    private final SeDbManager store;

    public TrackSender(SeDbManager store) {
        this.store = store;
    }

    public void send(Event event) {
        SdkContext context = SdkContext.getInstance();
        boolean debug = event.getConfig().isDebugMode();
        EventInfo info = new EventInfo();
        info.eventData = event.toString();
        info.eventId = event.eventId;
        info.ts = event.ts;
        info.state = 0;
        info.tms = System.currentTimeMillis();
        info.trackEventName = event.getName();
        info.importanceLevel = event.type == EventType.TRACK_EVENT_TYPE_CUSTOM_EVENT ? 1 : 0;
        if (debug) {
            boolean stored = context.isDebugDbWritable(); // else the store's bypass sends it
            store.insertDebugTrackEvent(info);
            if (stored) {
                EventSender.getInstance().send(info);
            }
        } else {
            store.insertTrackEvent(info);
        }
    }
}
