package analytics;

import java.util.Timer;
import java.util.TimerTask;

import analytics.core.RemoteConfig;

import common.InstallStateRecorder;

import report.InstallReporter;

/**
 * Retries the install report on the upload interval until the install event has been sent, then
 * stops its timer.
 */
public class InstallRetryTask extends TimerTask {
    private final Timer timer;

    public InstallRetryTask(Timer timer) {
        this.timer = timer;
        RemoteConfig config = SdkContext.getInstance().getConfig();
        long interval = config.uploadIntervalSeconds <= 0 ? 30 * 1000L : config.uploadIntervalSeconds * 1000L;
        timer.schedule(this, interval, interval);
    }

    @Override
    public void run() {
        if (InstallStateRecorder.getBoolean("install_send", false)) {
            timer.cancel();
            return;
        }
        new InstallReporter().report();
    }
}
