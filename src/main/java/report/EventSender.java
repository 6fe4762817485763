package report;

import java.util.Collections;
import java.util.List;

import storage.EventInfo;
import storage.SeDbManager;

/**
 * The debug-mode sender. send() delivers one debug event at once; start() drains, on its own
 * thread, the debug rows a debug session left behind.
 */
public final class EventSender {
    private static final EventSender INSTANCE = new EventSender();
    private volatile boolean running;

    private EventSender() {
    }

    public static EventSender getInstance() {
        return INSTANCE;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void start() {
        new Thread(() -> {
            SeDbManager db = SeDbManager.getInstance();
            db.trimDebugTrackEvents(100);
            while (running) {
                List<EventInfo> rows = db.queryDebugTrackEventsByTime(ReportManager.DEFAULT_BATCH);
                if (rows.isEmpty()) {
                    break;
                }
                db.updateDebugTrackEventState(rows, 1);
                if (!ReportManager.getInstance().post(rows, true)) {
                    db.updateDebugTrackEventState(rows, 3);
                    break;
                }
                db.removeDebugTrackEvents(rows);
            }
            running = false;
        }, "se_event_sender").start();
    }

    /** A sent row leaves the debug table; an unsent one waits there in state 3. */
    public void send(EventInfo eventInfo) {
        List<EventInfo> one = Collections.singletonList(eventInfo);
        if (ReportManager.getInstance().post(one, true)) {
            SeDbManager.getInstance().removeDebugTrackEvents(one);
        } else {
            SeDbManager.getInstance().updateDebugTrackEventStateQuietly(one, 3);
        }
    }
}
