package analytics;

import android.net.ConnectivityManager;
import android.net.Network;

import report.ReportManager;

/**
 * When a network becomes available, the events stored while offline are uploaded.
 */
public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public void onAvailable(Network network) {
        ReportManager.getInstance().upload(false);
    }
}
