package report;

import java.util.List;

import storage.EventInfo;
import storage.SeDbManager;

/**
 * Sends the stored install event ahead of the other events.
 */
public class InstallReporter {
    /** Holds the uploader's lock from query to delivery, so the retry timer and startup never post the same rows. */
    public void report() {
        synchronized (ReportManager.getInstance()) {
            List<EventInfo> installs = SeDbManager.getInstance().queryAppInstallEvents();
            if (!installs.isEmpty()) {
                ReportManager.getInstance().deliver(installs);
            }
        }
    }
}
