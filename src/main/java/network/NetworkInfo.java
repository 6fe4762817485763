package network;

import analytics.SdkContext;

import report.ReportManager;

import util.NetworkUtils;

/**
 * At startup, with a network, uploads what earlier runs left in the store.
 */
public class NetworkInfo {
    public boolean isEnabled() {
        return NetworkUtils.isNetworkAvailable(SdkContext.getInstance().getAppContext());
    }

    public void start() {
        ReportManager.getInstance().upload(false);
    }
}
