package analytics;

import event.Event;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import report.ReportManager;

import util.Checks;

/**
 * The SDK's event entry: sendEvent hands an event to the track thread, which packs and stores
 * it; reportEventImmediately uploads what is stored without waiting for the timer.
 */
public final class SolarEngine {
    private static final SolarEngine INSTANCE = new SolarEngine();

    /** True once init has run through, false after a failed init. */
    public volatile boolean enabled;

    private final ExecutorService uploader = Executors.newSingleThreadExecutor();

    private SolarEngine() {
    }

    public static SolarEngine getInstance() {
        return INSTANCE;
    }

    /** Before init there is no track thread, and the event is dropped. */
    public void sendEvent(Event event) {
        TrackDirector director = SdkContext.getInstance().getTrackDirector();
        if (Checks.isNotNull(director)) {
            director.track(event);
        }
    }

    public void reportEventImmediately() {
        uploader.submit(() -> ReportManager.getInstance().upload(true));
    }
}
