package report;

import java.util.List;

import storage.EventInfo;
import storage.SeDbManager;

/**
 * Sends the stored install event ahead of the other events.
 */
public class InstallReporter {
    public void report() {
        List<EventInfo> installs = SeDbManager.getInstance().queryAppInstallEvents();
        if (!installs.isEmpty()) {
            ReportManager.getInstance().deliver(installs);
        }
    }
}
