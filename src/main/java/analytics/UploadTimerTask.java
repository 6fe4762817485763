/*
 * Acts as a periodic upload trigger. The constructor schedules the task on the given timer with
 * equal delay and period, and each run asks ReportManager for an upload unless debug mode is on or
 * the network is down.
 */
package analytics;

import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

import analytics.core.RemoteConfig;

import report.ReportManager;

import util.NetworkUtils;

import util.Checks;

public class UploadTimerTask extends TimerTask {
    private int intervalMillis = 30 * 1000;

    public UploadTimerTask(Timer timer) {
        RemoteConfig config = SdkContext.getInstance().getConfig();
        if (Checks.isNotNull(config)) {
            int seconds = config.uploadIntervalSeconds;
            // Zero or negative seconds, like a missing config, falls back to 30 s. For example, 60
            // gives 60,000 ms for both the delay and the period.
            intervalMillis = seconds <= 0 ? 30 * 1000 : seconds * 1000;
        }
        if (Checks.isNotNull(timer)) {
            timer.schedule(this, (long) intervalMillis, (long) intervalMillis);
        }
    }

    @Override
    public void run() {
        SdkConfig model = SdkContext.getInstance().getUserModel();
        if (!model.isDebugMode()) {
            Context ctx = SdkContext.getInstance().getAppContext();
            // With no app context the network counts as available, so the upload is still tried.
            boolean available = Checks.isNotNull(ctx)
                    ? NetworkUtils.isNetworkAvailable(ctx)
                    : true;
            if (available) {
                ReportManager.getInstance().upload(false);
            }
        }
    }
}
